/*
 * Checks the client item property "in_hand" on each of the mod's spear items, and the spawn egg
 * tints. The property reads 1 only for the very stack in the player's hand, with a player given
 * and no screen open, and 0 in every other case. Both tint layers of each spawn egg must return
 * -1.
 */
package tr.prirora.mountsofmayhem.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

import tr.prirora.mountsofmayhem.TestGame;
import tr.prirora.mountsofmayhem.item.SpearItem;
import tr.prirora.mountsofmayhem.registry.ModItems;

class SpearItemClientTest {
    @Test
    void inHandIsOneOnlyForTheHeldStackWithNoScreenAndEggsAreUntinted() {
        Minecraft minecraft = TestGame.start();
        LocalPlayer player = minecraft.f_91074_;
        // Spears are found by class among everything the mod registers. Exactly 7 are expected.
        List<Item> spears = ModItems.ITEMS.getEntries().stream().map(RegistryObject::get).filter(SpearItem.class::isInstance).toList();
        assertEquals(7, spears.size());
        for (Item spear : spears) {
            ClampedItemPropertyFunction inHand = ItemProperties.getProperty(spear, new ResourceLocation("mountsofmayhem", "in_hand"));
            ItemStack held = new ItemStack(spear);
            // Main hand for some spears, off hand for the others.
            player.setItemInHand(InteractionHand.values()[spears.indexOf(spear) % 2], held);
            // Only the held stack object counts. The stack from held.m_41777_() on the next line
            // reads 0.
            assertEquals(1.0F, inHand.call(held, minecraft.level, player, 0));
            assertEquals(0.0F, inHand.call(held.m_41777_(), minecraft.level, player, 0));
            // A null entity reads 0.
            assertEquals(0.0F, inHand.call(held, minecraft.level, null, 0));
            // Opening any screen makes the property read 0. The screen is cleared afterwards so
            // that later spears are not affected.
            minecraft.f_91080_ = new Screen();
            assertEquals(0.0F, inHand.call(held, minecraft.level, player, 0));
            minecraft.f_91080_ = null;
        }

        for (RegistryObject<Item> egg : List.of(ModItems.NAUTILUS_SPAWN_EGG, ModItems.ZOMBIE_NAUTILUS_SPAWN_EGG, ModItems.PARCHED_SPAWN_EGG, ModItems.CAMEL_HUSK_SPAWN_EGG)) {
            // A value of -1 means no tint, checked on layers 0 and 1 of every egg.
            assertEquals(-1, minecraft.getItemColors().getColor(new ItemStack(egg.get()), 0));
            assertEquals(-1, minecraft.getItemColors().getColor(new ItemStack(egg.get()), 1));
        }
    }
}
