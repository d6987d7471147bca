/*
 * Item that holds a fixed armor level and texture name, both set once in the constructor and
 * returned unchanged by two getters.
 */
package tr.prirora.mountsofmayhem.item;

import net.minecraft.world.item.Item;

public class NautilusArmorItem extends Item {
    private final int armorLevel;
    private final String textureName;

    public NautilusArmorItem(final int armorLevel, final String textureName, final Item.Properties properties) {
        super(properties);
        this.armorLevel = armorLevel;
        this.textureName = textureName;
    }

    public int getArmorLevel() {
        return this.armorLevel;
    }

    public String getTextureName() {
        return this.textureName;
    }
}
