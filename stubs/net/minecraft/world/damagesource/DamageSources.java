// Stand-in for Minecraft 1.20.1 (stubs/): the built-in damage sources.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public final class DamageSources {
    public static final DamageSources INSTANCE = new DamageSources();
    private final DamageSource generic = new DamageSource(builtIn("generic"), null, null);
    private final DamageSource drown = new DamageSource(builtIn("drown"), null, null);

    /**
     * Holders are built here, not looked up in the damage type registry as in the game, so data
     * files never change them.
     */
    private static Holder<DamageType> builtIn(String name) {
        return new Holder<>(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name)), new DamageType(name));
    }

    /** generic */
    public DamageSource m_269264_() { return generic; }

    public DamageSource drown() { return drown; }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity attacker) { return new DamageSource(builtIn("mob"), attacker, attacker); }

    public DamageSource playerAttack(LivingEntity attacker) { return new DamageSource(builtIn("player"), attacker, attacker); }

    public DamageSource arrow(net.minecraft.world.entity.Entity arrow, LivingEntity owner) { return new DamageSource(builtIn("arrow"), arrow, owner); }
}
