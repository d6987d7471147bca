// Stand-in for Minecraft 1.20.1 (stubs/): where each entity type may spawn.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    private static final Map<EntityType<?>, Placement<?>> PLACEMENTS = new ConcurrentHashMap<>();

    private SpawnPlacements() {}

    public static <T extends Entity> void register(EntityType<T> type, Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
        // The heightmap is ignored, and a second registration replaces the first. Vanilla throws
        // on a duplicate.
        PLACEMENTS.put(type, new Placement<>(placement, predicate));
    }

    public static Type getPlacementType(EntityType<?> type) {
        Placement<?> placement = PLACEMENTS.get(type);
        return placement == null ? Type.NO_RESTRICTIONS : placement.type();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        Placement<T> placement = (Placement<T>) PLACEMENTS.get(type);
        return placement == null || placement.predicate().test(type, level, spawnType, pos, random);
    }

    private record Placement<T extends Entity>(Type type, SpawnPredicate<T> predicate) {}

    public enum Type { ON_GROUND, IN_WATER, NO_RESTRICTIONS }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
