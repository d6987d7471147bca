/*
 * Holds the timing, the three kinetic effect conditions, the damage multiplier and the sounds for
 * a spear's held charge attack.
 */
package tr.prirora.mountsofmayhem.spear;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public record SpearKineticWeapon(
        int contactCooldownTicks,
        int delayTicks,
        KineticCondition dismountCondition,
        KineticCondition knockbackCondition,
        KineticCondition damageCondition,
        float forwardMovement,
        float damageMultiplier,
        Supplier<SoundEvent> useSound,
        Supplier<SoundEvent> hitSound
) {
    /**
     * Use lasts the wind-up delay plus the damage window. For example, a delay of 15 ticks and a
     * window of 300 ticks gives 315.
     */
    public int useDurationTicks() {
        return delayTicks + damageCondition.maxDurationTicks();
    }
}
