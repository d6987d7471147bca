/*
 * Checks each of the seven spear tiers against its spec, then checks the mod's creative tab. For
 * each tier, the item looked up by id must show the spec's durability, attack damage, attack speed
 * and use duration. Using the item must start a hold on that same stack, count one use, and play
 * the tier's use sound. The tab must list every registered mod item in registry order and show the
 * diamond spear as its icon.
 */
package tr.prirora.mountsofmayhem.spear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tr.prirora.mountsofmayhem.TestGame;
import tr.prirora.mountsofmayhem.registry.ModCreativeTabs;
import tr.prirora.mountsofmayhem.registry.ModItems;
import tr.prirora.mountsofmayhem.registry.ModSounds;

class SpearItemTest {
    @Test
    void eachTierTakesItsSpecAndUsingOneStartsTheHold() {
        TestGame.start();
        ServerPlayer player = TestGame.player();
        for (SpearSpec spec : List.of(SpearSpecs.WOODEN, SpearSpecs.STONE, SpearSpecs.COPPER, SpearSpecs.IRON,
                SpearSpecs.GOLDEN, SpearSpecs.DIAMOND, SpearSpecs.NETHERITE)) {
            SpearMaterialSpec material = spec.material();
            // The item id is the spec's id plus "_spear" in the mod's namespace.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("mountsofmayhem", spec.id() + "_spear"));
            ItemStack stack = new ItemStack(item);
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            assertEquals(material.durability(), stack.getMaxDamage());
            // Damage is the base 1 plus the material's bonus. Speed is attacks per second, so a
            // 0.5-second jab would give 2.0.
            assertEquals(1.0D + material.damageBonus(), player.m_21133_(Attributes.f_22281_), 1.0E-6D);
            assertEquals(1.0D / material.jabSeconds(), player.m_21133_(Attributes.f_22283_), 1.0E-6D);
            // The spear adds no attribute modifiers in the off hand.
            assertTrue(item.m_7167_(EquipmentSlot.OFFHAND).isEmpty());
            // Use duration is the charge delay plus the damage window, each converted to ticks
            // separately. For the iron spear the charge delay alone is 0.6 s, or 12 ticks.
            assertEquals(SpearMaterialSpec.ticks(material.chargeDelaySeconds()) + SpearMaterialSpec.ticks(material.damageWindowSeconds()),
                    stack.m_41779_());
            assertEquals(UseAnim.CUSTOM, item.m_6164_(stack));

            stack.use(TestGame.level(), player, InteractionHand.MAIN_HAND);
            // The stack being used must be the one placed in hand, not a copy.
            assertSame(stack, player.m_21211_());
            // The use count is kept per item, and each tier is a different item, so each one reads
            // 1.
            assertEquals(1, player.getStat(Stats.f_12982_.m_12902_(item)));
            // Only the wooden spear has its own use sound. Every other tier shares the common one.
            assertEquals((spec == SpearSpecs.WOODEN ? ModSounds.SPEAR_WOOD_USE : ModSounds.SPEAR_USE).get(),
                    SpearJabTest.lastSound());
            player.m_5810_();
        }
        // The tab lists every registered mod item in registry order, with nothing left out or
        // added.
        assertEquals(ModItems.ITEMS.getEntries().stream().map(RegistryObject::get).toList(),
                ModCreativeTabs.MAIN.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        assertSame(ModItems.DIAMOND_SPEAR.get(), ModCreativeTabs.MAIN.get().getIconItem().m_41720_());
    }
}
