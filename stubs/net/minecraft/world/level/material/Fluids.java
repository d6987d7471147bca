// Stand-in for Minecraft 1.20.1 (stubs/): vanilla fluids.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid(new ResourceLocation("empty"));
    public static final Fluid WATER = new Fluid(new ResourceLocation("water"));

    private Fluids() {}
}
