// Stand-in for Minecraft 1.20.1 (stubs/): vanilla blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block("air", false);
    /** WATER */
    public static final Block f_49990_ = new Block("water", false);
    public static final Block STONE = new Block("stone", true);

    private Blocks() {}
}
