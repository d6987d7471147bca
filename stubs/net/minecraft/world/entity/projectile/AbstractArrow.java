// Stand-in for Minecraft 1.20.1 (stubs/): an arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Entity {
    private final LivingEntity owner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level, LivingEntity owner) {
        super(type, level);
        this.owner = owner;
        setPos(owner.getX(), owner.getY() + owner.getEyeHeight() - 0.1D, owner.getZ());
    }

    public LivingEntity getOwner() { return owner; }
}
