/*
 * Tests the nautilus and the zombie nautilus in a small test world. The helpers build a walled
 * pool of water, spawn one mob, and interact with it through the player's main hand. The tests
 * cover spawn rules, saddles and armor, mounting and dashing, charging a target, and the zombie
 * nautilus's coral variant and drowning. Each test restarts the game and re-reads the level and
 * player, so no blocks, sounds or entities carry over.
 */
package tr.prirora.mountsofmayhem.entity;

import static org.junit.jupiter.api.Assertions.*;
import static tr.prirora.mountsofmayhem.TestGame.sounds;
import static tr.prirora.mountsofmayhem.TestGame.spawn;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import tr.prirora.mountsofmayhem.TestGame;
import tr.prirora.mountsofmayhem.registry.ModEntityTypes;
import tr.prirora.mountsofmayhem.registry.ModItems;
import tr.prirora.mountsofmayhem.registry.ModSounds;

/** The nautilus and the zombie nautilus. */
class NautilusTest {
    /**
     * Set again before every test from the freshly started game.
     */
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void start() {
        TestGame.start();
        level = TestGame.level();
        player = TestGame.player();
    }

    /**
     * Looks up an entity type by its path in the mod's namespace. `MobsTest` also imports this
     * helper.
     */
    static EntityType<?> type(String name) {
        return ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("mountsofmayhem", name));
    }


    /** A pool around the player: water on y 64 from -7 to 7 on x and z, walled with stone up to y 68. */
    private void pool() {
        // The outer ring, where x or z is ±8, is stone on every layer from 64 to 68. Inside it
        // only layer 64 gets water, 15 × 15 = 225 blocks, and the layers above are left as they
        // are.
        for (int x = -8; x <= 8; x++) for (int y = 64; y <= 68; y++) for (int z = -8; z <= 8; z++) {
            if (Math.abs(x) == 8 || Math.abs(z) == 8) level.setBlock(new BlockPos(x, y, z), Blocks.STONE);
            else if (y == 64) level.setBlock(new BlockPos(x, y, z), Blocks.f_49990_);
        }
    }

    /**
     * A new stack is placed in hand for each call. Returning it lets callers read what the
     * interaction used up, for example a count of 0 once a saddle has been taken.
     */
    private ItemStack use(Item item, NautilusEntity nautilus) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.interactOn(nautilus, InteractionHand.MAIN_HAND);
        return stack;
    }

    /**
     * Saddles a nautilus in the middle of the pool, then mounts it by interacting with an empty
     * hand. The player is not sneaking, which `isMountedWhenSaddledUnlessThePlayerSneaks` shows is
     * needed.
     */
    private NautilusEntity ridden() {
        pool();
        NautilusEntity nautilus = spawn(ModEntityTypes.NAUTILUS.get(), 0.5, 0.5);
        use(Items.f_42450_, nautilus);
        use(Items.AIR, nautilus);
        return nautilus;
    }

    /**
     * Always checks the same column at x 20, z 20, outside the pool, using natural spawning and
     * the level's own random source.
     */
    private boolean canSpawn(EntityType<?> type, int y) {
        return SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(20, y, 20), level.f_46441_);
    }

    @ParameterizedTest
    @CsvSource({"37, false", "38, true", "58, true", "59, false", "47, false", "49, false"})
    void spawnsInOpenWaterFrom25To5BlocksBelowSeaLevel(int y, boolean allowed) { // no water at 48: above 47, below 49
        // Fills y 30 to 61 with water except y 48. For example, 37 is below the allowed band and
        // 59 above it, while 47 and 49 touch the air gap. With a sea level of 63, the band 38..58
        // is 25 to 5 blocks below it.
        for (int i = 30; i < 62; i++) level.setBlock(new BlockPos(20, i, 20), i == 48 ? Blocks.AIR : Blocks.f_49990_);
        assertEquals(allowed, canSpawn(ModEntityTypes.NAUTILUS.get(), y));
    }

    @Test
    void zombieNautilusSpawnsInWaterUnderTheMonsterRule() {
        // Only y 50 holds water. So 50 passes, 51 fails because it is dry, and 50 fails again once
        // the level is peaceful, as the monster rule demands.
        level.setBlock(new BlockPos(20, 50, 20), Blocks.f_49990_);
        assertTrue(canSpawn(ModEntityTypes.ZOMBIE_NAUTILUS.get(), 50));
        assertFalse(canSpawn(ModEntityTypes.ZOMBIE_NAUTILUS.get(), 51));
        level.setPeaceful(true);
        assertFalse(canSpawn(ModEntityTypes.ZOMBIE_NAUTILUS.get(), 50));
    }

    @ParameterizedTest
    @CsvSource({"false, SURVIVAL, 0, saddle_equip", "true, CREATIVE, 1, saddle_underwater_equip"})
    void takesASaddleWithItsSound(boolean inWater, GameType mode, int saddlesLeft, String sound) {
        // Only the in-water row builds the pool, which selects the underwater equip sound.
        if (inWater) pool();
        NautilusEntity nautilus = spawn(ModEntityTypes.NAUTILUS.get(), 2.5, 0.5);
        player.setGameMode(mode);
        // In survival the one saddle is used up, leaving 0. In creative it stays at 1.
        assertEquals(saddlesLeft, use(Items.f_42450_, nautilus).getCount());
        assertTrue(nautilus.isSaddled());
        // The equip sound must be the first sound recorded since the game started.
        assertEquals("mountsofmayhem:entity.nautilus." + sound, sounds().get(0).toString());
    }

    @Test
    void armorSetsItsTextureAndIsUsedUp() {
        NautilusEntity nautilus = spawn(ModEntityTypes.NAUTILUS.get(), 2.5, 0.5);
        // The armor stack is used up, leaving 0, and "gold" is the texture name expected for
        // golden armor.
        assertEquals(0, use(ModItems.GOLDEN_NAUTILUS_ARMOR.get(), nautilus).getCount());
        assertEquals("gold", nautilus.getArmorTextureName());
    }

    @Test
    void saddleAndArmorSurviveSaveAndLoad() {
        NautilusEntity nautilus = spawn(ModEntityTypes.NAUTILUS.get(), 2.5, 0.5);
        use(Items.f_42450_, nautilus);
        use(ModItems.IRON_NAUTILUS_ARMOR.get(), nautilus);
        // A second nautilus, never added to the level, gets the first one's saved data, so only
        // what `save`/`load` carry can pass.
        NautilusEntity loaded = ModEntityTypes.NAUTILUS.get().m_20615_(level);
        loaded.load(nautilus.save());
        assertTrue(loaded.isSaddled());
        assertEquals("iron", loaded.getArmorTextureName());
    }

    @ParameterizedTest
    @CsvSource({"true, false, true", "false, false, false", "true, true, false"})
    void isMountedWhenSaddledUnlessThePlayerSneaks(boolean saddled, boolean sneaking, boolean mounted) {
        NautilusEntity nautilus = spawn(ModEntityTypes.NAUTILUS.get(), 2.5, 0.5);
        if (saddled) use(Items.f_42450_, nautilus);
        player.setShiftKeyDown(sneaking);
        use(Items.AIR, nautilus);
        // When not mounted, the player must be riding nothing at all.
        assertEquals(mounted ? nautilus : null, player.m_20202_());
        // Mounting sets the nautilus's restrict radius to 16.
        if (mounted) assertEquals(16, nautilus.getRestrictRadius());
    }

    @ParameterizedTest
    @ValueSource(strings = {"nautilus", "zombie_nautilus"})
    void aPlayerRiderSteersItInWaterAndKeepsFullAir(String name) {
        pool();
        player.setGameMode(GameType.CREATIVE); // the zombie nautilus targets no creative player
        Mob nautilus = (Mob) spawn(type(name), 0.5, 0.5);
        // Only the plain nautilus takes a saddle here. The zombie nautilus is mounted as it is.
        if (nautilus instanceof NautilusEntity saddled) use(Items.f_42450_, saddled);
        player.m_20329_(nautilus);
        // A yaw of 90 faces the negative x direction. With forward input of 1, the mount must
        // travel from x 0.5 to below -2.0 within 20 ticks.
        player.m_146922_(90);
        player.f_20902_ = 1;
        // Air starts at 0, so the final check shows riding restored it to full rather than just
        // keeping it there.
        player.m_20301_(0);
        TestGame.tick(20);
        assertTrue(nautilus.getX() < -2.0);
        assertEquals(player.m_6062_(), player.getAirSupply());
    }

    @Test
    void aJumpChargeDashesThenCoolsDownFor40Ticks() {
        NautilusEntity nautilus = ridden();
        // A jump power of 90 gives the full dash. The next tick, velocity is exactly 1.2 along +z.
        nautilus.m_7888_(90);
        nautilus.m_7199_(90);
        TestGame.tick(1);
        assertEquals(new Vec3(0.0, 0.0, 1.2).toString(), nautilus.m_20184_().toString());
        assertTrue(nautilus.isDashing());
        assertTrue(sounds().contains(ModSounds.NAUTILUS_DASH.get()));

        // A second charge during the cooldown must change nothing, including when the ready sound
        // plays.
        nautilus.m_7888_(90); // ignored while cooling down
        // After 1 + 38 = 39 ticks the dash has ended, but the ready sound has not played yet. It
        // comes on tick 40, matching the 40-tick cooldown.
        TestGame.tick(38);
        assertFalse(nautilus.isDashing());
        assertFalse(sounds().contains(ModSounds.NAUTILUS_DASH_READY.get()));
        TestGame.tick(1);
        assertTrue(sounds().contains(ModSounds.NAUTILUS_DASH_READY.get()));
        TestGame.tick(1);
        // One tick after the ready sound, this value reads 0.
        assertEquals(0, nautilus.m_245614_());
    }

    @ParameterizedTest
    @CsvSource({"-1, 0", "0, 0.4", "45, 0.6", "90, 1"})
    void theDashScalesWithTheJumpPower(int power, double scale) {
        NautilusEntity nautilus = ridden();
        nautilus.m_7888_(power);
        TestGame.tick(1);
        assertEquals(1.2 * scale, nautilus.m_20184_().f_82481_, 1.0E-6D);
    }

    @Test
    void panicsWhenHurt() {
        NautilusEntity nautilus = spawn(ModEntityTypes.NAUTILUS.get(), 4.5, 0.5);
        player.attack(nautilus);
        TestGame.tick(5);
        // The nautilus spawned at (4.5, 64, 0.5). Any other position after 5 ticks shows that the
        // hit made it move.
        assertNotEquals(new Vec3(4.5, 64.0, 0.5), nautilus.m_20182_());
    }

    @ParameterizedTest
    @ValueSource(strings = {"nautilus", "zombie_nautilus"})
    void chargesAPlayerInWaterThenCoolsDownFor80Ticks(String name) {
        pool();
        Mob nautilus = (Mob) spawn(type(name), 6.5, 0.5);
        if (nautilus instanceof NautilusEntity) player.attack(nautilus); // the zombie one finds the player by itself
        // Ticks until the first hit lands, at most 100.
        for (int i = 0; i < 100 && player.getHealth() == 20; i++) TestGame.tick(1);
        // 20 − 17 = 3 damage from the charge. The target is then cleared, and the player is
        // knocked 2 toward -x, away from the nautilus on +x.
        assertEquals(17, player.getHealth());
        assertNull(nautilus.m_5448_());
        assertEquals(new Vec3(-2.0, 0.25, 0.0).toString(), player.m_20184_().toString());
        assertTrue(sounds().stream().anyMatch(sound -> sound.toString().endsWith(name + ".dash")));

        nautilus.m_6710_(player);
        for (int i = 1; i <= 80; i++) {
            // Holds the player still, one block toward -x of the nautilus, so that only the
            // cooldown stops a second hit. Health stays 17 for ticks 1 to 79 and drops to 14 on
            // tick 80.
            player.setPos(nautilus.getX() - 1.0, 64.0, nautilus.getZ());
            player.m_20256_(Vec3.f_82478_);
            TestGame.tick(1);
            assertEquals(i < 80 ? 17 : 14, player.getHealth());
        }
    }

    @ParameterizedTest
    @CsvSource({"nautilus, 10.5, true", "nautilus, 11.5, false", "zombie_nautilus, 10.5, true", "zombie_nautilus, 11.5, false"})
    void chargesOnlyWithin11Blocks(String name, double distance, boolean charges) {
        pool();
        player.setPos(6.5, 64.0, 0.5);
        // The player is at x 6.5, so 10.5 puts the nautilus at -4.0 and 11.5 at -5.0. Charging
        // shows as velocity toward +x, toward the player, after one tick.
        Mob nautilus = (Mob) spawn(type(name), 6.5 - distance, 0.5);
        nautilus.m_6710_(player);
        TestGame.tick(1);
        assertEquals(charges, nautilus.m_20184_().f_82479_ > 0.0);
    }

    @Test
    void followsAPlayerHoldingFish() {
        pool();
        NautilusEntity nautilus = spawn(ModEntityTypes.NAUTILUS.get(), -6.5, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.COD));
        TestGame.tick(10);
        // A value below 9 means within 3 blocks, since this distance is squared, as
        // `MobSpearUseGoalTest` shows by taking its square root.
        assertTrue(nautilus.m_20280_(player) < 9.0);
    }

    @Test
    void nowAndThenTargetsATaggedHostileInWater() {
        pool();
        NautilusEntity nautilus = spawn(ModEntityTypes.NAUTILUS.get(), -3.5, 0.5);
        Entity pufferfish = spawn(EntityType.PUFFERFISH, 3.5, 0.5);
        pufferfish.setPos(3.5, 64.5, 0.5); // its eyes above the water, so it does not drown
        int ticks = 0;
        while (nautilus.m_5448_() == null && ticks++ < 200_000) TestGame.tick(1);
        assertSame(pufferfish, nautilus.m_5448_());
        assertTrue(ticks > 2400);
    }

    @ParameterizedTest
    @CsvSource({"warm_ocean, true", "ocean, false"})
    void zombieNautilusIsTheCoralVariantInTaggedBiomes(String biome, boolean coral) {
        level.setBiome(new ResourceLocation(biome));
        // The biome set on the level decides the variant when the mob spawns naturally at (3, 64,
        // 3).
        assertEquals(coral, ModEntityTypes.ZOMBIE_NAUTILUS.get().spawn(level, new BlockPos(3, 64, 3), MobSpawnType.NATURAL).isCoralVariant());
    }

    @Test
    void theCoralVariantSurvivesSaveAndLoad() {
        level.setBiome(new ResourceLocation("warm_ocean"));
        ZombieNautilusEntity nautilus = ModEntityTypes.ZOMBIE_NAUTILUS.get().spawn(level, new BlockPos(3, 64, 3), MobSpawnType.NATURAL);
        ZombieNautilusEntity loaded = ModEntityTypes.ZOMBIE_NAUTILUS.get().m_20615_(level);
        loaded.load(nautilus.save());
        assertTrue(loaded.isCoralVariant());
    }

    @Test
    void zombieNautilusNeverDrowns() {
        pool();
        ZombieNautilusEntity nautilus = spawn(ModEntityTypes.ZOMBIE_NAUTILUS.get(), 0.5, 0.5);
        // With air at 0, 40 ticks in water must leave health at 15 and refill the air.
        nautilus.m_20301_(0);
        TestGame.tick(40);
        assertEquals(15, nautilus.getHealth());
        assertEquals(nautilus.m_6062_(), nautilus.getAirSupply());
    }
}
