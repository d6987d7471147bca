// Stand-in for Minecraft 1.20.1 (stubs/): targets the mob that last hurt this one.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() { return mob.getLastHurtByMob() != null; }

    @Override
    public void m_8056_() { mob.m_6710_(mob.getLastHurtByMob()); }
}
