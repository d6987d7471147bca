package tr.prirora.mountsofmayhem.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The nautilus model with coral growing on its shell, for the coral zombie nautilus.
 */
public class ZombieNautilusCoralModel<T extends Entity> extends NautilusModel<T> {
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(new ResourceLocation("mountsofmayhem", "zombie_nautilus_coral"), "main");

    public ZombieNautilusCoralModel(ModelPart root) {
        super(root);
    }

    /**
     * Adds one root part with three boxes to the plain nautilus mesh. Each box takes 2 × (width +
     * depth) texture columns: 8, 8 and 12. Starting at 88, 96 and 104, they never overlap.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = NautilusModel.createBodyMesh();

        // The coral sits on the shell's top face: the root pivot (0, 29, -6) plus the shell pivot
        // (0, -13, 5) plus the shell's top at -10. It uses the unused texture area right of the
        // shell.
        meshDefinition.m_171576_().m_171599_(
                "coral",
                CubeListBuilder.m_171558_()
                        .m_171514_(88, 0)
                        .m_171488_(-4.0F, -4.0F, -3.0F, 2.0F, 4.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(96, 0)
                        .m_171488_(1.0F, -6.0F, 1.0F, 2.0F, 6.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(104, 0)
                        .m_171488_(-2.0F, -3.0F, 5.0F, 3.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 6.0F, -1.0F)
        );

        // The coral pivot (0, 6, -1) above is 29 - 13 - 10 and -6 + 5.
        return LayerDefinition.m_171565_(meshDefinition, 128, 128);
    }
}
