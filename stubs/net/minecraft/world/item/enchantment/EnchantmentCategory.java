// Stand-in for Minecraft 1.20.1 (stubs/): which items an enchantment fits; Forge lets mods create their own.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;

public final class EnchantmentCategory {
    private final String name;
    private final Predicate<Item> fits;

    private EnchantmentCategory(String name, Predicate<Item> fits) {
        this.name = name;
        this.fits = fits;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> fits) { return new EnchantmentCategory(name, fits); }

    public boolean canEnchant(Item item) { return fits.test(item); }

    @Override
    public String toString() { return name; }
}
