// Stand-in for Minecraft 1.20.1 (stubs/): a stack of transforms, with real matrix math.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Pose(new Matrix4f(), new Matrix3f())); }

    public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()), new Matrix3f(last().normal()))); }

    public void popPose() { poses.pop(); }

    public Pose last() { return poses.peek(); }

    /** translate(float) */
    public void m_252880_(float x, float y, float z) { last().pose().translate(x, y, z); }

    /** translate(double) */
    public void m_85837_(double x, double y, double z) { m_252880_((float) x, (float) y, (float) z); }

    /**
     * Only the pose matrix scales here; Minecraft also rescales the normal matrix, flipping it for
     * a negative uniform scale.
     */
    public void scale(float x, float y, float z) { last().pose().scale(x, y, z); }

    /** mulPose */
    public void m_252781_(Quaternionf rotation) {
        last().pose().rotate(rotation);
        last().normal().rotate(rotation);
    }

    /** rotateAround */
    public void m_272245_(Quaternionf rotation, float x, float y, float z) {
        last().pose().rotateAround(rotation, x, y, z);
        last().normal().rotate(rotation);
    }

    public record Pose(Matrix4f pose, Matrix3f normal) {}
}
