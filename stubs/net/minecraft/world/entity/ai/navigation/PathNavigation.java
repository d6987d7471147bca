// Stand-in for Minecraft 1.20.1 (stubs/): moves the mob straight toward its destination; done on arrival.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    private Vec3 destination;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; }

    /** moveTo(x, y, z, speed) */
    public boolean m_26519_(double x, double y, double z, double speed) {
        destination = new Vec3(x, y, z);
        speedModifier = speed;
        // Always true, even with no path; Minecraft returns false when none is found.
        return true;
    }

    /** moveTo(entity, speed) */
    public boolean m_5624_(Entity entity, double speed) { return m_26519_(entity.getX(), entity.getY(), entity.getZ(), speed); }

    /** isDone */
    public boolean m_26571_() { return destination == null || mob.m_20182_().m_82557_(destination) < 0.25D; }

    /** stop */
    public void m_26573_() { destination = null; }

    public Vec3 getDestination() { return destination; }

    /** Moves the mob toward its destination, unless a player riding it steers it. */
    public void tick() {
        if (m_26571_() || mob.m_6688_() instanceof Player) return;
        Vec3 toward = destination.m_82546_(mob.m_20182_());
        double step = Math.min(toward.m_82554_(Vec3.f_82478_), speedModifier * mob.m_21133_(Attributes.f_22279_));
        mob.m_6478_(MoverType.SELF, toward.m_82541_().m_82490_(step));
    }
}
