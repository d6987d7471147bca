/*
 * Registers the mod's sound events for the nautilus, zombie nautilus, parched and camel husk mobs
 * and for spears. A private helper turns each name into both the registry name and the
 * SoundEvent's location in the mountsofmayhem namespace, so the two always match. The deferred
 * register creates the events when its entries are registered.
 */
package tr.prirora.mountsofmayhem.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Declared first because the fields below call register, which reads this field. Static fields
     * initialize in textual order, so moving this lower would leave it null during those calls.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "mountsofmayhem");

    /**
     * Most nautilus sounds come in pairs, a base name and a _land name. Swim, saddle_equip and
     * saddle_underwater_equip have no land twin.
     */
    public static final RegistryObject<SoundEvent> NAUTILUS_AMBIENT = register("entity.nautilus.ambient");
    public static final RegistryObject<SoundEvent> NAUTILUS_AMBIENT_LAND = register("entity.nautilus.ambient_land");
    public static final RegistryObject<SoundEvent> NAUTILUS_HURT = register("entity.nautilus.hurt");
    public static final RegistryObject<SoundEvent> NAUTILUS_HURT_LAND = register("entity.nautilus.hurt_land");
    public static final RegistryObject<SoundEvent> NAUTILUS_DEATH = register("entity.nautilus.death");
    public static final RegistryObject<SoundEvent> NAUTILUS_DEATH_LAND = register("entity.nautilus.death_land");
    public static final RegistryObject<SoundEvent> NAUTILUS_SWIM = register("entity.nautilus.swim");
    public static final RegistryObject<SoundEvent> NAUTILUS_DASH = register("entity.nautilus.dash");
    public static final RegistryObject<SoundEvent> NAUTILUS_DASH_LAND = register("entity.nautilus.dash_land");
    public static final RegistryObject<SoundEvent> NAUTILUS_DASH_READY = register("entity.nautilus.dash_ready");
    public static final RegistryObject<SoundEvent> NAUTILUS_DASH_READY_LAND = register("entity.nautilus.dash_ready_land");
    /**
     * There are two saddle-equip events, one of them for underwater; nothing in this class picks
     * between them.
     */
    public static final RegistryObject<SoundEvent> NAUTILUS_SADDLE_EQUIP = register("entity.nautilus.saddle_equip");
    public static final RegistryObject<SoundEvent> NAUTILUS_SADDLE_UNDERWATER_EQUIP = register("entity.nautilus.saddle_underwater_equip");

    /**
     * Mirrors the nautilus set under the zombie_nautilus prefix, without the two saddle sounds.
     */
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_AMBIENT = register("entity.zombie_nautilus.ambient");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_AMBIENT_LAND = register("entity.zombie_nautilus.ambient_land");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_HURT = register("entity.zombie_nautilus.hurt");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_HURT_LAND = register("entity.zombie_nautilus.hurt_land");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DEATH = register("entity.zombie_nautilus.death");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DEATH_LAND = register("entity.zombie_nautilus.death_land");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_SWIM = register("entity.zombie_nautilus.swim");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DASH = register("entity.zombie_nautilus.dash");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DASH_LAND = register("entity.zombie_nautilus.dash_land");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DASH_READY = register("entity.zombie_nautilus.dash_ready");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DASH_READY_LAND = register("entity.zombie_nautilus.dash_ready_land");

    /**
     * Parched has no land variants; step is its one sound beyond ambient, hurt and death.
     */
    public static final RegistryObject<SoundEvent> PARCHED_AMBIENT = register("entity.parched.ambient");
    public static final RegistryObject<SoundEvent> PARCHED_HURT = register("entity.parched.hurt");
    public static final RegistryObject<SoundEvent> PARCHED_DEATH = register("entity.parched.death");
    public static final RegistryObject<SoundEvent> PARCHED_STEP = register("entity.parched.step");

    /**
     * Camel husk adds a dash sound but, unlike the nautilus, has no dash_ready or land sounds.
     */
    public static final RegistryObject<SoundEvent> CAMEL_HUSK_AMBIENT = register("entity.camel_husk.ambient");
    public static final RegistryObject<SoundEvent> CAMEL_HUSK_HURT = register("entity.camel_husk.hurt");
    public static final RegistryObject<SoundEvent> CAMEL_HUSK_DEATH = register("entity.camel_husk.death");
    public static final RegistryObject<SoundEvent> CAMEL_HUSK_DASH = register("entity.camel_husk.dash");

    /**
     * Spear sounds use the item. prefix rather than entity.; the wood spear has its own attack,
     * hit and use set.
     */
    public static final RegistryObject<SoundEvent> SPEAR_ATTACK = register("item.spear.attack");
    public static final RegistryObject<SoundEvent> SPEAR_HIT = register("item.spear.hit");
    public static final RegistryObject<SoundEvent> SPEAR_USE = register("item.spear.use");
    /**
     * The plain lunge name and its three numbered variants are four separate events with distinct
     * names.
     */
    public static final RegistryObject<SoundEvent> SPEAR_LUNGE = register("item.spear.lunge");
    public static final RegistryObject<SoundEvent> SPEAR_LUNGE_1 = register("item.spear.lunge_1");
    public static final RegistryObject<SoundEvent> SPEAR_LUNGE_2 = register("item.spear.lunge_2");
    public static final RegistryObject<SoundEvent> SPEAR_LUNGE_3 = register("item.spear.lunge_3");
    public static final RegistryObject<SoundEvent> SPEAR_WOOD_ATTACK = register("item.spear_wood.attack");
    public static final RegistryObject<SoundEvent> SPEAR_WOOD_HIT = register("item.spear_wood.hit");
    public static final RegistryObject<SoundEvent> SPEAR_WOOD_USE = register("item.spear_wood.use");

    /**
     * Each call adds an entry to SOUND_EVENTS, and DeferredRegister rejects a name registered
     * twice, so every name string here must be distinct. The lambda captures name, so the
     * ResourceLocation is built only when the supplier runs.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation("mountsofmayhem", name)));
    }
}
