/*
 * Gives spear items their client pose behaviour. getArmPose switches to SPEAR_CHARGE while the
 * entity uses a spear in the queried hand, and applyForgeHandTransform replaces the first-person
 * hand transform. For the arm in use it plays applyFirstPersonUse, keyed to ticks held through
 * SpearUseParams; otherwise a swing above 0 plays applyFirstPersonAttack. Returning true tells
 * Forge to skip the vanilla hand transform, and false keeps it.
 */
package tr.prirora.mountsofmayhem.client.anim;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import tr.prirora.mountsofmayhem.spear.SpearSpec;
import tr.prirora.mountsofmayhem.spear.SpearSpecs;

/**
 * First-person spear use/attack poses, driven by the spear's {@link SpearSpecs} kinetic timings.
 */
public final class SpearClientItemExtensions implements IClientItemExtensions {
    public static final SpearClientItemExtensions INSTANCE = new SpearClientItemExtensions();

    private SpearClientItemExtensions() {}

    @Override
    public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack itemInHand) {
        // All three must hold: the entity is using an item, in this hand, and the stack resolves
        // to a SpearSpec.
        if (entity.m_6117_() && entity.m_7655_() == hand && SpearSpecs.from(itemInHand).isPresent()) {
            return MountsOfMayhemArmPoses.SPEAR_CHARGE;
        }
        return IClientItemExtensions.super.getArmPose(entity, hand, itemInHand);
    }

    @Override
    public boolean applyForgeHandTransform(
            PoseStack poseStack,
            LocalPlayer player,
            HumanoidArm arm,
            ItemStack itemInHand,
            float partialTick,
            float equipProcess,
            float swingProcess) {
        SpearSpec spec = SpearSpecs.from(itemInHand).orElse(null);
        // Non-spear stacks keep the vanilla first-person transform.
        if (spec == null) return false;

        // Arm of the hand in use: m_5737_ for the main hand and its m_20828_ otherwise, the same
        // rule SpearArmPoseTransformer follows.
        HumanoidArm usedArm = player.m_7655_() == InteractionHand.MAIN_HAND
                ? player.m_5737_()
                : player.m_5737_().m_20828_();
        boolean charging = player.m_6117_() && usedArm == arm;
        int invert = arm == HumanoidArm.RIGHT ? 1 : -1;

        // Charging takes precedence over swinging; a spear in the other arm with no swing returns
        // false.
        if (charging) {
            int useDuration = itemInHand.m_41779_();
            // Same elapsed-tick formula as the third-person transformer, fed with the supplied
            // partialTick.
            float ticksUsingItem = Mth.m_14036_(
                    useDuration - (player.m_21212_() - partialTick + 1.0F), 0.0F, useDuration);
            applyFirstPersonUse(poseStack, spec, ticksUsingItem, invert);
            return true;
        }
        if (swingProcess > 0.0F) {
            applyFirstPersonAttack(poseStack, swingProcess, invert);
            return true;
        }
        return false;
    }

    private static void applyFirstPersonUse(PoseStack poseStack, SpearSpec spec, float timeHeld, int invert) {
        // Base hand offset; invert flips only the x term, so the left hand mirrors the right.
        poseStack.m_252880_(invert * 0.56F, -0.52F, -0.72F);
        SpearUseParams params = SpearUseParams.fromKineticWeapon(spec.kinetic(), timeHeld);
        // Each term is a SpearUseParams phase times a fixed distance, so the hand drifts as
        // raising, swaying and the oscillating sway advance.
        poseStack.m_85837_(
                invert
                        * (params.raiseProgress() * 0.15F
                                + params.raiseProgressEnd() * -0.05F
                                + params.swayProgress() * -0.1F
                                + params.swayScaleSlow() * 0.005F),
                params.raiseProgress() * -0.075F
                        + params.raiseProgressMiddle() * 0.075F
                        + params.swayScaleFast() * 0.01F,
                params.raiseProgressStart() * 0.05F
                        + params.raiseProgressEnd() * -0.05F
                        + params.swayScaleSlow() * 0.005F);
        // Angle in degrees: -65 times the inOutBack-eased raise, -35 times lowering, +100 times
        // raising back, plus -0.5 times the fast sway.
        poseStack.m_272245_(
                Axis.f_252529_.m_252977_(
                        -65.0F * SpearEase.inOutBack(params.raiseProgress())
                                - 35.0F * params.lowerProgress()
                                + 100.0F * params.raiseBackProgress()
                                + -0.5F * params.swayScaleFast()),
                0.0F,
                0.1F,
                0.0F);
        // Turns -90° while the raise passes 0.5 to 0.55 and back by +90° across the sway; for
        // example, raise 0.525 gives progress 0.5, which is -45° before any sway. invert mirrors
        // both the angle and the pivot's x.
        poseStack.m_272245_(
                Axis.f_252392_.m_252977_(
                        invert
                                * (-90.0F
                                                * SpearUseParams.progress(
                                                        params.raiseProgress(), 0.5F, 0.55F)
                                        + 90.0F * params.swayProgress()
                                        + 2.0F * params.swayScaleSlow())),
                invert * 0.15F,
                0.0F,
                0.0F);
    }

    /**
     * Swing thrust driven by swingProcess in three eased windows: 0 to 0.05 starts, 0.05 to 0.2 is
     * the middle, and 0.4 to 1.0 ends.
     */
    private static void applyFirstPersonAttack(PoseStack poseStack, float attack, int invert) {
        poseStack.m_252880_(invert * 0.56F, -0.52F, -0.72F);
        float startingAmount = SpearEase.inOutSine(SpearUseParams.progress(attack, 0.0F, 0.05F));
        float middleAmount = SpearEase.outBack(SpearUseParams.progress(attack, 0.05F, 0.2F));
        float endingAmount = SpearEase.inOutExpo(SpearUseParams.progress(attack, 0.4F, 1.0F));
        // Start-minus-middle terms build in the first window and are offset by the middle ease;
        // start-minus-end terms stay constant from 0.2 to 0.4 and unwind in the end window.
        poseStack.m_252880_(
                invert * 0.1F * (startingAmount - middleAmount),
                -0.075F * (startingAmount - endingAmount),
                0.65F * (startingAmount - middleAmount));
        poseStack.m_252781_(
                Axis.f_252529_.m_252977_(-70.0F * (startingAmount - endingAmount)));
        // This depth shift follows end minus middle, so it only moves once the middle window has
        // begun.
        poseStack.m_85837_(0.0, 0.0, -0.25 * (endingAmount - middleAmount));
    }
}
