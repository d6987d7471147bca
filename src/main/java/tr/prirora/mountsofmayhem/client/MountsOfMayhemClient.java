/*
 * Sets up client rendering for the mod on the mod event bus. It registers five model layers and
 * renderers for four entity types, and gives four spawn eggs a fixed color. It also adds an
 * in_hand item property to every registered item whose id's m_135815_ ends in _spear. That
 * predicate reads 1 only for a stack the entity holds in one of its two hands, and reads 0
 * whenever isGuiItemRender finds a GUI drawing frame on the call stack.
 */
package tr.prirora.mountsofmayhem.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import tr.prirora.mountsofmayhem.client.anim.MountsOfMayhemArmPoses;
import tr.prirora.mountsofmayhem.client.model.NautilusModel;
import tr.prirora.mountsofmayhem.client.model.ParchedModel;
import tr.prirora.mountsofmayhem.client.model.ZombieNautilusCoralModel;
import tr.prirora.mountsofmayhem.client.renderer.CamelHuskRenderer;
import tr.prirora.mountsofmayhem.client.renderer.NautilusRenderer;
import tr.prirora.mountsofmayhem.client.renderer.ParchedRenderer;
import tr.prirora.mountsofmayhem.client.renderer.ZombieNautilusRenderer;
import tr.prirora.mountsofmayhem.registry.ModEntityTypes;
import tr.prirora.mountsofmayhem.registry.ModItems;

@Mod.EventBusSubscriber(modid = "mountsofmayhem", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class MountsOfMayhemClient {

    /**
     * Each layer location is paired with the factory that builds its mesh; the parched layer's
     * location sits on ParchedRenderer while its mesh comes from ParchedModel.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(NautilusModel.LAYER, NautilusModel::createBodyLayer);
        event.registerLayerDefinition(NautilusModel.ARMOR_LAYER, NautilusModel::createArmorLayer);
        event.registerLayerDefinition(NautilusModel.SADDLE_LAYER, NautilusModel::createSaddleLayer);
        event.registerLayerDefinition(ZombieNautilusCoralModel.LAYER, ZombieNautilusCoralModel::createBodyLayer);
        event.registerLayerDefinition(ParchedRenderer.LAYER, ParchedModel::createParchedLayer);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // FMLClientSetupEvent handlers run in parallel, so creating the arm pose and registering
        // item properties are pushed onto the main thread through enqueueWork.
        event.enqueueWork(() -> {
            // Touching the class creates SPEAR_CHARGE here, during setup, rather than at its first
            // use inside rendering.
            MountsOfMayhemArmPoses.bootstrap();
            ResourceLocation inHand = new ResourceLocation("mountsofmayhem", "in_hand");
            // Filtering the register's entries by suffix means a new spear item gets the property
            // without being named here.
            ModItems.ITEMS.getEntries().forEach(item -> {
                if (item.getId().m_135815_().endsWith("_spear")) {
                    ItemProperties.register(item.get(), inHand, (stack, level, entity, seed) -> {
                        // Checks run cheapest first: no entity, then f_91080_ on the client
                        // instance, then the stack walk, each giving 0.
                        if (entity == null) return 0.0F;
                        if (Minecraft.m_91087_().f_91080_ != null) return 0.0F;
                        if (isGuiItemRender()) return 0.0F;
                        // Compares by reference, so only the exact stack objects from m_21205_ or
                        // m_21206_ match; a copy with equal contents reads 0.
                        return entity.m_21205_() == stack || entity.m_21206_() == stack ? 1.0F : 0.0F;
                    });
                }
            });
        });
    }

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // -1 has every bit set, so the color multiplier leaves every tint index of these eggs at
        // its texture color.
        event.register((stack, tintIndex) -> -1,
                ModItems.NAUTILUS_SPAWN_EGG.get(),
                ModItems.ZOMBIE_NAUTILUS_SPAWN_EGG.get(),
                ModItems.PARCHED_SPAWN_EGG.get(),
                ModItems.CAMEL_HUSK_SPAWN_EGG.get()
        );
    }

    /**
     * Captures the current thread's stack on every call and answers true at the first frame that
     * belongs to GuiGraphics, is named renderSlot, or has a name containing renderGuiItem.
     */
    private static boolean isGuiItemRender() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String className = element.getClassName();
            String methodName = element.getMethodName();
            if (className.equals("net.minecraft.client.gui.GuiGraphics")
                    || methodName.contains("renderGuiItem")
                    || methodName.equals("renderSlot")) {
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // get() is called immediately, so each entity type's registry object must already be
        // resolved when this event fires.
        event.registerEntityRenderer(ModEntityTypes.NAUTILUS.get(), NautilusRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.ZOMBIE_NAUTILUS.get(), ZombieNautilusRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.PARCHED.get(), ParchedRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.CAMEL_HUSK.get(), CamelHuskRenderer::new);
    }
}
