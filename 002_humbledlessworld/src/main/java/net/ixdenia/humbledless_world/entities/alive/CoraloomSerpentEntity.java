/*
 * Defines a water-dwelling neutral mob that players can ride and that can carry a saddle once it
 * is size 2. The constructor rolls a size of 1 or 2, which raises step height and scales max
 * health; the size is stored in synced entity data and saved to NBT. tick switches navigation
 * between water and ground before the parent logic runs. onPlayerJump stores a pending jump
 * strength, and tickRidden applies it while the serpent is in water. hurt subtracts a custom
 * armour attribute from incoming damage, and baseTick drains air out of water, which lets a goal
 * steer the serpent back toward water.
 */
package net.ixdenia.humbledless_world.entities.alive;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LerpingModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.CommonHooks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

import org.joml.Vector3f;

public class CoraloomSerpentEntity extends Animal implements NeutralMob, LerpingModel, Saddleable, PlayerRideableJumping {
	/**
	 * Set to between 0.4 and 1.0 by onPlayerJump. tickRidden applies it and resets it to 0 only
	 * while the serpent is locally controlled and in water, so a value stored on land waits until
	 * the serpent next enters water.
	 */
	protected float playerJumpPendingScale;
	/**
	 * Handed out through getModelRotationValues for LerpingModel.
	 */
	private final Map<String, Vector3f> modelRotationValues = Maps.newHashMap();
	private final WaterBoundPathNavigation waterNavigation;
	private final GroundPathNavigation groundNavigation;
	public final AnimationState walkAnimationState = new AnimationState();
	public final AnimationState swimAnimationState = new AnimationState();
	public final AnimationState idleAnimationState = new AnimationState();
	public final AnimationState idle1AnimationState = new AnimationState();
	public final AnimationState idleWaterAnimationState = new AnimationState();
	public final AnimationState deathAnimationState = new AnimationState();
	/**
	 * Shared by the land-idle and water-idle branches of setupAnimationStates, so one call can
	 * lower it by two when the serpent is out of water and standing still.
	 */
	private int idleAnimationTimeout = 0;
	/**
	 * TimeUtil.rangeOfSeconds turns this into ticks, so startPersistentAngerTimer samples from 800
	 * to 1900.
	 */
	private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(40, 95);
	@Nullable
	private UUID persistentAngerTarget;
	/**
	 * Each synced key gets its default in defineSynchedData. A new key needs one there too.
	 */
	private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(CoraloomSerpentEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Boolean> DATA_IS_SADDLED = SynchedEntityData.defineId(CoraloomSerpentEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Holds the size rolled in the constructor or read from NBT. isSaddleable, step height and the
	 * max-health multiplier depend on it.
	 */
	private static final EntityDataAccessor<Integer> MOB_SIZE = SynchedEntityData.defineId(CoraloomSerpentEntity.class, EntityDataSerializers.INT);

	@Override
	@Nullable
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		// Returning null means breeding produces no child.
		return null;
	}

	@Override
	public void defineSynchedData() {
		super.defineSynchedData();
		// A remaining anger time of 0 means the serpent starts calm.
		this.entityData.define(DATA_REMAINING_ANGER_TIME, 0);
		this.entityData.define(MOB_SIZE, 1);
		this.entityData.define(DATA_IS_SADDLED, false);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		// These tag keys must match the ones read back in readAdditionalSaveData.
		tag.putInt("serpentSize", getMobSize());
		tag.putBoolean("serpentSaddled", this.isSaddled());
		super.addAdditionalSaveData(tag);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		// getBoolean and getInt return false and 0 for missing keys. A tag without serpentSize
		// therefore gives size 0, and isSaddleable is false for that serpent.
		this.setDataIsSaddled(tag.getBoolean("serpentSaddled"));
		this.setMobSize(tag.getInt("serpentSize"));
		super.readAdditionalSaveData(tag);
	}

	public CoraloomSerpentEntity(EntityType<? extends CoraloomSerpentEntity> type, Level level) {
		super((EntityType<? extends Animal>) type, level);
		// Math.random() is uniform on [0,1), so about one serpent in four rolls size 2.
		if (Math.random() > 0.75) {
			this.setMobSize(2);
		} else {
			this.setMobSize(1);
		}
		if (getMobSize() > 1) {
			// Only size-2 serpents get the 1.5 step height. Size 1 keeps the inherited value.
			this.setMaxUpStep(1.5F);
		}
		// Scales the base value by size. With the 24 from createAttributes, a size-2 serpent gets
		// 48, and starts with all of it.
		this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(this.getAttributeValue(Attributes.MAX_HEALTH) * (double) this.getMobSize());
		this.setHealth(this.getMaxHealth());
		// Both navigations are built once. tick picks one each tick from isInWater, before super
		// runs.
		this.waterNavigation = new WaterBoundPathNavigation(this, level);
		this.groundNavigation = new GroundPathNavigation(this, level);
		// A malus of 0 stops path searches from treating water as costly.
		this.setPathfindingMalus(BlockPathTypes.WATER, 0.0F);
		// The float arguments are the speed factors in and out of water (0.3 and 0.5). The final
		// false turns off gravity while swimming.
		this.moveControl = new SmoothSwimmingMoveControl(this, 85, 15, 0.3f, 0.5f, false);
		this.lookControl = new SmoothSwimmingLookControl(this, 20);
	}

	public static void init() {
		// Calls HumbledlessWorldEntities.CORALOOM_SERPENT.get(), so it can only run once that
		// entity type is registered. Natural spawns are placed in water and filtered by
		// checkCoraloomSpawnRules.
		SpawnPlacements.register(HumbledlessWorldEntities.CORALOOM_SERPENT.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CoraloomSerpentEntity::checkCoraloomSpawnRules);
	}

	/**
	 * Spawning is allowed only from 10 below level.getSeaLevel() up to it, inclusive. If that returns
	 * 62, y 52 through 62 qualify, and the fluid check below and the block check above must also
	 * hold.
	 */
	protected static boolean checkCoraloomSpawnRules(EntityType<CoraloomSerpentEntity> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		int maxY = level.getSeaLevel();
		int minY = maxY - 10;
		// The block below passes if its fluid is any water, including flowing or waterlogged
		// water. The block above must be the water block itself. The spawn position itself is not
		// checked.
		return pos.getY() >= minY && pos.getY() <= maxY &&
				((level.getFluidState(pos.below()).is(FluidTags.WATER)) &&
						(level.getBlockState(pos.above()).is(Blocks.WATER)));
	}

	@Override
	protected void dropEquipment() {
		super.dropEquipment();
		// Runs only when the serpent is saddled, so at most one saddle drops.
		if (isSaddled()) {
			// This is the same item accepted in mobInteract, so it is handed back when the serpent is
			// saddled.
			this.spawnAtLocation(Items.SADDLE);
		}
	}

	@Override
	public boolean canBeLeashed(Player player) {
		// Any player may leash the serpent, ridden or not.
		return true;
	}

	@Override
	public int getRemainingPersistentAngerTime() {
		return entityData.get(DATA_REMAINING_ANGER_TIME);
	}

	public int getMobSize() {
		return entityData.get(MOB_SIZE);
	}

	public void setMobSize(int size) {
		entityData.set(MOB_SIZE, size);
	}

	public boolean getIsSaddled() {
		return entityData.get(DATA_IS_SADDLED);
	}

	public void setDataIsSaddled(boolean saddled) {
		entityData.set(DATA_IS_SADDLED, saddled);
	}

	//Riding code
	protected void doPlayerRide(Player player) {
		// Runs only on the server. The rider is turned to the serpent's yaw and pitch before
		// mounting so that both face the same way.
		if (!this.level().isClientSide) {
			player.setYRot(this.getYRot());
			player.setXRot(this.getXRot());
			player.startRiding(this);
		}
	}

	@Override
	protected void tickRidden(Player player, Vec3 travelVector) {
		super.tickRidden(player, travelVector);
		// The pitch comes back halved, so a rider looking 40 degrees down tilts the serpent 20
		// degrees. Setting yRotO to the new yaw skips interpolation from the previous facing.
		Vec2 rotation = this.getRiddenRotation(player);
		this.setRot(rotation.y, rotation.x);
		float yaw = this.getYRot();
		this.yHeadRot = yaw;
		this.yBodyRot = yaw;
		this.yRotO = this.yHeadRot;
		if (this.isControlledByLocalInstance() && this.isInWater()) {
			if (playerJumpPendingScale > 0) {
				this.executeRidersJump(playerJumpPendingScale, travelVector);
			}
			this.playerJumpPendingScale = 0;
		}
	}

	@Nullable
	@Override
	public LivingEntity getControllingPassenger() {
		// Only a saddled serpent gives control to a Player in its first seat. Otherwise the parent
		// decides.
		if (this.isSaddled()) {
			Entity entity = this.getFirstPassenger();
			if (entity instanceof Player) {
				return (Player) entity;
			}
		}
		return super.getControllingPassenger();
	}

	protected void executeRidersJump(float playerJumpPendingScale, Vec3 travelVector) {
		float sinYaw = Mth.sin(this.getYRot() * Mth.DEG_TO_RAD);
		float cosYaw = Mth.cos(this.getYRot() * Mth.DEG_TO_RAD);
		// Worked example at yaw 0: sin is 0 and cos is 1, so the impulse is (0, -1 + 2s, 2). A
		// full jump with s = 1.0 adds 1 upward. The weakest jump with s = 0.4 adds -0.2, which
		// pushes the serpent down. Both also push it 2 forward along its facing.
		this.setDeltaMovement(this.getDeltaMovement().add(-sinYaw * 2.0F, -1 + playerJumpPendingScale * 2, cosYaw * 2.0F));
		this.hasImpulse = true;
		// Fires the NeoForge living-jump event so listeners see the jump.
		CommonHooks.onLivingJump(this);
	}

	@Override
	protected Vector3f getPassengerAttachmentPoint(Entity entity, EntityDimensions dimensions, float scale) {
		float walkSpeed = Math.min(0.25F, this.walkAnimation.speed());
		float walkPosition = this.walkAnimation.position();
		// walkSpeed is capped at 0.25, so the cosine term stays within ±0.06 around height + 0.42.
		return new Vector3f(0.0F, (float) (this.getBbHeight() + 0.42 + (0.12F * Mth.cos(walkPosition * 1.5F)) * 2.0F * walkSpeed), 0.0F);
	}


	protected Vec2 getRiddenRotation(LivingEntity rider) {
		// x carries the halved pitch and y the yaw, which tickRidden passes to setRot in yaw,
		// pitch order.
		return new Vec2(rider.getXRot() * 0.5F, rider.getYRot());
	}

	public boolean dismountsUnderwater() {
		// Returning false keeps riders mounted while the serpent is underwater.
		return false;
	}

	@Override
	protected void positionRider(Entity passenger, Entity.MoveFunction moveFunction) {
		super.positionRider(passenger, moveFunction);
		if (passenger instanceof LivingEntity livingEntity) {
			// Turns the rider's body with the serpent's body, not only its position.
			livingEntity.yBodyRot = this.yBodyRot;
		}
	}

	@Override
	public boolean isSaddleable() {
		// Size 2 is the smallest size that qualifies. Size 1, or size 0 from a save without the
		// key, can never take a saddle.
		return getMobSize() > 1;
	}

	@Override
	public void equipSaddle(@Nullable SoundSource soundSource) {
		// A null sound source sets the flag silently. A non-null one also plays a splash sound at
		// half volume.
		this.setDataIsSaddled(true);
		if (soundSource != null) {
			this.level().playSound(null, this, SoundEvents.AXOLOTL_SPLASH, soundSource, 0.5F, 1.0F);
		}
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		// Saddled, unridden and no isSecondaryUseActive means the player mounts. Otherwise super decides
		// first, and only an unconsumed result lets the held item be used on the serpent if it is
		// Items.SADDLE.
		if (this.isSaddled() && !this.isVehicle() && !player.isSecondaryUseActive()) {
			if (!this.level().isClientSide) {
				this.doPlayerRide(player);
			}
			// sidedSuccess gives SUCCESS on the client and CONSUME on the server.
			return InteractionResult.sidedSuccess(this.level().isClientSide);
		} else {
			InteractionResult interactionresult = super.mobInteract(player, hand);
			if (!interactionresult.consumesAction()) {
				ItemStack itemstack = player.getItemInHand(hand);
				// A saddle's own interaction equips it only on a living, unsaddled, saddleable
				// target, calling equipSaddle with a sound source.
				return itemstack.is(Items.SADDLE) ? itemstack.interactLivingEntity(player, this, hand) : InteractionResult.PASS;
			} else {
				return interactionresult;
			}
		}
	}

	public boolean isSaddled() {
		return getIsSaddled();
	}

	@Override
	public void setRemainingPersistentAngerTime(int time) {
		this.entityData.set(DATA_REMAINING_ANGER_TIME, time);
	}

	@Override
	public void startPersistentAngerTimer() {
		this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
	}

	@Override
	@Nullable
	public UUID getPersistentAngerTarget() {
		return this.persistentAngerTarget;
	}

	@Override
	public void setPersistentAngerTarget(@Nullable UUID target) {
		this.persistentAngerTarget = target;
	}

	@Override
	public boolean hurt(DamageSource damageSource, float amount) {
		// Worked example with armour 3: a hit of 5 passes on 2. Hits of 3 or 2 pass on 0, but
		// super.hurt is still called.
		if (amount >= (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())) {
			return super.hurt(damageSource, amount - (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
		}
		return super.hurt(damageSource, 0);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// The armour value of 3 is the amount hurt subtracts from each hit.
		return Mob.createMobAttributes()
				.add(Attributes.MAX_HEALTH, 24)
				.add(Attributes.ATTACK_DAMAGE, 3)
				.add(Attributes.MOVEMENT_SPEED, 0.25)
				.add(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 3);
	}

	protected void registerGoals() {
		this.goalSelector.addGoal(1, new RandomStrollGoal(this, 0.8D));
		// With no excluded classes, nearby serpents join in against whatever hurt this one.
		this.targetSelector.addGoal(2, new HurtByTargetGoal(this).setAlertOthers(new Class[0]));
		this.targetSelector.addGoal(3, new ResetUniversalAngerTargetGoal<>(this, true));
		this.targetSelector.addGoal(4, new CoraloomSerpentEntity.SerpentGoToWaterGoal(this, 1));
	}

	/**
	 * Targets water blocks that have a land-pathable block above. The goal starts only out of
	 * water with air below 2000 (of 8000), and continues while the target stays valid and nothing
	 * is in getFirstPassenger.
	 */
	static class SerpentGoToWaterGoal extends MoveToBlockGoal {
		private final CoraloomSerpentEntity serpent;

		SerpentGoToWaterGoal(CoraloomSerpentEntity serpent, double speedModifier) {
			// Searches 8 blocks horizontally and 2 vertically for a target block.
			super(serpent, speedModifier, 8, 2);
			this.serpent = serpent;
		}

		public BlockPos getMoveToTarget() {
			return this.blockPos;
		}

		public boolean canContinueToUse() {
			return !this.serpent.isInWater() && this.isValidTarget(this.serpent.level(), this.blockPos) && this.serpent.getFirstPassenger() == null;
		}

		@Override
		public boolean canUse() {
			// Air starts at 8000 and drops one per tick out of water, so this goal can start only
			// after 6000 or more ticks on land.
			return !this.serpent.isInWater() && this.serpent.getAirSupply() < 2000 && super.canUse();
		}

		public boolean shouldRecalculatePath() {
			// True on every 20th value of tryTicks.
			return this.tryTicks % 20 == 0;
		}

		protected boolean isValidTarget(LevelReader level, BlockPos pos) {
			// The block above is checked for land pathfinding at pos, not at pos.above().
			return level.getBlockState(pos).is(Blocks.WATER) && level.getBlockState(pos.above()).isPathfindable(level, pos, PathComputationType.LAND);
		}
	}

	@Override
	public void travel(Vec3 travelVector) {
		// In water with no getFirstPassenger, the entity moves by its own velocity and then keeps 90% of
		// it each call.
		if (this.isControlledByLocalInstance() && this.isInWater() && this.getFirstPassenger() == null) {
			// Uses its own speed and the input vector. A ridden serpent, or one out of water, uses
			// the parent travel instead.
			this.moveRelative(this.getSpeed(), travelVector);
			this.move(MoverType.SELF, this.getDeltaMovement());
			this.setDeltaMovement(this.getDeltaMovement().scale(0.9D));
		} else {
			super.travel(travelVector);
		}
	}

	@Override
	public int getMaxHeadXRot() {
		// Allows the head to turn at most one degree in pitch.
		return 1;
	}

	@Override
	public int getMaxHeadYRot() {
		return 1;
	}

	@Override
	public boolean canBreatheUnderwater() {
		// True means the vanilla underwater drowning does not apply, so air loss comes only from
		// handleAirSupply.
		return true;
	}

	@Override
	protected SoundEvent getSwimSound() {
		return SoundEvents.AXOLOTL_SWIM;
	}

	@Override
	public boolean isAlliedTo(Entity entity) {
		if (super.isAlliedTo(entity)) {
			return true;
		} else {
			// Besides the parent's allies, any living entity of the WHISPERSAND_NOMAD type counts
			// as an ally.
			return entity instanceof LivingEntity && entity.getType() == HumbledlessWorldEntities.WHISPERSAND_NOMAD.get();
		}
	}

	@Override
	public void baseTick() {
		// Air is read before super.baseTick, and handleAirSupply overwrites it from this earlier
		// value. Whatever the parent changed is discarded.
		int airSupplyBefore = this.getAirSupply();
		super.baseTick();
		// A serpent with no AI never loses air and never dries out.
		if (!this.isNoAi()) {
			this.handleAirSupply(airSupplyBefore);
		}
	}

	protected void handleAirSupply(int airSupply) {
		// Outside isInWaterRainOrBubble the air counter drops by one per call. When it reaches -20 it resets to
		// 0 and deals 2 damage. A full 8000 therefore lasts 8020 calls before the first hit, then
		// one hit follows every 20 calls.
		if (this.isAlive() && !this.isInWaterRainOrBubble()) {
			this.setAirSupply(airSupply - 1);
			if (this.getAirSupply() == -20) {
				this.setAirSupply(0);
				this.hurt(this.damageSources().dryOut(), 2.0F);
			}
		} else {
			// In water, rain or a bubble column, air refills to 8000 at once rather than rising
			// gradually.
			this.setAirSupply(this.getMaxAirSupply());
		}
	}

	public boolean isPushedByFluid() {
		// Returning false means water currents never push the serpent.
		return false;
	}

	public int getMaxAirSupply() {
		return 8000;
	}

	public Map<String, Vector3f> getModelRotationValues() {
		return this.modelRotationValues;
	}

	//Animating Code
	private boolean isMovingOnLand() {
		// The threshold compares squared horizontal speed, so it corresponds to about 0.001 blocks
		// per tick.
		return this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D;
	}

	private boolean isMovingInWater() {
		return this.isInWater() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D;
	}

	@Override
	protected void tickDeath() {
		// Started only once, on the first death tick, so the animation keeps its start time.
		if (!this.deathAnimationState.isStarted()) {
			this.deathAnimationState.start(this.tickCount);
		}
		super.tickDeath();
	}

	@Override
	public void die(DamageSource source) {
		// Vanilla tickDeath removes the body when deathTime reaches 20. Starting at -40 gives 60
		// ticks for deathAnimationState to play.
		this.deathTime = -40;
		super.die(source);
	}

	@Override
	public void tick() {
		// Animation states are updated only when isClientSide is true.
		if (this.level().isClientSide()) {
			this.setupAnimationStates();
		}
		if (this.isInWater()) {
			// Navigation is picked before super.tick so the goals of this tick path with the
			// medium the serpent is in now.
			this.navigation = this.waterNavigation;
		} else {
			this.navigation = this.groundNavigation;
		}
		super.tick();
	}

	private void setupAnimationStates() {
		if (this.isMovingOnLand()) {
			this.walkAnimationState.startIfStopped(this.tickCount);
		} else {
			this.walkAnimationState.stop();
			if (this.idleAnimationTimeout <= 0 && !this.isInWater()) {
				// The timeout restarts between 80 and 119 ticks. Each restart picks one of the two
				// land idle animations with even odds.
				this.idleAnimationTimeout = this.random.nextInt(40) + 80;
				if (RandomSource.create().nextBoolean()) {
					this.idleAnimationState.start(this.tickCount);
				} else {
					this.idle1AnimationState.start(this.tickCount);
				}
			} else {
				--this.idleAnimationTimeout;
			}
		}

		if (this.isMovingInWater()) {
			this.swimAnimationState.startIfStopped(this.tickCount);
		} else {
			// The water idle animation restarts on the same shared timeout, 80 to 119 ticks.
			if (this.idleAnimationTimeout <= 0 && this.isInWater()) {
				this.idleAnimationTimeout = this.random.nextInt(40) + 80;
				this.idleWaterAnimationState.start(this.tickCount);
			} else {
				--this.idleAnimationTimeout;
			}
			this.swimAnimationState.stop();
		}
	}

	public void onPlayerJump(int jumpPower) {
		if (this.isSaddled()) {
			if (jumpPower < 0) {
				jumpPower = 0;
			}

			// Worked example: jumpPower 45 gives 0.4 + 0.4 × 45 / 90 = 0.6. Any power of 90 or
			// more gives 1.0, and a negative power is raised to 0, which gives 0.4. An unsaddled
			// serpent ignores jumps.
			if (jumpPower >= 90) {
				this.playerJumpPendingScale = 1.0F;
			} else {
				this.playerJumpPendingScale = 0.4F + 0.4F * (float) jumpPower / 90.0F;
			}
		}

	}

	public boolean canJump() {
		// True only in water, saddled, with a Player in getFirstPassenger.
		return isInWater() && isSaddled() && getFirstPassenger() instanceof Player;
	}

	/**
	 * Nothing is needed when the jump starts or stops. Only the scale stored by onPlayerJump is
	 * used.
	 */
	@Override
	public void handleStartJump(int jumpPower) {
	}

	@Override
	public void handleStopJump() {
	}
}
