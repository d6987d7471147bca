// Stand-in for Minecraft 1.20.1 (stubs/): vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /** HORSE_ARMOR */
    public static final SoundEvent f_11680_ = SoundEvent.m_262824_(new ResourceLocation("entity.horse.armor"));

    private SoundEvents() {}
}
