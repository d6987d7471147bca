/*
 * Defines a hostile swimming mob that keeps its own air topped up, hunts players who are in water
 * and attacks them with a short charge, and can be steered by a riding player. The charge goal and
 * m_8107_ share two pieces of state: the synced DASHING flag and the chargeCooldown counter, which
 * the goal sets to 80 on a hit and m_8107_ lowers by one per call before another charge may start.
 * A second synced flag, CORAL, is chosen from a biome tag when the mob spawns and is written to
 * and read from the "Coral" key. Each sound method picks the land variant whenever m_5842_ is
 * false.
 */
package tr.prirora.mountsofmayhem.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import tr.prirora.mountsofmayhem.registry.ModSounds;

public class ZombieNautilusEntity extends Monster {
    /**
     * Value chargeCooldown is reset to after a landed hit; no new charge can start until it has
     * counted back down to zero.
     */
    private static final int AI_CHARGE_COOLDOWN_TICKS = 80;
    /**
     * Speed passed to path navigation while charging, on top of the 0.05 velocity nudge toward the
     * target each call.
     */
    private static final float ATTACKING_SPEED = 0.5F;
    /**
     * Horizontal length of the knockback vector on a hit; the vertical push is a separate fixed
     * 0.25.
     */
    private static final float ATTACK_KNOCKBACK_FORCE = 2.0F;
    private static final double MAX_CHARGE_DISTANCE = 12.0D;
    private static final double MAX_TARGET_DETECTION_DISTANCE = 11.0D;
    /**
     * Items matching this tag are the ingredient for the tempt goal.
     */
    private static final TagKey<Item> NAUTILUS_FOOD = TagKey.m_203882_(Registries.f_256913_,
            new ResourceLocation("mountsofmayhem", "nautilus_food"));
    public static final TagKey<Biome> CORAL_VARIANT_BIOMES = TagKey.m_203882_(Registries.f_256952_,
            new ResourceLocation("mountsofmayhem", "spawns_coral_variant_zombie_nautilus"));
    /**
     * Both flags are synced entity data with defaults of false set in m_8097_, so the variant and
     * dash state reach clients as well.
     */
    private static final EntityDataAccessor<Boolean> CORAL = SynchedEntityData.m_135353_(ZombieNautilusEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DASHING = SynchedEntityData.m_135353_(ZombieNautilusEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Ticks left before another charge may start, where zero or below means ready; only the charge
     * goal sets it and only m_8107_ lowers it.
     */
    private int chargeCooldown;

    public ZombieNautilusEntity(EntityType<? extends ZombieNautilusEntity> entityType, Level level) {
        super(entityType, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.011F, 0.0F, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        m_21441_(BlockPathTypes.WATER, 0.0F);
    }

    /**
     * Base monster attributes with four overrides; the 1.1 given to f_22279_ is read back when a
     * rider steers, scaled by 0.0325 in water or 0.02 otherwise.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22281_, 3.0D)
                .m_22268_(Attributes.f_22279_, 1.1D)
                .m_22268_(Attributes.f_22277_, 28.0D);
    }

    /**
     * The fluid at pos must match the f_13131_ fluid tag and the general Monster spawn check must
     * also pass; the fluid test comes first, so the monster check only runs where it holds.
     */
    public static boolean checkZombieNautilusSpawnRules(EntityType<ZombieNautilusEntity> entityType,
            ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return level.m_6425_(pos).m_205070_(FluidTags.f_13131_)
                && Monster.m_219013_(entityType, level, spawnType, pos, random);
    }

    /**
     * The charge goal at priority 1 outranks tempting and random swimming at 2; among targeting
     * goals, striking back at an attacker outranks the search for players in water.
     */
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new ZombieNautilusChargeGoal(this));
        this.f_21345_.m_25352_(2, new TemptGoal(this, 0.9D, Ingredient.m_204132_(NAUTILUS_FOOD), false));
        this.f_21345_.m_25352_(2, new RandomSwimmingGoal(this, 1.0D, 35));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new ZombieNautilusTargetGoal(this));
    }

    /**
     * The charge goal's m_5624_ calls toward its target go through this water-bound navigation.
     */
    protected PathNavigation m_6037_(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    public boolean m_6063_() {
        return false;
    }

    public float m_5610_(BlockPos pos, LevelReader level) {
        return 0.0F;
    }

    public boolean m_6040_() {
        return true;
    }

    /**
     * Returns the m_6062_ value whatever air amount is passed in.
     */
    protected int m_7302_(int air) {
        return this.m_6062_();
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CORAL, false);
        this.f_19804_.m_135372_(DASHING, false);
    }

    /**
     * Set by the charge goal and cleared either in m_8107_ or when that goal stops with no
     * cooldown running.
     */
    public boolean isDashing() {
        return this.f_19804_.m_135370_(DASHING);
    }

    public void setDashing(boolean dashing) {
        this.f_19804_.m_135381_(DASHING, dashing);
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag) {
        // The coral variant is fixed at spawn from the biome tag, kept in synced data and saved to
        // NBT.
        this.f_19804_.m_135381_(CORAL,
                level.m_204166_(this.m_20183_()).m_203656_(CORAL_VARIANT_BIOMES));
        return super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
    }

    public boolean isCoralVariant() {
        return this.f_19804_.m_135370_(CORAL);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("Coral", this.isCoralVariant());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(CORAL, compound.m_128471_("Coral"));
    }

    protected SoundEvent m_7515_() {
        return m_5842_() ? ModSounds.ZOMBIE_NAUTILUS_AMBIENT.get() : ModSounds.ZOMBIE_NAUTILUS_AMBIENT_LAND.get();
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return m_5842_() ? ModSounds.ZOMBIE_NAUTILUS_HURT.get() : ModSounds.ZOMBIE_NAUTILUS_HURT_LAND.get();
    }

    protected SoundEvent m_5592_() {
        return m_5842_() ? ModSounds.ZOMBIE_NAUTILUS_DEATH.get() : ModSounds.ZOMBIE_NAUTILUS_DEATH_LAND.get();
    }

    /**
     * Each call refills the mob's air, counts down the charge cooldown, ends the dash flag partway
     * through that countdown, and refills a riding player's air too.
     */
    public void m_8107_() {
        super.m_8107_();
        if (m_20072_()) {
            m_20301_(this.m_6062_());
        }

        // Lowering the counter only while it is positive means the ready sound plays once, on the
        // call that takes it from 1 to 0; a cooldown of 80 gets there after 80 calls.
        if (this.chargeCooldown > 0) {
            this.chargeCooldown--;
            if (this.chargeCooldown == 0) {
                m_216990_(m_5842_() ? ModSounds.ZOMBIE_NAUTILUS_DASH_READY.get() : ModSounds.ZOMBIE_NAUTILUS_DASH_READY_LAND.get());
            }
        }

        // Dashing is set while the charge goal runs, with the cooldown at zero, and cleared once a
        // running cooldown falls below 35, so after a hit (cooldown 80) the dash flag stays on for
        // about 45 ticks. A charge that ends without a hit clears it when the goal stops.
        if (this.isDashing() && this.chargeCooldown > 0 && this.chargeCooldown < 35) {
            this.setDashing(false);
        }

        // Only a Player riding as first passenger has its air restored; other riders are left
        // alone.
        if (m_20160_() && this.m_146895_() instanceof Player player) {
            player.m_20301_(player.m_6062_());
        }
    }

    /**
     * The body turns halfway toward the rider's yaw on each call, so a 90 degree gap closes to 45,
     * then to 22.5; pitch is set to half the rider's. Without a Player driving, or when m_6084_ is
     * false, the input is passed to the parent unchanged.
     */
    public void m_7023_(Vec3 input) {
        if (this.m_6084_() && this.m_6688_() instanceof Player player) {
            float yRot = this.m_146908_();
            float targetYRot = player.m_146908_();
            float diff = Mth.m_14177_(targetYRot - yRot);
            yRot += diff * 0.5F;
            m_146922_(yRot);
            this.f_19859_ = yRot;
            this.f_20885_ = yRot;
            this.f_20883_ = yRot;
            m_146926_(player.m_146909_() * 0.5F);
            // With the attribute at 1.1 this gives 1.1 × 0.0325 = 0.03575 in water and 1.1 × 0.02
            // = 0.022 otherwise.
            float attributeSpeed = (float) this.m_21133_(Attributes.f_22279_)
                    * (this.m_20069_() ? 0.0325F : 0.02F);
            double riderForward = player.f_20902_;
            // Pitch is converted from degrees to radians to split forward motion into a vertical
            // part (sin, negated so that positive pitch gives negative y) and a horizontal part
            // (cos); at 30 degrees cos ≈ 0.866 and sin ≈ -0.5.
            float cos = Mth.m_14089_(player.m_146909_() * 0.017453292F);
            float sin = -Mth.m_14031_(player.m_146909_() * 0.017453292F);
            // Only the sign of riderForward matters here; backing up flips and halves both parts,
            // so at 30 degrees they become cos ≈ -0.433 and sin ≈ 0.25.
            if (riderForward < 0.0D) {
                cos *= -0.5F;
                sin *= -0.5F;
            }

            // Strafe comes straight from the rider; with no forward input the vertical and forward
            // parts are zeroed, so pitch alone never moves the mob.
            Vec3 riddenInput = new Vec3(player.f_20900_,
                    riderForward == 0.0D ? 0.0D : sin,
                    riderForward == 0.0D ? 0.0D : cos);
            m_7910_(attributeSpeed);
            // In water, m_19920_ gets the m_6113_ speed and the ridden input, m_6478_ moves by the
            // current velocity, and the velocity is then scaled by 0.9, losing a tenth each call;
            // out of water the parent gets the rider's strafe and forward with the original
            // vertical input.
            if (this.m_20069_()) {
                m_19920_(this.m_6113_(), riddenInput);
                m_6478_(MoverType.SELF, this.m_20184_());
                m_20256_(this.m_20184_().m_82490_(0.9D));
            } else {
                super.m_7023_(new Vec3(player.f_20900_, input.f_82480_, riderForward));
            }
        } else {
            super.m_7023_(input);
        }
    }

    /**
     * Only a LivingEntity as first passenger counts as controlling; m_7023_ further requires it to
     * be a Player.
     */
    public LivingEntity m_6688_() {
        return this.m_146895_() instanceof LivingEntity passenger ? passenger : null;
    }

    /**
     * Closes on the target and strikes once within 2 blocks, then starts the 80 tick cooldown and
     * drops the target, which makes m_8036_ false until there is a new target and the cooldown has
     * run out.
     */
    private static class ZombieNautilusChargeGoal extends Goal {
        private final ZombieNautilusEntity nautilus;

        ZombieNautilusChargeGoal(ZombieNautilusEntity nautilus) {
            this.nautilus = nautilus;
        }

        public boolean m_8036_() {
            LivingEntity target = this.nautilus.m_5448_();
            // The 11 block detection limit is stricter than the 12 block charge limit, so the charge
            // limit never decides the result. Both the nautilus and its target must be in water.
            return target != null
                    && target.m_6084_()
                    && this.nautilus.m_20069_()
                    && target.m_20069_()
                    && this.nautilus.chargeCooldown <= 0
                    && this.nautilus.m_20280_(target) <= MAX_CHARGE_DISTANCE * MAX_CHARGE_DISTANCE
                    && this.nautilus.m_20280_(target) <= MAX_TARGET_DETECTION_DISTANCE * MAX_TARGET_DETECTION_DISTANCE;
        }

        public void m_8037_() {
            LivingEntity target = this.nautilus.m_5448_();
            if (target == null) {
                return;
            }

            this.nautilus.m_21563_().m_24960_(target, 45.0F, 90.0F);
            Vec3 toTarget = target.m_20182_().m_82546_(this.nautilus.m_20182_());
            // Skipping a near-zero offset avoids normalizing a zero-length vector; otherwise
            // velocity grows by 0.05 toward the target on each call, on top of navigation.
            if (toTarget.m_82556_() > 0.001D) {
                Vec3 direction = toTarget.m_82541_();
                this.nautilus.m_20256_(this.nautilus.m_20184_().m_82549_(direction.m_82490_(0.05D)));
            }

            this.nautilus.m_21573_().m_5624_(target, ATTACKING_SPEED);
            // Set on every call, so m_8107_ cannot clear it mid-charge, because its clear needs a
            // positive cooldown.
            this.nautilus.setDashing(true);
            // A squared distance of 4 means the hit lands at 2 blocks or closer.
            if (this.nautilus.m_20280_(target) <= 4.0D) {
                this.nautilus.m_7327_(target);
                // The direction is recomputed from current positions and scaled to length 2, but
                // only its x and z are used; y is a fixed 0.25.
                Vec3 knockback = target.m_20182_().m_82546_(this.nautilus.m_20182_()).m_82541_().m_82490_(ATTACK_KNOCKBACK_FORCE);
                target.m_5997_(knockback.f_82479_, 0.25D, knockback.f_82481_);
                target.f_19864_ = true;
                this.nautilus.m_9236_().m_5594_(null, this.nautilus.m_20183_(), this.nautilus.m_5842_() ? ModSounds.ZOMBIE_NAUTILUS_DASH.get() : ModSounds.ZOMBIE_NAUTILUS_DASH_LAND.get(), SoundSource.HOSTILE, 0.9F, 1.0F);
                this.nautilus.chargeCooldown = AI_CHARGE_COOLDOWN_TICKS;
                // The cleared target and the new cooldown end the charge; the dash flag stays on
                // and m_8107_ clears it once the cooldown falls below 35.
                this.nautilus.m_6710_(null);
            }
        }

        public void m_8041_() {
            if (this.nautilus.chargeCooldown <= 0) {
                this.nautilus.setDashing(false);
            }
        }
    }

    /**
     * The predicate passes only players for which m_20069_ holds, and m_7623_ returns 11 so the
     * search radius matches the charge goal's detection limit.
     */
    private static class ZombieNautilusTargetGoal extends NearestAttackableTargetGoal<Player> {
        ZombieNautilusTargetGoal(ZombieNautilusEntity nautilus) {
            super(nautilus, Player.class, 10, true, false,
                    (target) -> target != null && target.m_20069_());
        }

        protected double m_7623_() {
            return MAX_TARGET_DETECTION_DISTANCE;
        }
    }
}
