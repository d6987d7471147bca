/*
 * Holds the flags and sounds for the spear's quick jab attack.
 */
package tr.prirora.mountsofmayhem.spear;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public record SpearPiercingWeapon(
        boolean dealsKnockback,
        boolean dismounts,
        Supplier<SoundEvent> attackSound,
        Supplier<SoundEvent> hitSound
) {}
