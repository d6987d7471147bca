/*
 * Holds one spear tier's raw stats, given in seconds and blocks per second. It turns seconds into
 * game ticks at 20 per second, and jab time into an attack-speed modifier.
 */
package tr.prirora.mountsofmayhem.spear;

import net.minecraft.util.Mth;

public record SpearMaterialSpec(
        String name,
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
    public int jabTicks() {
        return ticks(jabSeconds);
    }

    /**
     * The modifier is the jab rate minus 4. A 0.75 s jab gives 1.333 − 4 ≈ −2.667, and a 1.15 s
     * jab gives about −3.13.
     */
    public float attackSpeedModifier() {
        return 1.0F / jabSeconds - 4.0F;
    }

    /**
     * Seconds × 20 is passed through Mth.m_14143_ to get whole ticks. For example, 0.75 s becomes
     * 15.0 before that call.
     */
    public static int ticks(float seconds) {
        return Mth.m_14143_(seconds * 20.0F);
    }
}
