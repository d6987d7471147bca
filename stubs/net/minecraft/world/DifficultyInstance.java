// Stand-in for Minecraft 1.20.1 (stubs/): the local difficulty of a position.
package net.minecraft.world;

public record DifficultyInstance(float effectiveDifficulty) {}
