// Stand-in for Minecraft 1.20.1 (stubs/): a block, solid or not, with its one state.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final boolean solid;
    private final BlockState state = new BlockState(this);

    public Block(String name, boolean solid) {
        this.name = name;
        this.solid = solid;
    }

    public boolean isSolid() { return solid; }

    public BlockState defaultBlockState() { return state; }

    @Override
    public String toString() { return "minecraft:" + name; }
}
