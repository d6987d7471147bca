// Stand-in for Forge 47 (stubs/): a registry of game objects by id, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> ids = new IdentityHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<V>> key) { this.key = key; }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() { return key; }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        byId.put(id, value);
        ids.put(value, id);
    }

    public void registerVanilla(String name, V value) { register(new ResourceLocation(name), value); }

    /**
     * An unknown id gives null here for every registry, unlike Forge, where a defaulted registry
     * such as items gives its default entry.
     */
    @Override
    public synchronized V getValue(ResourceLocation id) { return byId.get(id); }

    @Override
    public synchronized ResourceLocation getKey(V value) { return ids.get(value); }

    @Override
    public synchronized Collection<V> getValues() { return List.copyOf(byId.values()); }
}
