package tr.prirora.mountsofmayhem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;

/**
 * Starts a fresh single-player game on the stand-in host, as the README's start does; the mod
 * itself loads once a JVM.
 */
public final class TestGame {
    private TestGame() {}

    /** A new game, with a stone floor at y 63 under the spawn at (0.5, 64, 0.5), from -16 to 15 on x and z. */
    public static Minecraft start() {
        // Every accessor below reads whichever game start made last, so start must run first.
        Minecraft minecraft = Minecraft.startSinglePlayer(0L);
        for (int x = -16; x < 16; x++) {
            for (int z = -16; z < 16; z++) level().setBlock(new BlockPos(x, 63, z), Blocks.STONE);
        }
        return minecraft;
    }

    public static MinecraftServer server() {
        return Minecraft.m_91087_().getSingleplayerServer();
    }

    public static ServerLevel level() {
        return server().overworld();
    }

    public static ServerPlayer player() {
        return Minecraft.m_91087_().f_91074_.serverSide;
    }

    /** An entity added to the overworld standing at (x, 64, z), on the floor. */
    public static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level());
        // y 64 puts the entity's feet on the stone floor laid at y 63.
        entity.m_7678_(x, 64.0D, z, 0.0F, 0.0F);
        level().m_7967_(entity);
        return entity;
    }

    /** The sounds played in the overworld, in order. */
    public static List<SoundEvent> sounds() {
        return level().getSounds().stream().map(played -> played.sound()).toList();
    }

    public static void tick(int ticks) {
        // Ticks run on the calling thread, so their effects are visible as soon as this returns.
        for (int i = 0; i < ticks; i++) server().tickServer();
    }
}
