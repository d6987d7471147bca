/*
 * Builds and animates a nautilus-shaped mount model. One builder makes the full mesh of a shell, a
 * body and three mouth pieces. Two more reuse that mesh to make armor and saddle meshes whose root
 * holds only a shell. The constructor looks up the parts in whichever baked tree it is given and
 * keeps the body and mouth parts only when they exist, so one class serves all three layers. Each
 * frame the body tilts toward the head angles and the mouth flaps on a timer.
 */
package tr.prirora.mountsofmayhem.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class NautilusModel<T extends Entity> extends EntityModel<T> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mountsofmayhem", "nautilus"), "main");
    public static final ModelLayerLocation ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation("mountsofmayhem", "nautilus_armor"), "main");
    public static final ModelLayerLocation SADDLE_LAYER = new ModelLayerLocation(new ResourceLocation("mountsofmayhem", "nautilus"), "saddle");

    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart shell;
    private final ModelPart nautilus;
    private final ModelPart upperMouth;
    private final ModelPart innerMouth;
    private final ModelPart lowerMouth;

    public NautilusModel(ModelPart root) {
        this.root = root;
        this.nautilus = root.m_171324_("root");
        this.shell = nautilus.m_171324_("shell");
        // The armor and saddle layers replace the root without a body, so these parts may be absent
        this.body = nautilus.m_233562_("body") ? nautilus.m_171324_("body") : null;
        // The mouth parts hang under the body, so each check needs a non-null body first; in the
        // armor and saddle trees all four of these fields stay null.
        this.upperMouth = body != null && body.m_233562_("upper_mouth") ? body.m_171324_("upper_mouth") : null;
        this.innerMouth = body != null && body.m_233562_("inner_mouth") ? body.m_171324_("inner_mouth") : null;
        this.lowerMouth = body != null && body.m_233562_("lower_mouth") ? body.m_171324_("lower_mouth") : null;
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(createBodyMesh(), 128, 128);
    }

    public static MeshDefinition createBodyMesh() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.m_171576_();

        // Child poses add to this one, so the shell at y -13 ends up at y 16 and z -1, and the
        // body ends up at y 20.5 and z 6.3.
        PartDefinition nautilus = partDefinition.m_171599_(
                "root",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 29.0F, -6.0F)
        );

        addShell(nautilus, 0.0F);

        PartDefinition body = nautilus.m_171599_(
                "body",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 54)
                        .m_171488_(-5.0F, -4.51F, -3.0F, 10.0F, 8.0F, 14.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 76)
                        .m_171488_(-5.0F, -4.51F, 7.0F, 10.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -8.5F, 12.3F)
        );

        body.m_171599_(
                "upper_mouth",
                CubeListBuilder.m_171558_()
                        .m_171514_(54, 54)
                        .m_171488_(-5.0F, -2.0F, 0.0F, 10.0F, 4.0F, 4.0F, new CubeDeformation(-0.001F)),
                PartPose.m_171419_(0.0F, -2.51F, 7.0F)
        );

        body.m_171599_(
                "inner_mouth",
                CubeListBuilder.m_171558_()
                        .m_171514_(54, 70)
                        .m_171488_(-3.0F, -2.0F, -0.5F, 6.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -0.51F, 7.5F)
        );

        // In body space the upper half spans y -4.51 to -0.51 and the lower half spans -0.49 to
        // 3.51, and the narrower inner piece (y -2.51 to 1.49) sits between them.
        body.m_171599_(
                "lower_mouth",
                CubeListBuilder.m_171558_()
                        .m_171514_(54, 62)
                        .m_171488_(-5.0F, -1.98F, 0.0F, 10.0F, 4.0F, 4.0F, new CubeDeformation(-0.001F)),
                PartPose.m_171419_(0.0F, 1.49F, 7.0F)
        );

        return meshDefinition;
    }

    /**
     * Re-adding 'root' under the same name drops the body that createBodyMesh built, so this tree
     * keeps only the shell.
     */
    public static LayerDefinition createArmorLayer() {
        MeshDefinition meshDefinition = createBodyMesh();
        PartDefinition partDefinition = meshDefinition.m_171576_();

        PartDefinition nautilus = partDefinition.m_171599_(
                "root",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 29.0F, -6.0F)
        );

        // An inflation of 0.01 puts the armor's solid shell faces just outside the base shell at
        // the same pivot, so they do not share its planes.
        addShell(nautilus, 0.01F);
        return LayerDefinition.m_171565_(meshDefinition, 128, 128);
    }

    public static LayerDefinition createSaddleLayer() {
        MeshDefinition meshDefinition = createBodyMesh();
        PartDefinition partDefinition = meshDefinition.m_171576_();

        PartDefinition nautilus = partDefinition.m_171599_(
                "root",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 29.0F, -6.0F)
        );

        // The saddle keeps only the upper 14 by 10 by 16 box, grown by 0.2; the lower box and the
        // flat panel from addShell are left out.
        nautilus.m_171599_(
                "shell",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171488_(-7.0F, -10.0F, -7.0F, 14.0F, 10.0F, 16.0F, new CubeDeformation(0.2F)),
                PartPose.m_171419_(0.0F, -13.0F, 5.0F)
        );

        return LayerDefinition.m_171565_(meshDefinition, 128, 128);
    }

    private static void addShell(PartDefinition parent, float inflate) {
        parent.m_171599_(
                "shell",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171488_(-7.0F, -10.0F, -7.0F, 14.0F, 10.0F, 16.0F, new CubeDeformation(inflate))
                        .m_171514_(0, 26)
                        .m_171488_(-7.0F, 0.0F, -7.0F, 14.0F, 8.0F, 20.0F, new CubeDeformation(inflate))
                        .m_171514_(48, 26)
                        .m_171488_(-7.0F, 0.0F, 6.0F, 14.0F, 8.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, -13.0F, 5.0F)
        );
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        if (body != null) {
            // Head angles in degrees are clamped to plus or minus 10 and then turned into radians,
            // so a netHeadYaw of 25 becomes 10, about 0.1745 radians, and the body only leans
            // slightly.
            body.f_104203_ = Mth.m_14036_(headPitch, -10.0F, 10.0F) * ((float) Math.PI / 180F);
            body.f_104204_ = Mth.m_14036_(netHeadYaw, -10.0F, 10.0F) * ((float) Math.PI / 180F);
        }

        // The mouth moves with ageInTicks alone, not with movement: a factor of 0.2 per tick gives
        // one cycle about every 31.4 ticks, with a peak of 0.08 radians.
        float mouthOpen = Mth.m_14031_(ageInTicks * 0.2F) * 0.08F;
        // The upper and lower halves take opposite signs, so they open and close together; the
        // inner piece follows at 35 percent, at most 0.028 radians.
        if (upperMouth != null) upperMouth.f_104203_ = -mouthOpen;
        if (lowerMouth != null) lowerMouth.f_104203_ = mouthOpen;
        if (innerMouth != null) innerMouth.f_104203_ = mouthOpen * 0.35F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Drawing starts from the stored root, so this same call draws the full, armor or saddle
        // geometry, depending on which layer this instance was baked from.
        root.m_104306_(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
