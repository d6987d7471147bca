// Stand-in for Minecraft 1.20.1 (stubs/): a mob's move control; the stand-in's navigation moves the mob itself.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/**
 * No tick method, unlike Minecraft, where this control moves the mob.
 */
public class MoveControl {
    protected final Mob mob;

    public MoveControl(Mob mob) { this.mob = mob; }
}
