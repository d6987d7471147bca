package tr.prirora.mountsofmayhem.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkEvent;

import tr.prirora.mountsofmayhem.spear.SpearRuntime;

/**
 * Client-to-server request for a spear jab with the given hand.
 */
public record C2SSpearStabPacket(InteractionHand hand) {

    /**
     * The hand is sent as its ordinal in one byte, and decode indexes values() with it. The enum
     * order must therefore match on both ends.
     */
    public static void encode(C2SSpearStabPacket packet, FriendlyByteBuf buffer) {
        buffer.writeByte(packet.hand().ordinal());
    }

    public static C2SSpearStabPacket decode(FriendlyByteBuf buffer) {
        return new C2SSpearStabPacket(InteractionHand.values()[buffer.readByte()]);
    }

    /** Runs the jab on the server thread for the player who sent the packet. */
    public static void handle(C2SSpearStabPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The sender is read inside the queued task, which runs on the server thread.
        context.enqueueWork(() -> SpearRuntime.performServerStab(context.getSender(), packet.hand()));
        context.setPacketHandled(true);
    }
}
