// Stand-in for Minecraft 1.20.1 (stubs/): a tag's key.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    /** create */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** The folder under data/<ns>/tags/ that a data pack keeps this registry's tags in. */
    public static String directory(ResourceKey<?> registry) {
        String path = registry.location().m_135815_();
        return path.startsWith("worldgen/") ? path : path + "s";
    }
}
