/*
 * Holds the spear charge arm pose, built once with SpearArmPoseTransformer; calling bootstrap
 * loads the class and so creates it.
 */
package tr.prirora.mountsofmayhem.client.anim;

import net.minecraft.client.model.HumanoidModel;

public final class MountsOfMayhemArmPoses {

    public static final HumanoidModel.ArmPose SPEAR_CHARGE =
            HumanoidModel.ArmPose.create("MOM_SPEAR_CHARGE", true, SpearArmPoseTransformer.INSTANCE);

    private MountsOfMayhemArmPoses() {}

    public static void bootstrap() {
        // Forces static initialization of the arm poses.
    }
}
