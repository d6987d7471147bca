/*
 * Checks that starting a game loads the mod's content and wiring. One test compares the registries
 * against the mod's deferred registers: item ids and their order, the enchantment, entity types
 * with their base attribute, sounds, the creative tab and the network channel's packet index. The
 * other posts events and watches their effects, to show that the mod's handlers are subscribed.
 */
package tr.prirora.mountsofmayhem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tr.prirora.mountsofmayhem.entity.ai.MobSpearUseGoal;
import tr.prirora.mountsofmayhem.network.C2SSpearStabPacket;
import tr.prirora.mountsofmayhem.network.ModNetwork;
import tr.prirora.mountsofmayhem.registry.ModCreativeTabs;
import tr.prirora.mountsofmayhem.registry.ModEnchantments;
import tr.prirora.mountsofmayhem.registry.ModEntityTypes;
import tr.prirora.mountsofmayhem.registry.ModItems;
import tr.prirora.mountsofmayhem.registry.ModSounds;

class ModLoadTest {
    @BeforeEach
    void start() {
        TestGame.start();
    }

    @Test
    void registriesHoldTheModsContent() {
        // Keeps only ids in the mod's namespace, in registry order. The next check then also
        // compares that order with the register's own order.
        List<ResourceLocation> items = ForgeRegistries.ITEMS.getValues().stream().map(ForgeRegistries.ITEMS::getKey)
                .filter(id -> id.getNamespace().equals(MountsOfMayhem.MOD_ID)).toList();
        assertEquals(17, items.size());
        assertEquals(ModItems.ITEMS.getEntries().stream().map(RegistryObject::getId).toList(), items);
        assertSame(ModEnchantments.LUNGE.get(), ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("mountsofmayhem", "lunge")));

        // Expected base value of the attribute read below, for each of the mod's four entity
        // types.
        Map<EntityType<?>, Double> health = Map.of(ModEntityTypes.NAUTILUS.get(), 15.0D, ModEntityTypes.ZOMBIE_NAUTILUS.get(), 15.0D,
                ModEntityTypes.PARCHED.get(), 16.0D, ModEntityTypes.CAMEL_HUSK.get(), 32.0D);
        health.forEach((type, maxHealth) -> {
            assertNotNull(ForgeRegistries.ENTITY_TYPES.getKey(type));
            // Each type needs a default attribute supplier. Without one, getSupplier has nothing
            // to read the base value from.
            assertEquals(maxHealth, DefaultAttributes.getSupplier(type).getBaseValue(Attributes.f_22276_));
        });

        assertEquals(42, ModSounds.SOUND_EVENTS.getEntries().size());
        // Every sound the mod registers must resolve, by its id, to the very same object.
        ModSounds.SOUND_EVENTS.getEntries().forEach(sound -> assertSame(sound.get(), ForgeRegistries.SOUND_EVENTS.getValue(sound.getId())));
        assertSame(ModCreativeTabs.MAIN.get(), ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("mountsofmayhem", "main")));
        // The channel carries exactly one message type, the spear jab packet, at index 0.
        assertEquals(Map.of(C2SSpearStabPacket.class, 0), ModNetwork.CHANNEL.messageIndexes());
    }

    @Test
    void eventHandlersAreSubscribed() {
        // SpearServerEvents: a spear attack is taken over from the vanilla one.
        TestGame.player().setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        // On the Forge bus, post returns true when the event was cancelled. Here the player
        // attacks itself with an iron spear in its main hand.
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(TestGame.player(), TestGame.player())));

        // MountsOfMayhem (its commands are in JockeyCommandTest): a monster joining with a spear gets its goal.
        Zombie zombie = EntityType.f_20501_.m_20615_(TestGame.level());
        // The spear is set before the zombie is added to the level, so it is already held when the
        // zombie joins.
        zombie.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        TestGame.level().m_7967_(zombie);
        TestGame.tick(1);
        assertTrue(zombie.f_21345_.getAvailableGoals().stream().anyMatch(MobSpearUseGoal.class::isInstance));
    }
}
