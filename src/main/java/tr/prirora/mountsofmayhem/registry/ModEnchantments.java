/*
 * Registers one enchantment, lunge, through a Forge deferred register under the mountsofmayhem
 * namespace.
 */
package tr.prirora.mountsofmayhem.registry;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tr.prirora.mountsofmayhem.spear.lunge.LungeEnchantment;

/** Registry container for Mounts of Mayhem enchantments. */
public class ModEnchantments {
    /** Deferred register for mod enchantment definitions. */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "mountsofmayhem");

    /**
     * The constructor reference serves as a supplier, so LungeEnchantment is instantiated only
     * when the register's entries are created, not when this class loads.
     */
    public static final RegistryObject<Enchantment> LUNGE =
            ENCHANTMENTS.register("lunge", LungeEnchantment::new);
}
