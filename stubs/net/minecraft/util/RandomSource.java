// Stand-in for Minecraft 1.20.1 (stubs/): a seeded random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) { this.random = new Random(seed); }

    public static RandomSource create() { return new RandomSource(new Random().nextLong()); }

    /** nextFloat */
    public float m_188501_() { return random.nextFloat(); }

    /** nextInt(bound) */
    public int m_188503_(int bound) { return random.nextInt(bound); }

    public double nextGaussian() { return random.nextGaussian(); }
}
