// Stand-in for Minecraft 1.20.1 (stubs/): runs goals by priority; a goal's flags are held by one running goal at a time.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoalSelector {
    /**
     * Duplicates are kept here; Minecraft holds goals in a set, so adding the same goal twice does
     * nothing.
     */
    private final List<Entry> entries = new ArrayList<>();

    /** addGoal */
    public void m_25352_(int priority, Goal goal) { entries.add(new Entry(priority, goal)); }

    public List<Goal> getAvailableGoals() { return entries.stream().map(e -> e.goal).toList(); }

    public List<Goal> getRunningGoals() { return entries.stream().filter(e -> e.running).map(e -> e.goal).toList(); }

    public void tick() {
        for (Entry entry : List.copyOf(entries)) {
            if (entry.running && !entry.goal.m_8045_()) entry.stop();
        }
        for (Entry entry : List.copyOf(entries)) {
            // A goal that is not interruptable keeps its flags in Minecraft; this check ignores
            // that.
            if (entry.running || entries.stream().anyMatch(other -> other.running && other.priority <= entry.priority && other.conflicts(entry))) continue;
            if (!entry.goal.m_8036_()) continue;
            entries.stream().filter(other -> other.running && other.conflicts(entry)).forEach(Entry::stop);
            entry.running = true;
            entry.goal.m_8056_();
        }
        for (Entry entry : List.copyOf(entries)) {
            if (entry.running) entry.goal.m_8037_();
        }
    }

    private static final class Entry {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private boolean conflicts(Entry other) { return !Collections.disjoint(goal.getFlags(), other.goal.getFlags()); }

        private void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
