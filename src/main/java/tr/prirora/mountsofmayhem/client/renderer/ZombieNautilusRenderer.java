/*
 * Renders zombie nautiluses with either the plain nautilus model or a coral model. The choice is
 * made per entity at render time, from the same flag that picks the texture, so geometry and
 * texture match.
 */
package tr.prirora.mountsofmayhem.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import tr.prirora.mountsofmayhem.client.model.NautilusModel;
import tr.prirora.mountsofmayhem.client.model.ZombieNautilusCoralModel;
import tr.prirora.mountsofmayhem.entity.ZombieNautilusEntity;

public class ZombieNautilusRenderer extends MobRenderer<ZombieNautilusEntity, NautilusModel<ZombieNautilusEntity>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mountsofmayhem", "textures/entity/nautilus/zombie_nautilus.png");
    private static final ResourceLocation CORAL_TEXTURE =
            new ResourceLocation("mountsofmayhem", "textures/entity/nautilus/zombie_nautilus_coral.png");

    private final NautilusModel<ZombieNautilusEntity> baseModel;
    private final ZombieNautilusCoralModel<ZombieNautilusEntity> coralModel;

    public ZombieNautilusRenderer(EntityRendererProvider.Context context) {
        super(context, new NautilusModel<>(context.m_174023_(NautilusModel.LAYER)), 0.65F);
        // Keeps the inherited model field's first value, because render overwrites that field and
        // would otherwise lose the plain model after the first coral entity.
        this.baseModel = this.f_115290_;
        this.coralModel = new ZombieNautilusCoralModel<>(context.m_174023_(ZombieNautilusCoralModel.LAYER));
    }

    @Override
    public void m_7392_(ZombieNautilusEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Swap in the model that matches this entity's variant before rendering
        this.f_115290_ = entity.isCoralVariant() ? coralModel : baseModel;
        // One renderer instance serves every zombie nautilus, so the field is reset on each call;
        // the inherited render then uses whichever model was just set.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ZombieNautilusEntity entity) {
        // This reads the same flag as the model swap, so a coral entity gets the coral texture on
        // the coral geometry.
        return entity.isCoralVariant() ? CORAL_TEXTURE : TEXTURE;
    }
}
