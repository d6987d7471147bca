// Stand-in for Minecraft 1.20.1 (stubs/): an entity type: factory, category and size.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.DataFiles;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    /** HOGLIN */
    public static final EntityType<Animal> f_20456_ = vanilla("hoglin", Animal::new, MobCategory.MONSTER, 1.4F, 1.4F);
    /** HUSK */
    public static final EntityType<Husk> f_20458_ = vanilla("husk", Husk::new, MobCategory.MONSTER, 0.6F, 1.95F);
    /** SPIDER */
    public static final EntityType<Monster> f_20479_ = vanilla("spider", Monster::new, MobCategory.MONSTER, 1.4F, 0.9F);
    /** STRIDER */
    public static final EntityType<Animal> f_20482_ = vanilla("strider", Animal::new, MobCategory.CREATURE, 0.9F, 1.7F);
    /** ZOMBIE */
    public static final EntityType<Zombie> f_20501_ = vanilla("zombie", Zombie::new, MobCategory.MONSTER, 0.6F, 1.95F);
    /** ZOMBIE_HORSE */
    public static final EntityType<ZombieHorse> f_20502_ = vanilla("zombie_horse", ZombieHorse::new, MobCategory.CREATURE, 1.4F, 1.6F);
    /** PIGLIN */
    public static final EntityType<Monster> f_20511_ = vanilla("piglin", Monster::new, MobCategory.MONSTER, 0.6F, 1.95F);
    /** SKELETON */
    public static final EntityType<Skeleton> f_20524_ = vanilla("skeleton", Skeleton::new, MobCategory.MONSTER, 0.6F, 1.99F);
    /** SKELETON_HORSE */
    public static final EntityType<Animal> f_20525_ = vanilla("skeleton_horse", Animal::new, MobCategory.CREATURE, 1.4F, 1.6F);
    /** CHICKEN */
    public static final EntityType<Animal> f_20555_ = vanilla("chicken", Animal::new, MobCategory.CREATURE, 0.4F, 0.7F);
    /** DROWNED */
    public static final EntityType<Drowned> f_20562_ = vanilla("drowned", Drowned::new, MobCategory.MONSTER, 0.6F, 1.95F);
    public static final EntityType<Animal> PUFFERFISH = vanilla("pufferfish", Animal::new, MobCategory.WATER_AMBIENT, 0.7F, 0.7F);
    public static final EntityType<Player> PLAYER = vanilla("player", null, MobCategory.MISC, 0.6F, 1.8F);
    /**
     * The arrow type has no factory here, so create returns null and spawn adds nothing. Vanilla
     * builds an arrow.
     */
    public static final EntityType<Arrow> ARROW = vanilla("arrow", null, MobCategory.MISC, 0.5F, 0.5F);

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> vanilla(String name, EntityFactory<T> factory, MobCategory category, float width, float height) {
        EntityType<T> type = new EntityType<>(factory, category, width, height);
        ForgeRegistries.ENTITY_TYPES.registerVanilla(name, type);
        return type;
    }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    public MobCategory getCategory() { return category; }

    /** create */
    public T m_20615_(Level level) { return factory == null ? null : factory.create(this, level); }

    /** is(TagKey) */
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return DataFiles.inTag(tag, ForgeRegistries.ENTITY_TYPES.getKey(this)); }

    /** Spawns one at a position, as spawn eggs, commands and natural spawning do: FinalizeSpawn, finalizeSpawn, then the level. */
    public T spawn(ServerLevel level, BlockPos pos, MobSpawnType spawnType) {
        T entity = m_20615_(level);
        if (entity == null) return null;
        // Yaw here runs from 0 to 360, and head and body rotation stay unset. Vanilla wraps the
        // yaw to -180..180 and copies it to a mob's head and body rotation.
        entity.m_7678_(pos.getX() + 0.5D, pos.m_123342_(), pos.getZ() + 0.5D, level.f_46441_.m_188501_() * 360.0F, 0.0F);
        if (entity instanceof Mob mob) {
            MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, level, spawnType);
            MinecraftForge.EVENT_BUS.post(event);
            mob.m_6518_(level, level.m_6436_(pos), spawnType, null, null);
        }
        level.m_7967_(entity);
        return entity;
    }

    @Override
    public String toString() {
        ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(this);
        return key == null ? "unregistered" : key.toString();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

        /** sized */
        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** clientTrackingRange: the stand-in tracks everything */
        public Builder<T> m_20702_(int range) { return this; }

        /** build */
        public EntityType<T> m_20712_(String name) { return new EntityType<>(factory, category, width, height); }
    }
}
