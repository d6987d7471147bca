// Stand-in for Minecraft 1.20.1 (stubs/): a rotation pair.
package net.minecraft.world.phys;

public class Vec2 {
    public static final Vec2 ZERO = new Vec2(0.0F, 0.0F);
    /** x: the pitch */
    public final float f_82470_;
    /** y: the yaw */
    public final float f_82471_;

    public Vec2(float x, float y) { f_82470_ = x; f_82471_ = y; }
}
