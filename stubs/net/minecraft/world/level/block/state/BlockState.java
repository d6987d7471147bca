// Stand-in for Minecraft 1.20.1 (stubs/): a block's state.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public record BlockState(Block block) {
    /** is(Block) */
    public boolean m_60713_(Block other) { return block == other; }

    public boolean isSolid() { return block.isSolid(); }

    /**
     * Only water gives a fluid; Minecraft asks each block.
     */
    public FluidState getFluidState() { return (block == Blocks.f_49990_ ? Fluids.WATER : Fluids.EMPTY).defaultFluidState(); }
}
