// Stand-in for Minecraft 1.20.1 (stubs/): a data-driven registry, read from data/<ns>/<registry>/<path>.json.
package net.minecraft.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Function<String, T> reader;
    private final Map<ResourceKey<T>, Holder<T>> holders = new ConcurrentHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, Function<String, T> reader) {
        this.key = key;
        this.reader = reader;
    }

    /** getHolderOrThrow: reads the entry's json from the classpath, as a data pack; missing entries throw. */
    public Holder<T> m_246971_(ResourceKey<T> entry) {
        return holders.computeIfAbsent(entry, k -> {
            ResourceLocation id = k.location();
            String json = DataFiles.read("data/" + id.getNamespace() + "/" + key.location().m_135815_() + "/" + id.m_135815_() + ".json");
            if (json == null) {
                throw new IllegalStateException("Missing key in " + key.location() + ": " + id);
            }
            return new Holder<>(k, reader.apply(json));
        });
    }
}
