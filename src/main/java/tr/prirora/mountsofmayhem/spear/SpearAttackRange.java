/*
 * Works out the minimum and maximum spear reach for an attacker. Players get fixed values that
 * depend on their state, and every other living entity gets the survival values scaled by
 * mobFactor.
 */
package tr.prirora.mountsofmayhem.spear;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public record SpearAttackRange(
        float minReach,
        float maxReach,
        float minCreativeReach,
        float maxCreativeReach,
        float hitboxMargin,
        float mobFactor
) {
    /**
     * For a Player, m_5833_ is checked first and gives 0. Otherwise m_7500_ picks the creative
     * minimum. Non-players use minReach × mobFactor, so DEFAULT_RANGE gives 2.0 × 0.5 = 1.0.
     */
    public double minFor(LivingEntity attacker) {
        if (attacker instanceof Player player) {
            return player.m_5833_() ? 0.0D : player.m_7500_() ? minCreativeReach : minReach;
        }
        return minReach * mobFactor;
    }

    /**
     * Unlike minFor, there is no m_5833_ case. DEFAULT_RANGE gives non-players 4.5 × 0.5 = 2.25.
     */
    public double maxFor(LivingEntity attacker) {
        if (attacker instanceof Player player) {
            return player.m_7500_() ? maxCreativeReach : maxReach;
        }
        return maxReach * mobFactor;
    }
}
