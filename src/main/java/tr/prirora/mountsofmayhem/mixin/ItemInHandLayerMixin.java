/*
 * Moves and turns a spear in an entity's hand by editing the pose stack just before the item is
 * drawn. While the entity is using the spear in the arm being drawn, the pose follows the hold
 * progress from SpearUseParams plus the swing. Otherwise, during a swing, it follows only the
 * thrust and pull back. Stacks without a SpearSpec pass through unchanged.
 */
package tr.prirora.mountsofmayhem.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tr.prirora.mountsofmayhem.client.anim.SpearEase;
import tr.prirora.mountsofmayhem.client.anim.SpearUseParams;
import tr.prirora.mountsofmayhem.spear.SpearSpec;
import tr.prirora.mountsofmayhem.spear.SpearSpecs;

@Mixin(ItemInHandLayer.class)
public abstract class ItemInHandLayerMixin<T extends LivingEntity, M extends EntityModel<T> & ArmedModel> {
    private M mountsofmayhem$getParentModel() {
        return (M)((RenderLayerParentModelAccessor)this).mountsofmayhem$getParentModel();
    }

    /**
     * Injected just before renderItem, so the transforms apply to the pose the item is drawn with.
     */
    @Inject(method = "renderArmWithItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/ItemInHandRenderer;renderItem(Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemDisplayContext;ZLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource;I)V"))
    private void mountsofmayhem$spearJet(final LivingEntity entity, final ItemStack stack, final ItemDisplayContext transformType, final HumanoidArm arm, final PoseStack poseStack, final MultiBufferSource buffer, final int packedLight, final CallbackInfo ci) {
        final SpearSpec spec = SpearSpecs.from(stack).orElse(null);
        if (spec == null) {
            return;
        }
        final float attackTime = this.mountsofmayhem$getParentModel().f_102608_;
        // Maps the using hand to a body side so it can be compared with the arm being drawn. The
        // main hand gives m_5737_(), and the off hand gives m_20828_() of it.
        final HumanoidArm usedArm = (entity.m_7655_() == InteractionHand.MAIN_HAND) ? entity.m_5737_() : entity.m_5737_().m_20828_();
        final boolean charging = entity.m_6117_() && usedArm == arm;
        // Mirrors the sideways angle for the left arm.
        final int invert = (arm == HumanoidArm.RIGHT) ? 1 : -1;
        final float forwardMovement = spec.kinetic().forwardMovement();
        if (charging) {
            final int useDuration = stack.m_41779_();
            final float partialTicks = Minecraft.m_91087_().m_91296_();
            // Hold time, offset by the partial tick and clamped to 0..useDuration. For example,
            // useDuration 20, m_21212_() 15 and partialTicks 0.5 give 20 - 15.5 = 4.5.
            final float timeHeld = Mth.m_14036_(useDuration - (entity.m_21212_() - partialTicks + 1.0f), 0.0f, useDuration);
            final SpearUseParams params = SpearUseParams.fromKineticWeapon(spec.kinetic(), timeHeld);
            // The thrust and pull back use the same windows as HumanoidModelSwingMixin, so the
            // item moves in step with the arm.
            final float attack = SpearEase.inQuad(SpearUseParams.progress(attackTime, 0.05f, 0.2f));
            final float retract = SpearEase.inOutExpo(SpearUseParams.progress(attackTime, 0.4f, 1.0f));
            // Applies outBack to raiseProgress in mirrored form, reversing both its input and its
            // output.
            final float raiseProgressModified = 1.0f - SpearEase.outBack(1.0f - params.raiseProgress());
            poseStack.m_85837_(0.0, 0.0, -forwardMovement * (raiseProgressModified - params.raiseBackProgress()));
            // The tilt is 70 times (raise minus raise back), minus 40 times (thrust minus pull
            // back).
            poseStack.m_272245_(Axis.f_252495_.m_252977_(70.0f * (params.raiseProgress() - params.raiseBackProgress()) - 40.0f * (attack - retract)), 0.0f, -0.03125f, 0.125f);
            // The sideways angle is 90 times (raise minus sway plus thrust plus three times pull
            // back), signed by invert.
            poseStack.m_272245_(Axis.f_252436_.m_252977_(invert * 90 * (params.raiseProgress() - params.swayProgress() + 3.0f * retract + attack)), 0.0f, 0.0f, 0.125f);
        }
        else if (attackTime > 0.0f) {
            // During a swing without charging, one tilt and one shift by forwardMovement are both
            // scaled by thrust minus pull back. Both return to zero once each eased value reaches
            // 1.
            final float attack = SpearEase.inQuad(SpearUseParams.progress(attackTime, 0.05f, 0.2f));
            final float retract = SpearEase.inOutExpo(SpearUseParams.progress(attackTime, 0.4f, 1.0f));
            poseStack.m_272245_(Axis.f_252495_.m_252977_(70.0f * (attack - retract)), 0.0f, -0.125f, 0.125f);
            poseStack.m_252880_(0.0f, forwardMovement * (attack - retract), 0.0f);
        }
    }
}
