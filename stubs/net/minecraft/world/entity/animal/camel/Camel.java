// Stand-in for Minecraft 1.20.1 (stubs/): the camel, a mount for two.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * In Minecraft the camel extends AbstractHorse; here it is a plain Animal.
 */
public class Camel extends Animal {
    public Camel(EntityType<? extends Camel> type, Level level) { super(type, level); }

    /** createAttributes */
    public static AttributeSupplier.Builder m_247319_() {
        return m_21552_().m_22268_(Attributes.f_22276_, 32.0D).m_22268_(Attributes.f_22279_, 0.09D);
    }
}
