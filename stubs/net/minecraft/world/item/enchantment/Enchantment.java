// Stand-in for Minecraft 1.20.1 (stubs/): an enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    private final Rarity rarity;
    private final EnchantmentCategory category;
    private final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
        this.slots = slots.clone();
    }

    public Rarity getRarity() { return rarity; }

    public EquipmentSlot[] getSlots() { return slots.clone(); }

    /** getMaxLevel */
    public int m_6586_() { return 1; }

    /** canEnchant */
    public boolean m_6081_(ItemStack stack) { return category.canEnchant(stack.m_41720_()); }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
