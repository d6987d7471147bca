/*
 * Turns SpearVelocityTracker samples into per-tick velocities and speeds along the look direction.
 */
package tr.prirora.mountsofmayhem.spear.combat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public final class SpearMotionSampler {
    private SpearMotionSampler() {}

    public static Vec3 lookVector(LivingEntity living) {
        Vec3 look = living.m_20154_();
        // Returns the exact zero constant for a near-zero look so callers can compare by identity;
        // otherwise the unit look vector.
        return look.m_82556_() < 1.0E-7 ? Vec3.f_82478_ : look.m_82541_();
    }

    public static Vec3 effectiveVelocity(Entity entity) {
        Entity motionSource = entity;
        // Riding non-players use their vehicle's motion; players always use their own.
        if (!(entity instanceof Player) && entity.m_20159_()) motionSource = entity.m_20201_();
        return SpearVelocityTracker.knownVelocity(motionSource);
    }

    public static double projectedSpeedBps(Entity entity, Vec3 look) {
        // Per-tick velocity times 20 gives blocks per second along the look: 0.25 per tick forward
        // is 5.
        return effectiveVelocity(entity).m_82490_(20.0D).m_82526_(look);
    }

    public static double relativeProjectedSpeedBps(LivingEntity attacker, Entity target, Vec3 look) {
        // Closing speed floored at zero: attacker 8 and target 3 gives 5; a target pulling away
        // faster gives 0.
        return Math.max(0.0D, projectedSpeedBps(attacker, look) - projectedSpeedBps(target, look));
    }

    /**
     * Forward per-tick speed, never negative, used as extra reach; like every sampler call it
     * refreshes the tracker's sample.
     */
    public static double forwardMotionExtension(LivingEntity attacker, Vec3 look) { return Math.max(0.0D, effectiveVelocity(attacker).m_82526_(look)); }
}
