/*
 * Replaces the humanoid attack animation whenever the swinging hand holds a SpearItem, turning the
 * swing into a jab with a wind-up, a thrust and a pull back. It reads swing progress and the
 * swinging hand through accessors, rotates only the attacking arm and then cancels the vanilla
 * animation.
 */
package tr.prirora.mountsofmayhem.mixin;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import tr.prirora.mountsofmayhem.client.anim.SpearEase;
import tr.prirora.mountsofmayhem.client.anim.SpearUseParams;
import tr.prirora.mountsofmayhem.item.SpearItem;

@Mixin(HumanoidModel.class)
public abstract class HumanoidModelSwingMixin<T extends LivingEntity> {
    /**
     * The cast holds because the invoker interface is mixed into HumanoidModel as well.
     */
    private HumanoidModelArmInvoker<T> mountsofmayhem$armInvoker() {
        return (HumanoidModelArmInvoker<T>)this;
    }

    @Inject(method = "setupAttackAnimation", at = @At("HEAD"), cancellable = true)
    private void mountsofmayhem$spearSwing(final T entity, final float ageInTicks, final CallbackInfo ci) {
        final float attackTime = ((EntityModelAttackTimeAccessor)this).mountsofmayhem$getAttackTime();
        final InteractionHand swingingArm = ((LivingEntitySwingArmAccessor) entity).mountsofmayhem$getSwingingArm();
        // With no swing in progress or no spear in the swinging hand, vanilla animation runs
        // unchanged, as the swing duration does.
        if (attackTime <= 0.0f || swingingArm == null || !(entity.m_21120_(swingingArm).m_41720_() instanceof SpearItem)) {
            return;
        }
        final HumanoidArm attackArm = this.mountsofmayhem$armInvoker().mountsofmayhem$getAttackArm(entity);
        final ModelPart armPart = this.mountsofmayhem$armInvoker().mountsofmayhem$getArm(attackArm);
        // The three eased phases take their progress from attackTime windows: wind-up over 0 to
        // 0.05, thrust over 0.05 to 0.2 and pull back over 0.4 to 1.0.
        final float prepare = SpearEase.inOutSine(SpearUseParams.progress(attackTime, 0.0f, 0.05f));
        final float attack = SpearEase.inQuad(SpearUseParams.progress(attackTime, 0.05f, 0.2f));
        final float retract = SpearEase.inOutExpo(SpearUseParams.progress(attackTime, 0.4f, 1.0f));
        // The weights 90, -120 and 30 sum to zero, so once all three eased values equal 1 the
        // added angle is 0.
        final float combined = 90.0f * prepare + -120.0f * attack + 30.0f * retract;
        // The factor 0.017453292 is pi/180, which turns the angle from degrees into radians.
        armPart.f_104203_ += combined * 0.017453292f;
        // Cancelling skips vanilla's own swing rotation, which would otherwise add to this one.
        ci.cancel();
    }
}
