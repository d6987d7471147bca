// Stand-in for Minecraft 1.20.1 (stubs/): the vanilla items the mod and its data name.
package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    /** BOW */
    public static final Item f_42411_ = register("bow", new Item(new Item.Properties().m_41503_(384)));
    /** GOLDEN_SWORD */
    public static final Item f_42430_ = register("golden_sword", new Item(new Item.Properties().m_41503_(32)));
    /** SADDLE */
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));
    /** TRIDENT */
    public static final Item f_42713_ = register("trident", new Item(new Item.Properties().m_41503_(250)));
    public static final Item FISHING_ROD = register("fishing_rod", new Item(new Item.Properties().m_41503_(64)));
    public static final Item COD = register("cod", new Item(new Item.Properties()));
    /** Held up while in use, for as long as the use key is held. */
    public static final Item SHIELD = register("shield", new Item(new Item.Properties().m_41503_(336)) {
        // Unlike Minecraft's shield, this one keeps the default use, which only passes and never
        // starts using it.
        @Override
        public int m_8105_(ItemStack stack) { return 72000; }

        @Override
        public UseAnim m_6164_(ItemStack stack) { return UseAnim.BLOCK; }
    });

    private Items() {}

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.registerVanilla(name, item);
        return item;
    }
}
