/*
 * Defines a skeleton variant on AbstractSkeleton: its builder raises one attribute to 16 over the
 * skeleton defaults, arrow creation adds a timed effect to plain arrows, and its four sound
 * getters return ModSounds entries.
 */
package tr.prirora.mountsofmayhem.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import tr.prirora.mountsofmayhem.registry.ModSounds;

public class ParchedEntity extends AbstractSkeleton {

    public ParchedEntity(EntityType<? extends ParchedEntity> parchedType, Level level) {
        super(parchedType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AbstractSkeleton.m_32166_().m_22268_(Attributes.f_22276_, 16.0D);
    }

    /**
     * Lets the superclass build the projectile first, then changes it only when it is an Arrow;
     * any other AbstractArrow subtype is returned untouched, with no effect added.
     */
    @Override
    protected AbstractArrow m_7932_(ItemStack stack, float powerDelta) {
        AbstractArrow projectile = super.m_7932_(stack, powerDelta);

        if (projectile instanceof Arrow arrow) {
            // 600 ticks is 30 seconds at the standard 20 ticks per second, applied to whatever the
            // arrow hits.
            arrow.m_36870_(new MobEffectInstance(MobEffects.f_19613_, 600));
        }
        return projectile;
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.PARCHED_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.PARCHED_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.PARCHED_DEATH.get();
    }

    @Override
    protected SoundEvent m_7878_() {
        return ModSounds.PARCHED_STEP.get();
    }
}
