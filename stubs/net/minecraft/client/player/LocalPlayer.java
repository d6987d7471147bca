// Stand-in for Minecraft 1.20.1 (stubs/): the client's player, connected to its server player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    /** The server player at the other end of this client's connection. */
    public final ServerPlayer serverSide;

    public LocalPlayer(ClientLevel level, ServerPlayer serverSide) {
        super(level, serverSide.getName());
        this.serverSide = serverSide;
    }
}
