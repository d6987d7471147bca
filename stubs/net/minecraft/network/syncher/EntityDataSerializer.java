// Stand-in for Minecraft 1.20.1 (stubs/): the type of a synched value.
package net.minecraft.network.syncher;

public record EntityDataSerializer<T>(Class<T> type) {}
