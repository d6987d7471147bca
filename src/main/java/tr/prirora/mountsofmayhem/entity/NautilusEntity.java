/*
 * Implements a rideable water mob that keeps three synced values (saddle flag, armor texture name,
 * dashing flag) and three tick counters held only on the entity. Player use in m_6071_ fits armor
 * or a saddle or seats the rider; m_7023_ steers from the rider's look and turns a stored jump
 * scale into a dash impulse, and m_8107_ then counts down the dash cooldown and clears the dashing
 * flag. Two inner goals drive combat when nobody rides: NautilusHostileTargetGoal picks tagged
 * targets in water on a randomized cooldown, and NautilusChargeGoal pushes toward the target, hits
 * it and drops it. Only the saddle and armor are written by m_7380_ and read back by m_7378_.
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;

import tr.prirora.mountsofmayhem.item.NautilusArmorItem;
import tr.prirora.mountsofmayhem.registry.ModSounds;

public class NautilusEntity extends WaterAnimal implements PlayerRideableJumping {
    /**
     * Ticks the charge goal must wait after a landed hit before it may start again; m_8107_ counts
     * it down once per call.
     */
    private static final int AI_CHARGE_COOLDOWN_TICKS = 80;
    /**
     * executeRidersJump sets riderDashCooldown to this, and m_8107_ counts it down and plays the
     * ready sound when it reaches zero.
     */
    private static final int RIDER_DASH_COOLDOWN_TICKS = 40;
    /**
     * m_8107_ clears the dashing flag once riderDashCooldown is below this, so after a dash starts
     * at 40 the flag holds while the count runs 40 down to 35, about six calls.
     */
    private static final int DASH_MINIMUM_DURATION_TICKS = 35;
    /**
     * Speed modifier handed to the navigation when the charge goal paths toward its target.
     */
    private static final float ATTACKING_SPEED = 0.6f;
    /**
     * Length of the launch vector toward the target; only its x and z parts are used for the
     * knockback.
     */
    private static final float ATTACK_KNOCKBACK_FORCE = 2.0f;
    /**
     * NautilusChargeGoal checks both limits as squared distances, so with 12 and 11 the smaller
     * one, 11 blocks, is the range that actually decides.
     */
    private static final double MAX_CHARGE_DISTANCE = 12.0d;
    /**
     * Also the search distance returned by NautilusHostileTargetGoal.
     */
    private static final double MAX_TARGET_DETECTION_DISTANCE = 11.0d;

    /**
     * Item tag used by the tempt goal to choose which held items the nautilus follows.
     */
    private static final TagKey<Item> NAUTILUS_FOOD = TagKey.m_203882_(
            Registries.f_256913_, new ResourceLocation("mountsofmayhem", "nautilus_food"));

    /**
     * Entity-type tag a target must belong to for NautilusHostileTargetGoal, in addition to being
     * in water.
     */
    private static final TagKey<EntityType<?>> NAUTILUS_HOSTILES = TagKey.m_203882_(
            Registries.f_256939_, new ResourceLocation("mountsofmayhem", "nautilus_hostiles"));

    /**
     * Set by saddle use in m_6071_; it gates mounting, m_6688_, m_7132_ and jump input, and is
     * saved under "Saddled".
     */
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(
            NautilusEntity.class,
            EntityDataSerializers.f_135035_);

    /**
     * Texture name of the fitted armor, an empty string when none; each armor use replaces it, and
     * it is saved under "Armor".
     */
    private static final EntityDataAccessor<String> ARMOR = SynchedEntityData.m_135353_(
            NautilusEntity.class,
            EntityDataSerializers.f_135030_);

    /**
     * Set by executeRidersJump and m_7199_, cleared by m_8107_; it is not saved, so it starts
     * false after loading.
     */
    private static final EntityDataAccessor<Boolean> DASHING = SynchedEntityData.m_135353_(
            NautilusEntity.class,
            EntityDataSerializers.f_135035_);

    /**
     * Ticks until NautilusHostileTargetGoal may try again; it never drops below zero.
     */
    private int nonPlayerAttackCooldown;
    private int riderDashCooldown;
    /**
     * Starts at zero, so a new nautilus can charge as soon as it has a target.
     */
    private int chargeCooldown;
    /**
     * Dash strength stored by m_7888_ and used by the next m_7023_ call that finds the cooldown at
     * zero; 0 means no dash is pending.
     */
    private float playerJumpPendingScale;

    public NautilusEntity(EntityType<? extends NautilusEntity> nautilusType, Level level) {
        super(nautilusType, level);
        this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.011f, 0.0f, true);
        this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
        this.m_21441_(BlockPathTypes.WATER, 0.0f);
        this.m_20242_(false);

        // m_188503_(1201) gives 0 to 1200, so the first hostile-target attempt waits between 2400
        // and 3600 ticks; the goal re-rolls the same range.
        this.nonPlayerAttackCooldown = 2400 + this.f_19796_.m_188503_(1201);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 15.0d)
                .m_22268_(Attributes.f_22279_, 1.0d)
                .m_22268_(Attributes.f_22277_, 24.0d)
                .m_22268_(Attributes.f_22281_, 3.0d)
                .m_22268_(Attributes.f_22278_, 0.3d);
    }

    /**
     * With a sea level of 63, only y from 38 to 58 inclusive passes the depth test; the position
     * below must also hold FluidTags.f_13131_ fluid and the one above must be Blocks.f_49990_.
     */
    public static boolean checkNautilusSpawnRules(EntityType<NautilusEntity> type, ServerLevelAccessor level,
                                                  MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        int seaLevel = level.m_5736_();

        // between 25 and 5 blocks below sea level
        boolean isAtAppropriateDepth = pos.m_123342_() >= seaLevel - 25 && pos.m_123342_() <= seaLevel - 5;

        boolean isInWaterBelow = level.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_);
        boolean isWaterAbove = level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49990_);

        return isAtAppropriateDepth && isInWaterBelow && isWaterAbove;
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence when goals compete: panic, then charging, then following
        // NAUTILUS_FOOD, with swimming about and looking around last.
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.6D));
        this.f_21345_.m_25352_(1, new NautilusChargeGoal(this));
        this.f_21345_.m_25352_(2, new TemptGoal(this, 1.25D, Ingredient.m_204132_(NAUTILUS_FOOD), false));
        this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 1D, 40));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
        // Retaliation against whatever hurt it comes before the tagged-hostile search; the charge
        // goal acts on whichever target either of these sets.
        this.f_21346_.m_25352_(0, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new NautilusHostileTargetGoal(this));
    }

    @Override
    protected PathNavigation m_6037_(Level level) {
        // Water-bound navigation matches the swimming move control set in the constructor.
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public float m_5610_(BlockPos blockPos, LevelReader levelReader) {
        return 0.0F;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        this.f_19804_.m_135372_(SADDLED, false);
        // Armor starts as an empty string, not null, so callers of getArmorTextureName must treat
        // "" as no armor.
        this.f_19804_.m_135372_(ARMOR, "");
        this.f_19804_.m_135372_(DASHING, false);
    }

    public boolean isSaddled() {
        return this.f_19804_.m_135370_(SADDLED);
    }

    public String getArmorTextureName() {
        return this.f_19804_.m_135370_(ARMOR);
    }


    public boolean isDashing() {
        return this.f_19804_.m_135370_(DASHING);
    }

    public void setDashing(boolean dashing) {
        this.f_19804_.m_135381_(DASHING, dashing);
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        this.m_21530_();

        // Armor is checked before the saddle, so an armor item is fitted even on an unsaddled
        // nautilus; it is used up unless player.m_150110_().f_35937_ is true.
        if (!stack.m_41619_() && stack.m_41720_() instanceof NautilusArmorItem armor) {
            // State changes run only where f_46443_ is false, while both sides return the m_19078_
            // result for that same flag.
            if (!this.m_9236_().f_46443_) {
                this.f_19804_.m_135381_(ARMOR, armor.getTextureName());
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }

                this.m_9236_().m_5594_(null, this.m_20183_(), SoundEvents.f_11680_, SoundSource.NEUTRAL, 0.9f, 1f);
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            // A saddle is only taken when none is fitted; with one already on, a saddle in hand
            // falls through to the mounting branch below.
            if (stack.m_150930_(Items.f_42450_) && !this.isSaddled()) {
                if (!this.m_9236_().f_46443_) {
                    this.f_19804_.m_135381_(SADDLED, true);
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }

                    this.m_9236_().m_5594_(null, m_20183_(), this.m_5842_() ? ModSounds.NAUTILUS_SADDLE_UNDERWATER_EQUIP.get() : ModSounds.NAUTILUS_SADDLE_EQUIP.get(), SoundSource.NEUTRAL, 0.9f, 1f);
                }
                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }

            // A saddled nautilus seats any player who is not sneaking and holds anything other
            // than armor; sneaking or unsaddled cases go to the superclass.
            if (this.isSaddled() && !player.m_6144_()) {
                if (!this.m_9236_().f_46443_) {
                    player.m_20329_(this);
                    this.m_21446_(this.m_20183_(), 16);
                }

                return InteractionResult.m_19078_(this.m_9236_().f_46443_);
            }
        }

        return super.m_6071_(player, hand);
    }


    @Override
    public void m_7023_(Vec3 movementInput) {
        // m_6688_ yields a player only while saddled, so an unsaddled passenger leaves the
        // nautilus on the plain movement in the else branch.
        Entity rider = this.m_6688_();

        if (this.m_6084_() && rider instanceof Player player) {
            // The mount turns half the wrapped yaw difference per call: a 60-degree gap becomes a
            // 30-degree turn, and the same value is copied to the three rotation fields so they
            // stay aligned.
            float riderDeltaYRot = Mth.m_14177_(player.m_146908_() - this.m_146908_());
            float newYRot = this.m_146908_() + riderDeltaYRot * 0.5f;
            this.m_146922_(newYRot);
            this.f_19859_ = newYRot;
            this.f_20883_ = newYRot;
            this.f_20885_ = newYRot;
            this.m_146926_(player.m_146909_() * 0.5F);

            // Speed is the movement attribute times 0.0325 in water or 0.02 out of it; with the
            // attribute at 1.0 that is 0.0325 or 0.02.
            float forward = (float) this.m_21133_(Attributes.f_22279_) * (this.m_20069_() ? 0.0325F : 0.02F);
            double riderForward = player.f_20902_;

            // Degrees to radians; y is -sin and z is cos of the rider's x-rotation, so 30 degrees
            // gives y = -0.5 and z of about 0.87.
            float riderXRotRadian = player.m_146909_() * 0.017453292F;
            float y = -Mth.m_14031_(riderXRotRadian);
            float z = Mth.m_14089_(riderXRotRadian);

            // Backward input reverses the look-based vector and halves it, so reversing is half as
            // fast.
            if (riderForward < 0.0) {
                z *= -0.5f;
                y *= -0.5f;
            }

            // With no forward input the vertical and forward parts are zeroed and only the
            // sideways input stays, so steering alone neither climbs nor dives.
            Vec3 riderRelativeMovement = new Vec3(player.f_20900_,
                    riderForward == 0 ? 0 : y,
                    riderForward == 0 ? 0 : z);

            this.m_7910_(forward);

            // In water the input is applied directly and velocity is multiplied by 0.9 per call,
            // dropping to about 35% after ten calls without input; out of water the parent moves
            // it with the raw inputs.
            if (this.m_20069_()) {
                this.m_19920_(this.m_6113_(), riderRelativeMovement);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.9D));
            } else {
                super.m_7023_(new Vec3(player.f_20900_, movementInput.f_82480_, riderForward));
            }

            // A stored jump fires only once the dash cooldown is zero, then is cleared so it fires
            // just once.
            if (playerJumpPendingScale > 0.0f && riderDashCooldown <= 0) {
                executeRidersJump(playerJumpPendingScale, player);
                playerJumpPendingScale = 0.0F;
            }
        } else {
            super.m_7023_(movementInput);
        }
    }

    public LivingEntity m_6688_() {
        // Reports a controller only for a saddled mount whose passenger is a player; otherwise
        // null.
        return this.isSaddled() && this.m_146895_() instanceof Player player ? player : null;
    }

    @Override
    protected SoundEvent m_7515_() {
        // Each sound getter picks the water or land variant from m_5842_ at the moment it is
        // called.
        return this.m_5842_() ? ModSounds.NAUTILUS_AMBIENT.get() : ModSounds.NAUTILUS_AMBIENT_LAND.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        return this.m_5842_() ? ModSounds.NAUTILUS_HURT.get() : ModSounds.NAUTILUS_HURT_LAND.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return this.m_5842_() ? ModSounds.NAUTILUS_DEATH.get() : ModSounds.NAUTILUS_DEATH_LAND.get();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();

        // Each counter stops at zero instead of going negative.
        if (nonPlayerAttackCooldown > 0) {
            nonPlayerAttackCooldown--;
        }
        if (chargeCooldown > 0) {
            chargeCooldown--;
        }
        // The flag is cleared before the decrement, once the cooldown is under
        // DASH_MINIMUM_DURATION_TICKS; a flag set by m_7199_ while the cooldown is already 0 is
        // therefore cleared on the next call.
        if (isDashing() && riderDashCooldown < DASH_MINIMUM_DURATION_TICKS) {
            this.setDashing(false);
        }
        if (riderDashCooldown > 0) {
            // The ready sound plays once, on the call that takes the cooldown from 1 to 0.
            if (--riderDashCooldown == 0) {
                this.m_216990_(this.m_5842_() ? ModSounds.NAUTILUS_DASH_READY.get() : ModSounds.NAUTILUS_DASH_READY_LAND.get());
            }
        }

        // the rider never runs out of air
        if (this.m_20160_() && this.m_146895_() instanceof Player player) {
            player.m_20301_(player.m_6062_());
        }
    }

    @Override
    public void m_7888_(int jumpPower) {
        // Jump power is recorded only when saddled and off cooldown, so input during a cooldown is
        // dropped.
        if (this.isSaddled() && this.riderDashCooldown <= 0) {
            this.playerJumpPendingScale = this.getPlayerJumpPendingScale(jumpPower);
        }
    }

    @Override
    public boolean m_7132_() {
        return this.isSaddled();
    }

    @Override
    public void m_7199_(int power) {
        this.m_216990_(this.m_5842_() ? ModSounds.NAUTILUS_DASH.get() : ModSounds.NAUTILUS_DASH_LAND.get());
        this.m_146850_(GameEvent.f_223708_);
        this.setDashing(true);
    }

    @Override
    public void m_8012_() {
    }

    @Override
    public int m_245614_() {
        return this.riderDashCooldown;
    }

    private float getPlayerJumpPendingScale(int power) {
        // Negative power gives 0, so no dash fires; 90 or more gives 1.0; between, the scale rises
        // linearly from 0.4 at 0 to just under 0.8 at 89, e.g. power 45 gives 0.6.
        if (power < 0) {
            return 0.0f;
        }

        return power >= 90 ? 1.0F : 0.4F + 0.4F * power / 90.0F;
    }

    private void executeRidersJump(float power, Player player) {
        // Impulse length is 1.2 in water or 0.5 out of it, times the jump scale and the movement
        // attribute; scale 0.6 in water with attribute 1.0 gives 0.72, applied along
        // player.m_20154_().
        float travelPower = this.m_20069_() ? 1.2f : 0.5f;
        double travelScale = travelPower * power * this.m_21133_(Attributes.f_22279_);

        Vec3 adjustedTravelVector = player.m_20154_().m_82490_(travelScale);
        this.m_246865_(adjustedTravelVector);
        // Setting the cooldown here also starts the dashing window that m_8107_ times.
        riderDashCooldown = RIDER_DASH_COOLDOWN_TICKS;
        setDashing(true);
        this.f_19812_ = true;
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Only the saddle and armor name are written; the cooldowns, the pending jump and the
        // dashing flag are not.
        compound.m_128379_("Saddled", this.isSaddled());
        compound.m_128359_("Armor", this.getArmorTextureName());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.f_19804_.m_135381_(SADDLED, compound.m_128471_("Saddled"));
        // Missing keys read as false and an empty string, leaving the nautilus unsaddled and
        // without armor.
        this.f_19804_.m_135381_(ARMOR, compound.m_128461_("Armor"));
    }

    private static class NautilusHostileTargetGoal extends NearestAttackableTargetGoal<LivingEntity> {

        private final NautilusEntity nautilus;

        NautilusHostileTargetGoal(NautilusEntity nautilus) {
            // Candidates must be non-null, in water and of a type in NAUTILUS_HOSTILES.
            super(nautilus, LivingEntity.class, 10, true, false, target -> target != null
                    && target.m_20069_()
                    && target.m_6095_().m_204039_(NAUTILUS_HOSTILES));
            this.nautilus = nautilus;
        }

        @Override
        protected double m_7623_() {
            return MAX_TARGET_DETECTION_DISTANCE;
        }

        @Override
        public boolean m_8036_() {
            // The cooldown is re-rolled to 2400 to 3600 on every attempt, before the 50% roll and
            // the search, so a failed roll or no target still waits the full cooldown; a ridden or
            // dry nautilus never tries.
            if (nautilus.m_20069_() && !nautilus.m_20160_() && nautilus.nonPlayerAttackCooldown <= 0) {
                nautilus.nonPlayerAttackCooldown = 2400 + nautilus.m_217043_().m_188503_(1201);
                return nautilus.m_217043_().m_188501_() >= 0.5f && super.m_8036_();
            }
            return false;
        }
    }

    private static class NautilusChargeGoal extends Goal {
        private final NautilusEntity nautilus;

        NautilusChargeGoal(NautilusEntity nautilus) {
            this.nautilus = nautilus;
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = nautilus.m_5448_();

            // Both squared checks must pass, and the 11-block one decides: a target 11.5 blocks
            // away (132.25 squared against 121) is refused.
            return target != null
                    && target.m_6084_()
                    && nautilus.m_20069_()
                    && target.m_20069_()
                    && nautilus.chargeCooldown <= 0
                    && nautilus.m_20280_(target) <= MAX_CHARGE_DISTANCE * MAX_CHARGE_DISTANCE
                    && nautilus.m_20280_(target) <= MAX_TARGET_DETECTION_DISTANCE * MAX_TARGET_DETECTION_DISTANCE;
        }

        @Override
        public void m_8037_() {
            LivingEntity target = nautilus.m_5448_();
            // The target can be cleared between ticks, including by this goal right after a hit.
            if (target == null) {
                return;
            }

            nautilus.m_21563_().m_24960_(target, 45.0f, 90.0f);

            Vec3 direction = target.m_20182_().m_82546_(nautilus.m_20182_());

            // Adds a 0.06 push toward the target each tick, skipped when the positions nearly
            // coincide because normalizing a near-zero vector gives no usable direction.
            if (direction.m_82556_() > 0.001) {
                double speed = 0.06d;
                nautilus.m_20256_(nautilus.m_20184_().m_82549_(direction.m_82541_().m_82490_(speed)));
            }

            nautilus.m_21573_().m_5624_(target, ATTACKING_SPEED);

            // Within 2 blocks (squared distance 4) the hit lands: damage, knockback from the x and
            // z of a length-2 vector toward the target with a fixed 0.25 upward, cooldown reset
            // and target cleared, which ends the charge.
            if (nautilus.m_20280_(target) <= 4) {
                nautilus.m_7327_(target);

                Vec3 launch = target.m_20182_().m_82546_(nautilus.m_20182_()).m_82541_().m_82490_(ATTACK_KNOCKBACK_FORCE);

                target.m_5997_(launch.f_82479_, 0.25f, launch.f_82481_);
                target.f_19864_ = true;

                SoundEvent sound = nautilus.m_5842_() ? ModSounds.NAUTILUS_DASH.get() : ModSounds.NAUTILUS_DASH_LAND.get();
                nautilus.m_9236_().m_5594_(null, nautilus.m_20183_(), sound, SoundSource.NEUTRAL, 0.9f, 1f);

                nautilus.chargeCooldown = AI_CHARGE_COOLDOWN_TICKS;

                nautilus.m_6710_(null);
            }
        }
    }
}
