// Stand-in for Minecraft 1.20.1 (stubs/): targets the nearest living entity of a type that passes a test.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> type;
    private final Predicate<LivingEntity> test;
    private T target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int interval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> test) {
        this.mob = mob;
        this.type = type;
        this.test = test;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /** getFollowDistance */
    protected double m_7623_() { return 16.0D; }

    @Override
    public boolean m_8036_() { return (target = mob.m_9236_().getNearestEntity(type, mob, m_7623_(), test::test)) != null; }

    @Override
    public void m_8056_() { mob.m_6710_(target); }
}
