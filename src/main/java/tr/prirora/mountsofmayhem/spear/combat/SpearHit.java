package tr.prirora.mountsofmayhem.spear.combat;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * A candidate entity that can receive a spear hit.
 */
public record SpearHit(
        Entity target,
        Vec3 hitPos,
        double distance,
        Vec3 look,
        double attackerProjectedBps,
        double relativeProjectedBps
) {}
