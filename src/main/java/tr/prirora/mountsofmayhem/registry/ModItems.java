/*
 * Registers every mod item: seven spears built from SpearSpecs tiers, five nautilus armors, a
 * netherite horse armor and four spawn eggs for the mod's entity types. Each supplier runs when
 * the deferred register creates its entries, and ModCreativeTabs lists all of them.
 */
package tr.prirora.mountsofmayhem.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tr.prirora.mountsofmayhem.item.NautilusArmorItem;
import tr.prirora.mountsofmayhem.item.SpearItem;
import tr.prirora.mountsofmayhem.spear.SpearSpecs;

public class ModItems {
    /**
     * Declared before the entries because static fields initialize in textual order.
     * ModCreativeTabs also reads its entries to fill the tab.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "mountsofmayhem");

    /**
     * Each spear's stats come from its SpearSpecs constant. The Item.Properties passed are plain
     * except for the netherite spear.
     */
    public static final RegistryObject<Item> WOODEN_SPEAR = ITEMS.register("wooden_spear",
            () -> new SpearItem(SpearSpecs.WOODEN, new Item.Properties()));
    public static final RegistryObject<Item> STONE_SPEAR = ITEMS.register("stone_spear",
            () -> new SpearItem(SpearSpecs.STONE, new Item.Properties()));
    public static final RegistryObject<Item> COPPER_SPEAR = ITEMS.register("copper_spear",
            () -> new SpearItem(SpearSpecs.COPPER, new Item.Properties()));
    public static final RegistryObject<Item> IRON_SPEAR = ITEMS.register("iron_spear",
            () -> new SpearItem(SpearSpecs.IRON, new Item.Properties()));
    public static final RegistryObject<Item> GOLDEN_SPEAR = ITEMS.register("golden_spear",
            () -> new SpearItem(SpearSpecs.GOLDEN, new Item.Properties()));
    public static final RegistryObject<Item> DIAMOND_SPEAR = ITEMS.register("diamond_spear",
            () -> new SpearItem(SpearSpecs.DIAMOND, new Item.Properties()));
    /**
     * Only the netherite variants add m_41486_() to their properties: the spear, the nautilus
     * armor and the horse armor.
     */
    public static final RegistryObject<Item> NETHERITE_SPEAR = ITEMS.register("netherite_spear",
            () -> new SpearItem(SpearSpecs.NETHERITE, new Item.Properties().m_41486_()));

    /**
     * The int runs from 1 to 5, copper to netherite. The string names the material as
     * NautilusArmorItem receives it, and the golden tier passes "gold".
     */
    public static final RegistryObject<Item> COPPER_NAUTILUS_ARMOR = ITEMS.register("copper_nautilus_armor",
            () -> new NautilusArmorItem(1, "copper", new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> IRON_NAUTILUS_ARMOR = ITEMS.register("iron_nautilus_armor",
            () -> new NautilusArmorItem(2, "iron", new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GOLDEN_NAUTILUS_ARMOR = ITEMS.register("golden_nautilus_armor",
            () -> new NautilusArmorItem(3, "gold", new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> DIAMOND_NAUTILUS_ARMOR = ITEMS.register("diamond_nautilus_armor",
            () -> new NautilusArmorItem(4, "diamond", new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> NETHERITE_NAUTILUS_ARMOR = ITEMS.register("netherite_nautilus_armor",
            () -> new NautilusArmorItem(5, "netherite", new Item.Properties().m_41487_(1).m_41486_()));

    /**
     * Vanilla HorseArmorItem with 13 as its int argument and a texture path inside the
     * mountsofmayhem namespace.
     */
    public static final RegistryObject<Item> NETHERITE_HORSE_ARMOR = ITEMS.register("netherite_horse_armor",
            () -> new HorseArmorItem(13,
                    new ResourceLocation("mountsofmayhem", "textures/entity/horse/armor/horse_armor_netherite.png"),
                    new Item.Properties().m_41487_(1).m_41486_()));

    /**
     * ForgeSpawnEggItem takes the RegistryObject rather than a resolved EntityType, so the entity
     * type need not exist yet when items register. Both color arguments are 0xFFFFFF in all four
     * eggs.
     */
    public static final RegistryObject<Item> NAUTILUS_SPAWN_EGG = ITEMS.register("nautilus_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.NAUTILUS, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> ZOMBIE_NAUTILUS_SPAWN_EGG = ITEMS.register("zombie_nautilus_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.ZOMBIE_NAUTILUS, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> PARCHED_SPAWN_EGG = ITEMS.register("parched_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.PARCHED, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
    public static final RegistryObject<Item> CAMEL_HUSK_SPAWN_EGG = ITEMS.register("camel_husk_spawn_egg",
            () -> new ForgeSpawnEggItem(ModEntityTypes.CAMEL_HUSK, 0xFFFFFF, 0xFFFFFF, new Item.Properties()));
}
