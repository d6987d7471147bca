// Stand-in for Minecraft 1.20.1 (stubs/): biome tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    /** A vanilla biome tag where drowned never become jockeys (read from its call site alone): the rivers. */
    public static final TagKey<Biome> f_215814_ = TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("is_river"));

    private BiomeTags() {}
}
