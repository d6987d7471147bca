// Stand-in for Minecraft 1.20.1 (stubs/): vanilla status effects.
package net.minecraft.world.effect;

public final class MobEffects {
    /** WEAKNESS */
    public static final MobEffect f_19613_ = new MobEffect("weakness");

    private MobEffects() {}
}
