// Stand-in for Minecraft 1.20.1 (stubs/): a baked model part: pose, rotations, cubes and named children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    /** xRot */
    public float f_104203_;
    /** yRot */
    public float f_104204_;
    /** zRot */
    public float f_104205_;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
        this.cubes = cubes;
        this.children = children;
        x = pose.x();
        y = pose.y();
        z = pose.z();
        f_104203_ = pose.xRot();
        f_104204_ = pose.yRot();
        f_104205_ = pose.zRot();
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** hasChild */
    public boolean m_233562_(String name) { return children.containsKey(name); }

    public List<Cube> cubes() { return cubes; }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.m_252880_(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.last().pose().rotateZYX(f_104205_, f_104204_, f_104203_);
    }

    /** render: walks the parts and hands each cube to the consumer */
    public void m_104306_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!visible) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        // Each whole cube is handed to addCube here, unlike Minecraft, which emits the vertices of
        // each cube face.
        for (Cube cube : cubes) consumer.addCube(poseStack.last().pose(), cube, light, overlay, red, green, blue, alpha);
        for (ModelPart child : children.values()) child.m_104306_(poseStack, consumer, light, overlay, red, green, blue, alpha);
        poseStack.popPose();
    }

    public record Cube(int u, int v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}
}
