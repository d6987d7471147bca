/*
 * Defines the seven spear tiers and maps an item stack to its tier. create turns each tier's raw
 * stats into the shared record shapes. All tiers share one reach, one contact cooldown and one
 * forward movement value. They differ in durability, damage, jab time, charge delay and how long
 * and how fast a charge must be.
 */
package tr.prirora.mountsofmayhem.spear;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

import tr.prirora.mountsofmayhem.item.SpearItem;
import tr.prirora.mountsofmayhem.registry.ModSounds;

public final class SpearSpecs {

    /**
     * Ticks before the same target can be hit again by one charge.
     */
    public static final int CONTACT_COOLDOWN_TICKS = 10;
    public static final float FORWARD_MOVEMENT = 0.38F;

    /**
     * Values in order: survival reach 2.0–4.5, creative reach 2.0–6.5, hitbox margin 0.125 and a
     * 0.5 factor for non-player attackers.
     */
    public static final SpearAttackRange DEFAULT_RANGE = new SpearAttackRange(
            2.0F,
            4.5F,
            2.0F,
            6.5F,
            0.125F,
            0.5F
    );

    /**
     * Arguments follow create's parameter order. Every tier uses 5.1 for knockback speed and 4.60
     * for damage relative speed, and only WOODEN has woodenSounds set. Higher tiers wind up
     * faster, from 0.75 s for wooden to 0.40 s for netherite, but they also have shorter windows.
     */
    public static final SpearSpec WOODEN = create("wooden", 59, 0.0F, 15, 0.65F, 0.70F, 0.75F, 5.0F, 14.0F, 10.0F, 5.1F, 15.0F, 4.60F, true);
    public static final SpearSpec STONE = create("stone", 131, 1.0F, 5, 0.75F, 0.82F, 0.70F, 4.5F, 13.0F, 9.0F, 5.1F, 13.75F, 4.60F, false);
    public static final SpearSpec COPPER = create("copper", 190, 1.0F, 13, 0.85F, 0.82F, 0.65F, 4.0F, 12.0F, 8.25F, 5.1F, 12.50F, 4.60F, false);
    public static final SpearSpec IRON = create("iron", 250, 2.0F, 14, 0.95F, 0.95F, 0.60F, 2.5F, 11.0F, 6.75F, 5.1F, 11.25F, 4.60F, false);
    public static final SpearSpec GOLDEN = create("golden", 32, 0.0F, 22, 0.95F, 0.70F, 0.70F, 3.5F, 13.0F, 8.5F, 5.1F, 13.75F, 4.60F, false);
    public static final SpearSpec DIAMOND = create("diamond", 1561, 3.0F, 10, 1.05F, 1.075F, 0.50F, 3.0F, 10.0F, 6.5F, 5.1F, 10.00F, 4.60F, false);
    public static final SpearSpec NETHERITE = create("netherite", 2031, 4.0F, 15, 1.15F, 1.20F, 0.40F, 2.5F, 9.0F, 5.5F, 5.1F, 8.75F, 4.60F, false);

    private SpearSpecs() {}

    /**
     * Empty for any item that is not a SpearItem. Otherwise the item's own spec is returned, so
     * the tier comes from the item and not from the stack.
     */
    public static Optional<SpearSpec> from(ItemStack stack) {
        if (stack.m_41720_() instanceof SpearItem spear) return Optional.of(spear.spec());
        return Optional.empty();
    }

    private static SpearSpec create(
            String id,
            int durability,
            float damageBonus,
            int enchantability,
            float jabSeconds,
            float chargeDamageMultiplier,
            float chargeDelaySeconds,
            float dismountWindowSeconds,
            float dismountMinSpeed,
            float knockbackWindowSeconds,
            float knockbackMinSpeed,
            float damageWindowSeconds,
            float damageMinRelativeSpeed,
            boolean woodenSounds
    ) {
        SpearMaterialSpec material = new SpearMaterialSpec(
                id,
                durability,
                damageBonus,
                enchantability,
                jabSeconds,
                chargeDamageMultiplier,
                chargeDelaySeconds,
                dismountWindowSeconds,
                dismountMinSpeed,
                knockbackWindowSeconds,
                knockbackMinSpeed,
                damageWindowSeconds,
                damageMinRelativeSpeed,
                woodenSounds
        );

        // Dismount and knockback gate only on the attacker's own speed, with relative set to 0.
        // Damage gates only on relative speed, with attacker set to 0. For WOODEN, a 0.75 s delay
        // becomes ticks(0.75), computed from 15.0, and a 5.0 s dismount window is computed from
        // 100.0.
        SpearKineticWeapon kinetic = new SpearKineticWeapon(
                CONTACT_COOLDOWN_TICKS,
                SpearMaterialSpec.ticks(chargeDelaySeconds),
                new KineticCondition(SpearMaterialSpec.ticks(dismountWindowSeconds), dismountMinSpeed, 0.0F),
                new KineticCondition(SpearMaterialSpec.ticks(knockbackWindowSeconds), knockbackMinSpeed, 0.0F),
                new KineticCondition(SpearMaterialSpec.ticks(damageWindowSeconds), 0.0F, damageMinRelativeSpeed),
                FORWARD_MOVEMENT,
                chargeDamageMultiplier,
                woodenSounds ? ModSounds.SPEAR_WOOD_USE : ModSounds.SPEAR_USE,
                woodenSounds ? ModSounds.SPEAR_WOOD_HIT : ModSounds.SPEAR_HIT
        );

        // Every tier's jab deals knockback and never dismounts. Wooden spears swap in the wood
        // attack and hit sounds.
        SpearPiercingWeapon piercing = new SpearPiercingWeapon(
                true,
                false,
                woodenSounds ? ModSounds.SPEAR_WOOD_ATTACK : ModSounds.SPEAR_ATTACK,
                woodenSounds ? ModSounds.SPEAR_WOOD_HIT : ModSounds.SPEAR_HIT
        );

        // Every tier gets the same DEFAULT_RANGE instance.
        return new SpearSpec(id, material, DEFAULT_RANGE, kinetic, piercing);
    }
}
