// Stand-in for Minecraft 1.20.1 (stubs/): a server level as spawn rules and finalizeSpawn see it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.DifficultyInstance;

public interface ServerLevelAccessor extends LevelReader {
    /** getCurrentDifficultyAt */
    DifficultyInstance m_6436_(BlockPos pos);

    boolean isPeaceful();
}
