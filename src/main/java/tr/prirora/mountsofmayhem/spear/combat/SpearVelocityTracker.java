/*
 * Estimates each entity's velocity from its position change between game ticks, keeping one sample
 * per entity in a synchronized weak-keyed map so entities no longer referenced elsewhere drop out.
 */
package tr.prirora.mountsofmayhem.spear.combat;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class SpearVelocityTracker {
    private record Sample(Vec3 position, long gameTime, Vec3 velocity) {}
    private static final Map<Entity, Sample> SAMPLES = Collections.synchronizedMap(new WeakHashMap<>());
    private SpearVelocityTracker() {}

    public static Vec3 knownVelocity(Entity entity) {
        long gameTime = entity.m_9236_().m_46467_();
        Vec3 currentPos = entity.m_20182_();
        Sample previous = SAMPLES.get(entity);

        Vec3 velocity;
        // Repeated calls in the same tick reuse the stored velocity instead of measuring a zero
        // difference.
        if (previous != null && previous.gameTime() == gameTime) {
            velocity = previous.velocity();
        } else if (previous != null && gameTime > previous.gameTime()) {
            // The difference is divided by elapsed ticks: 3 blocks over 2 ticks gives 1.5 per
            // tick.
            velocity = currentPos.m_82546_(previous.position()).m_82490_(1.0 / (gameTime - previous.gameTime()));
        } else {
            // The first sample, or a game time earlier than the stored one, yields zero.
            velocity = Vec3.f_82478_;
        }
        // Replaced on every call, so the next tick measures from this position.
        SAMPLES.put(entity, new Sample(currentPos, gameTime, velocity));
        return velocity;
    }
}
