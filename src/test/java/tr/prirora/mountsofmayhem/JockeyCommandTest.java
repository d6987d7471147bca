/*
 * Runs the mayhemjockey command through the server's command dispatcher and checks the results in
 * a fresh game. For each subcommand it checks the success count, the feedback text, the single
 * mount's type and position, and persistence, plus each rider's baby flag and main-hand item. A
 * second test checks that a source below permission level 2 spawns nothing.
 */
package tr.prirora.mountsofmayhem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

class JockeyCommandTest {
    /**
     * Position given to the command source. The spawned mount has to stand exactly here.
     */
    private static final Vec3 AT = new Vec3(10.5D, 70.0D, -3.5D);
    /**
     * Chat feedback from the command. JUnit builds a new instance for each test, so get(0) is the
     * first message of that run.
     */
    private final List<Component> feedback = new ArrayList<>();

    @BeforeEach
    void start() {
        // Each test starts a new world, so the entity counts below cover only what the command
        // spawned.
        TestGame.start();
    }

    /**
     * Returns the dispatcher's result: 1 for a successful run, 0 when the command is refused.
     */
    private int run(int permission, String command) {
        CommandSourceStack source = new CommandSourceStack(permission, AT, Vec2.ZERO, TestGame.level(), feedback::add);
        return TestGame.server().getCommands().performPrefixedCommand(source, command);
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "zombie_nautilus     | mountsofmayhem:zombie_nautilus | minecraft:drowned=minecraft:trident",
        "husk_camel          | mountsofmayhem:camel_husk      | minecraft:husk=mountsofmayhem:iron_spear, mountsofmayhem:parched=minecraft:bow",
        "zombie_horse        | minecraft:zombie_horse         | minecraft:zombie=mountsofmayhem:iron_spear",
        "baby_zombie_chicken | minecraft:chicken              | minecraft:zombie=minecraft:air",
        "skeleton_horse      | minecraft:skeleton_horse       | minecraft:skeleton=minecraft:bow",
        "skeleton_spider     | minecraft:spider               | minecraft:skeleton=minecraft:bow",
        "piglin_hoglin       | minecraft:hoglin               | minecraft:piglin=minecraft:golden_sword",
        "piglin_strider      | minecraft:strider              | minecraft:piglin=minecraft:golden_sword"})
    void eachSubcommandSpawnsItsJockey(String subcommand, String mountType, String riders) {
        assertEquals(1, run(2, "mayhemjockey " + subcommand));
        assertEquals("Spawned " + subcommand + " jockey.", feedback.get(0).getString());

        // The mount is found by its type id string. Exactly one match means the command made a
        // single mount of that type.
        List<Entity> mounts = TestGame.level().getEntities().stream().filter(e -> e.m_6095_().toString().equals(mountType)).toList();
        assertEquals(1, mounts.size());
        Mob mount = (Mob) mounts.get(0);
        assertEquals(AT, mount.m_20182_());
        assertTrue(mount.isPersistenceRequired());
        // Riders are keyed by type id in sorted order, so the joined string is stable. For
        // example, minecraft:husk comes before mountsofmayhem:parched. Two riders of the same type
        // would collapse into one entry.
        Map<String, String> weapons = new TreeMap<>();
        for (Entity rider : mount.getPassengers()) {
            assertTrue(((Mob) rider).isPersistenceRequired());
            // Only the baby_zombie_chicken case expects baby riders.
            assertEquals(subcommand.startsWith("baby"), ((Mob) rider).m_6162_());
            // An empty main hand is recorded as minecraft:air, as in the chicken row.
            weapons.put(rider.m_6095_().toString(), ((Mob) rider).m_21205_().m_41720_().toString());
        }
        assertEquals(riders, String.join(", ", weapons.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).toList()));
    }

    @Test
    void needsPermissionLevelTwo() {
        // The entity count is taken first, so the check covers any spawn at all, not only the
        // mount.
        int entities = TestGame.level().getEntities().size();
        assertEquals(0, run(1, "mayhemjockey husk_camel"));
        assertEquals(entities, TestGame.level().getEntities().size());
    }
}
