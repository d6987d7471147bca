// Stand-in for Minecraft 1.20.1 (stubs/): a fluid's state.
package net.minecraft.world.level.material;

import net.minecraft.core.DataFiles;
import net.minecraft.tags.TagKey;

public record FluidState(Fluid fluid) {
    /** is(TagKey) */
    public boolean m_205070_(TagKey<Fluid> tag) { return DataFiles.inTag(tag, fluid.id()); }
}
