/*
 * Pushes a target along the attacker's look flattened to the ground, or along the
 * attacker-to-target line when looking straight up or down, with a fixed upward 0.1; if both
 * directions are near zero, nothing is applied.
 */
package tr.prirora.mountsofmayhem.spear.combat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class SpearKnockbackResolver {
    private SpearKnockbackResolver() {}

    public static void apply(LivingEntity attacker, Entity target, Vec3 look, float strength) {
        Vec3 horizontal = new Vec3(look.f_82479_, 0.0, look.f_82481_);
        if (horizontal.m_82556_() < 1.0E-7) {
            horizontal = target.m_20182_().m_82546_(attacker.m_20182_()).m_82542_(1.0, 0.0, 1.0);
        }
        if (horizontal.m_82556_() > 1.0E-7) {
            // Normalizing first makes strength the exact horizontal push, whatever the pitch:
            // strength 0.4 adds 0.4.
            horizontal = horizontal.m_82541_().m_82490_(strength);
            target.m_5997_(horizontal.f_82479_, 0.1, horizontal.f_82481_);
            target.f_19864_ = true;
        }
    }
}
