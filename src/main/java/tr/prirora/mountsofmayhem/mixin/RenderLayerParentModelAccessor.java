/*
 * Lets mixins call RenderLayer's getParentModel. ItemInHandLayerMixin uses it to read swing
 * progress from the model that the layer draws on.
 */
package tr.prirora.mountsofmayhem.mixin;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(RenderLayer.class)
public interface RenderLayerParentModelAccessor<T extends Entity, M extends EntityModel<T>> {
    @Invoker("getParentModel")
    M mountsofmayhem$getParentModel();
}
