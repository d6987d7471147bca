/*
 * Exposes LivingEntity's swingingArm field, which both swing mixins read to find which hand's item
 * is swinging.
 */
package tr.prirora.mountsofmayhem.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntitySwingArmAccessor {
    @Accessor("swingingArm")
    InteractionHand mountsofmayhem$getSwingingArm();
}
