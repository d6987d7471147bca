/*
 * Draws the nautilus mount from the full nautilus layer with one fixed texture. An equipment layer
 * then draws separate shell-only models on top, one for the saddle and one for armor. Each
 * equipment model is synced with the parent model and animated again every frame before it is
 * drawn. The armor texture path is built from a name that the entity supplies.
 */
package tr.prirora.mountsofmayhem.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import tr.prirora.mountsofmayhem.client.model.NautilusModel;
import tr.prirora.mountsofmayhem.entity.NautilusEntity;

public class NautilusRenderer extends MobRenderer<NautilusEntity, NautilusModel<NautilusEntity>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("mountsofmayhem", "textures/entity/nautilus/nautilus.png");

    public NautilusRenderer(EntityRendererProvider.Context context) {
        // 0.65 is the shadow radius. The equipment layer draws after the base model, so its shells
        // cover it.
        super(context, new NautilusModel<>(context.m_174023_(NautilusModel.LAYER)), 0.65F);
        this.m_115326_(new NautilusEquipmentLayer(this, context));
    }

    @Override
    public ResourceLocation m_5478_(NautilusEntity entity) {
        return TEXTURE;
    }

    private static class NautilusEquipmentLayer extends RenderLayer<NautilusEntity, NautilusModel<NautilusEntity>> {
        private static final ResourceLocation SADDLE =
                new ResourceLocation("mountsofmayhem", "textures/entity/equipment/nautilus_saddle/saddle.png");

        /**
         * Both models are baked once, from their own layers, and reused for every nautilus drawn.
         */
        private final NautilusModel<NautilusEntity> armorModel;
        private final NautilusModel<NautilusEntity> saddleModel;

        NautilusEquipmentLayer(RenderLayerParent<NautilusEntity, NautilusModel<NautilusEntity>> parent, EntityRendererProvider.Context context) {
            super(parent);
            this.armorModel = new NautilusModel<>(context.m_174023_(NautilusModel.ARMOR_LAYER));
            this.saddleModel = new NautilusModel<>(context.m_174023_(NautilusModel.SADDLE_LAYER));
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, NautilusEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
            // The saddle is emitted before the armor, so where the two shells overlap the armor
            // comes last.
            if (entity.isSaddled()) {
                renderTexture(saddleModel, poseStack, bufferSource, packedLight, SADDLE, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            }

            // An empty name means no armor. Any other name becomes the file name, so 'iron' maps
            // to textures/entity/equipment/nautilus_body/iron.png.
            if (!entity.getArmorTextureName().isEmpty()) {
                renderTexture(
                        armorModel,
                        poseStack,
                        bufferSource,
                        packedLight,
                        new ResourceLocation("mountsofmayhem", "textures/entity/equipment/nautilus_body/" + entity.getArmorTextureName() + ".png"),
                        entity,
                        limbSwing,
                        limbSwingAmount,
                        ageInTicks,
                        netHeadYaw,
                        headPitch
                );
            }
        }

        private void renderTexture(
                NautilusModel<NautilusEntity> model,
                PoseStack poseStack,
                MultiBufferSource bufferSource,
                int packedLight,
                ResourceLocation texture,
                NautilusEntity entity,
                float limbSwing,
                float limbSwingAmount,
                float ageInTicks,
                float netHeadYaw,
                float headPitch
        ) {
            // The parent model hands its shared properties to this model before it is animated.
            // These models have no body or mouth parts, so the animation call moves no part here.
            this.m_117386_().m_102624_(model);
            model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(texture));
            // Colour factors of 1 at full alpha leave the texture's colours unchanged.
            model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
