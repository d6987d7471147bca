// Stand-in for Minecraft 1.20.1 (stubs/): a player's abilities.
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: creative, no item is used up */
    public boolean f_35937_;
    public boolean invulnerable;
}
