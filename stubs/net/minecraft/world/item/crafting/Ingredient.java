// Stand-in for Minecraft 1.20.1 (stubs/): matches stacks whose item is in a tag.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import net.minecraft.core.DataFiles;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    private final TagKey<Item> tag;

    private Ingredient(TagKey<Item> tag) { this.tag = tag; }

    /** of(TagKey) */
    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(tag); }

    /**
     * Minecraft's test returns false for a null stack; this one throws.
     */
    @Override
    public boolean test(ItemStack stack) { return !stack.m_41619_() && DataFiles.inTag(tag, ForgeRegistries.ITEMS.getKey(stack.m_41720_())); }
}
