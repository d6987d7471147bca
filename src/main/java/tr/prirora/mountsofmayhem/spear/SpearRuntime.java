/*
 * Runs spear combat on the server. performServerStab handles a jab, which has a cooldown, finds
 * its targets and applies its effects, then plays sounds. tickKineticUse is driven once per use
 * tick while a spear is held in use. After a wind-up delay it checks each contacted target against
 * the dismount, knockback and damage conditions. Both share per-entity SpearUserState kept in
 * STATES: the jab cooldown and the per-target contact times.
 */
package tr.prirora.mountsofmayhem.spear;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.prirora.mountsofmayhem.spear.combat.SpearCombatResolver;
import tr.prirora.mountsofmayhem.spear.combat.SpearHit;
import tr.prirora.mountsofmayhem.spear.combat.SpearHitResolver;
import tr.prirora.mountsofmayhem.spear.lunge.SpearLungeHandler;

public final class SpearRuntime {

    private static final Logger DEBUG_LOG = LoggerFactory.getLogger("MoMSpearDebug");

    /**
     * The map holds its entity keys weakly, so an entity's state can go away once nothing else
     * references it. It is wrapped as synchronized so that each map call is atomic.
     */
    private static final Map<LivingEntity, SpearUserState> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    private SpearRuntime() {}

    /**
     * Stab with no fallback target.
     */
    public static void performServerStab(ServerPlayer player, InteractionHand hand) {
        performServerStab(player, hand, null);
    }

    /**
     * @param forcedTarget optional entity from AttackEntityEvent; used as fallback when
     *                     SpearHitResolver.collectHits finds nothing.
     */
    public static void performServerStab(ServerPlayer player, InteractionHand hand, Entity forcedTarget) {
        // Stops when the player is null, when the level's f_46443_ is set, when m_6084_ is false
        // or when m_5833_ is true. Only the null case is logged.
        if (player == null || player.m_9236_().f_46443_ || !player.m_6084_() || player.m_5833_()) {
            DEBUG_LOG.info("[SpearDebug] performServerStab: early return (playerNull={})", player == null);
            return;
        }

        // No stab is made while m_6117_ holds, and the jab cooldown is left untouched.
        if (player.m_6117_()) return;

        ItemStack stack = player.m_21120_(hand);
        SpearSpec spec = SpearSpecs.from(stack).orElse(null);
        if (spec == null) return;

        // Creates the state on first use, so a new user's jab is ready at once.
        SpearUserState state = STATES.computeIfAbsent(player, ignored -> new SpearUserState());
        long gameTime = player.m_9236_().m_46467_();
        if (!state.isJabReady(gameTime)) {
            DEBUG_LOG.info("[SpearDebug] performServerStab: jab not ready yet (gameTime={})", gameTime);
            return;
        }

        // The cooldown starts before any hit is resolved, so a jab that misses still costs the
        // full jab time.
        state.markJabUsed(gameTime, spec.material().jabTicks());

        boolean anySuccess = false;
        List<SpearHit> hits = SpearHitResolver.collectHits(player, spec);
        DEBUG_LOG.info("[SpearDebug] performServerStab: collectHits size={}", hits.size());
        // The event target is tried only when the hit search found nothing and the target is a
        // LivingEntity for which m_6084_ holds. It then becomes a list of at most one hit.
        if (hits.isEmpty() && forcedTarget instanceof LivingEntity && forcedTarget.m_6084_()) {
            hits = SpearHitResolver.directFallbackHit(player, forcedTarget, spec).map(List::of).orElseGet(List::of);
            DEBUG_LOG.info("[SpearDebug] performServerStab: directFallbackHit size={}", hits.size());
        }
        // Every hit is applied even after one fails. A single success is enough to mark the jab as
        // landed.
        for (SpearHit hit : hits) {
            boolean result = SpearCombatResolver.applyJab(player, hand, stack, spec, hit);
            DEBUG_LOG.info("[SpearDebug] performServerStab: applyJab target={} result={}", hit.target(), result);
            anySuccess |= result;
        }

        // The attack sound plays on every jab that got past the cooldown, hit or miss. Pitch is
        // 0.95 plus 0.15 × m_188501_.
        player.m_9236_().m_5594_(null, player.m_20183_(),
                spec.piercing().attackSound().get(), SoundSource.PLAYERS, 0.85F, 0.95F + player.m_217043_().m_188501_() * 0.15F);

        // The hit sound and the lunge follow-up run only if at least one applyJab call reported
        // success.
        if (anySuccess) {
            player.m_9236_().m_5594_(null, player.m_20183_(),
                    spec.piercing().hitSound().get(), SoundSource.PLAYERS, 0.9F, 0.95F + player.m_217043_().m_188501_() * 0.15F);
            SpearLungeHandler.afterSuccessfulJab(player, hand, stack);
        }

        // Runs at the end of every jab that got past the cooldown, whether it hit or not.
        player.m_21011_(hand, false);
        player.m_36334_();
    }

    /**
     * Applies charge effects for one use tick. remainingUseTicks counts down as the use goes on,
     * so the elapsed time grows each tick.
     */
    public static void tickKineticUse(LivingEntity attacker, InteractionHand hand, ItemStack stack, int remainingUseTicks) {
        if (attacker.m_9236_().f_46443_ || !attacker.m_6084_()) return;

        SpearSpec spec = SpearSpecs.from(stack).orElse(null);
        if (spec == null) return;

        // For example, if m_41779_ gives 72000 and 71980 ticks remain, 20 ticks have elapsed. With
        // a delay of 15, activeTicks becomes 5.
        int elapsedTicks = stack.m_41779_() - remainingUseTicks;
        if (elapsedTicks < spec.kinetic().delayTicks()) return;

        int activeTicks = elapsedTicks - spec.kinetic().delayTicks();
        SpearUserState state = STATES.computeIfAbsent(attacker, ignored -> new SpearUserState());
        long gameTime = attacker.m_9236_().m_46467_();
        // Runs every tick, so stale contact records are pruned while the spear is in use.
        state.cleanup(gameTime);
        // Non-player attackers only need a fraction of the speed thresholds.
        double thresholdFactor = attacker instanceof Player ? 1.0D : 0.20D;

        boolean anySuccess = false;
        List<SpearHit> hits = SpearHitResolver.collectHits(attacker, spec);
        boolean usedFallback = false;
        // usedFallback is set even when the contact search also comes back empty.
        if (hits.isEmpty()) {
            hits = SpearHitResolver.collectKineticContactHits(attacker, spec);
            usedFallback = true;
        }
        // Logs on every tenth active tick, or on any tick that has hits.
        if (activeTicks % 10 == 0 || !hits.isEmpty()) {
            DEBUG_LOG.info("[SpearDebug] tickKineticUse: attacker={} activeTicks={} hits={} usedFallback={}",
                    attacker, activeTicks, hits.size(), usedFallback);
        }
        for (SpearHit hit : hits) {
            // The contact is recorded before any condition is checked. A target that passes no
            // condition is still locked out for contactCooldownTicks (10 ticks for every tier in
            // SpearSpecs).
            if (!state.markContactIfReady(hit.target(), gameTime, spec.kinetic().contactCooldownTicks())) {
                DEBUG_LOG.info("[SpearDebug] tickKineticUse: target={} rejected by contact cooldown", hit.target());
                continue;
            }

            DEBUG_LOG.info("[SpearDebug] tickKineticUse: rawVelocity={} lookAngle={}",
                    attacker.m_20184_().m_82490_(20),
                    attacker.m_20154_());

            boolean dismount = spec.kinetic().dismountCondition().matches(activeTicks, hit.attackerProjectedBps(), hit.relativeProjectedBps(), thresholdFactor);
            boolean knockback = spec.kinetic().knockbackCondition().matches(activeTicks, hit.attackerProjectedBps(), hit.relativeProjectedBps(), thresholdFactor);
            boolean damage = spec.kinetic().damageCondition().matches(activeTicks, hit.attackerProjectedBps(), hit.relativeProjectedBps(), thresholdFactor);

            DEBUG_LOG.info("[SpearDebug] tickKineticUse: target={} attackerBps={} relativeBps={} dismount={} knockback={} damage={}",
                    hit.target(), hit.attackerProjectedBps(), hit.relativeProjectedBps(), dismount, knockback, damage);

            // A target that meets no condition gets no effect at all, but it keeps its contact
            // cooldown.
            if (!dismount && !knockback && !damage) continue;

            // Base damage is the attacker's f_22281_ attribute plus Mth.m_14107_ of relative speed
            // × damageMultiplier. For example, 10 bps × 0.95 = 9.5 before that call.
            float rawDamage = (float) attacker.m_21133_(Attributes.f_22281_) + Mth.m_14107_(hit.relativeProjectedBps() * spec.kinetic().damageMultiplier());
            boolean result = SpearCombatResolver.applyKinetic(attacker, hand, stack, hit, damage, knockback, dismount, rawDamage);
            DEBUG_LOG.info("[SpearDebug] tickKineticUse: applyKinetic target={} rawDamage={} result={}", hit.target(), rawDamage, result);
            anySuccess |= result;
        }

        // One hit sound per tick no matter how many targets were affected. Non-player attackers
        // use the HOSTILE source.
        if (anySuccess) {
            attacker.m_9236_().m_5594_(null, attacker.m_20183_(),
                    spec.kinetic().hitSound().get(),
                    attacker instanceof Player ? SoundSource.PLAYERS : SoundSource.HOSTILE,
                    0.9F,
                    0.95F + attacker.m_217043_().m_188501_() * 0.15F);
        }
    }
}
