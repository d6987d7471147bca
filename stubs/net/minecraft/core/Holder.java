// Stand-in for Minecraft 1.20.1 (stubs/): a registry entry with its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record Holder<T>(ResourceKey<T> key, T value) {
    /** is(TagKey) */
    public boolean m_203656_(TagKey<T> tag) { return DataFiles.inTag(tag, key.location()); }
}
