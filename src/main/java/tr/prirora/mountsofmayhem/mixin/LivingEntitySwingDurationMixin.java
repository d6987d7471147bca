/*
 * Makes a swing with a spear last the material's jabTicks instead of the vanilla swing duration.
 * The swinging hand is read through the swingingArm accessor.
 */
package tr.prirora.mountsofmayhem.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import tr.prirora.mountsofmayhem.spear.SpearSpec;
import tr.prirora.mountsofmayhem.spear.SpearSpecs;

@Mixin(LivingEntity.class)
public abstract class LivingEntitySwingDurationMixin {
    @Inject(method = "getCurrentSwingDuration", at = @At("HEAD"), cancellable = true)
    private void mountsofmayhem$spearSwingDuration(final CallbackInfoReturnable<Integer> cir) {
        // Casting through Object is needed because, to the compiler, the mixin class is not a
        // LivingEntity.
        final LivingEntity self = (LivingEntity)(Object)this;
        final InteractionHand swingingArm = ((LivingEntitySwingArmAccessor)(Object)this).mountsofmayhem$getSwingingArm();
        // With no swinging hand recorded, the vanilla duration stays.
        if (swingingArm == null) {
            return;
        }
        final SpearSpec spec = SpearSpecs.from(self.m_21120_(swingingArm)).orElse(null);
        // Stacks without a spec leave the vanilla duration untouched.
        if (spec != null) {
            cir.setReturnValue(spec.material().jabTicks());
        }
    }
}
