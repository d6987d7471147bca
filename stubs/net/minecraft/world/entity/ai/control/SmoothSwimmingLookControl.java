// Stand-in for Minecraft 1.20.1 (stubs/): the look control of swimming mobs.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class SmoothSwimmingLookControl extends LookControl {
    /**
     * maxYRotFromCenter is ignored, while Minecraft limits head turning with it.
     */
    public SmoothSwimmingLookControl(Mob mob, int maxYRotFromCenter) { super(mob); }
}
