// Stand-in for Minecraft 1.20.1 (stubs/): picks a free spot on land away from a position.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public final class LandRandomPos {
    private LandRandomPos() {}

    /** getPosAway: a spot up to radius blocks from the mob, on the side away from the position; null when it is blocked */
    public static Vec3 m_148521_(PathfinderMob mob, int radius, int verticalRadius, Vec3 awayFrom) {
        Vec3 away = mob.m_20182_().m_82546_(awayFrom).m_82542_(1.0D, 0.0D, 1.0D).m_82541_();
        if (away.m_82556_() == 0.0D) return null;
        Vec3 spot = mob.m_20182_().m_82549_(away.m_82490_(radius / 2.0D + mob.m_217043_().m_188501_() * radius / 2.0D));
        return mob.m_9236_().m_8055_(BlockPos.containing(spot.f_82479_, spot.f_82480_, spot.f_82481_)).isSolid() ? null : spot;
    }
}
