// Stand-in for Minecraft 1.20.1 (stubs/): the zombie horse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * Minecraft's ZombieHorse extends AbstractHorse, not Animal.
 */
public class ZombieHorse extends Animal {
    public ZombieHorse(EntityType<? extends ZombieHorse> type, Level level) { super(type, level); }
}
