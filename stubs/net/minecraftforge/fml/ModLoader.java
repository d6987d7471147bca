// Stand-in for Forge 47's FML (stubs/): finds mods from META-INF/mods.toml, subscribes their event handlers, constructs them and fires the loading events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final List<Object> MODS = new ArrayList<>();
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    private static boolean loaded;

    private ModLoader() {}

    /** Loads every mod once a JVM, as FML does at game start; later calls return the loaded mods. */
    public static synchronized List<Object> load(Dist dist) {
        if (loaded) return MODS;
        loaded = true;
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            Enumeration<URL> manifests = loader.getResources("META-INF/mods.toml");
            while (manifests.hasMoreElements()) {
                URL manifest = manifests.nextElement();
                List<Class<?>> classes = scan(manifest, loader);
                // Every modId entry in the manifest matches, dependency entries included, and each
                // match gets its own bus; FML reads mod ids only from the mods list.
                Matcher modIds = MOD_ID.matcher(read(manifest));
                while (modIds.find()) construct(modIds.group(1), classes, dist);
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) postToMods(new RegisterEvent(registry));
        postToMods(new EntityAttributeCreationEvent());
        postToMods(new SpawnPlacementRegisterEvent());
        postToMods(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            Minecraft minecraft = Minecraft.m_91087_();
            for (Item item : ForgeRegistries.ITEMS.getValues()) {
                // Forge colours spawn eggs from its own listener for the item colour event; this
                // stub registers them directly, before mods get that event.
                if (item instanceof ForgeSpawnEggItem egg) minecraft.getItemColors().register((stack, tint) -> egg.getColor(tint), egg);
            }
            postToMods(new RegisterColorHandlersEvent.Item(minecraft.getItemColors()));
            postToMods(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.getEntityModels()));
            postToMods(new EntityRenderersEvent.RegisterRenderers());
            minecraft.createEntityRenderers();
            postToMods(new FMLClientSetupEvent());
        }
        return MODS;
    }

    /**
     * Each mod bus gets the event in turn on the calling thread and the enqueued work runs right
     * after; FML hands setup events to mods in parallel and runs enqueued work on the main thread
     * afterwards.
     */
    private static void postToMods(Event event) {
        MOD_BUSES.forEach(bus -> bus.post(event));
        if (event instanceof ParallelDispatchEvent setup) setup.runEnqueuedWork();
    }

    private static void construct(String modId, List<Class<?>> classes, Dist dist) throws ReflectiveOperationException {
        IEventBus modBus = new EventBus();
        MOD_BUSES.add(modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            MODS.add(type.getDeclaredConstructor().newInstance());
            FMLJavaModLoadingContext.set(null);
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId) || !Arrays.asList(subscriber.value()).contains(dist)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
    }

    /** The classes in the code source that holds the manifest: a folder or a jar. */
    private static List<Class<?>> scan(URL manifest, ClassLoader loader) throws IOException, ReflectiveOperationException {
        URI uri = URI.create(manifest.toString());
        if ("jar".equals(uri.getScheme())) {
            try {
                FileSystems.getFileSystem(uri);
            } catch (FileSystemNotFoundException e) {
                FileSystems.newFileSystem(uri, Map.of());
            }
        }
        Path root = Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }
        return classes;
    }

    private static String read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
