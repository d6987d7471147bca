// Stand-in for Minecraft 1.20.1 (stubs/): the drowned, a zombie variant that takes a trident or a fishing rod at spawn.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class Drowned extends Zombie {
    public Drowned(EntityType<? extends Drowned> type, Level level) { super(type, level); }

    /** finalizeSpawn: equips it as populateDefaultEquipmentSlots does, above 0.9 a trident on 10 of 16, else a fishing rod */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
            SpawnGroupData spawnGroupData, CompoundTag tag) {
        if (f_19796_.m_188501_() > 0.9F) {
            m_8061_(EquipmentSlot.MAINHAND, new ItemStack(f_19796_.m_188503_(16) < 10 ? Items.f_42713_ : Items.FISHING_ROD));
        }
        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
    }
}
