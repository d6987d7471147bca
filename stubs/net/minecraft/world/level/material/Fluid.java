// Stand-in for Minecraft 1.20.1 (stubs/): a fluid.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;

public class Fluid {
    private final ResourceLocation id;
    private final FluidState state = new FluidState(this);

    public Fluid(ResourceLocation id) { this.id = id; }

    public ResourceLocation id() { return id; }

    public FluidState defaultFluidState() { return state; }
}
