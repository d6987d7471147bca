// Stand-in for Minecraft 1.20.1 (stubs/): a humanoid model; arms posed by their arm pose, and the swing.
package net.minecraft.client.model;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.IArmPoseTransformer;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> implements ArmedModel {
    /** head */
    public final ModelPart f_102808_;
    public final ModelPart hat;
    public final ModelPart body;
    /** rightArm */
    public final ModelPart f_102811_;
    /** leftArm */
    public final ModelPart f_102812_;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;
    public ArmPose leftArmPose = ArmPose.EMPTY;
    public ArmPose rightArmPose = ArmPose.EMPTY;

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.m_171324_("head");
        hat = root.m_171324_("hat");
        body = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
        rightLeg = root.m_171324_("right_leg");
        leftLeg = root.m_171324_("left_leg");
    }

    /** A plain humanoid's seven parts: head, hat, body, arms and legs. */
    public static MeshDefinition createMesh() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        CubeDeformation none = new CubeDeformation(0.0F);
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, none), PartPose.ZERO);
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.ZERO);
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, none), PartPose.ZERO);
        for (String side : List.of("right", "left")) {
            float x = side.equals("right") ? -1.0F : 1.0F;
            root.m_171599_(side + "_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, none), PartPose.m_171419_(5.0F * x, 2.0F, 0.0F));
            root.m_171599_(side + "_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, none), PartPose.m_171419_(2.0F * x, 12.0F, 0.0F));
        }
        return mesh;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180F);
        f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180F);
        hat.f_104204_ = f_102808_.f_104204_;
        hat.f_104203_ = f_102808_.f_104203_;
        for (ModelPart arm : List.of(f_102811_, f_102812_)) {
            // Legs never move and the riding flag is not read in this stub; Minecraft swings the
            // legs opposite the arms and lowers the arms while riding.
            arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (arm == f_102811_ ? (float) Math.PI : 0.0F)) * limbSwingAmount;
            arm.f_104204_ = 0.0F;
            arm.f_104205_ = 0.0F;
        }
        // Built-in poses have no transformer, so only poses from create move an arm here;
        // Minecraft poses its built-in ones, such as BOW_AND_ARROW or BLOCK, in the model itself.
        rightArmPose.applyTransform(this, entity, HumanoidArm.RIGHT);
        leftArmPose.applyTransform(this, entity, HumanoidArm.LEFT);
        setupAttackAnimation(entity, ageInTicks);
    }

    protected void setupAttackAnimation(T entity, float ageInTicks) {
        if (f_102608_ <= 0.0F) return;
        // Only sin(swing·π)·1.2 is taken from the arm's pitch; Minecraft eases the progress first,
        // adds a head-pitch term and also turns the body and the arm's yaw and roll.
        getArm(getAttackArm(entity)).f_104203_ -= Mth.m_14031_(f_102608_ * (float) Math.PI) * 1.2F;
    }

    protected HumanoidArm getAttackArm(T entity) {
        return entity.swingingArm == InteractionHand.OFF_HAND ? entity.m_5737_().m_20828_() : entity.m_5737_();
    }

    protected ModelPart getArm(HumanoidArm arm) { return arm == HumanoidArm.LEFT ? f_102812_ : f_102811_; }

    @Override
    public void translateToHand(HumanoidArm arm, PoseStack poseStack) { getArm(arm).translateAndRotate(poseStack); }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (ModelPart part : List.of(f_102808_, hat, body, f_102811_, f_102812_, rightLeg, leftLeg)) {
            part.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha);
        }
    }

    /** How an arm is held; Forge lets mods create poses with their own transformer. */
    public static final class ArmPose {
        public static final ArmPose EMPTY = new ArmPose("EMPTY", false, null);
        public static final ArmPose ITEM = new ArmPose("ITEM", false, null);
        public static final ArmPose BLOCK = new ArmPose("BLOCK", false, null);
        public static final ArmPose BOW_AND_ARROW = new ArmPose("BOW_AND_ARROW", true, null);
        public static final ArmPose THROW_SPEAR = new ArmPose("THROW_SPEAR", false, null);
        private final String name;
        private final boolean twoHanded;
        private final IArmPoseTransformer transformer;

        private ArmPose(String name, boolean twoHanded, IArmPoseTransformer transformer) {
            this.name = name;
            this.twoHanded = twoHanded;
            this.transformer = transformer;
        }

        public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer transformer) {
            return new ArmPose(name, twoHanded, transformer);
        }

        public boolean isTwoHanded() { return twoHanded; }

        public <T extends LivingEntity> void applyTransform(HumanoidModel<T> model, T entity, HumanoidArm arm) {
            if (transformer != null) transformer.applyTransform(model, entity, arm);
        }

        @Override
        public String toString() { return name; }
    }
}
