/*
 * Runs the spear attack as a state machine kept in engageTicks and fleeingTicks, where -1 means a
 * phase has not begun. While engageTicks is -1 the mob closes in; once inside 10 blocks it starts
 * using the main-hand item, plays a sound and sets engageTicks from the spear's specs. When that
 * countdown hits zero it picks a retreat spot and flees until it arrives or 100 ticks pass, either
 * of which sets done. m_8041_ then sets a cooldown that m_8036_ must run down before the next
 * attempt.
 */
package tr.prirora.mountsofmayhem.entity.ai;

import java.util.EnumSet;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import tr.prirora.mountsofmayhem.item.SpearItem;
import tr.prirora.mountsofmayhem.registry.ModSounds;
import tr.prirora.mountsofmayhem.spear.SpearSpecs;

/**
 * Drives a mob's spear use: approach the target, start using the spear
 * (right-click), hold it for the weapon's useDurationTicks, then retreat to a
 * position away from the target.
 */
public class MobSpearUseGoal<T extends Monster> extends Goal {
    // If the mob gets within this distance of the target, start charging its spear
    private static final double APPROACH_DISTANCE_SQ = 10.0D * 10.0D;

    private static final double SPEED_MODIFIER_CHARGING = 1.0D;
    private static final double SPEED_MODIFIER_REPOSITIONING = 1.0D;

    private static final int RETREAT_RADIUS = 11;
    private static final int RETREAT_VERTICAL_RADIUS = 7;

    /**
     * fleeingTicks starts at 1 and rises each tick, so passing this ends the goal even if the
     * retreat spot is never reached.
     */
    private static final int MAX_FLEEING_TICKS = 100;
    private static final int DEFAULT_ENGAGE_TICKS = 60;

    private final T mob;
    /**
     * Stays -1 until the spear is raised, then counts down; 0 means the use time has elapsed.
     */
    private int engageTicks = -1;
    private int fleeingTicks = -1;
    private Vec3 awayPos;
    private boolean done;
    /**
     * Lowered on every m_8036_ call, including failed ones, so it can fall below zero while
     * waiting.
     */
    private int cooldownTicks;

    public MobSpearUseGoal(T mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        // The post-decrement tests the old value: a cooldown of 30 lets the goal start on the 31st
        // check.
        return cooldownTicks-- <= 0 && ableToAttack() && !mob.m_6117_();
    }

    @Override
    public boolean m_8045_() {
        return ableToAttack() && !done;
    }

    @Override
    public void m_8056_() {
        // Resets the state machine so that each run starts in the approach phase.
        engageTicks = -1;
        fleeingTicks = -1;
        awayPos = null;
        done = false;
        mob.m_21561_(true);
    }

    @Override
    public void m_8041_() {
        // m_5810_ is called here as well as when the engage countdown ends, so it runs however the
        // goal stops.
        mob.m_5810_();
        mob.m_21573_().m_26573_();
        mob.m_21561_(false);
        // 30 plus m_188503_(35) sets how long m_8036_ keeps failing before the next attempt.
        cooldownTicks = 30 + mob.m_217043_().m_188503_(35);
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

        // move faster and retreat farther if we're mounted
        double mountSpeed = mob.m_20159_() ? 1.25D : 1.0D;
        // When mounted, the retreat radius grows from 11 to 13 blocks.
        int mountedBonus = mob.m_20159_() ? 2 : 0;

        if (engageTicks < 0) {
            // Squared distances are compared, so the mob keeps approaching while more than 10
            // blocks away.
            if (mob.m_20280_(target) > APPROACH_DISTANCE_SQ) {
                mob.m_21573_().m_5624_(target, SPEED_MODIFIER_CHARGING * mountSpeed);
                return;
            }
            mob.m_6672_(InteractionHand.MAIN_HAND);
            mob.m_9236_().m_5594_(null, mob.m_20183_(), ModSounds.SPEAR_USE.get(), SoundSource.HOSTILE, 0.75F, 1.0F);
            // A held item without spear specs gets a use time of 60 ticks.
            engageTicks = SpearSpecs.from(mob.m_21205_())
                    .map(spec -> spec.kinetic().useDurationTicks())
                    .orElse(DEFAULT_ENGAGE_TICKS);
            return;
        }

        if (engageTicks > 0) {
            engageTicks--;
            if (engageTicks == 0) { // time to reposition now that the spear action is finished
                mob.m_5810_();
                // The spot is sought away from the target's position; if this yields null, the mob
                // keeps following the target and only the 100 tick limit ends the goal.
                awayPos = LandRandomPos.m_148521_(mob, RETREAT_RADIUS + mountedBonus, RETREAT_VERTICAL_RADIUS,
                        target.m_20182_());
                fleeingTicks = 1;
            }
        }

        if (fleeingTicks > 0) {
            fleeingTicks++;
            if (fleeingTicks > MAX_FLEEING_TICKS) {
                done = true;
                return;
            }
        }

        // The move order toward the same spot is reissued every tick.
        if (awayPos != null) {
            mob.m_21573_().m_26519_(awayPos.f_82479_, awayPos.f_82480_, awayPos.f_82481_,
                    SPEED_MODIFIER_REPOSITIONING * mountSpeed);
            if (mob.m_21573_().m_26571_()) {
                if (fleeingTicks > 0) {
                    done = true; // arrived at the fleeing position
                } else {
                    awayPos = null;
                }
            }
        } else { // no retreat position, keep following the target
            mob.m_21573_().m_5624_(target, SPEED_MODIFIER_REPOSITIONING * mountSpeed);
        }
    }

    /**
     * Needs a target and a SpearItem from m_21205_; m_8045_ checks this too, so losing either ends
     * the goal.
     */
    private boolean ableToAttack() {
        ItemStack stack = mob.m_21205_();
        return mob.m_5448_() != null && stack.m_41720_() instanceof SpearItem;
    }
}
