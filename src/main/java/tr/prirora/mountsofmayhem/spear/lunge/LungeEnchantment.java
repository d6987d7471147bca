package tr.prirora.mountsofmayhem.spear.lunge;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import tr.prirora.mountsofmayhem.item.SpearItem;

/**
 * Enchantment de Lunge para lanças.
 *
 * <p>Usa uma categoria de enchantment própria que aceita apenas lanças.
 */
public class LungeEnchantment extends Enchantment {

    /** Categoria customizada para lanças. */
    public static final EnchantmentCategory SPEAR = EnchantmentCategory.create(
            "MOUNTS_OF_MAYHEM_SPEAR",
            item -> item instanceof SpearItem
    );

    /**
     * Usable from either hand, matching the hand passed to the lunge handler.
     */
    public LungeEnchantment() {
        super(Enchantment.Rarity.RARE, SPEAR, new EquipmentSlot[]{
                EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND
        });
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    /**
     * Any SpearItem stack passes regardless of material; other items fall back to the inherited
     * rule.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        // Aplica em qualquer SpearItem, independente do material
        return stack.m_41720_() instanceof SpearItem || super.m_6081_(stack);
    }
}
