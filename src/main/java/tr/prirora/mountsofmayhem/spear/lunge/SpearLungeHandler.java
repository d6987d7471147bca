package tr.prirora.mountsofmayhem.spear.lunge;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.Vec3;

import tr.prirora.mountsofmayhem.registry.ModEnchantments;
import tr.prirora.mountsofmayhem.registry.ModSounds;

/**
 * Implementa o impulso de Lunge.
 *
 * <p>Este handler roda somente no servidor logo após um jab bem-sucedido
 * e adiciona um Vec3 de velocidade proporcional ao nível do enchantment.
 */
public final class SpearLungeHandler {

    /** Quantidade de impulso horizontal por nível do enchantment LUNGE. */
    private static final double IMPULSE_PER_LEVEL = 0.458;

    private SpearLungeHandler() {}

    /**
     * Aplica o impulso de Lunge somente no servidor.
     *
     * @param player jogador que desferiu o jab
     * @param hand mão da lança
     * @param stack item em si
     */
    public static void afterSuccessfulJab(ServerPlayer player,
                                          InteractionHand hand,
                                          ItemStack stack) {
        int level = EnchantmentHelper.m_44843_(ModEnchantments.LUNGE.get(), stack);
        // Level 0 means no lunge, with no exhaustion, movement or sound. The three player checks
        // also stop the lunge before any cost is charged.
        if (level <= 0 || player.m_20159_() || player.m_21255_() || player.m_20069_()) return;

        // Custo de exaustão proporcional ao nível
        player.m_36399_(4.0F * level);

        Vec3 look = player.m_20154_();
        // Apena horizontal — impulso para "frente" do jogador.
        Vec3 horizontal = new Vec3(look.f_82479_, 0.0, look.f_82481_);
        // The horizontal part is not normalized, so looking up or down shortens the push. Looking
        // level at level 3 gives a length of about 0.458 * 3 = 1.374.
        Vec3 impulse = horizontal.m_82490_(IMPULSE_PER_LEVEL * level);

        // The vertical term is passed as 0, so only horizontal velocity is added.
        player.m_5997_(impulse.f_82479_, 0.0, impulse.f_82481_);
        player.f_19864_ = true; // sincroniza velocidade com o cliente

        // Every level above 2 reuses the third sound.
        SoundEvent sound = level == 1 ? ModSounds.SPEAR_LUNGE_1.get()
                : level == 2 ? ModSounds.SPEAR_LUNGE_2.get()
                : ModSounds.SPEAR_LUNGE_3.get();
        // Pitch is randomized between 0.95 and 1.05.
        player.m_9236_().m_5594_(null, player.m_20183_(), sound,
                SoundSource.PLAYERS, 0.9f, 0.95f + player.m_217043_().m_188501_() * 0.1f);
    }
}
