// Stand-in for Minecraft 1.20.1 (stubs/): the damage-flash overlay.
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /** NO_OVERLAY */
    public static final int f_118083_ = 0;

    private OverlayTexture() {}
}
