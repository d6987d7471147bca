// Stand-in for Minecraft 1.20.1 (stubs/): now and then targets the nearest living entity of a kind within the follow distance.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final int randomInterval;
    private final Predicate<LivingEntity> selector;

    /**
     * mustSee and mustReach are ignored here; in Minecraft they require line of sight and a
     * reachable target.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach,
            Predicate<LivingEntity> selector) {
        super(mob);
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    @Override
    public boolean m_8036_() {
        if (randomInterval > 0 && mob.m_217043_().m_188503_(randomInterval) != 0) return false;
        targetMob = mob.m_9236_().getNearestEntity(targetType, mob, m_7623_(),
                e -> !(e instanceof Player p && (p.m_7500_() || p.m_5833_())) && (selector == null || selector.test(e)));
        return targetMob != null;
    }
}
