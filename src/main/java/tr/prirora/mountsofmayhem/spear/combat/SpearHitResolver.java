/*
 * Finds the entities a spear can hit from the attacker's eyes, returning SpearHit records sorted
 * nearest first with the look vector and projected speeds attached. collectHits casts a ray
 * between minimum and maximum reach, cut short at the first solid block, and keeps entities whose
 * boxes, grown by the hitbox margin, the ray crosses. collectKineticContactHits gathers everything
 * in a box around the attacker's body swept forward, with no block check. directFallbackHit tests
 * one given target by distance and line of sight. All three return nothing for a zero look vector
 * and filter through isValidTarget.
 */
package tr.prirora.mountsofmayhem.spear.combat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import tr.prirora.mountsofmayhem.spear.SpearSpec;

public final class SpearHitResolver {
    private SpearHitResolver() {}

    public static List<SpearHit> collectHits(LivingEntity attacker, SpearSpec spec) {
        Level level = attacker.m_9236_();
        Vec3 look = SpearMotionSampler.lookVector(attacker);
        // lookVector returns the shared zero constant for a degenerate look, so the identity
        // comparison is enough here.
        if (look == Vec3.f_82478_) return List.of();

        Vec3 origin = attacker.m_20299_(1.0F);
        double minReach = spec.range().minFor(attacker);
        // Max reach grows by the attacker's forward per-tick velocity, never negative: max reach 3
        // while moving 0.5 blocks per tick forward gives 3.5.
        double maxReach = spec.range().maxFor(attacker) + SpearMotionSampler.forwardMotionExtension(attacker, look);
        Vec3 rayMin = origin.m_82549_(look.m_82490_(minReach));
        Vec3 rayMax = origin.m_82549_(look.m_82490_(maxReach));

        // The block ray starts at the eyes, not at rayMin, so a wall between the attacker and the
        // minimum reach is also found.
        BlockHitResult blockHit = level.m_45547_(new ClipContext(origin, rayMax,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, attacker));
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            Vec3 blockPoint = blockHit.m_82450_();
            // Squared distances are compared; a block nearer than the minimum reach cancels the
            // whole search, otherwise the ray ends at the block.
            if (origin.m_82557_(blockPoint) < origin.m_82557_(rayMin)) {
                return List.of();
            }
            rayMax = blockPoint;
        }

        float margin = spec.range().hitboxMargin();
        // The search box starts at rayMin sized by the margin, is stretched to rayMax, then grown
        // one block on each side so larger entities overlapping the ray are fetched.
        AABB search = AABB.m_165882_(rayMin, margin, margin, margin)
                .m_82369_(rayMax.m_82546_(rayMin))
                .m_82400_(1.0);

        List<SpearHit> hits = new ArrayList<>();
        for (Entity target : level.m_6249_(attacker, search, candidate -> isValidTarget(attacker, candidate))) {
            Optional<Vec3> hit = intersect(target.m_20191_(), rayMin, rayMax, margin);
            if (hit.isEmpty()) continue;

            Vec3 hitPos = hit.get();
            double distance = origin.m_82554_(hitPos);
            // Kept distances lie in [minReach - margin, maxReach + margin]: reach 1 to 3 with
            // margin 0.3 accepts 0.7 to 3.3.
            double lower = minReach - margin;
            double upper = maxReach + margin;
            if (!(distance < lower) && !(distance > upper)) {
                hits.add(new SpearHit(target, hitPos, distance, look,
                        SpearMotionSampler.projectedSpeedBps(attacker, look),
                        SpearMotionSampler.relativeProjectedSpeedBps(attacker, target, look)));
            }
        }
        hits.sort(Comparator.comparingDouble(SpearHit::distance));
        return hits;
    }

    /**
     * Broad-phase contact search around the attacker's body (its mount when riding),
     * stretched along the look direction by the maximum reach.
     */
    public static List<SpearHit> collectKineticContactHits(LivingEntity attacker, SpearSpec spec) {
        Level level = attacker.m_9236_();
        Vec3 look = SpearMotionSampler.lookVector(attacker);
        if (look == Vec3.f_82478_) return List.of();

        // When riding, m_20201_ gives the mount, whose box is searched around and which is
        // excluded as a target.
        Entity body = attacker.m_20201_();
        // Grown 1.15 horizontally and 0.65 vertically, then swept along the look by max reach
        // without the motion extension.
        AABB search = (body == attacker ? attacker.m_20191_() : body.m_20191_())
                .m_82377_(1.15, 0.65, 1.15)
                .m_82369_(look.m_82490_(spec.range().maxFor(attacker)));
        Vec3 origin = attacker.m_20299_(1.0F);
        List<SpearHit> hits = new ArrayList<>();
        for (Entity target : level.m_6249_(attacker, search,
                candidate -> isValidTarget(attacker, candidate) && candidate != body)) {
            // Contact hits use the target's box center, so their distance is eye to center.
            Vec3 hitPos = target.m_20191_().m_82399_();
            hits.add(new SpearHit(target, hitPos, origin.m_82554_(hitPos), look,
                    SpearMotionSampler.projectedSpeedBps(attacker, look),
                    SpearMotionSampler.relativeProjectedSpeedBps(attacker, target, look)));
        }
        hits.sort(Comparator.comparingDouble(SpearHit::distance));
        return hits;
    }

    /**
     * Builds a hit on the given target if its center lies within reach and the
     * line from the attacker's eyes to it is not blocked by terrain.
     */
    public static Optional<SpearHit> directFallbackHit(LivingEntity attacker, Entity target, SpearSpec spec) {
        Level level = attacker.m_9236_();
        Vec3 look = SpearMotionSampler.lookVector(attacker);
        if (look == Vec3.f_82478_) return Optional.empty();

        Vec3 origin = attacker.m_20299_(1.0F);
        Vec3 hitPos = target.m_20191_().m_82399_();
        double distance = origin.m_82554_(hitPos);
        double minReach = spec.range().minFor(attacker);
        double maxReach = spec.range().maxFor(attacker) + SpearMotionSampler.forwardMotionExtension(attacker, look);
        double margin = spec.range().hitboxMargin();
        // Unlike collectHits, distance is measured to the target's center rather than the ray's
        // entry point.
        if (distance < minReach - margin || distance > maxReach + margin) {
            return Optional.empty();
        }

        BlockHitResult blockHit = level.m_45547_(new ClipContext(origin, hitPos,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, attacker));
        // Only a block strictly closer than the target center blocks the hit.
        if (blockHit.m_6662_() != HitResult.Type.MISS
                && origin.m_82557_(blockHit.m_82450_()) < origin.m_82557_(hitPos)) {
            return Optional.empty();
        }

        return Optional.of(new SpearHit(
                target,
                hitPos,
                distance,
                look,
                SpearMotionSampler.projectedSpeedBps(attacker, look),
                SpearMotionSampler.relativeProjectedSpeedBps(attacker, target, look)
        ));
    }

    private static Optional<Vec3> intersect(AABB box, Vec3 rayMin, Vec3 rayMax, float margin) {
        // A ray starting inside the box hits at rayMin itself; otherwise the exact box is tried
        // before the margin-grown one, so a true surface hit is preferred.
        if (box.m_82390_(rayMin)) return Optional.of(rayMin);
        Optional<Vec3> direct = box.m_82371_(rayMin, rayMax);
        return direct.isPresent() ? direct : box.m_82400_(margin).m_82371_(rayMin, rayMax);
    }

    private static boolean isValidTarget(LivingEntity attacker, Entity target) {
        // Rejects the attacker, its m_20202_ entity, and anything failing the m_6084_, m_213877_,
        // m_5833_ or m_6097_ checks.
        if (target == attacker || target == attacker.m_20202_() || !target.m_6084_()
                || target.m_213877_() || target.m_5833_() || !target.m_6097_()) {
            return false;
        }
        if (target.m_20365_(attacker)) return false;
        // Player targets are also refused when m_7099_ is false for the attacking player.
        if (attacker instanceof Player player && target instanceof Player targetPlayer
                && !player.m_7099_(targetPlayer)) {
            return false;
        }
        return true;
    }
}
