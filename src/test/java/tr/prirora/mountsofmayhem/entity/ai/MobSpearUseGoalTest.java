package tr.prirora.mountsofmayhem.entity.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import tr.prirora.mountsofmayhem.TestGame;
import tr.prirora.mountsofmayhem.registry.ModEntityTypes;
import tr.prirora.mountsofmayhem.registry.ModItems;
import tr.prirora.mountsofmayhem.registry.ModSounds;

class MobSpearUseGoalTest {
    /**
     * A field initializer, so JUnit's new instance per test method starts a new game for each
     * test.
     */
    private final ServerLevel level = TestGame.start().getSingleplayerServer().overworld();

    /** A mob that joins at x on the floor, clear of the player, holding the given item (its join adds the goal). */
    private <T extends Mob> T spawn(T mob, int x, ItemStack hand) {
        // The hand is set before the mob joins, since the goal is added on join.
        mob.m_8061_(EquipmentSlot.MAINHAND, hand);
        mob.m_7678_(x + 0.5D, 64.0D, 5.5D, 0.0F, 0.0F);
        level.m_7967_(mob);
        return mob;
    }

    private Mob spawn(EntityType<? extends Mob> type, int x, ItemStack hand) {
        return spawn(type.m_20615_(level), x, hand);
    }

    private static long goals(Mob mob) {
        // Counts only spear goals, so a second add on rejoin shows as 2.
        return mob.f_21345_.getAvailableGoals().stream().filter(MobSpearUseGoal.class::isInstance).count();
    }

    /** Ticks until the condition holds; how many ticks that took. */
    private static int ticksUntil(BooleanSupplier condition) {
        int ticks = 0;
        // Gives up after 500 ticks and returns 500, so a condition that never holds fails an
        // assertion instead of hanging.
        while (!condition.getAsBoolean() && ticks < 500) {
            TestGame.tick(1);
            ticks++;
        }
        return ticks;
    }

    @Test
    void aZombieHoldingASpearChargesItsTargetPastItsOwnAttackGoal() {
        List<String> hurtBy = new ArrayList<>();
        Mob zombie = spawn(EntityType.f_20501_, -10, new ItemStack(ModItems.IRON_SPEAR.get()));
        // This chicken records the damage type of each hit that lands.
        Mob chicken = spawn(new Animal(EntityType.f_20555_, level) {
            @Override
            public boolean m_6469_(DamageSource source, float amount) {
                boolean hurt = super.m_6469_(source, amount);
                if (hurt) hurtBy.add(source.type().key().location().toString());
                return hurt;
            }
        }, 3, ItemStack.f_41583_);
        zombie.m_146922_(90.0F); // it faces away: the goal turns its head to the target
        zombie.m_6710_(chicken);
        ticksUntil(() -> !hurtBy.isEmpty());
        // Exactly one hit, of the spear's damage type, not a hit from the zombie's own melee.
        assertEquals(List.of("mountsofmayhem:spear"), hurtBy);
    }

    @Test
    void onlyALiveMonsterHoldingASpearGetsTheGoalAndOnlyOnce() {
        ItemStack spear = new ItemStack(ModItems.IRON_SPEAR.get());
        Mob rejoined = spawn(EntityType.f_20501_, 0, spear.m_41777_());
        Mob bare = spawn(EntityType.f_20501_, 0, ItemStack.f_41583_);
        Mob animal = spawn(EntityType.f_20555_, 0, spear.m_41777_());
        Mob dead = spawn(EntityType.f_20501_, 0, ItemStack.f_41583_);
        // Given the spear only after its join, with health 0 before the join is posted again.
        dead.m_8061_(EquipmentSlot.MAINHAND, spear.m_41777_());
        dead.setHealth(0.0F);
        // A second join for the same mob must not add a second goal.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(rejoined, level));
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(dead, level));
        rejoined.discard(); // its chunk unloads, and reloading it makes a new mob with the same UUID
        Mob reloaded = EntityType.f_20501_.m_20615_(level);
        reloaded.load(rejoined.save());
        spawn(reloaded, 0, spear.m_41777_());
        // Same UUID, yet the new mob must still get its own goal.
        assertEquals(rejoined.m_20148_(), reloaded.m_20148_());
        // In order: rejoined 1, bare 0 (empty hand at join), animal 0, dead 0, reloaded 1.
        assertEquals(List.of(1L, 0L, 0L, 0L, 1L), Stream.of(rejoined, bare, animal, dead, reloaded).map(MobSpearUseGoalTest::goals).toList());
    }

    @Test
    void theGoalApproachesHoldsRetreatsAndCoolsDown() {
        level.setBlock(new BlockPos(4, 64, 5), Blocks.STONE); // the target's back to a wall, so the charge leaves it in place
        level.setBlock(new BlockPos(4, 65, 5), Blocks.STONE);
        Mob parched = spawn(ModEntityTypes.PARCHED.get(), -10, new ItemStack(ModItems.IRON_SPEAR.get()));
        Mob chicken = spawn(EntityType.f_20555_, 3, ItemStack.f_41583_);
        parched.m_6710_(chicken);
        BooleanSupplier useSounds = () -> level.getSounds().stream().anyMatch(s -> s.sound() == ModSounds.SPEAR_USE.get());

        // Approaches, then uses the spear from 10 blocks, with its use sound.
        ticksUntil(parched::m_6117_);
        assertTrue(useSounds.getAsBoolean());
        // The use starts between 9.5 and 10 blocks from the target.
        assertEquals(9.75D, Math.sqrt(parched.m_20280_(chicken)), 0.25D);
        // Holds it for the spear's use duration, then heads for a spot away from the target.
        assertEquals(parched.m_21205_().m_41779_(), ticksUntil(() -> !parched.m_6117_()));
        // Squared distances: the destination must be farther from the target than the parched is,
        // by more than 25.
        assertTrue(parched.m_21573_().getDestination().m_82557_(chicken.m_20182_()) > parched.m_20280_(chicken) + 25.0D);
        // Ends there, and waits 30 to 64 ticks before it starts again.
        assertTrue(ticksUntil(() -> !parched.isAggressive()) <= 100);
        // Ends over 5 blocks (25 squared) from the target.
        assertTrue(parched.m_20280_(chicken) > 25.0D);
        // Counted from the moment it stopped being aggressive.
        int cooldown = ticksUntil(parched::isAggressive);
        assertTrue(cooldown >= 30 && cooldown <= 64, cooldown + " ticks");
    }
}
