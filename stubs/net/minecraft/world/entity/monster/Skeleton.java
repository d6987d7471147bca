// Stand-in for Minecraft 1.20.1 (stubs/): the skeleton.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Skeleton extends AbstractSkeleton {
    public Skeleton(EntityType<? extends Skeleton> type, Level level) { super(type, level); }

    /**
     * Null here; Minecraft's skeleton returns its step sound.
     */
    @Override
    protected SoundEvent m_7878_() { return null; }
}
