// Stand-in for Minecraft 1.20.1 (stubs/): a level: blocks (air unless set), entities, game time, a seeded random, the sounds played and its biome.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * Unlike Minecraft, getServer always returns null, playSound only records the sound, and blocks
 * live in a plain map.
 */
public abstract class Level implements LevelReader {
    /** random */
    public final RandomSource f_46441_;
    /** isClientSide */
    public final boolean f_46443_;
    protected long gameTime;
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<PlayedSound> sounds = new ArrayList<>();
    private Holder<Biome> biome = biome(new ResourceLocation("plains"));

    protected Level(boolean clientSide, long seed) {
        this.f_46443_ = clientSide;
        this.f_46441_ = new RandomSource(seed);
    }

    private static Holder<Biome> biome(ResourceLocation id) {
        return new Holder<>(ResourceKey.m_135785_(Registries.f_256952_, id), new Biome());
    }

    /** getGameTime */
    public long m_46467_() { return gameTime; }

    /** getServer */
    public MinecraftServer m_7654_() { return null; }

    /** registryAccess */
    public RegistryAccess m_9598_() { return RegistryAccess.DATA; }

    /** playSound */
    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, source, pos, volume, pitch));
    }

    public List<PlayedSound> getSounds() { return sounds; }

    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block); }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR).defaultBlockState(); }

    @Override
    public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).getFluidState(); }

    public void setBiome(ResourceLocation id) { biome = biome(id); }

    /**
     * Every position gives one biome, plains until setBiome; Minecraft looks it up per position.
     */
    @Override
    public Holder<Biome> m_204166_(BlockPos pos) { return biome; }

    /**
     * Fixed at 63 for every level; a Minecraft server level asks its chunk generator.
     */
    @Override
    public int m_5736_() { return 63; }

    /** addFreshEntity: fires EntityJoinLevelEvent; a cancelled join leaves the entity out */
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities() { return List.copyOf(entities); }

    /** getEntities(except, box, predicate) */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> predicate) {
        return entities.stream().filter(e -> e != except && !e.m_213877_() && e.m_20191_().intersects(box) && predicate.test(e)).toList();
    }

    public <T extends Entity> T getNearestEntity(Class<T> type, Entity around, double range, Predicate<? super T> predicate) {
        T nearest = null;
        for (Entity e : m_6249_(around, around.m_20191_().m_82400_(range), type::isInstance)) {
            T candidate = type.cast(e);
            if (candidate.m_6084_() && around.m_20280_(e) <= range * range && predicate.test(candidate)
                    && (nearest == null || around.m_20280_(e) < around.m_20280_(nearest))) nearest = candidate;
        }
        return nearest;
    }

    /**
     * Solid blocks count as full cubes, and entities and the world border are ignored, unlike
     * Minecraft's check.
     */
    public boolean noCollision(AABB box) {
        for (int x = (int) Math.floor(box.minX); x < box.maxX; x++)
            for (int y = (int) Math.floor(box.minY); y < box.maxY; y++)
                for (int z = (int) Math.floor(box.minZ); z < box.maxZ; z++)
                    if (m_8055_(new BlockPos(x, y, z)).isSolid() && new AABB(new BlockPos(x, y, z)).intersects(box)) return false;
        return true;
    }

    /** noCollision(entity): no solid block in the entity's box */
    public boolean m_45786_(Entity entity) { return noCollision(entity.m_20191_()); }

    /** clip: walks the segment through the block grid and stops at the first solid block */
    public BlockHitResult m_45547_(ClipContext context) {
        // Samples every 0.05 blocks and ignores the context's shape and fluid modes; Minecraft
        // visits each crossed block.
        Vec3 from = context.from();
        Vec3 delta = context.to().m_82546_(from);
        int steps = (int) Math.ceil(delta.m_82554_(Vec3.f_82478_) / 0.05D);
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.m_82549_(delta.m_82490_(steps == 0 ? 0 : (double) i / steps));
            BlockPos pos = BlockPos.containing(at.f_82479_, at.f_82480_, at.f_82481_);
            if (m_8055_(pos).isSolid()) {
                AABB box = new AABB(pos);
                return new BlockHitResult(box.m_82390_(from) ? from : box.m_82371_(from, context.to()).orElse(at), pos);
            }
        }
        // A miss has a null block position here; Minecraft's miss carries the block at the end
        // point.
        return new BlockHitResult(context.to(), null);
    }

    /** Ticks every entity that rides nothing, then its passengers after it; removed entities leave the level. */
    public void tickEntities() {
        entities.removeIf(Entity::m_213877_);
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_20202_() == null && !entity.m_213877_()) tickWithPassengers(entity);
        }
    }

    private void tickWithPassengers(Entity entity) {
        entity.tick();
        for (Entity passenger : entity.getPassengers()) {
            entity.positionRider(passenger);
            tickWithPassengers(passenger);
        }
    }

    public record PlayedSound(SoundEvent sound, SoundSource source, BlockPos pos, float volume, float pitch) {}
}
