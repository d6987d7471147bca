/*
 * Turns attack input into spear stabs while the local player holds a SpearItem in the main hand.
 * Three Forge-bus input handlers all call requestStab, which swings locally, notifies the server
 * through ModNetwork and uses lastStabNanos to drop presses closer than 80 ms. A true result means
 * the input was consumed.
 */
package tr.prirora.mountsofmayhem.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import tr.prirora.mountsofmayhem.item.SpearItem;
import tr.prirora.mountsofmayhem.network.ModNetwork;

@Mod.EventBusSubscriber(modid = "mountsofmayhem", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class SpearClientEvents {

    /**
     * System.nanoTime value of the last stab sent, shared by all three handlers.
     */
    private static long lastStabNanos;

    private SpearClientEvents() {}

    @SubscribeEvent
    public static void onInteractionKey(InputEvent.InteractionKeyMappingTriggered event) {
        if (!event.isAttack()) return;
        if (requestStab()) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onMouse(InputEvent.MouseButton.Pre event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Action 1 is a press; only presses of the button bound to f_92096_ count, and a consumed
        // press is cancelled.
        if (event.getAction() == 1 && minecraft.f_91066_.f_92096_.m_90830_(event.getButton())) {
            if (requestStab()) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onKey(InputEvent.Key event) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (event.getAction() == 1 && minecraft.f_91066_.f_92096_.m_90832_(event.getKey(), event.getScanCode())) {
            // Keyboard presses still go through requestStab, but this event is never cancelled.
            requestStab();
        }
    }

    private static boolean requestStab() {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        // Returning false lets the input reach vanilla handling unchanged.
        if (player == null || minecraft.f_91080_ != null) return false;
        if (player.m_6117_() || !(player.m_21205_().m_41720_() instanceof SpearItem)) return false;
        // While f_20911_ is set, the press is swallowed without starting a new stab.
        if (player.f_20911_) return true;
        long now = System.nanoTime();
        // For example, a press 50,000,000 ns after the last stab is swallowed, while one at
        // 80,000,000 ns or later stabs.
        if (now - lastStabNanos < 80_000_000L) return true;
        lastStabNanos = now;
        player.m_6674_(InteractionHand.MAIN_HAND);
        ModNetwork.sendSpearStab(InteractionHand.MAIN_HAND);
        return true;
    }
}
