// Stand-in for Minecraft 1.20.1 (stubs/): an animal; also stands for the vanilla animals the mod only names by type.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Animal extends PathfinderMob {
    public Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    /** checkAnimalSpawnRules: animals spawn on solid ground */
    public static boolean m_218104_(EntityType<? extends Animal> type, ServerLevelAccessor level, MobSpawnType spawnType,
            BlockPos pos, RandomSource random) {
        // Only solidity counts; Minecraft also needs grass-type ground and light over 8.
        return level.m_8055_(pos.m_7495_()).isSolid();
    }
}
