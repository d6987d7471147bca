// Stand-in for Minecraft 1.20.1 (stubs/): how a texture is drawn.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }

    /** An item drawn in a hand; the stand-in names it by the item's id. */
    public static RenderType item(ResourceLocation itemId) { return new RenderType("item", itemId); }
}
