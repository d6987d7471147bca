// Stand-in for Minecraft 1.20.1 (stubs/): turns the mob's head toward what it looks at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    protected final Mob mob;
    private Entity lookAt;

    public LookControl(Mob mob) { this.mob = mob; }

    /** setLookAt(entity, yawMax, pitchMax) */
    public void m_24960_(Entity entity, float yawMax, float pitchMax) { lookAt = entity; }

    public void tick() {
        if (lookAt == null) return;
        Vec3 toward = lookAt.m_20299_(1.0F).m_82546_(mob.m_20299_(1.0F));
        // Snaps at once; vanilla turns at most yawMax per tick.
        mob.f_20885_ = (float) Math.toDegrees(Math.atan2(-toward.f_82479_, toward.f_82481_));
        lookAt = null;
    }
}
