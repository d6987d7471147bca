// Stand-in for Minecraft 1.20.1 (stubs/): a kind of statistic.
package net.minecraft.stats;

public record StatType<T>(String name) {
    /** get */
    public Stat<T> m_12902_(T value) { return new Stat<>(this, value); }
}
