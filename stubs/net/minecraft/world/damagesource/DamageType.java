// Stand-in for Minecraft 1.20.1 (stubs/): a damage type, read from data/<ns>/damage_type.
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {}
