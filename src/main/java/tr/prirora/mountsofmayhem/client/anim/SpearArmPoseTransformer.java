/*
 * Aims a third-person arm along the head's angles for an entity using a spear, clamps the result,
 * then adds raise, lower and sway offsets. Those offsets come from SpearUseParams, derived from
 * the spear's kinetic timings and the smoothed use time. Forge reaches this per arm through the
 * SPEAR_CHARGE pose; other arms and non-spear items keep their pose.
 */
package tr.prirora.mountsofmayhem.client.anim;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IArmPoseTransformer;

import tr.prirora.mountsofmayhem.spear.SpearSpec;
import tr.prirora.mountsofmayhem.spear.SpearSpecs;

/**
 * Third-person counterpart of {@link SpearClientItemExtensions} first-person use: poses ONLY the arm
 * that is using the spear.
 */
public final class SpearArmPoseTransformer implements IArmPoseTransformer {
    public static final SpearArmPoseTransformer INSTANCE = new SpearArmPoseTransformer();

    private SpearArmPoseTransformer() {}

    @Override
    public void applyTransform(HumanoidModel<?> model, LivingEntity entity, HumanoidArm arm) {
        HumanoidArm usedArm = entity.m_7655_() == InteractionHand.MAIN_HAND
                ? entity.m_5737_()
                : entity.m_5737_().m_20828_();
        if (!entity.m_6117_() || usedArm != arm) return;

        ItemStack usedItem = entity.m_21211_();
        SpearSpec spec = SpearSpecs.from(usedItem).orElse(null);
        // Items without a SpearSpec leave the model as vanilla posed it.
        if (spec == null) return;

        boolean holdingInRightArm = arm == HumanoidArm.RIGHT;
        ModelPart armPart = holdingInRightArm ? model.f_102811_ : model.f_102812_;
        ModelPart head = model.f_102808_;
        int invert = holdingInRightArm ? 1 : -1;

        armPart.f_104204_ = -0.1F * invert + head.f_104204_;
        // With head angles at 0 the right arm gets -0.1 and -π/2 + 0.8 ≈ -0.771 rad, about -44°.
        armPart.f_104203_ = -(float) Math.PI / 2.0F + head.f_104203_ + 0.8F;
        if (entity.m_21255_() || entity.m_20998_(1.0F) > 0.0F) {
            // 0.9599311 rad is 55°, which takes the example to about -99°.
            armPart.f_104203_ -= 0.9599311F;
        }
        // 57.295776 and 0.017453292 convert radians to degrees and back, so the clamps read in
        // degrees: -60..60 here and -120..30 on the next line.
        armPart.f_104204_ = 0.017453292F * Mth.m_14036_(57.295776F * armPart.f_104204_, -60.0F, 60.0F);
        armPart.f_104203_ = 0.017453292F * Mth.m_14036_(57.295776F * armPart.f_104203_, -120.0F, 30.0F);

        int useDuration = usedItem.m_41779_();
        float partialTicks = Minecraft.m_91087_().m_91296_();
        // Elapsed use ticks with partial-tick smoothing, clamped to 0..duration; for example,
        // duration 100, m_21212_ 90 and partial 0.5 give 100 - 90.5 = 9.5.
        float ticksUsingItem = Mth.m_14036_(useDuration - (entity.m_21212_() - partialTicks + 1.0F), 0.0F, useDuration);
        SpearUseParams params = SpearUseParams.fromKineticWeapon(spec.kinetic(), ticksUsingItem);

        // Sway is added after the clamp, so it can go past those limits; -invert mirrors it for
        // the left arm.
        armPart.f_104204_ += -invert * params.swayScaleFast() * 0.017453292F * params.swayIntensity();
        armPart.f_104205_ += -invert * params.swayScaleSlow() * 0.017453292F * params.swayIntensity() * 0.5F;
        armPart.f_104203_ += 0.017453292F * (
                -40.0F * params.raiseProgressStart()
                        + 30.0F * params.raiseProgressMiddle()
                        + -20.0F * params.raiseProgressEnd()
                        + 20.0F * params.lowerProgress()
                        + 10.0F * params.raiseBackProgress()
                        + 0.6F * params.swayScaleSlow() * params.swayIntensity());
    }
}
