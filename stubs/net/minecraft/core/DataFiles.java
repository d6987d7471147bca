// Stand-in for Minecraft 1.20.1 (stubs/): reads data pack files and tags from the classpath.
package net.minecraft.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class DataFiles {
    /** The vanilla tags the mod reads, which the stand-in ships no data pack for. */
    private static final Map<String, Set<String>> VANILLA_TAGS = Map.of(
            "fluids/minecraft:water", Set.of("minecraft:water"),
            "worldgen/biome/minecraft:is_river", Set.of("minecraft:river", "minecraft:frozen_river"));
    private static final Map<String, Set<String>> TAGS = new ConcurrentHashMap<>();

    private DataFiles() {}

    public static String read(String path) {
        try (InputStream in = DataFiles.class.getClassLoader().getResourceAsStream(path)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the tag holds the id, following "#tag" entries. */
    public static boolean inTag(TagKey<?> tag, ResourceLocation id) {
        return id != null && tagValues(TagKey.directory(tag.registry()), tag.location()).contains(id.toString());
    }

    private static Set<String> tagValues(String directory, ResourceLocation tag) {
        String key = directory + "/" + tag;
        Set<String> known = TAGS.get(key);
        if (known != null) return known;
        Set<String> values = new HashSet<>(VANILLA_TAGS.getOrDefault(key, Set.of()));
        String json = read("data/" + tag.getNamespace() + "/tags/" + directory + "/" + tag.m_135815_() + ".json");
        if (json != null) {
            // This reads one file only; vanilla merges every pack's file and honors replace.
            for (JsonElement value : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("values")) {
                String entry = value.getAsString();
                if (entry.startsWith("#")) values.addAll(tagValues(directory, new ResourceLocation(entry.substring(1))));
                else values.add(new ResourceLocation(entry).toString());
            }
        }
        TAGS.put(key, values);
        return values;
    }
}
