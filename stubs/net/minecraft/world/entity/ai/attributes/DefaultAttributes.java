// Stand-in for Minecraft 1.20.1 (stubs/): the attributes registered for each entity type: vanilla's for the player and the zombies, then the mod's.
package net.minecraft.world.entity.ai.attributes;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;

public final class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new ConcurrentHashMap<>();

    static {
        put(EntityType.PLAYER, AttributeSupplier.builder().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D).m_22265_());
        // The zombie set has no reinforcement-chance attribute, which vanilla zombies, husks and
        // drowned carry.
        AttributeSupplier zombie = Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0D).m_22268_(Attributes.f_22279_, 0.23D)
                .m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 2.0D).m_22265_();
        for (EntityType<?> type : List.of(EntityType.f_20501_, EntityType.f_20458_, EntityType.f_20562_)) put(type, zombie);
    }

    private DefaultAttributes() {}

    public static void put(EntityType<?> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }

    public static AttributeSupplier getSupplier(EntityType<?> type) { return SUPPLIERS.get(type); }
}
