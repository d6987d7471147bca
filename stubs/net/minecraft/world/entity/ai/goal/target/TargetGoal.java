// Stand-in for Minecraft 1.20.1 (stubs/): a goal that picks the mob's target; it holds it while it lives and stays in range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected LivingEntity targetMob;

    protected TargetGoal(Mob mob) {
        this.mob = mob;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    /** getFollowDistance */
    protected double m_7623_() { return mob.m_21133_(Attributes.f_22277_); }

    @Override
    public void m_8056_() { mob.m_6710_(targetMob); }

    @Override
    public boolean m_8045_() {
        // Invulnerable players stay targeted here; Minecraft drops them.
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_() && mob.m_20280_(target) <= m_7623_() * m_7623_();
    }

    @Override
    public void m_8041_() { targetMob = null; }
}
