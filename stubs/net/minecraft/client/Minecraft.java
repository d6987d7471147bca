// Stand-in for Minecraft 1.20.1 (stubs/): the client: options, player, screen, frame time, renderers, input, and the single-player start.
package net.minecraft.client;

import java.util.Map;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static Minecraft instance;
    /** options */
    public final Options f_91066_ = new Options();
    /** player */
    public LocalPlayer f_91074_;
    /** screen */
    public Screen f_91080_;
    public ClientLevel level;
    private final ItemColors itemColors = new ItemColors();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
    private PlayerRenderer playerRenderer;
    private MinecraftServer server;
    private float frameTime;

    /** getInstance */
    public static Minecraft m_91087_() {
        // Creates the client on the first call in this stub, while Minecraft's getInstance only
        // returns the instance its constructor stored. The one object is shared by every caller.
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    /** Starts a single-player game: the mods load as on a client, the integrated server starts, and the player joins its overworld. */
    public static Minecraft startSinglePlayer(long seed) {
        ModLoader.load(Dist.CLIENT);
        Minecraft minecraft = m_91087_();
        minecraft.server = new MinecraftServer(seed);
        ServerPlayer serverPlayer = new ServerPlayer(minecraft.server.overworld(), "Player");
        serverPlayer.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        minecraft.server.overworld().m_7967_(serverPlayer);
        minecraft.level = new ClientLevel(seed);
        minecraft.f_91074_ = new LocalPlayer(minecraft.level, serverPlayer);
        minecraft.level.m_7967_(minecraft.f_91074_);
        minecraft.f_91080_ = null;
        return minecraft;
    }

    public MinecraftServer getSingleplayerServer() { return server; }

    /** getFrameTime */
    public float m_91296_() { return frameTime; }

    /**
     * The frame time is whatever was last set here, and 0 until then; Minecraft works out the
     * partial tick each frame.
     */
    public void setFrameTime(float frameTime) { this.frameTime = frameTime; }

    public ItemColors getItemColors() { return itemColors; }

    public EntityModelSet getEntityModels() { return entityModels; }

    public ItemInHandRenderer getItemInHandRenderer() { return itemInHandRenderer; }

    public void createEntityRenderers() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(entityModels, itemInHandRenderer);
        renderers = EntityRenderers.createEntityRenderers(context);
        playerRenderer = new PlayerRenderer(context);
    }

    /** The renderer of the entity's type; a client's player has the player renderer. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getEntityRenderer(T entity) {
        return (EntityRenderer<T>) (entity instanceof LocalPlayer ? playerRenderer : renderers.get(entity.m_6095_()));
    }

    /** A mouse button press: MouseButton.Pre first; uncancelled, the attack key triggers its mapping. */
    public void pressMouse(int button) {
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, 1))) return;
        if (f_91066_.f_92096_.m_90830_(button)) triggerAttack();
    }

    /** A key press: the Key event; the attack key triggers its mapping. */
    public void pressKey(int key, int scanCode) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(key, scanCode, 1));
        if (f_91066_.f_92096_.m_90832_(key, scanCode)) triggerAttack();
    }

    private void triggerAttack() {
        if (f_91074_ == null || f_91080_ != null) return;
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(f_91066_.f_92096_, InteractionHand.MAIN_HAND))) return;
        f_91074_.m_6674_(InteractionHand.MAIN_HAND);
    }

    /**
     * Only the client level ticks here; Minecraft's tick also handles input, screens and the
     * player's controller.
     */
    public void tick() { level.tick(); }
}
