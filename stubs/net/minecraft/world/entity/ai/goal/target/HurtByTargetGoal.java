// Stand-in for Minecraft 1.20.1 (stubs/): targets whoever last hurt the mob.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) { super(mob); }

    @Override
    public boolean m_8036_() {
        targetMob = mob.getLastHurtByMob();
        return targetMob != null && targetMob.m_6084_() && targetMob != mob.m_5448_();
    }
}
