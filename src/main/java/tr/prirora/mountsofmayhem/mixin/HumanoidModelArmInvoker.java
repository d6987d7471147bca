/*
 * Lets mixin code call HumanoidModel's getAttackArm and getArm, which HumanoidModelSwingMixin uses
 * to find the model part of the swinging arm.
 */
package tr.prirora.mountsofmayhem.mixin;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(HumanoidModel.class)
public interface HumanoidModelArmInvoker<T extends LivingEntity> {
    @Invoker("getAttackArm")
    HumanoidArm mountsofmayhem$getAttackArm(final T entity);

    @Invoker("getArm")
    ModelPart mountsofmayhem$getArm(final HumanoidArm arm);
}
