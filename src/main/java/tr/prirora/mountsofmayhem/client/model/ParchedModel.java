/*
 * Defines the mesh for a humanoid model whose arms and legs are thin. createParchedLayer declares
 * the parts under the names the HumanoidModel constructor reads from the baked root, so the parts
 * built there must keep those names. The constructor then takes the baked ModelPart of that layer.
 */
package tr.prirora.mountsofmayhem.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

import tr.prirora.mountsofmayhem.entity.ParchedEntity;

/**
 * Skeleton-shaped humanoid model for the parched: a full head and body with thin limbs.
 */
public class ParchedModel extends HumanoidModel<ParchedEntity> {

    public ParchedModel(ModelPart root) {
        super(root);
    }

    /**
     * Builds the layer once. The part names are the same ones the HumanoidModel base looks up.
     */
    public static LayerDefinition createParchedLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition root = meshDefinition.m_171576_();
        // A single zero deformation, shared by every cube except the hat.
        CubeDeformation none = new CubeDeformation(0.0F);

        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, none), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The hat is the head's 8-unit box inflated by 0.5 on each side. It encloses the head as
        // an outer shell and reads its texture from the second 32 columns, starting at u = 32.
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0)
                .m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The body spans y 0 to 12, which is the height at which the legs are pivoted.
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16)
                .m_171488_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, none), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // Limbs are 2 by 2 thick, as on a skeleton, rather than the humanoid 4 by 4.
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F, none), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));
        // The left arm mirrors the right one at x = +5. Both arms use the same texture region at
        // (40, 16).
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16)
                .m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 12.0F, 2.0F, none), PartPose.m_171419_(5.0F, 2.0F, 0.0F));
        // The legs hang from y 12 at x = ±2. Both legs read the region at (0, 16).
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, none), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16)
                .m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, none), PartPose.m_171419_(2.0F, 12.0F, 0.0F));
        // The texture is 64 by 32, so every UV region above has to fit within those bounds.
        return LayerDefinition.m_171565_(meshDefinition, 64, 32);
    }
}
