package tr.prirora.mountsofmayhem;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Starts a fresh single-player game on the stand-in host, as the README's start does; the mod
 * itself loads once a JVM.
 */
public final class TestGame {
    private TestGame() {}

    public static Minecraft start() {
        return Minecraft.startSinglePlayer(0L);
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

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server().tickServer();
    }
}
