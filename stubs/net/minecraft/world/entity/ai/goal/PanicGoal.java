// Stand-in for Minecraft 1.20.1 (stubs/): flees to a random spot after being hurt.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;

    public PanicGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    /**
     * Fire or freezing never starts a panic here, unlike Minecraft.
     */
    @Override
    public boolean m_8036_() { return mob.getLastHurtByMob() != null; }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26519_(mob.getX() + mob.m_217043_().m_188503_(11) - 5, mob.getY(), mob.getZ() + mob.m_217043_().m_188503_(11) - 5, speed);
    }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
}
