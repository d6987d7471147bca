// Stand-in for Minecraft 1.20.1 (stubs/): follows a nearby player holding a tempting item.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final Ingredient items;
    private Player player;

    /**
     * canScare is ignored here, and unlike Minecraft no 100-tick calm-down follows a stop.
     */
    public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean canScare) {
        this.mob = mob;
        this.speed = speed;
        this.items = items;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        player = mob.m_9236_().getNearestEntity(Player.class, mob, 10.0D,
                p -> items.test(p.m_21205_()) || items.test(p.m_21206_()));
        return player != null;
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24960_(player, 30.0F, 30.0F);
        if (mob.m_20280_(player) < 6.25D) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(player, speed);
    }

    @Override
    public void m_8041_() {
        player = null;
        mob.m_21573_().m_26573_();
    }
}
