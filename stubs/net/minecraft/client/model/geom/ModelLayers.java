// Stand-in for Minecraft 1.20.1 (stubs/): vanilla model layers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/**
 * Only two of Minecraft's vanilla layers exist here.
 */
public final class ModelLayers {
    /** CAMEL */
    public static final ModelLayerLocation f_244030_ = new ModelLayerLocation(new ResourceLocation("camel"), "main");

    public static final ModelLayerLocation PLAYER = new ModelLayerLocation(new ResourceLocation("player"), "main");

    private ModelLayers() {}
}
