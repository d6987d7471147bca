// Stand-in for Minecraft 1.20.1 (stubs/): a zombie, adult or baby, with its melee attack goal at priority 2.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    private boolean baby;

    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    /** registerGoals */
    @Override
    protected void m_8099_() { f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0D)); }

    /** setBaby */
    public void m_6863_(boolean baby) { this.baby = baby; }

    @Override
    public boolean m_6162_() { return baby; }
}
