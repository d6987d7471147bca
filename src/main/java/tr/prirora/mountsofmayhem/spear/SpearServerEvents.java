/*
 * Listens on the Forge event bus for attack events and takes over any attack made with a SpearItem
 * in the main hand. The normal attack is cancelled, and a server player's attack is routed to
 * SpearRuntime.performServerStab with the clicked entity as fallback target.
 */
package tr.prirora.mountsofmayhem.spear;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tr.prirora.mountsofmayhem.item.SpearItem;

@Mod.EventBusSubscriber(modid = "mountsofmayhem", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SpearServerEvents {

    private static final Logger DEBUG_LOG = LoggerFactory.getLogger("MoMSpearDebug");

    private SpearServerEvents() {}

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        DEBUG_LOG.info("[SpearDebug] onAttackEntity: attacker={} mainHand={} target={}",
                event.getEntity(), event.getEntity().m_21205_().m_41720_(), event.getTarget());

        // Attacks with anything else pass through untouched. This log line runs for every attack,
        // spear or not.
        if (!(event.getEntity().m_21205_().m_41720_() instanceof SpearItem)) return;

        // Cancelled before the attacker's type is checked. A non-ServerPlayer spear attack
        // therefore deals nothing and is only logged.
        event.setCanceled(true);

        // The clicked target is passed on so that a stab whose reach search finds nothing can
        // still land on it.
        if (event.getEntity() instanceof ServerPlayer player) {
            SpearRuntime.performServerStab(player, InteractionHand.MAIN_HAND, event.getTarget());
        } else {
            DEBUG_LOG.info("[SpearDebug] onAttackEntity: attacker is not a ServerPlayer ({})", event.getEntity().getClass());
        }
    }
}
