// Stand-in for Minecraft 1.20.1 (stubs/): rotations about the axes, as JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    /** XN */
    Axis f_252495_ = radians -> new Quaternionf().rotationX(-radians);
    /** XP */
    Axis f_252529_ = radians -> new Quaternionf().rotationX(radians);
    /** YN */
    Axis f_252392_ = radians -> new Quaternionf().rotationY(-radians);
    /** YP */
    Axis f_252436_ = radians -> new Quaternionf().rotationY(radians);

    Quaternionf rotation(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
