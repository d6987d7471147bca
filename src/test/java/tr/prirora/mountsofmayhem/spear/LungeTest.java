/*
 * Tests the Lunge enchantment on the spear. Each run starts a new game with an enchanted iron
 * spear in the player's hand and a zombie 3 blocks ahead, then sends one stab through the mod's
 * network and advances one tick. One test checks the push, the hunger cost and the sound for each
 * level. The other checks that riding, fall-flying or standing in water stops the lunge but not
 * the hit.
 */
package tr.prirora.mountsofmayhem.spear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static tr.prirora.mountsofmayhem.spear.SpearJabTest.lastSound;
import static tr.prirora.mountsofmayhem.spear.SpearJabTest.zombie;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;

import tr.prirora.mountsofmayhem.TestGame;
import tr.prirora.mountsofmayhem.network.ModNetwork;
import tr.prirora.mountsofmayhem.registry.ModEnchantments;
import tr.prirora.mountsofmayhem.registry.ModItems;

class LungeTest {
    /**
     * Assigned by `jabWithLunge`, which every test must call first.
     */
    private ServerPlayer player;

    /** A new game whose player jabs, with a Lunge spear of the given level, a zombie 3 blocks ahead. */
    private Zombie jabWithLunge(int level) {
        TestGame.start();
        player = TestGame.player();
        ItemStack spear = new ItemStack(ModItems.IRON_SPEAR.get());
        spear.enchant(ModEnchantments.LUNGE.get(), level);
        player.setItemInHand(InteractionHand.MAIN_HAND, spear);
        // The zombie stands at z 3.5, 3 blocks ahead of the player's z of 0.5.
        return zombie(0.5D, 3.5D);
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3})
    void lungePushesThePlayerOnAfterAHit(int level) {
        jabWithLunge(level);
        Enchantment lunge = ModEnchantments.LUNGE.get();
        // The maximum level is 3, and the enchantment applies to the wooden spear but not to the
        // other item checked.
        assertEquals(3, lunge.m_6586_());
        assertTrue(lunge.m_6081_(new ItemStack(ModItems.WOODEN_SPEAR.get())) && !lunge.m_6081_(new ItemStack(Items.f_42411_)));
        ModNetwork.sendSpearStab(InteractionHand.MAIN_HAND);
        TestGame.tick(1);
        // Each level adds 0.458 blocks along z. For example, level 3 ends at 0.5 + 1.374 = 1.874.
        // Exhaustion is 4 per level, so 12 at level 3.
        assertEquals(0.5D + 0.458D * level, player.getZ(), 1.0E-6D);
        assertEquals(4.0F * level, player.getExhaustion());
        assertEquals("mountsofmayhem:item.spear.lunge_" + level, lastSound().toString());
    }

    @ParameterizedTest
    @ValueSource(strings = {"riding", "fall-flying", "in water"})
    void noLungeWhileRidingFallFlyingOrInWater(String state) {
        Zombie zombie = jabWithLunge(3);
        switch (state) {
            case "riding" -> {
                LivingEntity chicken = EntityType.f_20555_.m_20615_(TestGame.level());
                // The chicken is placed on the player's block, then mounted. The pitch of 10 tilts
                // the view slightly downward.
                chicken.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
                TestGame.level().m_7967_(chicken);
                player.m_20329_(chicken);
                player.m_146926_(10.0F);
            }
            case "fall-flying" -> player.setFallFlying(true);
            // Water fills the player's own block at (0, 64, 0).
            default -> TestGame.level().setBlock(new BlockPos(0, 64, 0), Blocks.f_49990_);
        }
        ModNetwork.sendSpearStab(InteractionHand.MAIN_HAND);
        TestGame.tick(1);
        // The jab still lands, 20 − 3 = 17, the 3 being the iron spear's attack damage. The z
        // velocity and exhaustion stay at 0, which shows the lunge was skipped.
        assertEquals(17.0F, zombie.getHealth());
        assertEquals(0.0D, player.m_20184_().f_82481_);
        assertEquals(0.0F, player.getExhaustion());
    }
}
