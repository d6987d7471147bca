// Stand-in for Minecraft 1.20.1 (stubs/): the layer definitions by location; baking a missing one fails.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * Only the camel and player layers exist in this stub, while Minecraft's set holds every vanilla
 * layer once resources load.
 */
public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();

    public EntityModelSet() {
        layers.put(ModelLayers.f_244030_, CamelModel.createBodyLayer());
        layers.put(ModelLayers.PLAYER, LayerDefinition.m_171565_(HumanoidModel.createMesh(), 64, 64));
    }

    public void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) { layers.put(location, definition.get()); }

    public ModelPart bakeLayer(ModelLayerLocation location) {
        LayerDefinition definition = layers.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.bakeRoot();
    }
}
