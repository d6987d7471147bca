package tr.prirora.mountsofmayhem.spear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tr.prirora.mountsofmayhem.spear.SpearJabTest.zombie;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import tr.prirora.mountsofmayhem.TestGame;
import tr.prirora.mountsofmayhem.registry.ModItems;
import tr.prirora.mountsofmayhem.registry.ModSounds;

/** Charges with an iron spear: 0.6 s (12 ticks) of charge delay, then each use tick strikes what the spear runs into. */
class SpearChargeTest {
    private ItemStack spear;

    @BeforeEach
    void start() {
        TestGame.start();
        spear = new ItemStack(ModItems.IRON_SPEAR.get());
    }

    /**
     * The attacker stands at (4.5, -2.5) looking along +z, holds use for the given ticks, then runs at the
     * given blocks a second until the spear has worn the given times (60 ticks at most); returns the
     * running ticks in which it wore.
     */
    private List<Integer> charge(LivingEntity attacker, int held, double speed, int wears) {
        // Starts 6.5 blocks before a target at z 4.0.
        attacker.m_7678_(4.5D, 64.0D, -2.5D, 0.0F, 0.0F);
        attacker.setItemInHand(InteractionHand.MAIN_HAND, spear);
        // The player starts through the item's use; other attackers start using it directly.
        if (attacker == TestGame.player()) spear.use(TestGame.level(), TestGame.player(), InteractionHand.MAIN_HAND);
        else attacker.m_6672_(InteractionHand.MAIN_HAND);
        TestGame.tick(held);
        List<Integer> wore = new ArrayList<>();
        for (int tick = 0; tick < 60 && wore.size() < wears; tick++) {
            // Blocks a second divided by 20 ticks: 12 gives 0.6 blocks a tick.
            attacker.m_20256_(new Vec3(0.0D, 0.0D, speed / 20.0D));
            TestGame.tick(1);
            while (spear.getDamageValue() > wore.size()) wore.add(tick);
        }
        return wore;
    }

    @Test
    void chargeStrikesWhatTheSpearRunsInto() {
        Zombie zombie = zombie(4.5D, 4.0D);
        charge(TestGame.player(), 12, 12.0D, 1);
        // Attack damage 3 (1, plus iron's 2) plus 12 blocks a second times 0.95, rounded down.
        assertEquals(20.0F - (3 + 11), zombie.getHealth());
        assertTrue(zombie.f_19864_);
        assertEquals(1, spear.getDamageValue());
        assertEquals(ModSounds.SPEAR_HIT.get(), SpearJabTest.lastSound());
    }

    @Test
    void eachContactIsStruckOncePerContactCooldown() {
        zombie(4.5D, 4.0D);
        // The same target is struck again 10 running ticks after the first strike.
        assertEquals(List.of(1, 11), charge(TestGame.player(), 12, 12.0D, 2));
    }

    @ParameterizedTest
    @CsvSource({
        "player, 12, 12, true,  true,  true",
        "player, 12,  6, false, true,  true",
        "player, 12,  4, false, false, false",
        "zombie, 12,  3, true,  true,  true",
        "player, 70, 12, false, true,  true"})
    void kineticConditionsDecideDismountKnockbackAndDamage(String attacker, int held, double speed, boolean dismounted, boolean knocked, boolean damaged) {
        Zombie target = zombie(4.5D, 4.0D);
        LivingEntity mount = EntityType.f_20555_.m_20615_(TestGame.level());
        mount.m_7678_(4.5D, 64.0D, 4.0D, 0.0F, 0.0F);
        TestGame.level().m_7967_(mount);
        target.m_20329_(mount);
        // Rows: a player at 12 does all three; at 6, knockback and damage but no dismount; at 4,
        // nothing; a zombie at only 3 does all three; after 70 ticks held, a player at 12 no
        // longer dismounts.
        charge(attacker.equals("player") ? TestGame.player() : zombie(0.5D, 0.0D), held, speed, 1);
        assertEquals(dismounted, !target.m_20159_());
        assertEquals(knocked, target.f_19864_);
        assertEquals(damaged, target.getHealth() < 20.0F);
    }
}
