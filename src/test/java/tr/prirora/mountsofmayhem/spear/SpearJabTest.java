/*
 * Drives the spear's jab through TestGame and asserts its damage, targets, reach, cooldown,
 * blocking, wear and sounds. Each test begins with start(), which calls TestGame.start() and puts
 * a new iron spear in the server player's main hand. Zombies come from zombie(), and jab() sends
 * the client's stab packet and runs one server tick, so its effect can be asserted straight after.
 * Two tests go through the client's pressMouse and pressKey instead, which puts the attack-key
 * mapping and the Forge input events on the path. A zombie starts at 20 health, so 17 means one
 * jab of 3 landed and 20 means none did.
 */
package tr.prirora.mountsofmayhem.spear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import tr.prirora.mountsofmayhem.TestGame;
import tr.prirora.mountsofmayhem.network.ModNetwork;
import tr.prirora.mountsofmayhem.registry.ModItems;
import tr.prirora.mountsofmayhem.registry.ModSounds;

/** Jabs with an iron spear (1 + 2 damage, 0.95 s of cooldown) by the player at (0.5, 64, 0.5), looking along +z. */
class SpearJabTest {
    private ServerPlayer player;
    /**
     * The stack in the server player's main hand. The first test reads this stack's wear even
     * though the click comes through the client player's own spear.
     */
    private ItemStack spear;

    @BeforeEach
    void start() {
        TestGame.start();
        player = TestGame.player();
        spear = new ItemStack(ModItems.IRON_SPEAR.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, spear);
    }

    /** A zombie standing on the floor at (x, 64, z). */
    static Zombie zombie(double x, double z) {
        return TestGame.spawn(EntityType.f_20501_, x, z);
    }

    static SoundEvent lastSound() {
        List<SoundEvent> sounds = TestGame.sounds();
        return sounds.get(sounds.size() - 1);
    }

    /** The client's stab packet, handled on the server's next tick. */
    private static void jab() {
        ModNetwork.sendSpearStab(InteractionHand.MAIN_HAND);
        TestGame.tick(1);
    }

    @Test
    void attackButtonJabsEveryTargetOnTheLookRay() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.f_91074_.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        Zombie near = zombie(0.5D, 3.0D);
        Zombie far = zombie(0.5D, 4.0D);
        // Mouse button 0 matches the default attack mapping, so the press triggers the attack. The
        // server has not ticked yet, which is why the zombie still has 20 health at the next
        // check.
        minecraft.pressMouse(0);
        assertTrue(minecraft.f_91074_.f_20911_);
        assertEquals(20.0F, near.getHealth());
        TestGame.tick(1);
        // Both zombies, at z 3 and z 4, lie on the look ray within reach, so each goes from 20 to
        // 17 on the same tick.
        assertEquals(17.0F, near.getHealth());
        assertEquals(17.0F, far.getHealth());
        // The hurt is credited to the server player, although the input came from the client.
        assertSame(player, near.getLastHurtByMob());
        // The zombie started at z 3, so a larger z shows it was pushed along +z, away from the
        // player.
        assertTrue(near.getZ() > 3.0D);
        // Two zombies were hit, and the server player's spear ends with damage value 2.
        assertEquals(2, spear.getDamageValue());
        assertEquals(List.of(ModSounds.SPEAR_ATTACK.get(), ModSounds.SPEAR_HIT.get()),
                TestGame.sounds());
    }

    @Test
    void attackKeyPressesWithin80MillisecondsCollapseIntoOneStab() throws InterruptedException {
        Minecraft minecraft = Minecraft.m_91087_();
        // Rebinds attack to key 70. The mapping compares only the key, so the scan code 33 passed
        // below plays no part.
        minecraft.f_91066_.f_92096_.setKey(false, 70);
        minecraft.f_91074_.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        try {
            // Waits so that any earlier press is more than 80 ms old before the first press here.
            Thread.sleep(100);
            minecraft.pressKey(70, 33);
            assertTrue(minecraft.f_91074_.f_20911_);
            // The flag is cleared so the next assertion can show that the second press did not set
            // it again.
            minecraft.f_91074_.f_20911_ = false;
            minecraft.pressKey(70, 33);
            assertFalse(minecraft.f_91074_.f_20911_);
            Thread.sleep(100);
            minecraft.pressKey(70, 33);
            assertTrue(minecraft.f_91074_.f_20911_);
        } finally {
            // Minecraft.m_91087_ hands out one shared client, so the default mouse binding must be
            // restored for the tests that follow.
            minecraft.f_91066_.f_92096_.setKey(true, 0);
        }
    }

    @Test
    void attackingAnEntityStabsInsteadFallingBackToTheClickedOne() {
        Zombie ahead = zombie(0.5D, 3.5D);
        Zombie aside = zombie(3.5D, 0.5D);
        // The clicked zombie stands at x 3.5, off the +z look ray, so the jab goes to the zombie
        // ahead instead: ahead drops to 17, aside stays at 20.
        player.attack(aside);
        assertEquals(17.0F, ahead.getHealth());
        assertEquals(20.0F, aside.getHealth());
        ahead.discard();
        // 0.95 s is 19 ticks at 20 ticks per second. Once the cooldown is over and no target is
        // left on the ray, the attack lands on the clicked zombie.
        TestGame.tick(19);
        player.attack(aside);
        assertEquals(17.0F, aside.getHealth());
    }

    @ParameterizedTest
    @CsvSource({"2.0,, 20", "2.7,, 17", "5.2,, 17", "5.6,, 20", "2.7, 1, 20", "4.5, 3, 20"})
    void jabReachesFromTwoToFourAndAHalfBlocksAndNoFurtherThanABlock(double z, Integer blockZ, float health) {
        if (blockZ != null) TestGame.level().setBlock(new BlockPos(0, 65, blockZ), Blocks.STONE);
        Zombie zombie = zombie(0.5D, z);
        jab();
        assertEquals(health, zombie.getHealth());
    }

    @Test
    void jabWaitsOutItsCooldown() {
        // The stone just behind the zombie keeps the knocked-back zombie in reach for the later
        // jabs.
        TestGame.level().setBlock(new BlockPos(0, 65, 4), Blocks.STONE);
        Zombie zombie = zombie(0.5D, 3.5D);
        jab();
        // The second jab is sent 18 ticks after the first, one short of 19, so it is refused and
        // health stays 17. The third comes after 19 ticks and takes health from 17 to 14.
        TestGame.tick(17);
        jab();
        assertEquals(17.0F, zombie.getHealth());
        jab();
        assertEquals(14.0F, zombie.getHealth());
    }

    @Test
    void aRaisedShieldTakesTheWholeJab() {
        Zombie zombie = zombie(0.5D, 3.5D);
        zombie.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.SHIELD));
        zombie.m_6672_(InteractionHand.OFF_HAND);
        // In vanilla, a shield counts as blocking only after it has been in use for 5 ticks.
        TestGame.tick(5);
        // Puts the zombie back in front of the player, since it may have moved during those ticks.
        zombie.setPos(0.5D, 64.0D, 3.5D);
        zombie.f_20885_ = 180.0F; // its head turned to the player
        jab();
        assertEquals(20.0F, zombie.getHealth());
    }

    @Test
    void aSpearBreaksOnItsLastPoint() {
        // Wears the spear down to its last point, so the jab's wear breaks it. The final assertion
        // then checks the player's main hand.
        spear.m_41622_(spear.getMaxDamage() - 1, player, p -> {});
        zombie(0.5D, 3.5D);
        jab();
        assertTrue(player.m_21205_().m_41619_());
    }
}
