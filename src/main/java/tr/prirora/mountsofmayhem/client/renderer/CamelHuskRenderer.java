/*
 * Renders camels through the vanilla camel renderer and model layer and changes only the texture.
 */
package tr.prirora.mountsofmayhem.client.renderer;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.CamelRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.camel.Camel;

public class CamelHuskRenderer extends CamelRenderer {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mountsofmayhem", "textures/entity/camel/camel_husk.png");

    public CamelHuskRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_244030_);
    }

    /**
     * Every camel passed in gets the husk texture, whatever state the entity is in.
     */
    @Override
    public ResourceLocation m_5478_(Camel entity) {
        return TEXTURE;
    }
}
