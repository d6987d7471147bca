// Stand-in for Minecraft 1.20.1 (stubs/): math helpers the mod calls.
package net.minecraft.util;

/**
 * sin and cos are exact here; the game's read a lookup table and round slightly.
 */
public final class Mth {
    private Mth() {}

    /** sin */
    public static float m_14031_(float value) { return (float) Math.sin(value); }

    /** cos */
    public static float m_14089_(float value) { return (float) Math.cos(value); }

    /** clamp */
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    /** floor(double) */
    public static int m_14107_(double value) { return (int) Math.floor(value); }

    /** floor(float) */
    public static int m_14143_(float value) { return (int) Math.floor(value); }

    /** wrapDegrees: into -180..180 */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }
}
