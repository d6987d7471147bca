// Stand-in for Minecraft 1.20.1 (stubs/): sound categories.
package net.minecraft.sounds;

/**
 * Minecraft has more categories, such as music, weather and blocks.
 */
public enum SoundSource { MASTER, HOSTILE, NEUTRAL, PLAYERS }
