// Stand-in for Minecraft 1.20.1 (stubs/): an entity with position, motion, riding, synched data and save hooks.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    /** random */
    protected final RandomSource f_19796_;
    /** invulnerableTime */
    public int f_19802_;
    /** entityData */
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    /** hasImpulse */
    public boolean f_19812_;
    /** yRotO */
    public float f_19859_;
    /** hurtMarked */
    public boolean f_19864_;
    public int tickCount;
    private final EntityType<?> type;
    private final Level level;
    private final int id = NEXT_ID.getAndIncrement();
    private UUID uuid;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean removed;
    private boolean noGravity;
    private boolean shiftKeyDown;
    private boolean onGround;
    private int airSupply = 300;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random here; the game's entity random is created unseeded.
        this.f_19796_ = new RandomSource(level.f_46441_.m_188503_(Integer.MAX_VALUE));
        this.uuid = new UUID(level.f_46441_.m_188503_(Integer.MAX_VALUE), id);
        // Here no Entity values are defined first; the game's Entity defines shared flags, air and
        // pose before this call.
        m_8097_();
    }

    /** defineSynchedData */
    protected void m_8097_() {}

    /** readAdditionalSaveData */
    protected void m_7378_(CompoundTag tag) {}

    /** addAdditionalSaveData */
    protected void m_7380_(CompoundTag tag) {}

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // Only the UUID is saved, as a string; the game saves it as an int array, along with
        // position, motion and rotation.
        tag.m_128359_("UUID", uuid.toString());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        if (tag.contains("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        m_7378_(tag);
    }

    public void tick() {
        // Counted here by the entity itself; in the game the level raises tickCount and sets yRotO
        // before calling tick.
        tickCount++;
        f_19859_ = yRot;
    }

    /** level */
    public Level m_9236_() { return level; }

    /** getType */
    public EntityType<?> m_6095_() { return type; }

    /** getId */
    public int m_19879_() { return id; }

    /** getUUID */
    public UUID m_20148_() { return uuid; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    /** moveTo(x, y, z, yRot, xRot) */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        this.f_19859_ = yRot;
    }

    /** position */
    public Vec3 m_20182_() { return position; }

    /** blockPosition */
    public BlockPos m_20183_() { return BlockPos.containing(getX(), getY(), getZ()); }

    public double getX() { return position.f_82479_; }

    public double getY() { return position.f_82480_; }

    public double getZ() { return position.f_82481_; }

    /** getX */
    public double m_20185_() { return getX(); }

    /** getY */
    public double m_20186_() { return getY(); }

    /** getZ */
    public double m_20189_() { return getZ(); }

    /** getBoundingBox, from the type's size */
    public AABB m_20191_() {
        double half = type.getWidth() / 2.0D;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
    }

    public float getEyeHeight() { return type.getHeight() * 0.85F; }

    /** getEyePosition */
    public Vec3 m_20299_(float partialTick) { return position.add(0.0D, getEyeHeight(), 0.0D); }

    /** getLookAngle */
    public Vec3 m_20154_() { return Vec3.directionFromRotation(xRot, yRot); }

    /** getYRot */
    public float m_146908_() { return yRot; }

    /** getXRot */
    public float m_146909_() { return xRot; }

    /** setYRot */
    public void m_146922_(float yRot) { this.yRot = yRot; }

    /** setXRot */
    public void m_146926_(float xRot) { this.xRot = xRot; }

    /** distanceToSqr */
    public double m_20280_(Entity other) { return position.m_82557_(other.position); }

    /** getDeltaMovement */
    public Vec3 m_20184_() { return deltaMovement; }

    /** setDeltaMovement */
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }

    /** addDeltaMovement */
    public void m_246865_(Vec3 motion) { deltaMovement = deltaMovement.m_82549_(motion); }

    /** push */
    public void m_5997_(double x, double y, double z) {
        m_246865_(new Vec3(x, y, z));
        f_19812_ = true;
    }

    /** moveRelative: the input, turned by the yaw, scaled by the speed, added to the motion */
    public void m_19920_(float speed, Vec3 input) {
        double length = input.m_82556_();
        if (length < 1.0E-7D) return;
        Vec3 scaled = (length > 1.0D ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(Math.toRadians(yRot));
        double cos = Math.cos(Math.toRadians(yRot));
        m_246865_(new Vec3(scaled.f_82479_ * cos - scaled.f_82481_ * sin, scaled.f_82480_, scaled.f_82481_ * cos + scaled.f_82479_ * sin));
    }

    /** move: each axis in turn, stopped by solid blocks */
    public void m_6478_(MoverType type, Vec3 delta) {
        double[] step = {delta.f_82479_, delta.f_82480_, delta.f_82481_};
        onGround = false;
        for (int axis = 0; axis < 3; axis++) {
            Vec3 along = new Vec3(axis == 0 ? step[0] : 0, axis == 1 ? step[1] : 0, axis == 2 ? step[2] : 0);
            if (along.m_82556_() == 0.0D) continue;
            // A blocked axis does not move at all and axes go x, y, z; the game moves up to the
            // block's surface and resolves y first.
            if (level.noCollision(m_20191_().move(along))) {
                position = position.m_82549_(along);
            } else {
                onGround |= axis == 1 && step[1] < 0;
                step[axis] = 0;
            }
        }
        deltaMovement = new Vec3(step[0] == 0 ? 0 : deltaMovement.f_82479_, step[1] == 0 ? 0 : deltaMovement.f_82480_, step[2] == 0 ? 0 : deltaMovement.f_82481_);
        // A step sound plays on every grounded horizontal move here; the game waits until the
        // walked distance passes the next step.
        if (onGround && (step[0] != 0 || step[2] != 0)) playStepSound();
    }

    protected void playStepSound() {}

    public boolean onGround() { return onGround; }

    /** isInWater */
    public boolean m_20069_() { return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_); }

    /** isInWaterOrRain */
    public boolean m_20072_() { return m_20069_(); }

    /** isUnderWater */
    public boolean m_5842_() { return level.m_8055_(BlockPos.containing(getX(), getY() + getEyeHeight(), getZ())).m_60713_(Blocks.f_49990_); }

    /** isPushedByFluid */
    public boolean m_6063_() { return true; }

    /** setNoGravity */
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public boolean isNoGravity() { return noGravity; }

    public int getAirSupply() { return airSupply; }

    /** setAirSupply */
    public void m_20301_(int air) { airSupply = air; }

    /** getMaxAirSupply */
    public int m_6062_() { return 300; }

    /** getFirstPassenger */
    public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }

    public List<Entity> getPassengers() { return List.copyOf(passengers); }

    /** getControllingPassenger */
    public LivingEntity m_6688_() { return null; }

    /** isPassenger */
    public boolean m_20159_() { return vehicle != null; }

    /** isVehicle */
    public boolean m_20160_() { return !passengers.isEmpty(); }

    /** getVehicle */
    public Entity m_20202_() { return vehicle; }

    /** getRootVehicle */
    public Entity m_20201_() { return vehicle == null ? this : vehicle.m_20201_(); }

    /** startRiding */
    public boolean m_20329_(Entity mount) { return m_7998_(mount, false); }

    /** startRiding(mount, force) */
    public boolean m_7998_(Entity mount, boolean force) {
        // The force flag is ignored and no canRide, canAddPassenger or riding-loop check is made,
        // unlike the game's startRiding.
        if (mount == vehicle || mount == this) return false;
        m_8127_();
        vehicle = mount;
        mount.passengers.add(this);
        mount.positionRider(this);
        return true;
    }

    /** stopRiding */
    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void positionRider(Entity passenger) {
        passenger.setPos(getX(), getY() + type.getHeight() * 0.75D, getZ());
    }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /** isAlliedTo: the stand-in has no teams */
    public boolean m_20365_(Entity other) { return false; }

    /** isRemoved */
    public boolean m_213877_() { return removed; }

    public void discard() {
        removed = true;
        m_8127_();
        new ArrayList<>(passengers).forEach(Entity::m_8127_);
    }

    /** isAlive */
    public boolean m_6084_() { return !removed; }

    /** isSpectator */
    public boolean m_5833_() { return false; }

    /** isPickable */
    public boolean m_6097_() { return false; }

    /** isShiftKeyDown */
    public boolean m_6144_() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    /** hurt */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    /** damageSources */
    public DamageSources m_269291_() { return DamageSources.INSTANCE; }

    /** playSound */
    public void m_216990_(SoundEvent sound) {
        // Always NEUTRAL at the block position with no silence check; the game uses
        // getSoundSource, exact coordinates and skips silent entities.
        if (sound != null) level.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, 1.0F, 1.0F);
    }

    /** gameEvent: nothing listens for game events in the stand-in */
    public void m_146850_(GameEvent event) {}

    @Override
    public String toString() { return type + String.format("[%d] at %s", id, position); }
}
