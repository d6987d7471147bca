/*
 * Defines a camel variant that keeps Camel's behaviour and attribute set, changes one attribute
 * value in its builder, and supplies its own ModSounds entries for the three sound getters, each
 * read through get() on every call.
 */
package tr.prirora.mountsofmayhem.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.level.Level;

import tr.prirora.mountsofmayhem.registry.ModSounds;

public class CamelHuskEntity extends Camel {
    public CamelHuskEntity(EntityType<? extends CamelHuskEntity> camelType, Level level) {
        super(camelType, level);
    }

    /**
     * Starts from Camel's attribute builder so every inherited attribute stays present, then
     * overrides only Attributes.f_22284_ with the value 2.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Camel.m_247319_()
                .m_22268_(Attributes.f_22284_, 2D);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.CAMEL_HUSK_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return ModSounds.CAMEL_HUSK_HURT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.CAMEL_HUSK_DEATH.get();
    }
}
