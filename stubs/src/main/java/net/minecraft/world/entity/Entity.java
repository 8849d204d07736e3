// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Keeps position, velocity, rotation, pose, synced data, passengers and its level; ticks move it by its velocity. */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    protected static final EntityDataAccessor<Byte> DATA_SHARED_FLAGS_ID = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BYTE);
    private static final EntityDataAccessor<Boolean> DATA_SILENT = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.BOOLEAN);
    protected static final EntityDataAccessor<Pose> DATA_POSE = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.POSE);

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    public int tickCount;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public double xo, yo, zo, xOld, yOld, zOld;
    private AABB bb;
    private EntityDimensions dimensions;
    private float eyeHeight;
    private boolean onGround;
    public boolean horizontalCollision, verticalCollision;
    public boolean noPhysics, hurtMarked, hasImpulse;
    public float fallDistance;
    public int invulnerableTime;
    protected boolean wasTouchingWater;
    private int remainingFireTicks;
    private boolean invulnerable;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Entity vehicle;
    @Nullable private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.dimensions = type.getDimensions();
        this.bb = dimensions.makeBoundingBox(0, 0, 0);
        this.entityData = new SynchedEntityData(this);
        this.entityData.define(DATA_SHARED_FLAGS_ID, (byte) 0);
        this.entityData.define(DATA_SILENT, false);
        this.entityData.define(DATA_NO_GRAVITY, false);
        this.entityData.define(DATA_POSE, Pose.STANDING);
        this.defineSynchedData();
        this.eyeHeight = this.getStandingEyeHeight(Pose.STANDING, dimensions);
    }

    protected abstract void defineSynchedData();
    protected abstract void readAdditionalSaveData(CompoundTag tag);
    protected abstract void addAdditionalSaveData(CompoundTag tag);
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) { if (DATA_POSE.equals(key)) refreshDimensions(); }

    // identity and level
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public RandomSource getRandom() { return random; }
    @Nullable public MinecraftServer getServer() { return level.getServer(); }
    public DamageSources damageSources() { return level.damageSources(); }
    public void onAddedToWorld() {}

    // position, movement and rotation
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getX(double scale) { return position.x + getBbWidth() * scale; }
    public double getY(double scale) { return position.y + getBbHeight() * scale; }
    public double getZ(double scale) { return position.z + getBbWidth() * scale; }
    public double getEyeY() { return position.y + eyeHeight; }
    protected float getStandingEyeHeight(Pose pose, EntityDimensions dimensions) { return dimensions.height * 0.85F; }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    /**
     * Ignores the partial tick; the game interpolates the eye position between the previous and
     * current tick.
     */
    public Vec3 getEyePosition(float partialTick) { return getEyePosition(); }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public BlockPos getOnPos() { return BlockPos.containing(getX(), getY() - 0.2, getZ()); }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.bb = dimensions.makeBoundingBox(x, y, z);
    }
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.xo = this.xOld = x; this.yo = this.yOld = y; this.zo = this.zOld = z;
        setYRot(yRot); setXRot(xRot);
        this.yRotO = yRot; this.xRotO = xRot;
    }
    public void moveTo(double x, double y, double z) { moveTo(x, y, z, getYRot(), getXRot()); }
    public void moveTo(Vec3 pos) { moveTo(pos.x, pos.y, pos.z); }
    public void moveTo(BlockPos pos, float yRot, float xRot) { moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    /**
     * The game also sets hasImpulse here.
     */
    public void push(double x, double y, double z) { setDeltaMovement(deltaMovement.add(x, y, z)); }
    public void push(Entity entity) {
        if (isPassengerOfSameVehicle(entity) || entity.noPhysics || noPhysics) return;
        double dx = entity.getX() - getX(), dz = entity.getZ() - getZ(), d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d < 0.01) return;
        // Dividing by the larger axis gap gives full strength at any range; the game scales by its
        // square root below one block, so at a gap of 0.25 the push is 0.05 here but 0.025 there.
        dx = dx / d * 0.05; dz = dz / d * 0.05;
        if (!isVehicle() && isPushable()) push(-dx, 0, -dz);
        if (!entity.isVehicle() && entity.isPushable()) entity.push(dx, 0, dz);
    }
    private float maxUpStep;
    public float maxUpStep() { return maxUpStep; }
    public void setMaxUpStep(float maxUpStep) { this.maxUpStep = maxUpStep; }
    public boolean isPushable() { return false; }
    public boolean isPickable() { return false; }
    /**
     * Moves by the given motion. The only collision is with the ground: falling stops on top of a
     * non-air, non-fluid block, which makes the entity land (fall damage, zero vertical motion).
     */
    public void move(MoverType type, Vec3 motion) {
        if (noPhysics) { setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z); return; }
        double x = getX() + motion.x, y = getY() + motion.y, z = getZ() + motion.z;
        boolean landed = false;
        if (motion.y <= 0) {
            BlockPos feet = BlockPos.containing(x, y, z);
            if (isSolid(feet) && feet.getY() + 1 > y && feet.getY() + 1 - y <= -motion.y + 1.0E-7) { y = feet.getY() + 1; landed = true; }
            else landed = isSolid(BlockPos.containing(x, y - 1.0E-3, z));
        }
        setPos(x, y, z);
        checkInsideBlocks();
        verticalCollision = landed && motion.y < 0;
        onGround = landed;
        if (landed) {
            // The game passes the landing through the block's fallOn, so blocks that soften a fall
            // have no effect here.
            if (fallDistance > 0) causeFallDamage(fallDistance, 1.0F, damageSources().fall());
            fallDistance = 0;
            if (deltaMovement.y < 0) deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
            BlockPos on = getOnPos();
            BlockState below = level.getBlockState(on);
            below.getBlock().stepOn(level, on, below, this);
        } else if (motion.y < 0) fallDistance -= (float) motion.y;
    }
    /** Tells each block the bounding box overlaps that the entity is inside it. */
    protected void checkInsideBlocks() {
        AABB box = getBoundingBox().deflate(1.0E-7);
        BlockPos from = BlockPos.containing(box.minX, box.minY, box.minZ), to = BlockPos.containing(box.maxX, box.maxY, box.maxZ);
        for (int x = from.getX(); x <= to.getX(); x++) for (int y = from.getY(); y <= to.getY(); y++) for (int z = from.getZ(); z <= to.getZ(); z++) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = level.getBlockState(pos);
            if (!state.isAir()) state.entityInside(level, pos, this);
            if (isRemoved()) return;
        }
    }
    private boolean isSolid(BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return !state.isAir() && state.getFluidState().isEmpty();
    }
    public void moveRelative(float speed, Vec3 input) {
        double len = input.lengthSqr();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1 ? input.normalize() : input).scale(speed);
        float sin = Mth.sin(getYRot() * Mth.DEG_TO_RAD), cos = Mth.cos(getYRot() * Mth.DEG_TO_RAD);
        setDeltaMovement(deltaMovement.add(v.x * cos - v.z * sin, v.y, v.z * cos + v.x * sin));
    }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    protected void setRot(float yRot, float xRot) { setYRot(yRot % 360); setXRot(xRot % 360); }
    public float getYHeadRot() { return 0; }
    public void setYHeadRot(float yHeadRot) {}
    public void setYBodyRot(float yBodyRot) {}
    /**
     * The partial tick is ignored; the game interpolates the rotation.
     */
    public Vec3 getViewVector(float partialTick) { return calculateViewVector(getXRot(), getYRot()); }
    public Vec3 getLookAngle() { return getViewVector(1); }
    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float x = xRot * Mth.DEG_TO_RAD, y = -yRot * Mth.DEG_TO_RAD;
        float cy = Mth.cos(y), sy = Mth.sin(y), cx = Mth.cos(x), sx = Mth.sin(x);
        return new Vec3(sy * cx, -sx, cy * cx);
    }
    public net.minecraft.world.phys.Vec2 getRotationVector() { return new net.minecraft.world.phys.Vec2(getXRot(), getYRot()); }
    public boolean isVisuallySwimming() { return hasPose(Pose.SWIMMING); }
    public Direction getDirection() { return Direction.fromYRot(getYRot()); }
    public double distanceTo(Entity entity) { return Math.sqrt(distanceToSqr(entity)); }
    public double distanceToSqr(Entity entity) { return distanceToSqr(entity.position()); }
    public double distanceToSqr(Vec3 pos) { return distanceToSqr(pos.x, pos.y, pos.z); }
    public double distanceToSqr(double x, double y, double z) {
        double dx = getX() - x, dy = getY() - y, dz = getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public boolean closerThan(Entity entity, double distance) { return distanceToSqr(entity) < distance * distance; }

    // size and pose
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    public void refreshDimensions() {
        this.dimensions = getDimensions(getPose());
        this.eyeHeight = getStandingEyeHeight(getPose(), dimensions);
        this.bb = dimensions.makeBoundingBox(getX(), getY(), getZ());
    }
    public float getBbWidth() { return dimensions.width; }
    public float getBbHeight() { return dimensions.height; }
    public AABB getBoundingBox() { return bb; }
    public Pose getPose() { return entityData.get(DATA_POSE); }
    public void setPose(Pose pose) { entityData.set(DATA_POSE, pose); }
    public boolean hasPose(Pose pose) { return getPose() == pose; }

    // ticking
    public void tick() { baseTick(); }
    public void baseTick() {
        // In the game the level records the previous position and rotation and raises tickCount
        // before tick; here baseTick does both.
        this.xo = this.xOld = getX(); this.yo = this.yOld = getY(); this.zo = this.zOld = getZ();
        this.yRotO = getYRot(); this.xRotO = getXRot();
        this.wasTouchingWater = isInWaterAt();
        if (remainingFireTicks > 0) {
            // For fire-immune entities the game burns the fire down four ticks at a time instead
            // of clearing it.
            if (fireImmune() || wasTouchingWater) remainingFireTicks = 0;
            else { if (remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1); remainingFireTicks--; }
        }
        if (invulnerableTime > 0) invulnerableTime--;
        if (getY() < level.getMinBuildHeight() - 64) onBelowWorld();
        tickCount++;
    }
    protected void onBelowWorld() { discard(); }
    private boolean isInWaterAt() { return level.getFluidState(blockPosition()).is(net.minecraft.world.level.material.Fluids.WATER); }
    public boolean onGround() { return onGround; }
    public boolean isInWater() { return wasTouchingWater; }
    /**
     * Only water counts; the game also counts rain and bubble columns.
     */
    public boolean isInWaterRainOrBubble() { return isInWater(); }
    public boolean isPushedByFluid() { return true; }
    @Nullable protected SoundEvent getSwimSound() { return null; }
    public boolean isUnderWater() { return isInWater() && level.getFluidState(BlockPos.containing(getX(), getEyeY(), getZ())).is(net.minecraft.world.level.material.Fluids.WATER); }
    /**
     * Always false here, whereas the game reports contact with lava.
     */
    public boolean isInLava() { return false; }
    public boolean isOnFire() { return !fireImmune() && remainingFireTicks > 0; }
    /**
     * The game first shortens the time by fire protection on living entities.
     */
    public void setSecondsOnFire(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public boolean fireImmune() { return type.fireImmune(); }
    public boolean isNoGravity() { return entityData.get(DATA_NO_GRAVITY); }
    public void setNoGravity(boolean noGravity) { entityData.set(DATA_NO_GRAVITY, noGravity); }
    public boolean isSilent() { return entityData.get(DATA_SILENT); }
    public void setSilent(boolean silent) { entityData.set(DATA_SILENT, silent); }
    protected boolean getSharedFlag(int flag) { return (entityData.get(DATA_SHARED_FLAGS_ID) & 1 << flag) != 0; }
    public boolean isShiftKeyDown() { return getSharedFlag(1); }
    public boolean isDescending() { return isShiftKeyDown(); }
    /**
     * The game checks for the crouching pose rather than the shift flag.
     */
    public boolean isCrouching() { return isShiftKeyDown(); }
    public boolean isInvisible() { return getSharedFlag(5); }
    public boolean isSpectator() { return false; }
    public boolean isAttackable() { return true; }
    /**
     * Always false; the game compares scoreboard teams.
     */
    public boolean isAlliedTo(Entity entity) { return false; }
    /**
     * A fixed cutoff of 16384, that is 128 blocks squared; the game scales it by the bounding box
     * size and view scale.
     */
    public boolean shouldRenderAtSqrDistance(double distance) { return distance < 4096 * 4; }
    protected MovementEmission getMovementEmission() { return MovementEmission.ALL; }

    // damage and removal
    public boolean hurt(DamageSource source, float amount) { return !isInvulnerableTo(source); }
    /**
     * The game lets every type tagged to bypass invulnerability and creative players through, and
     * also shields fire-immune entities from fire damage.
     */
    public boolean isInvulnerableTo(DamageSource source) { return isRemoved() || invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.FELL_OUT_OF_WORLD); }
    public boolean isInvulnerable() { return invulnerable; }
    /**
     * The game hands the fall on to passengers.
     */
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) { return false; }
    /**
     * The game also emits an entity-die game event.
     */
    public void kill() { remove(RemovalReason.KILLED); }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { setRemoved(reason); }
    public void setRemoved(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        // The game acts on the first stored reason and ejects passengers for every reason, not
        // just destroying ones.
        if (reason.shouldDestroy()) { ejectPassengers(); stopRiding(); }
    }
    public boolean isRemoved() { return removalReason != null; }
    public boolean isAlive() { return !isRemoved(); }
    public void checkDespawn() {}
    public void handleEntityEvent(byte id) {}
    /**
     * Fixed at full brightness; the game reads the light level at the entity's eye.
     */
    public float getLightLevelDependentMagicValue() { return 1.0F; }
    public void doEnchantDamageEffects(LivingEntity attacker, Entity target) {}
    /**
     * The game also takes rotation and UUID from the packet.
     */
    public void recreateFromPacket(net.minecraft.network.protocol.game.ClientboundAddEntityPacket packet) {
        setId(packet.getId());
        moveTo(packet.getX(), packet.getY(), packet.getZ());
        setDeltaMovement(packet.getXa(), packet.getYa(), packet.getZa());
    }
    public boolean skipAttackInteraction(Entity attacker) { return false; }
    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean canSwimInFluidType(net.neoforged.neoforge.fluids.FluidType type) { return true; }

    // sounds, items, names, messages
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!isSilent()) level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }
    public void playSound(SoundEvent sound) { playSound(sound, 1.0F, 1.0F); }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void gameEvent(GameEvent event) { gameEvent(event, this); }
    public void gameEvent(GameEvent event, @Nullable Entity entity) { level.gameEvent(entity, event, position()); }
    @Nullable public ItemEntity spawnAtLocation(ItemLike item) { return spawnAtLocation(new ItemStack(item), 0); }
    @Nullable public ItemEntity spawnAtLocation(ItemLike item, int yOffset) { return spawnAtLocation(new ItemStack(item), yOffset); }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack) { return spawnAtLocation(stack, 0); }
    @Nullable public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level.isClientSide()) return null;
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }
    /**
     * Custom names are not consulted, unlike the game.
     */
    public Component getName() { return type.getDescription(); }
    public Component getDisplayName() { return getName(); }
    public void sendSystemMessage(Component message) {}
    public void startSeenByPlayer(ServerPlayer player) {}
    public void stopSeenByPlayer(ServerPlayer player) {}

    // passengers
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    @Nullable public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public boolean isPassenger() { return vehicle != null; }
    @Nullable public Entity getVehicle() { return vehicle; }
    @Nullable public LivingEntity getControllingPassenger() { return null; }
    /** The stand-in is client and server at once: a player rider steers, otherwise the server AI does. */
    public boolean isControlledByLocalInstance() { return getControllingPassenger() instanceof Player || isEffectiveAi(); }
    public boolean isEffectiveAi() { return !level.isClientSide(); }
    public boolean isPassengerOfSameVehicle(Entity entity) { return vehicle != null && vehicle == entity.vehicle; }
    public boolean startRiding(Entity vehicle) { return startRiding(vehicle, false); }
    public boolean startRiding(Entity vehicle, boolean force) {
        // Only one level of vehicle is checked for a loop; the game walks the whole chain and
        // refuses the vehicle already ridden.
        if (vehicle == this || vehicle.vehicle == this || !force && !vehicle.canAddPassenger(this)) return false;
        if (isPassenger()) stopRiding();
        setPose(Pose.STANDING);
        this.vehicle = vehicle;
        vehicle.addPassenger(this);
        return true;
    }
    public void stopRiding() {
        if (vehicle != null) { Entity old = vehicle; vehicle = null; old.removePassenger(this); }
    }
    public void ejectPassengers() { for (Entity passenger : getPassengers()) passenger.stopRiding(); }
    protected void addPassenger(Entity passenger) { passengers.add(passenger); }
    protected void removePassenger(Entity passenger) { passengers.remove(passenger); }
    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    public final void positionRider(Entity passenger) { positionRider(passenger, Entity::setPos); }
    protected void positionRider(Entity passenger, MoveFunction callback) {
        if (!hasPassenger(passenger)) return;
        org.joml.Vector3f p = getPassengerAttachmentPoint(passenger, dimensions, 1.0F);
        float rad = -getYRot() * Mth.DEG_TO_RAD, cos = Mth.cos(rad), sin = Mth.sin(rad);
        callback.accept(passenger, getX() + p.x * cos + p.z * sin, getY() + p.y, getZ() + p.z * cos - p.x * sin);
    }
    protected org.joml.Vector3f getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) { return new org.joml.Vector3f(0.0F, dimensions.height, 0.0F); }
    public boolean dismountsUnderwater() { return true; }

    // saving
    public boolean save(CompoundTag tag) {
        // The game returns false for a passenger, since its vehicle saves it.
        if (isRemoved() && !removalReason.shouldSave()) return false;
        tag.putString("id", net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
        saveWithoutId(tag);
        return true;
    }
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Position, motion and rotation use separate keys here; the game writes Pos, Motion and
        // Rotation lists, so tags do not carry over between the two.
        tag.putDouble("PosX", getX()); tag.putDouble("PosY", getY()); tag.putDouble("PosZ", getZ());
        tag.putDouble("MotionX", deltaMovement.x); tag.putDouble("MotionY", deltaMovement.y); tag.putDouble("MotionZ", deltaMovement.z);
        tag.putFloat("Yaw", getYRot()); tag.putFloat("Pitch", getXRot());
        tag.putFloat("FallDistance", fallDistance);
        tag.putShort("Fire", (short) remainingFireTicks);
        tag.putBoolean("OnGround", onGround);
        tag.putBoolean("Invulnerable", invulnerable);
        tag.putUUID("UUID", uuid);
        if (isSilent()) tag.putBoolean("Silent", true);
        if (isNoGravity()) tag.putBoolean("NoGravity", true);
        addAdditionalSaveData(tag);
        return tag;
    }
    public void load(CompoundTag tag) {
        moveTo(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
        setDeltaMovement(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
        fallDistance = tag.getFloat("FallDistance");
        remainingFireTicks = tag.getShort("Fire");
        onGround = tag.getBoolean("OnGround");
        invulnerable = tag.getBoolean("Invulnerable");
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        setSilent(tag.getBoolean("Silent"));
        setNoGravity(tag.getBoolean("NoGravity"));
        readAdditionalSaveData(tag);
    }

    public enum RemovalReason {
        KILLED(true, false), DISCARDED(true, false), UNLOADED_TO_CHUNK(false, true), UNLOADED_WITH_PLAYER(false, false), CHANGED_DIMENSION(false, false);
        private final boolean destroy, save;
        RemovalReason(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
        public boolean shouldDestroy() { return destroy; }
        public boolean shouldSave() { return save; }
    }

    public enum MovementEmission { NONE, SOUNDS, EVENTS, ALL }

    @FunctionalInterface
    public interface MoveFunction { void accept(Entity entity, double x, double y, double z); }
}
