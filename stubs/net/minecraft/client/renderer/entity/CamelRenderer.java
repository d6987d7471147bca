// Stand-in for Minecraft 1.20.1 (stubs/): the camel's renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.camel.Camel;

public class CamelRenderer extends MobRenderer<Camel, CamelModel<Camel>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/camel/camel.png");

    public CamelRenderer(EntityRendererProvider.Context context, ModelLayerLocation layer) {
        super(context, new CamelModel<>(context.m_174023_(layer)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(Camel entity) { return TEXTURE; }
}
