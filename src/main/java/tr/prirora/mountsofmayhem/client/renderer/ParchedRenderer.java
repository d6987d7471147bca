/*
 * Renders the parched mob with a model baked from a layer declared here, one fixed texture and a
 * layer that draws held items.
 */
package tr.prirora.mountsofmayhem.client.renderer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

import tr.prirora.mountsofmayhem.client.model.ParchedModel;
import tr.prirora.mountsofmayhem.entity.ParchedEntity;

public class ParchedRenderer extends MobRenderer<ParchedEntity, ParchedModel> {

    /**
     * The constructor bakes the model from this location, so the layer definition has to be
     * registered under it.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            new ResourceLocation("mountsofmayhem", "parched"), "main");

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mountsofmayhem", "textures/entity/skeleton/parched.png");

    public ParchedRenderer(EntityRendererProvider.Context context) {
        super(context, new ParchedModel(context.m_174023_(LAYER)), 0.5f);
        // The raw RenderLayer cast lets the held-item layer be added without matching its generic
        // types; the 0.5 above is the shadow radius.
        this.m_115326_((RenderLayer) new ItemInHandLayer(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(ParchedEntity entity) {
        return TEXTURE;
    }
}
