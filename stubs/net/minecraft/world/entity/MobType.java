// Stand-in for Minecraft 1.20.1 (stubs/): a creature kind that enchantments can favour.
package net.minecraft.world.entity;

/**
 * Only UNDEFINED exists; vanilla adds UNDEAD, ARTHROPOD, ILLAGER, WATER.
 */
public record MobType(String name) {
    public static final MobType UNDEFINED = new MobType("undefined");
}
