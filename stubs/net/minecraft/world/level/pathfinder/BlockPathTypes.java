// Stand-in for Minecraft 1.20.1 (stubs/): kinds of path nodes.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { WALKABLE, WATER, BLOCKED }
