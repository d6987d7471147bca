package tr.prirora.mountsofmayhem.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Single place to register and send client-to-server mod packets.
 */
public final class ModNetwork {
    /**
     * Both sides accept only this exact string. If it changes on one side only, that client and
     * server will refuse to connect on this channel.
     */
    private static final String PROTOCOL = "1";
    /**
     * Packet ids are given out in registration order. Client and server must register the same
     * packets in the same order, or ids will map to different packet types.
     */
    private static int nextId;
    private static boolean registered;

    /** The channel used for client-to-server mod messages. */
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("mountsofmayhem", "main"))
            .networkProtocolVersion(() -> PROTOCOL)
            .clientAcceptedVersions(version -> PROTOCOL.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL.equals(version))
            .simpleChannel();

    private ModNetwork() {}

    /** Registers packet handlers once. */
    public static void register() {
        // Guards against a second call, which would register the spear packet again under the next
        // id.
        if (registered) {
            return;
        }
        registered = true;
        CHANNEL.messageBuilder(C2SSpearStabPacket.class, nextId++, NetworkDirection.PLAY_TO_SERVER)
                .encoder(C2SSpearStabPacket::encode)
                .decoder(C2SSpearStabPacket::decode)
                .consumerNetworkThread(C2SSpearStabPacket::handle)
                .add();
    }

    /** Sends a spear stab request from the client player to the server. */
    public static void sendSpearStab(InteractionHand hand) {
        // Only meaningful on a client with a server connection. The packet is handled on the
        // network thread by C2SSpearStabPacket.handle.
        CHANNEL.sendToServer(new C2SSpearStabPacket(hand));
    }
}
