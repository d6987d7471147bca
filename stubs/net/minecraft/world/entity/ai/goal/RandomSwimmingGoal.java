// Stand-in for Minecraft 1.20.1 (stubs/): now and then swims to a random spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

public class RandomSwimmingGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final int interval;

    public RandomSwimmingGoal(PathfinderMob mob, double speed, int interval) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
        m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { return mob.m_20069_() && mob.m_217043_().m_188503_(interval) == 0; }

    @Override
    public void m_8056_() {
        // Any spot within 10 across and 3 vertically is taken; Minecraft picks only swimmable
        // ones.
        mob.m_21573_().m_26519_(mob.getX() + mob.m_217043_().m_188503_(21) - 10, mob.getY() + mob.m_217043_().m_188503_(7) - 3,
                mob.getZ() + mob.m_217043_().m_188503_(21) - 10, speed);
    }

    @Override
    public boolean m_8045_() { return !mob.m_21573_().m_26571_(); }
}
