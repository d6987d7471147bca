// Stand-in for Minecraft 1.20.1 (stubs/): a skeleton that shoots arrows.
package net.minecraft.world.entity.monster;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractSkeleton extends Monster {
    protected AbstractSkeleton(EntityType<? extends AbstractSkeleton> type, Level level) { super(type, level); }

    /** createAttributes */
    public static AttributeSupplier.Builder m_32166_() { return m_33035_().m_22268_(Attributes.f_22279_, 0.25D); }

    /** getStepSound */
    protected abstract SoundEvent m_7878_();

    @Override
    protected void playStepSound() { playSound(m_7878_()); }

    /** getArrow */
    protected AbstractArrow m_7932_(ItemStack arrowStack, float power) { return new Arrow(m_9236_(), this); }

    /** Shoots one arrow from the bow in hand toward the target. */
    public void performRangedAttack(LivingEntity target, float power) {
        AbstractArrow arrow = m_7932_(getItemBySlot(EquipmentSlot.MAINHAND), power);
        // Speed here is 1.6 times power, straight eye to eye; Minecraft uses a fixed 1.6, aims
        // higher with distance and adds difficulty spread.
        arrow.m_20256_(target.m_20299_(1.0F).m_82546_(m_20299_(1.0F)).m_82541_().m_82490_(1.6D * power));
        m_9236_().m_7967_(arrow);
    }
}
