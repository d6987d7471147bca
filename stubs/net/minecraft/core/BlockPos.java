// Stand-in for Minecraft 1.20.1 (stubs/): a block position.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** above */
    public BlockPos m_7494_() { return new BlockPos(getX(), m_123342_() + 1, getZ()); }

    /** below */
    public BlockPos m_7495_() { return new BlockPos(getX(), m_123342_() - 1, getZ()); }
}
