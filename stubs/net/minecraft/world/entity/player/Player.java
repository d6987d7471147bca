// Stand-in for Minecraft 1.20.1 (stubs/): a player: abilities, game mode, food exhaustion, stats, attacks and item use.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private final String name;
    private GameType gameMode = GameType.SURVIVAL;
    private float exhaustion;
    private int attackStrengthTicker;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public String getName() { return name; }

    /**
     * Fixed here; Minecraft lowers it to 1.27 while crouching.
     */
    @Override
    public float getEyeHeight() { return 1.62F; }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        abilities.f_35937_ = gameMode == GameType.CREATIVE;
        abilities.invulnerable = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
    }

    /** getAbilities */
    public Abilities m_150110_() { return abilities; }

    /** isCreative */
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }

    @Override
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }

    /** canHarmPlayer */
    public boolean m_7099_(Player other) { return true; }

    /** awardStat */
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }

    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }

    /** causeFoodExhaustion */
    public void m_36399_(float amount) {
        if (!abilities.invulnerable) exhaustion = Math.min(exhaustion + amount, 40.0F);
    }

    public float getExhaustion() { return exhaustion; }

    /** resetAttackStrengthTicker */
    public void m_36334_() { attackStrengthTicker = 0; }

    public int getAttackStrengthTicker() { return attackStrengthTicker; }

    @Override
    public void tick() {
        attackStrengthTicker++;
        super.tick();
    }

    /** A left click on an entity: fires AttackEntityEvent, and attacks unless it is cancelled. */
    public void attack(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        // Deals full attack damage here; Minecraft scales it by attack charge and adds crits,
        // enchantments, knockback and food exhaustion.
        target.m_6469_(m_269291_().playerAttack(this), (float) m_21133_(Attributes.f_22281_));
        m_36334_();
    }

    /** A right click on an entity. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) { return target.interact(this, hand); }
}
