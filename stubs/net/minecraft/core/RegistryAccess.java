// Stand-in for Minecraft 1.20.1 (stubs/): the level's data registries.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonParser;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    public static final RegistryAccess DATA = new RegistryAccess();
    private final Map<ResourceKey<?>, Registry<?>> registries = new ConcurrentHashMap<>();

    private RegistryAccess() {
        // Only the damage type registry exists here; the game's registry access also holds others,
        // such as biomes.
        registries.put(Registries.f_268580_, new Registry<>(Registries.f_268580_,
                json -> new DamageType(JsonParser.parseString(json).getAsJsonObject().get("message_id").getAsString())));
    }

    /** registryOrThrow */
    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) {
        Registry<?> registry = registries.get(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<T>) registry;
    }
}
