// Stand-in for Minecraft 1.20.1 (stubs/): the camel's model: a body with a head.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.animal.camel.Camel;

public class CamelModel<T extends Camel> extends EntityModel<T> {
    private final ModelPart root;
    private final ModelPart head;

    public CamelModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("body").m_171324_("head");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Only a body and head; Minecraft's camel also has legs, hump, tail and ears.
        mesh.m_171576_().m_171599_("body", CubeListBuilder.m_171558_().m_171488_(-7.5F, -12.0F, -23.5F, 15.0F, 12.0F, 27.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 4.0F, 9.5F))
                .m_171599_("head", CubeListBuilder.m_171558_().m_171514_(60, 24).m_171488_(-3.5F, -7.0F, -15.0F, 7.0F, 8.0F, 19.0F, new CubeDeformation(0.0F)),
                        PartPose.m_171419_(0.0F, -3.0F, -19.5F));
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the head yaw is set; Minecraft also animates walking, sitting and dashing.
        head.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        root.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha);
    }
}
