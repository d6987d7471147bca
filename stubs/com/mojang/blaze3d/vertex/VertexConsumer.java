// Stand-in for Minecraft 1.20.1 (stubs/): takes the cubes a model draws; the stand-in draws no pixels.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

import net.minecraft.client.model.geom.ModelPart;

public interface VertexConsumer {
    void addCube(Matrix4f pose, ModelPart.Cube cube, int light, int overlay, float red, float green, float blue, float alpha);
}
