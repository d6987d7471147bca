// Stand-in for Minecraft 1.20.1 (stubs/): a status effect.
package net.minecraft.world.effect;

public record MobEffect(String name) {}
