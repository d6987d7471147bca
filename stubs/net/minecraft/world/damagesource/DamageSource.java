// Stand-in for Minecraft 1.20.1 (stubs/): a source of damage.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public record DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
    public Entity getEntity() { return causingEntity; }

    public String getMsgId() { return type.value().msgId(); }
}
