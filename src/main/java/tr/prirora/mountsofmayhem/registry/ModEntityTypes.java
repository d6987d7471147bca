/*
 * Declares four entity types under the mountsofmayhem namespace. Each is built by a supplier that
 * the deferred register invokes at registration time, not when this class loads.
 */
package tr.prirora.mountsofmayhem.registry;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import tr.prirora.mountsofmayhem.entity.CamelHuskEntity;
import tr.prirora.mountsofmayhem.entity.NautilusEntity;
import tr.prirora.mountsofmayhem.entity.ParchedEntity;
import tr.prirora.mountsofmayhem.entity.ZombieNautilusEntity;

public class ModEntityTypes {
    /**
     * Must stay above the entries below: static fields initialize in textual order, and each entry
     * calls register on this field.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "mountsofmayhem");

    /**
     * The only WATER_CREATURE type here; the other three use MONSTER, which puts them in a
     * different vanilla spawn category.
     */
    public static final RegistryObject<EntityType<NautilusEntity>> NAUTILUS = ENTITY_TYPES.register("nautilus",
            () -> EntityType.Builder.<NautilusEntity>m_20704_(NautilusEntity::new, MobCategory.WATER_CREATURE)
                    .m_20699_(1.15F, 0.85F)
                    .m_20702_(10)
                    .m_20712_("nautilus"));

    /**
     * Takes the same float and int builder arguments as NAUTILUS; its constructor, category and
     * string argument differ.
     */
    public static final RegistryObject<EntityType<ZombieNautilusEntity>> ZOMBIE_NAUTILUS =
            ENTITY_TYPES.register("zombie_nautilus",
                    () -> EntityType.Builder.<ZombieNautilusEntity>m_20704_(ZombieNautilusEntity::new, MobCategory.MONSTER)
                            .m_20699_(1.15F, 0.85F)
                            .m_20702_(10)
                            .m_20712_("zombie_nautilus"));

    /**
     * The string passed to the final builder call matches the registry name, as it does in every
     * entry of this class.
     */
    public static final RegistryObject<EntityType<ParchedEntity>> PARCHED = ENTITY_TYPES.register("parched",
            () -> EntityType.Builder.<ParchedEntity>m_20704_(ParchedEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6F, 1.99F)
                    .m_20702_(8)
                    .m_20712_("parched"));

    /**
     * Has the largest float arguments of the four types.
     */
    public static final RegistryObject<EntityType<CamelHuskEntity>> CAMEL_HUSK = ENTITY_TYPES.register("camel_husk",
            () -> EntityType.Builder.<CamelHuskEntity>m_20704_(CamelHuskEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.7F, 2.375F)
                    .m_20702_(10)
                    .m_20712_("camel_husk"));
}
