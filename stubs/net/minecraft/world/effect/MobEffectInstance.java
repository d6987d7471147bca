// Stand-in for Minecraft 1.20.1 (stubs/): an applied status effect.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration) {}
