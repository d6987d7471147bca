/*
 * Checks the mob spawn paths that turn a lone mob into a jockey after the next server tick. spawn
 * spawns through the entity type with a chosen spawn type. The first test ticks until the mob has
 * a vehicle or passengers, then checks the whole stack. The second spawns 40 mobs under one setup
 * and counts the jockeys from the entities added by a single tick. Its ranges reflect random
 * outcomes.
 */
package tr.prirora.mountsofmayhem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.registries.ForgeRegistries;

import tr.prirora.mountsofmayhem.entity.ZombieNautilusEntity;
import tr.prirora.mountsofmayhem.entity.ai.MobSpearUseGoal;
import tr.prirora.mountsofmayhem.item.SpearItem;

class NaturalJockeyTest {
    /**
     * One block above the stone floor that TestGame.start lays at y 63.
     */
    private static final BlockPos AT = new BlockPos(0, 64, 0);
    /**
     * The field initializer starts a new game for every test instance.
     */
    private final ServerLevel level = TestGame.start().getSingleplayerServer().overworld();

    /** Spawns a mob as the host does; a drowned again until its finalizeSpawn gives it a trident. */
    private Mob spawn(String type, MobSpawnType spawnType) {
        Mob mob;
        do mob = (Mob) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(type)).spawn(level, AT, spawnType);
        while (mob instanceof Drowned && !mob.m_21205_().m_150930_(Items.f_42713_));
        return mob;
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "drowned      | STRUCTURE        | mountsofmayhem:zombie_nautilus | minecraft:drowned=minecraft:trident",
        "husk         | CHUNK_GENERATION | mountsofmayhem:camel_husk      | minecraft:husk=mountsofmayhem:iron_spear, mountsofmayhem:parched=minecraft:bow",
        "zombie_horse | NATURAL          | minecraft:zombie_horse         | minecraft:zombie=mountsofmayhem:iron_spear"})
    void aSpawnedMobBecomesAJockeyOnTheNextServerTask(String type, MobSpawnType spawnType, String mount, String riders) {
        // The warm ocean biome is what allows the drowned case and makes its nautilus the coral
        // variant.
        level.setBiome(new ResourceLocation("warm_ocean"));
        Mob mob;
        int tries = 0;
        do { // a drowned becomes one on half the rolls
            mob = spawn(type, spawnType);
            // Before the tick the mob is its own root and has no riders, so any jockey has to come
            // from the deferred task.
            assertSame(mob, mob.m_20201_());
            assertFalse(mob.m_20160_());
            TestGame.tick(1);
        } while (++tries < 10 && mob.m_20201_() == mob && !mob.m_20160_());

        // For a drowned or a husk the root is the new mount. For a zombie horse it is the horse
        // itself, with a zombie added on top.
        Mob root = (Mob) mob.m_20201_();
        assertEquals(mount, root.m_6095_().toString());
        // Riders are joined in passenger order here, not sorted, so the camel's husk has to come
        // before its parched.
        assertEquals(riders, root.getPassengers().stream()
                .map(rider -> rider.m_6095_() + "=" + ((Mob) rider).m_21205_().m_41720_()).collect(Collectors.joining(", ")));
        // Every rider holding a SpearItem has exactly one MobSpearUseGoal, and every other rider
        // has none.
        root.getPassengers().forEach(rider -> assertEquals(((Mob) rider).m_21205_().m_41720_() instanceof SpearItem ? 1 : 0,
                ((Mob) rider).f_21345_.getAvailableGoals().stream().filter(MobSpearUseGoal.class::isInstance).count()));
        // The nautilus is kept, and finalized where it stands: warm ocean makes it the coral one.
        if (root instanceof ZombieNautilusEntity nautilus) assertTrue(nautilus.isPersistenceRequired() && nautilus.isCoralVariant());
    }

    /**
     * Of 40 mobs spawned alike, how many become jockeys: the spawn types that count, the drowned's
     * conditions, where the camel fits, and the deferred task dropped or kept single.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "drowned      | NATURAL          |         | 10 | 30",
        "drowned      | STRUCTURE        |         | 10 | 30",
        "drowned      | SPAWN_EGG        |         | 0  | 0",
        "drowned      | STRUCTURE        | baby    | 0  | 0",
        "drowned      | STRUCTURE        | no item | 0  | 0",
        "drowned      | STRUCTURE        | river   | 0  | 0",
        "husk         | NATURAL          |         | 1  | 9",
        "husk         | CHUNK_GENERATION |         | 40 | 40",
        "husk         | SPAWN_EGG        |         | 40 | 40",
        "husk         | COMMAND          |         | 40 | 40",
        "husk         | STRUCTURE        |         | 0  | 0",
        "husk         | COMMAND          | ceiling | 0  | 0",
        "zombie_horse | NATURAL          |         | 40 | 40",
        "zombie_horse | SPAWNER          |         | 0  | 0",
        "zombie_horse | NATURAL          | twice   | 40 | 40",
        "zombie_horse | NATURAL          | dead    | 0  | 0",
        "zombie_horse | NATURAL          | riding  | 0  | 0"})
    void jockeysFollowTheirRules(String type, MobSpawnType spawnType, String setup, int min, int max) {
        // The river and ceiling setups change the world before any spawn. The ceiling is stone two
        // blocks above AT.
        if ("river".equals(setup)) level.setBiome(new ResourceLocation("river"));
        if ("ceiling".equals(setup)) level.setBlock(AT.m_7494_().m_7494_(), Blocks.STONE);
        for (int i = 0; i < 40; i++) {
            Mob mob = spawn(type, spawnType);
            // An empty CSV cell arrives as null, and String.valueOf turns it into "null", which
            // falls to the default case.
            switch (String.valueOf(setup)) {
                case "baby" -> ((Zombie) mob).m_6863_(true);
                case "no item" -> mob.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
                case "twice" -> MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(mob, level, spawnType));
                case "dead" -> mob.setHealth(0.0F);
                case "riding" -> mob.m_7998_(EntityType.f_20555_.spawn(level, AT, MobSpawnType.COMMAND), true);
                default -> { }
            }
        }
        // Counted before the tick, so the difference is only what the deferred jockey tasks added.
        int before = level.getEntities().size();
        TestGame.tick(1);
        // A husk jockey adds two entities, a camel and a parched, while the other kinds add one.
        // For example, 30 new entities from husks means 15 jockeys.
        int jockeys = (level.getEntities().size() - before) / (type.equals("husk") ? 2 : 1);
        assertTrue(min <= jockeys && jockeys <= max, jockeys + " jockeys");
    }
}
