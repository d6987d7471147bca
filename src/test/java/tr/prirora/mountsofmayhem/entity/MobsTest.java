/*
 * Checks what the four added mobs share: base attributes, spawn eggs and their own sounds, plus
 * the effect on the parched mob's arrows. Every test restarts the shared test game first, so
 * entities and recorded sounds from one test never reach the next. Results are read back through
 * the newest entity in the level and the list of sounds the test game recorded.
 */
package tr.prirora.mountsofmayhem.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static tr.prirora.mountsofmayhem.entity.NautilusTest.type;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.ForgeRegistries;

import tr.prirora.mountsofmayhem.TestGame;
import tr.prirora.mountsofmayhem.registry.ModEntityTypes;

class MobsTest {
    /**
     * Resets the game before each test, so that `last()` and `TestGame.sounds()` only see what the
     * current test did.
     */
    @BeforeEach
    void start() {
        TestGame.start();
    }

    /**
     * Returns the newest entity, so each caller assumes the level lists entities in the order they
     * joined. On an empty level `get(-1)` throws.
     */
    private static Entity last() {
        List<Entity> entities = TestGame.level().getEntities();
        return entities.get(entities.size() - 1);
    }

    /**
     * Columns after the name follow the attribute order on the next lines: health, speed, follow
     * range, attack damage, knockback resistance, armor. For example, camel_husk expects 32
     * health, 0.09 speed and 2 armor.
     */
    @ParameterizedTest
    @CsvSource({
        "nautilus,        15, 1.0,  24, 3, 0.3, 0",
        "zombie_nautilus, 15, 1.1,  28, 3, 0,   0",
        "parched,         16, 0.25, 16, 2, 0,   0",
        "camel_husk,      32, 0.09, 16, 2, 0,   2"})
    void hasItsAttributes(String name, double health, double speed, double followRange, double attackDamage,
            double knockbackResistance, double armor) {
        // The mob is made but never added to the level, since reading attributes does not need it
        // there.
        LivingEntity mob = (LivingEntity) type(name).m_20615_(TestGame.level());
        assertEquals(List.of(health, speed, followRange, attackDamage, knockbackResistance, armor),
                Stream.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22277_, Attributes.f_22281_,
                        Attributes.f_22278_, Attributes.f_22284_).map(mob::m_21133_).toList());
    }

    @ParameterizedTest
    @ValueSource(strings = {"nautilus", "zombie_nautilus", "parched", "camel_husk"})
    void itsSpawnEggSpawnsIt(String name) {
        // The egg's id is the mob's name plus "_spawn_egg" in the mod's namespace, for example
        // "parched_spawn_egg".
        ItemStack egg = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("mountsofmayhem", name + "_spawn_egg")));
        ((ForgeSpawnEggItem) egg.m_41720_()).useOn(TestGame.level(), TestGame.player(), egg, new BlockPos(3, 63, 3));
        // The egg must have added exactly one entity, of the named type, as the level's newest.
        assertEquals(type(name), last().m_6095_());
    }

    @Test
    void parchedArrowsCarryWeaknessFor600Ticks() {
        ParchedEntity parched = TestGame.spawn(ModEntityTypes.PARCHED.get(), 3.5, 3.5);
        // The arrow from this attack becomes the level's newest entity, which `last()` then reads.
        parched.performRangedAttack(TestGame.player(), 1);
        // 600 ticks is 30 seconds at 20 ticks a second. The list must hold that one weakness
        // effect and nothing else.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19613_, 600)), ((Arrow) last()).getEffects());
    }

    @ParameterizedTest
    @CsvSource({"parched, 'ambient, hurt, step, death'", "camel_husk, 'ambient, hurt, death'"})
    void hasItsOwnSounds(String name, String sounds) {
        Mob mob = (Mob) TestGame.spawn(type(name), 3.5, 3.5);
        // The steps run in the order the expected sounds are listed: ambient, a hit of 1, a small
        // move, then a hit of 100.
        mob.playAmbientSound();
        mob.m_6469_(mob.m_269291_().m_269264_(), 1);
        mob.m_6478_(MoverType.SELF, new Vec3(0.1, -0.1, 0.0));
        // The field is zeroed between the two hits. The 100-point hit must then register, since
        // the expected death sound follows it.
        mob.f_19802_ = 0;
        mob.m_6469_(mob.m_269291_().m_269264_(), 100);
        // camel_husk expects no step sound, so its move here must record nothing under its own
        // name. Every recorded sound must match, in order.
        assertEquals(Stream.of(sounds.split(", ")).map(sound -> "mountsofmayhem:entity." + name + "." + sound).toList(),
                TestGame.sounds().stream().map(String::valueOf).toList());
    }
}
