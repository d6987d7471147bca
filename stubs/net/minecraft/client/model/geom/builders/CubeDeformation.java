// Stand-in for Minecraft 1.20.1 (stubs/): how much a cube grows on each side.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {}
