// Stand-in for Minecraft 1.20.1 (stubs/): a living entity: attributes, health, hurt, equipment, item use, swing, air, travel.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    /** yBodyRot */
    public float f_20883_;
    /** yHeadRot */
    public float f_20885_;
    /** xxa: strafe input */
    public float f_20900_;
    /** zza: forward input */
    public float f_20902_;
    /** swinging */
    public boolean f_20911_;
    public InteractionHand swingingArm;
    public int swingTime;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float speed;
    private boolean fallFlying;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTime;
    private Entity lastHurtMob;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = getMaxHealth();
    }

    /** getAttributeValue: the type's base value plus the main-hand item's modifiers */
    public double m_21133_(Attribute attribute) {
        AttributeSupplier supplier = DefaultAttributes.getSupplier(m_6095_());
        double base = supplier == null ? attribute.defaultValue() : supplier.getBaseValue(attribute);
        double multiplyBase = 0.0D;
        double multiplyTotal = 1.0D;
        for (AttributeModifier modifier : m_21205_().m_41720_().m_7167_(EquipmentSlot.MAINHAND).get(attribute)) {
            switch (modifier.operation()) {
                case ADDITION -> base += modifier.amount();
                case MULTIPLY_BASE -> multiplyBase += modifier.amount();
                case MULTIPLY_TOTAL -> multiplyTotal *= 1.0D + modifier.amount();
            }
        }
        return base * (1.0D + multiplyBase) * multiplyTotal;
    }

    public float getMaxHealth() { return (float) m_21133_(Attributes.f_22276_); }

    public float getHealth() { return health; }

    /**
     * Only the upper bound is applied, so health can go below zero. Vanilla also clamps it at
     * zero.
     */
    public void setHealth(float health) { this.health = Math.min(health, getMaxHealth()); }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }

    @Override
    public boolean m_6097_() { return !m_213877_(); }

    /** hurt: refused while invulnerable or blocked by a shield; plays the hurt sound, or the death sound and removes the entity */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Every hit during invulnerability is refused here. Vanilla still lets a larger hit
        // through in the first half of those ticks and applies only the excess.
        if (m_9236_().f_46443_ || !m_6084_() || f_19802_ > 0) return false;
        // A shield takes the whole hit, which counts as refused and leaves the entity open to the next.
        if (amount > 0.0F && isDamageSourceBlocked(source)) return false;
        // The amount is taken in full, with no armour, enchantment or effect reduction and no
        // knockback.
        health -= amount;
        f_19802_ = 20;
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTime = tickCount;
        }
        if (health <= 0.0F) {
            playSound(m_5592_());
            // Death removes the entity at once here. Vanilla calls die and keeps the body for a
            // death animation before removing it.
            discard();
        } else {
            playSound(m_7975_(source));
        }
        return true;
    }

    /** isBlocking: a shield is up from its fifth tick of use */
    public boolean isBlocking() { return m_6117_() && useItem.m_41720_().m_6164_(useItem) == UseAnim.BLOCK && useItem.m_41779_() - useItemRemaining >= 5; }

    /** A raised shield stops a hit whose direct source stands in front of it; a source with no position gets through. */
    public boolean isDamageSourceBlocked(DamageSource source) {
        if (!isBlocking() || source.directEntity() == null) return false;
        Vec3 fromSource = m_20182_().m_82546_(source.directEntity().m_20182_()).m_82541_();
        return new Vec3(fromSource.f_82479_, 0.0D, fromSource.f_82481_).m_82526_(m_20154_()) < 0.0D;
    }

    protected void playSound(SoundEvent sound) {
        if (sound != null) m_9236_().m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
    }

    /** getHurtSound */
    protected SoundEvent m_7975_(DamageSource source) { return null; }

    /** getDeathSound */
    protected SoundEvent m_5592_() { return null; }

    public LivingEntity getLastHurtByMob() { return tickCount - lastHurtByMobTime < 100 ? lastHurtByMob : null; }

    public int getLastHurtByMobTimestamp() { return lastHurtByMobTime; }

    public Entity getLastHurtMob() { return lastHurtMob; }

    /** setLastHurtMob */
    public void m_21335_(Entity target) { lastHurtMob = target; }

    /** getRandom */
    public RandomSource m_217043_() { return f_19796_; }

    /** getMobType */
    public MobType m_6336_() { return MobType.UNDEFINED; }

    /** getMainArm */
    public HumanoidArm m_5737_() { return HumanoidArm.RIGHT; }

    /** isFallFlying */
    public boolean m_21255_() { return fallFlying; }

    public void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }

    /** getSwimAmount: the stand-in has no swimming pose */
    public float m_20998_(float partialTick) { return 0.0F; }

    /** getSpeed */
    public float m_6113_() { return speed; }

    /** setSpeed */
    public void m_7910_(float speed) { this.speed = speed; }

    /** canBreatheUnderwater */
    public boolean m_6040_() { return false; }

    /** increaseAirSupply */
    protected int m_7302_(int air) { return Math.min(air + 4, m_6062_()); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    /** getMainHandItem */
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }

    /** getOffhandItem */
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    /** broadcastBreakEvent: the break animation is client-side, so the stand-in shows nothing */
    public void m_21190_(InteractionHand hand) {}

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        useItemRemaining = stack.m_41779_();
        usedHand = hand;
    }

    /** stopUsingItem */
    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /** isUsingItem */
    public boolean m_6117_() { return !useItem.m_41619_(); }

    /** getUseItem */
    public ItemStack m_21211_() { return useItem; }

    /** getUseItemRemainingTicks */
    public int m_21212_() { return useItemRemaining; }

    /** getUsedItemHand */
    public InteractionHand m_7655_() { return usedHand; }

    /** swing(hand, updateSelf) */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        if (!f_20911_ || swingTime >= getCurrentSwingDuration() / 2 || swingTime < 0) {
            swingTime = -1;
            f_20911_ = true;
            swingingArm = hand;
        }
    }

    /** swing */
    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); }

    /**
     * The duration is fixed here. Vanilla shortens it with Haste and lengthens it with Mining
     * Fatigue.
     */
    public int getCurrentSwingDuration() { return 6; }

    public float getAttackAnim(float partialTick) { return f_20911_ ? Math.max(0, swingTime + partialTick) / getCurrentSwingDuration() : 0.0F; }

    @Override
    public void tick() {
        super.tick();
        if (m_6084_()) {
            if (m_5842_() && !m_6040_()) {
                m_20301_(getAirSupply() - 1);
                if (getAirSupply() <= -20) {
                    m_20301_(0);
                    m_6469_(m_269291_().drown(), 2.0F);
                }
            } else if (getAirSupply() < m_6062_()) {
                m_20301_(m_7302_(getAirSupply()));
            }
        }
        if (m_6117_()) {
            // The check here is identity. Vanilla only compares the items, so an equal replacement
            // stack keeps the use going there but stops it here.
            if (m_21120_(usedHand) == useItem) {
                useItem.onUseTick(m_9236_(), this, useItemRemaining);
                // Running out of ticks only stops use here. Vanilla completes the use instead,
                // calling the item's finishUsingItem, which is how food gets eaten, for example.
                if (--useItemRemaining == 0 && !m_9236_().f_46443_) m_5810_();
            } else {
                m_5810_();
            }
        }
        if (f_20911_ && ++swingTime >= getCurrentSwingDuration()) {
            swingTime = 0;
            f_20911_ = false;
        }
        if (m_6084_()) m_8107_();
    }

    /** aiStep */
    public void m_8107_() {
        if (f_19802_ > 0) f_19802_--;
        if (!m_9236_().f_46443_) serverAiStep();
        m_7023_(new Vec3(f_20900_, 0.0D, f_20902_));
    }

    protected void serverAiStep() {}

    /** travel: water drag and no gravity in water; gravity and friction out of it */
    public void m_7023_(Vec3 input) {
        boolean inWater = m_20069_();
        m_19920_(inWater ? 0.02F : m_6113_(), input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 motion = m_20184_().m_82490_(inWater ? 0.8D : 0.91D);
        // Vanilla scales vertical speed by 0.98 rather than 0.91 and uses block slipperiness on
        // the ground. It also lets entities sink slowly in water.
        m_20256_(inWater || isNoGravity() ? motion : motion.add(0.0D, -0.08D, 0.0D));
    }
}
