// Stand-in for Forge 47 (stubs/): what a packet handler is given.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    private NetworkEvent() {}

    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() { return direction; }

        /** The server player of the connection the packet came in on. */
        public ServerPlayer getSender() { return sender; }

        /** Runs the work on the server thread: the packet comes in off it, so the work is queued for the server's next tick. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            // Needs a sender; Forge picks the executor by direction and needs none.
            MinecraftServer server = sender.m_9236_().m_7654_();
            server.m_6937_(new TickTask(server.m_129921_(), work));
            return CompletableFuture.completedFuture(null);
        }

        public boolean getPacketHandled() { return packetHandled; }

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
    }
}
