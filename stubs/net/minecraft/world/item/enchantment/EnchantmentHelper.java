// Stand-in for Minecraft 1.20.1 (stubs/): enchantment lookups; the stand-in has no vanilla enchantments, so it reads the stack's own levels and adds no bonus.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    private EnchantmentHelper() {}

    /** getItemEnchantmentLevel */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) { return stack.getEnchantmentLevel(enchantment); }

    /** getDamageBonus */
    public static float m_44833_(ItemStack stack, MobType type) { return 0.0F; }

    /** getKnockbackBonus */
    public static int m_44894_(LivingEntity attacker) { return 0; }

    /** doPostHurtEffects */
    public static void m_44823_(LivingEntity target, Entity attacker) {}

    /** doPostDamageEffects */
    public static void m_44896_(LivingEntity attacker, Entity target) {}
}
