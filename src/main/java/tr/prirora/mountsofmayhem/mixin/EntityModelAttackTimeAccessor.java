/*
 * Exposes EntityModel's attackTime field so mixins can read a model's current swing progress.
 */
package tr.prirora.mountsofmayhem.mixin;

import net.minecraft.client.model.EntityModel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EntityModel.class)
public interface EntityModelAttackTimeAccessor {
    @Accessor("attackTime")
    float mountsofmayhem$getAttackTime();
}
