/*
 * Builds damage sources of the mod's spear damage type, looking the type up by key in the
 * attacker's level registry on each call, with the attacker as both the direct and the causing
 * entity.
 */
package tr.prirora.mountsofmayhem.spear.combat;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;

public final class SpearDamageSources {
    public static final ResourceKey<DamageType> SPEAR = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("mountsofmayhem", "spear"));

    private SpearDamageSources() {}

    public static DamageSource spear(LivingEntity attacker) {
        Holder<DamageType> type = attacker.m_9236_().m_9598_()
                .m_175515_(Registries.f_268580_)
                .m_246971_(SPEAR);
        return new DamageSource(type, attacker, attacker);
    }
}
