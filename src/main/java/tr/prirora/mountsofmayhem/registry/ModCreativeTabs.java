/*
 * Declares one creative tab through a deferred register. Its contents come from ModItems.ITEMS
 * when the tab is populated, so newly registered items are listed without editing this class.
 */
package tr.prirora.mountsofmayhem.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, "mountsofmayhem");

    public static final RegistryObject<CreativeModeTab> MAIN = CREATIVE_MODE_TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.mountsofmayhem.main"))
                    .m_257737_(() -> ModItems.DIAMOND_SPEAR.get().m_7968_())
                    .m_257501_((params, output) -> {
                        // Adds every entry of ModItems.ITEMS. get() runs only when this lambda is
                        // invoked, not while the class loads.
                        ModItems.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get()));
                    })
                    .m_257652_());
}
