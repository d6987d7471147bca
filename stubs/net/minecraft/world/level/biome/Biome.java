// Stand-in for Minecraft 1.20.1 (stubs/): a biome; the level's holder carries its id.
package net.minecraft.world.level.biome;

public class Biome {}
