// Stand-in for Minecraft 1.20.1 (stubs/): now and then turns the head to a random side.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;

    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() { return mob.m_217043_().m_188501_() < 0.02F; }

    /**
     * Ends at once; Minecraft keeps looking for 20 to 39 ticks.
     */
    @Override
    public boolean m_8045_() { return false; }

    @Override
    public void m_8056_() { mob.f_20885_ = mob.m_217043_().m_188501_() * 360.0F; }
}
