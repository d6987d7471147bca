// Stand-in for Minecraft 1.20.1 (stubs/): read access to blocks, fluids and biomes.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface LevelReader {
    /** getBlockState */
    BlockState m_8055_(BlockPos pos);

    /** getFluidState */
    FluidState m_6425_(BlockPos pos);

    /** getBiome */
    Holder<Biome> m_204166_(BlockPos pos);

    /** getSeaLevel */
    int m_5736_();
}
