/*
 * Applies a spear hit's effects to its target: damage with an enchantment bonus, knockback along
 * the look direction, and dismounting, each switched by a flag. Jabs take their damage from the
 * held SpearItem's material, or else from the attacker's attribute, and take their knockback and
 * dismount flags from the spec's piercing settings. Kinetic hits pass in raw damage and every
 * flag. Both routes meet in apply, which reports success if any effect landed and only then spends
 * one durability point and, for a player attacker, calls m_21335_. Damage uses the spear damage
 * source and retries once with the attacker's melee source.
 */
package tr.prirora.mountsofmayhem.spear.combat;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.prirora.mountsofmayhem.item.SpearItem;
import tr.prirora.mountsofmayhem.spear.SpearSpec;

public final class SpearCombatResolver {
    private static final Logger DEBUG_LOG = LoggerFactory.getLogger("MoMSpearDebug");
    /**
     * Base knockback strength; the attribute plus enchantment bonus adds half its value on top, so
     * a bonus of 2 gives 0.4 + 1.0 = 1.4.
     */
    private static final float SPEAR_KNOCKBACK = 0.4F;
    private SpearCombatResolver() {}

    public static boolean applyJab(LivingEntity attacker, InteractionHand hand, ItemStack stack, SpearSpec spec, SpearHit hit) {
        float damage = baseSpearDamage(attacker, stack);
        // A jab always applies damage; only knockback and dismount depend on the spec.
        return apply(attacker, hand, stack, hit, damage, true, spec.piercing().dealsKnockback(), spec.piercing().dismounts());
    }

    /**
     * The caller supplies damage already computed, but the enchantment bonus is still added inside
     * apply when damage is on.
     */
    public static boolean applyKinetic(LivingEntity attacker, InteractionHand hand, ItemStack stack, SpearHit hit, boolean applyDamage, boolean applyKnockback, boolean applyDismount, float rawDamage) {
        return apply(attacker, hand, stack, hit, rawDamage, applyDamage, applyKnockback, applyDismount);
    }

    private static boolean apply(LivingEntity attacker, InteractionHand hand, ItemStack stack, SpearHit hit, float rawDamage, boolean applyDamage, boolean applyKnockback, boolean applyDismount) {
        Entity target = hit.target();
        boolean success = false;

        if (applyDamage) {
            float damage = rawDamage;
            if (target instanceof LivingEntity livingTarget) {
                damage += EnchantmentHelper.m_44833_(stack, livingTarget.m_6336_());
                livingTarget.f_19802_ = 0;
            }

            // Enchantment bonus is added before the hurt call, so a fallback melee source still
            // carries it.
            success = hurt(attacker, target, damage);
            // The post-hit enchantment hooks run only when the damage actually landed, in
            // target-then-attacker order.
            if (success && target instanceof LivingEntity livingTarget) {
                EnchantmentHelper.m_44823_(livingTarget, attacker);
                EnchantmentHelper.m_44896_(attacker, livingTarget);
            }
        }

        if (applyKnockback) {
            float knockbackBonus = (float) attacker.m_21133_(Attributes.f_22282_) + EnchantmentHelper.m_44894_(attacker);
            SpearKnockbackResolver.apply(attacker, target, hit.look(), SPEAR_KNOCKBACK + knockbackBonus * 0.5F);
            // Knockback counts as success even if damage was off or refused, so durability is
            // still spent for it.
            success = true;
        }

        // Dismounting runs only when m_20159_ holds for the target, and then also counts as
        // success.
        if (applyDismount && target.m_20159_()) {
            target.m_8127_();
            success = true;
        }

        // Durability and m_21335_ run at most once per call, whatever mix of effects succeeded;
        // the callback calls m_21190_ with the hand that held the stack.
        if (success) {
            stack.m_41622_(1, attacker, living -> living.m_21190_(hand));
            if (attacker instanceof Player player) {
                player.m_21335_(target);
            }
        }
        return success;
    }

    private static float baseSpearDamage(LivingEntity attacker, ItemStack stack) {
        if (stack.m_41720_() instanceof SpearItem spear) {
            // A spear deals 1 plus its material bonus, so a bonus of 3 gives 4; the attacker's
            // attribute is used only for other items.
            return 1.0F + spear.spec().material().damageBonus();
        }
        return (float) attacker.m_21133_(Attributes.f_22281_);
    }

    private static boolean hurt(LivingEntity attacker, Entity target, float damage) {
        DamageSource source;
        try {
            source = SpearDamageSources.spear(attacker);
        } catch (RuntimeException e) {
            DEBUG_LOG.error("[SpearDebug] hurt: SpearDamageSources.spear() threw", e);
            // The exception is logged and rethrown, so a failing damage type lookup aborts the
            // whole apply call before any effect.
            throw e;
        }

        // Every attempt is logged at info level with target, damage, source and result.
        boolean hurt = target.m_6469_(source, damage);
        DEBUG_LOG.info("[SpearDebug] hurt: target={} damage={} source={} hurtResult={}",
                target, damage, source, hurt);

        // If the spear damage type is rejected, one retry uses the attacker's plain melee source,
        // which shields and player-versus-player rules still refuse; the identity check avoids
        // hurting twice with the same source.
        if (!hurt && (source != attacker.m_269291_().m_269333_(attacker))) {
            hurt = target.m_6469_(attacker.m_269291_().m_269333_(attacker), damage);
            DEBUG_LOG.info("[SpearDebug] hurt: fallback melee source result={}", hurt);
        }
        return hurt;
    }
}
