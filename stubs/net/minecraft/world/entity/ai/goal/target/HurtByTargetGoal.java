// Stand-in for Minecraft 1.20.1 (stubs/): targets whoever last hurt the mob, once for each hurt.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private int timestamp = -1;

    /**
     * The ignored classes are dropped, so their attackers are still targeted, unlike Minecraft.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) { super(mob); }

    @Override
    public boolean m_8036_() {
        targetMob = mob.getLastHurtByMob();
        return targetMob != null && targetMob.m_6084_() && mob.getLastHurtByMobTimestamp() != timestamp;
    }

    @Override
    public void m_8056_() {
        timestamp = mob.getLastHurtByMobTimestamp();
        super.m_8056_();
    }
}
