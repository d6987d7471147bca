// Stand-in for Minecraft 1.20.1 (stubs/): the move control of swimming mobs.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class SmoothSwimmingMoveControl extends MoveControl {
    /**
     * All tuning arguments are ignored, while Minecraft uses them for turning, speed and gravity.
     */
    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeed, float outOfWaterSpeed, boolean applyGravity) {
        super(mob);
    }
}
