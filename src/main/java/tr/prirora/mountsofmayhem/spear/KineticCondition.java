/*
 * Gates one effect of a mounted spear charge: the charge must still be inside its tick window and
 * both projected speeds must reach their minimums, scaled by a factor.
 */
package tr.prirora.mountsofmayhem.spear;

public record KineticCondition(
        int maxDurationTicks,
        float minAttackerSpeed,
        float minRelativeSpeed
) {
    /**
     * All three checks must hold. A threshold of 0 passes any non-negative speed. With
     * minAttackerSpeed 14.0 and factor 0.20, an attacker needs only 2.8 blocks per second.
     */
    public boolean matches(int activeTicks, double attackerProjectedBps, double relativeProjectedBps, double thresholdFactor) {
        return activeTicks <= maxDurationTicks && attackerProjectedBps >= minAttackerSpeed * thresholdFactor && relativeProjectedBps >= minRelativeSpeed * thresholdFactor;
    }
}
