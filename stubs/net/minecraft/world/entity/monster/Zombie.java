// Stand-in for Minecraft 1.20.1 (stubs/): a zombie, adult or baby.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    private boolean baby;

    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    /** setBaby */
    public void m_6863_(boolean baby) { this.baby = baby; }

    @Override
    public boolean m_6162_() { return baby; }
}
