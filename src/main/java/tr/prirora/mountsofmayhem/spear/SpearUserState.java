/*
 * Tracks one entity's spear timing: when its next jab is allowed and, for each target, when a
 * charge last touched it. SpearRuntime keeps one of these per attacker and checks these methods
 * before applying effects.
 */
package tr.prirora.mountsofmayhem.spear;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

public class SpearUserState {
    /**
     * Keyed by each target's m_19879_ value, with the game time of the last accepted contact as
     * the value.
     */
    private final Map<Integer, Long> contactTimes = new HashMap<>();
    private long nextJabReadyTime = 0;

    public boolean markContactIfReady(Entity target, long gameTime, int cooldownTicks) {
        Long last = contactTimes.get(target.m_19879_());
        // For example, with the last contact at 100 and a cooldown of 10, time 109 gives 9 < 10
        // and is rejected, while time 110 is accepted and overwrites the entry.
        if (last != null && gameTime - last < cooldownTicks) {
            return false;
        }
        contactTimes.put(target.m_19879_(), gameTime);
        return true;
    }

    /**
     * nextJabReadyTime starts at 0, so a fresh state allows a jab at any non-negative game time.
     */
    public boolean isJabReady(long gameTime) {
        return gameTime >= nextJabReadyTime;
    }

    /**
     * Overwrites the ready time rather than adding to it. For example, a jab at 500 with 15 ticks
     * of cooldown is next allowed at 515.
     */
    public void markJabUsed(long gameTime, int cooldownTicks) {
        this.nextJabReadyTime = gameTime + cooldownTicks;
    }

    // Drops contact records older than 200 ticks.
    public void cleanup(long gameTime) {
        // The check is strictly greater than 200, so a record exactly 200 ticks old stays. In the
        // shown code only tickKineticUse calls this.
        contactTimes.entrySet().removeIf(e -> gameTime - e.getValue() > 200);
    }
}
