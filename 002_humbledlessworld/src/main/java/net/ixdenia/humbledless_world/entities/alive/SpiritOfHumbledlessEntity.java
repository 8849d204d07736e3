/*
 * A boss monster whose behaviour switches between four phases, "flower", "plantera", "brute" and
 * "haphararoom", kept as a synced string next to synced flags for advanced mode, attacking, long
 * attacking, a 0–2 wound level and a long-attack cooldown. onAddedToWorld applies configured
 * stats, and hurt filters incoming damage, lowers the cooldown and may trigger setPhase. tick then
 * drives the animation states, short attacks every 30 ticks, teleports and long attacks. Delayed
 * effects go through PlayerManager.queueServerWork, and each phase change ends in
 * updateMobMovement, which swaps between flying and ground control. A server boss bar follows
 * health, and a player's kill grants an advancement and drops an item.
 */
package net.ixdenia.humbledless_world.entities.alive;

import com.google.common.collect.ImmutableMap;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.CommonHooks;
import net.neoforged.neoforge.event.entity.living.LivingKnockBackEvent;
import net.ixdenia.humbledless_world.Config;
import net.ixdenia.humbledless_world.HumbledlessWorld;
import net.ixdenia.humbledless_world.entities.ai_goals.SpiritOfHumbledlessAttackGoal;
import net.ixdenia.humbledless_world.entities.technical.SoulStealerBowEntity;
import net.ixdenia.humbledless_world.entities.technical.SpiritPlanteraFangsEntity;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.events.PlayerManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldParticleTypes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldSoundEvents;

import org.jetbrains.annotations.NotNull;

public class SpiritOfHumbledlessEntity extends Monster {
	/**
	 * Overlay texture for the last level passed to setDataCurrentUpdate: first_location for 1,
	 * second_location for 2, null otherwise.
	 */
	private static ResourceLocation outlineTexture = null;
	private static final ResourceLocation first_location =
			new ResourceLocation("humbledless_world:textures/entity/spirit_of_humbledless/spirit_of_humbledless_upgrade0.png");
	private static final ResourceLocation second_location =
			new ResourceLocation("humbledless_world:textures/entity/spirit_of_humbledless/spirit_of_humbledless_upgrade1.png");
	/**
	 * Built once in the constructor after the mode is chosen; readAdditionalSaveData restyles this
	 * same event instead of replacing it, so players already added keep seeing the bar.
	 */
	private final ServerBossEvent bossInfo;
	/**
	 * Ticks before setPhase may schedule another phase change; set to 50..150 in steps of 10 and
	 * counted down in tick only outside a long attack.
	 */
	private int changePhaseTimeout = 0;
	/**
	 * Ticks left before the idle animation for the current phase is restarted; refilled to 80..119
	 * while standing still.
	 */
	private int idleAnimationTimeout = 0;
	/**
	 * nextInt(10, 19) * 10 gives 100..180 ticks before the first possible teleport; later resets
	 * use 100..200.
	 */
	private int teleportTimeout = random.nextInt(10, 19) * 10;
	/**
	 * Ticks before another short attack may start: 30 after a short attack, 80 when a long attack
	 * begins.
	 */
	public int attackAnimationTimeout = 0;
	/**
	 * Animation states are started and stopped in tick, animateHurt, tickDeath and
	 * updateSpiritPose from the synced phase and flags.
	 */
	public final AnimationState attackPlanteraAnimationState = new AnimationState();
	public final AnimationState roarPlanteraAnimationState = new AnimationState();
	public final AnimationState attackBruteAnimationState = new AnimationState();
	public final AnimationState attackWhispersandAnimationState = new AnimationState();
	public final AnimationState longPlanteraAttackAnimationState = new AnimationState();
	public final AnimationState longBruteAttackAnimationState = new AnimationState();
	public final AnimationState longWhispersandAttackAnimationState = new AnimationState();
	public final AnimationState walkPlanteraAnimationState = new AnimationState();
	public final AnimationState walkWhispersandAnimationState = new AnimationState();
	public final AnimationState flyBruteAnimationState = new AnimationState();
	public final AnimationState idlingBruteAnimationState = new AnimationState();
	public final AnimationState idlingPlanteraAnimationState = new AnimationState();
	public final AnimationState hurtAnimationState = new AnimationState();
	public final AnimationState spawnAnimationState = new AnimationState();
	public final AnimationState deathAnimationState = new AnimationState();
	/**
	 * Both navigations are built once in the constructor; updateMobMovement points the inherited
	 * navigation field at one of them.
	 */
	private final FlyingPathNavigation flyingPathNavigation;
	private final GroundPathNavigation groundNavigation;
	public static final EntityDimensions STANDING_DIMENSIONS = EntityDimensions.scalable(0.9F, 1.9F);
	/**
	 * Hitbox per pose: SPIN_ATTACK while attacking or moving, DYING during the spawn animation or
	 * death; getDimensions falls back to STANDING_DIMENSIONS for any other pose.
	 */
	private static final Map<Pose, EntityDimensions> POSES = ImmutableMap.<Pose, EntityDimensions>builder()
			.put(Pose.STANDING, STANDING_DIMENSIONS)
			.put(Pose.SPIN_ATTACK, EntityDimensions.scalable(1.76F, 1.76F))
			.put(Pose.DYING, EntityDimensions.fixed(0.5F, 0.5F)).build();
	/**
	 * Set through setAttacking; tick starts a short attack only while this is true.
	 */
	private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.defineId(SpiritOfHumbledlessEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Chosen at random in the constructor and replaced by the saved value on load; it decides the
	 * boss bar style and the stat bonuses in onAddedToWorld.
	 */
	private static final EntityDataAccessor<Boolean> ADVANCED_MODE = SynchedEntityData.defineId(SpiritOfHumbledlessEntity.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> IS_LONG_ATTACKING = SynchedEntityData.defineId(SpiritOfHumbledlessEntity.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Holds one of the four phase names; "flower" is the default and also the state where
	 * hurtTarget deals no damage.
	 */
	private static final EntityDataAccessor<String> DATA_CURRENT_PHASE = SynchedEntityData.defineId(SpiritOfHumbledlessEntity.class, EntityDataSerializers.STRING);
	/**
	 * Wound level from controlOverlayTexture: 0 above three quarters of max health, 1 between half
	 * and three quarters, 2 below half.
	 */
	private static final EntityDataAccessor<Integer> DATA_CURRENT_UPDATE = SynchedEntityData.defineId(SpiritOfHumbledlessEntity.class, EntityDataSerializers.INT);
	/**
	 * Starts at 150..240, drops by 7..28 on each player hit in hurt, and is reset to 60..100 after
	 * each long attack; tick starts a long attack only once it reaches zero or below.
	 */
	private static final EntityDataAccessor<Integer> LONG_ATTACK_COOLDOWN = SynchedEntityData.defineId(SpiritOfHumbledlessEntity.class, EntityDataSerializers.INT);

	/**
	 * setMode must run before getNewBossInfo because the bar's colour, overlay and name style
	 * depend on the mode.
	 */
	public SpiritOfHumbledlessEntity(EntityType<? extends SpiritOfHumbledlessEntity> entityType, Level level) {
		super(entityType, level);
		xpReward = 50;
		this.groundNavigation = new GroundPathNavigation(this, level);
		this.flyingPathNavigation = new FlyingPathNavigation(this, level);
		this.setMode(random.nextBoolean());
		this.bossInfo = getNewBossInfo();
	}

	@Override
	public void sendSystemMessage(Component component) {
		super.sendSystemMessage(component);
	}

	@Override
	public void startSeenByPlayer(ServerPlayer serverPlayer) {
		super.startSeenByPlayer(serverPlayer);
		this.bossInfo.addPlayer(serverPlayer);
	}

	@Override
	public void stopSeenByPlayer(ServerPlayer serverPlayer) {
		super.stopSeenByPlayer(serverPlayer);
		this.bossInfo.removePlayer(serverPlayer);
	}

	/**
	 * Refreshes the bar fraction every server AI step, for example 375 of 750 health shows 0.5.
	 */
	@Override
	public void customServerAiStep() {
		super.customServerAiStep();
		this.bossInfo.setProgress(this.getHealth() / this.getMaxHealth());
	}

	/**
	 * Advanced mode gets a dark purple name on a pink six-notch bar; normal mode gets a gold name
	 * on a plain purple bar.
	 */
	private ServerBossEvent getNewBossInfo() {
		if (isAdvancedMode()) {
			return new ServerBossEvent(Component.translatable("name.humbledless_world_spirit").withStyle(ChatFormatting.DARK_PURPLE), BossEvent.BossBarColor.PINK, BossEvent.BossBarOverlay.NOTCHED_6);
		}
		return new ServerBossEvent(Component.translatable("name.humbledless_world_spirit").withStyle(ChatFormatting.GOLD), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
	}

	/**
	 * The phase starts as "flower", which onAddedToWorld reads as the sign to play the spawn
	 * animation and pick a first real phase.
	 */
	@Override
	public void defineSynchedData() {
		super.defineSynchedData();
		this.entityData.define(DATA_CURRENT_PHASE, "flower");
		this.entityData.define(ATTACKING, false);
		this.entityData.define(ADVANCED_MODE, false);
		this.entityData.define(IS_LONG_ATTACKING, false);
		this.entityData.define(DATA_CURRENT_UPDATE, 0);
		this.entityData.define(LONG_ATTACK_COOLDOWN, random.nextInt(15, 25) * 10);
	}

	/**
	 * Only the phase and the mode are stored; timers and the long-attack cooldown start fresh
	 * after loading.
	 */
	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		compound.putString("currentPhase", this.getPhase());
		compound.putBoolean("advancedMode", this.isAdvancedMode());
		super.addAdditionalSaveData(compound);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		this.setDataPhase(compound.getString("currentPhase"));
		// Without the key the random mode from the constructor stays; with it, the fresh event
		// from getNewBossInfo only serves as a template for the name, colour and overlay.
		if (compound.contains("advancedMode")) {
			this.setMode(compound.getBoolean("advancedMode"));
			ServerBossEvent info = getNewBossInfo();
			this.bossInfo.setName(info.getName());
			this.bossInfo.setColor(info.getColor());
			this.bossInfo.setOverlay(info.getOverlay());
		}
		super.readAdditionalSaveData(compound);
	}

	/**
	 * A "flower" phase starts the spawn animation and asks setPhase for a new phase, which arrives
	 * 30 ticks later if health is above 30.
	 */
	@Override
	public void onAddedToWorld() {
		super.onAddedToWorld();
		if (this.getPhase().equals("flower")) {
			spawnAnimationState.start(this.tickCount);
			this.setPhase();
		}
		// A config value that differs from the default Config.loadConfig writes (hp 500, armor 10,
		// strength 10) replaces the attribute; advanced mode adds a quarter to health and armor and 5
		// to strength.
		boolean fullHealth = this.getHealth() >= this.getMaxHealth();
		if (!isAdvancedMode()) {
			if (!Objects.equals(Integer.valueOf(Config.SPIRIT_OF_HUMBLEDLESS_HEALTH()), Integer.valueOf(500))) {
				Objects.requireNonNull(this.getAttribute(Attributes.MAX_HEALTH))
						.setBaseValue(Config.SPIRIT_OF_HUMBLEDLESS_HEALTH());
				if (fullHealth)
					this.setHealth(Config.SPIRIT_OF_HUMBLEDLESS_HEALTH());
			}
			if (!Objects.equals(Integer.valueOf(Config.SPIRIT_OF_HUMBLEDLESS_ARMOR()), Integer.valueOf(10)))
				Objects.requireNonNull(this.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()))
						.setBaseValue(Config.SPIRIT_OF_HUMBLEDLESS_ARMOR());
			if (!Objects.equals(Integer.valueOf(Config.SPIRIT_OF_HUMBLEDLESS_STRENGTH()), Integer.valueOf(10)))
				Objects.requireNonNull(this.getAttribute(Attributes.ATTACK_DAMAGE))
						.setBaseValue(Config.SPIRIT_OF_HUMBLEDLESS_STRENGTH());
		} else {
			if (!Objects.equals(Integer.valueOf(Config.SPIRIT_OF_HUMBLEDLESS_HEALTH()), Integer.valueOf(500))) {
				Objects.requireNonNull(this.getAttribute(Attributes.MAX_HEALTH))
						.setBaseValue(Config.SPIRIT_OF_HUMBLEDLESS_HEALTH() + Config.SPIRIT_OF_HUMBLEDLESS_HEALTH()/4f);
				if (fullHealth)
					this.setHealth(Config.SPIRIT_OF_HUMBLEDLESS_HEALTH() + Config.SPIRIT_OF_HUMBLEDLESS_HEALTH()/4f);
			} else {
				Objects.requireNonNull(this.getAttribute(Attributes.MAX_HEALTH)).setBaseValue(750);
				if (fullHealth)
					this.setHealth(750);
			}
			if (!Objects.equals(Integer.valueOf(Config.SPIRIT_OF_HUMBLEDLESS_ARMOR()), Integer.valueOf(10)))
				Objects.requireNonNull(this.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()))
						.setBaseValue(Config.SPIRIT_OF_HUMBLEDLESS_ARMOR() + Config.SPIRIT_OF_HUMBLEDLESS_ARMOR()/4f);
			else Objects.requireNonNull(this.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())).setBaseValue(16);
			// With the default strength of 10 the attribute keeps its base value from
			// createAttributes; a configured 12 becomes 17 in advanced mode.
			if (!Objects.equals(Integer.valueOf(Config.SPIRIT_OF_HUMBLEDLESS_STRENGTH()), Integer.valueOf(10)))
				Objects.requireNonNull(this.getAttribute(Attributes.ATTACK_DAMAGE)).setBaseValue(Config.SPIRIT_OF_HUMBLEDLESS_STRENGTH() + 5);
			// Advanced mode flies faster than the 0.75 base set in createAttributes.
			Objects.requireNonNull(this.getAttribute(Attributes.FLYING_SPEED)).setBaseValue(1.0D);
		}
	}

	/**
	 * Each death tick forces the "flower" phase and update level 0, then plays the death animation
	 * and spore bursts before the base logic counts deathTime up.
	 */
	@Override
	protected void tickDeath() {
		this.setDataPhase("flower");
		this.setDataCurrentUpdate(0);
		if (!deathAnimationState.isStarted())
			this.deathAnimationState.start(this.tickCount);
		// Because of the else, the second burst runs only for deathTime 10 and above: small bursts
		// at chest height first, then wider rings at the feet unless optimization mode is on.
		if (this.deathTime > -5 && this.deathTime < 10)
			spawnParticle(this.level(), this.getX() - 0.25, this.getY() + 1, this.getZ() - 0.25, 1.5f);
		else if (this.deathTime > 5 && !Config.OPTIMIZATION_MODE())
			spawnParticle(this.level(), this.getX() - 0.25, this.getY(), this.getZ() - 0.25, 2);
		super.tickDeath();
	}

	@Override
	public void die(DamageSource source) {
		// Only a kill whose direct entity is a server player rewards anything, so a projectile
		// kill grants and drops nothing here. A player's first kill gives the base advancement and
		// the sword; once they have it, later kills give the advanced advancement and the shard.
		if (source.getDirectEntity() instanceof ServerPlayer player) {
			if (player.getAdvancements().getOrStartProgress(player.server.getAdvancements().get(AdvancementsManager.SPIRIT_OF_HUMBLEDLESS)).isDone()) {
				AdvancementsManager.addAdvancement(player, AdvancementsManager.SPIRIT_OF_HUMBLEDLESS_ADVANCED);
				this.spawnAtLocation(HumbledlessWorldItems.STARQUARTZ_SHARD.get());
			} else {
				AdvancementsManager.addAdvancement(player, AdvancementsManager.SPIRIT_OF_HUMBLEDLESS);
				this.spawnAtLocation(HumbledlessWorldItems.SWORD_OF_WANDERING.get());
			}
		}
		// Starting deathTime at -30 stretches the base death countdown, which counts up each tick,
		// by 30 ticks so the death animation and particles have time to play.
		this.deathTime = -30;
		this.tickDeath();
		super.die(source);
	}

	@Override
	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public void animateHurt(float pAmount) {
		if (!this.hurtAnimationState.isStarted())
			this.hurtAnimationState.start(this.tickCount);
		// A fixed 15-tick hurt flash replaces the vanilla duration.
		this.hurtDuration = 15;
		this.hurtTime = this.hurtDuration;
	}

	@Override
	public boolean hurt(DamageSource damageSource, float amount) {
		// Only damage whose direct entity is a player or a SoulStealerBowEntity is handled. Every
		// other source deals nothing, except void and kill damage, which goes through in full.
		if (damageSource.getDirectEntity() instanceof Player || damageSource.getDirectEntity() instanceof SoulStealerBowEntity) {
			HumbledlessWorld.LOGGER.debug("Long Attack Cooldown: " + this.getLongAttackCooldown());
			// During a long attack, a quarter of player hits end it and deal one and a half times
			// the raw amount, skipping the armor reduction below.
			if (isLongAttacking() && random.nextFloat() < 0.25) {
				this.setLongAttack(false);
				return super.hurt(damageSource, amount * 1.5f);
			}
			// Each player hit while the cooldown is still positive lowers it by 7..28, for example
			// from 150 to 130.
			if (this.getLongAttackCooldown() > 0)
				this.setLongAttackCooldown(false, random.nextInt(7, 29));
			// Health is a float, so only whole values divisible by 5, 7, 9 or 11 match: 490 or 495
			// call setPhase, while 491 or 493 do not.
			if (this.getHealth() % 5 == 0 || this.getHealth() % 7 == 0 || this.getHealth() % 9 == 0 || this.getHealth() % 11 == 0)
				this.setPhase();
			// A target more than 2 blocks above the boss makes it jump straight up, and the hit is
			// replaced by a fixed 2 damage.
			if (this.getTarget() != null && this.getTarget().getY() > this.getY() + 2) {
				this.setDeltaMovement(0.0, 0.75, 0.0);
				return super.hurt(damageSource, 2.0f);
			}
			// Only the part of the hit above the custom armor value gets through
			if (amount >= (float) getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()))
				return super.hurt(damageSource, amount - (float) getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
		}
		// Void and kill damage usually have no direct entity, so they reach this line and pass in
		// full through the invulnerability-bypass tag.
		return damageSource.is(DamageTypeTags.BYPASSES_INVULNERABILITY) && super.hurt(damageSource, amount);
	}

	/**
	 * Above 30 health, with the timeout expired, the new phase is chosen 30 ticks later.
	 * nextInt(1, 4) gives 1, 2 or 3, so 2 is brute, 3 is haphararoom and 1 is plantera, and the
	 * current phase can be picked again. At 25 health or less the phase turns to flower at once;
	 * between 25 and 30 nothing changes.
	 */
	private void setPhase() {
		if (this.getHealth() > 30 && changePhaseTimeout <= 0) {
			PlayerManager.queueServerWork(30, () -> {
				switch (this.getRandom().nextInt(1, 4)) {
					case 2 -> this.setDataPhase("brute");
					case 3 -> this.setDataPhase("haphararoom");
					default -> this.setDataPhase("plantera");
				}
				this.updateMobMovement();
			});
			// Blocks further scheduling for 50..150 ticks, so frequent hits cannot queue many
			// phase switches.
			changePhaseTimeout = random.nextInt(5, 16) * 10;
		} else if (this.getHealth() <= 25)
			this.setDataPhase("flower");
	}

	public String getPhase() {
		return entityData.get(DATA_CURRENT_PHASE);
	}

	public void setDataPhase(String phase) {
		entityData.set(DATA_CURRENT_PHASE, phase);
	}

	public boolean isAdvancedMode() {
		return entityData.get(ADVANCED_MODE);
	}

	public void setMode(boolean mode) {
		entityData.set(ADVANCED_MODE, mode);
	}

	public int getUpdate() {
		return entityData.get(DATA_CURRENT_UPDATE);
	}

	private int getLongAttackCooldown() {
		return entityData.get(LONG_ATTACK_COOLDOWN);
	}

	/**
	 * With true the value is replaced; with false it is reduced, for example from 150 by 20 to
	 * 130.
	 */
	private void setLongAttackCooldown(boolean settingOfCooldown, int cooldown) {
		if (settingOfCooldown)
			entityData.set(LONG_ATTACK_COOLDOWN, cooldown);
		else entityData.set(LONG_ATTACK_COOLDOWN, entityData.get(LONG_ATTACK_COOLDOWN) - cooldown);
	}

	private void setLongAttack(boolean longAttacking) {
		entityData.set(IS_LONG_ATTACKING, longAttacking);
	}

	public boolean isLongAttacking() {
		return entityData.get(IS_LONG_ATTACKING);
	}

	public void setAttacking(boolean attacking) {
		this.entityData.set(ATTACKING, attacking);
	}

	public boolean isAttacking() {
		return this.entityData.get(ATTACKING);
	}

	/**
	 * Sets both the synced level and outlineTexture, so the texture follows whatever was set last.
	 */
	public void setDataCurrentUpdate(int update) {
		this.entityData.set(DATA_CURRENT_UPDATE, update);
		if (update == 1)
			outlineTexture = first_location;
		else if (update == 2)
			outlineTexture = second_location;
		else outlineTexture = null;
	}

	public ResourceLocation getOutlineTexture() {
		return outlineTexture;
	}

	/**
	 * Together with removeWhenFarAway returning false, the boss neither despawns in peaceful nor
	 * when players leave.
	 */
	@Override
	protected boolean shouldDespawnInPeaceful() {
		return false;
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	/**
	 * The empty push methods, together with isPushable returning false, mean the boss neither
	 * pushes nor is pushed by other entities.
	 */
	@Override
	protected void doPush(@NotNull Entity pEntity) {
	}

	@Override
	protected void pushEntities() {
	}

	/**
	 * Outside a long attack, tick runs movement animations, short attacks, teleport checks and
	 * timers. While long attacking, it starts a long attack once the timeout expires and health is
	 * above 35; otherwise it only counts down. The pose and overlay are refreshed every tick in
	 * all cases.
	 */
	@Override
	public void tick() {
		super.tick();
		if (!this.isLongAttacking()) {
			// Horizontal speed squared above 1.0E-6, about 0.001 blocks per tick, counts as
			// moving.
			if (this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D) {
				this.walkPlanteraAnimationState.animateWhen(this.getPhase().equals("plantera"), this.tickCount);
				this.walkWhispersandAnimationState.animateWhen(this.getPhase().equals("haphararoom"), this.tickCount);
				this.flyBruteAnimationState.animateWhen(this.getPhase().equals("brute"), this.tickCount);
			} else {
				this.walkPlanteraAnimationState.stop();
				this.walkWhispersandAnimationState.stop();
				this.flyBruteAnimationState.stop();
				// Only brute and plantera have idle animations, restarted every 80..119 ticks
				// while standing still.
				if (this.idleAnimationTimeout <= 0) {
					this.idleAnimationTimeout = this.random.nextInt(40) + 80;
					switch (getPhase()) {
						case "brute" -> this.idlingBruteAnimationState.start(this.tickCount);
						case "plantera" -> this.idlingPlanteraAnimationState.start(this.tickCount);
					}
				} else --this.idleAnimationTimeout;

				// Hanging still in the air outside the brute phase roars and deals 10 damage each
				// tick to every living entity in an 8-block cube centred one block above the
				// boss's feet.
				if (!this.getPhase().equals("brute") && !this.onGround() && !(this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D)) {
					this.roarPlanteraAnimationState.start(this.tickCount);
					Vec3 _center = new Vec3(this.getX(), this.getY() + 1, this.getZ());
					List<Entity> _entfound = level().getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator != this) {
							if (entityiterator instanceof LivingEntity entity)
								entity.hurt(this.damageSources().mobAttack(this), 10);
						}
					}
				}
			}
			// A short attack starts at most once per 30 ticks while the attacking flag is set;
			// otherwise the timeout counts down.
			if (this.isAttacking() && this.attackAnimationTimeout <= 0) {
				this.attackAnimationTimeout = 30;
				switch (getPhase()) {
					case "brute" -> {
						this.attackBruteAnimationState.start(this.tickCount);
						// strikeSize is 1..3, so the line has 15..24 steps and each step's hit box has a
						// half-size of (2 + strikeSize) / 2, from 1.5 to 2.5 blocks.
						int strikeSize = random.nextInt(1, 4);
						// Distance along the view vector used for the current step. Each step
						// clips a ray from the eyes to that distance and works on the block
						// position where the ray stops; scaling grows by one when the block there
						// can occlude.
						float scaling = 0;
						// Walk a strike line along the view direction, hitting everything near each point
						for (int i = 0; i < 12 + strikeSize * 3; i++) {
							if (!level().getBlockState(new BlockPos(level().clip(new ClipContext(this.getEyePosition(1), this.getEyePosition(1).add(this.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).getBlockPos().getX(), level().clip(new ClipContext(this.getEyePosition(1), this.getEyePosition(1).add(this.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).getBlockPos().getY(), level().clip(new ClipContext(this.getEyePosition(1), this.getEyePosition(1).add(this.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).getBlockPos().getZ())).canOcclude())
								scaling += 1;
							level().addParticle(HumbledlessWorldParticleTypes.SPIRIT_BRUTE_STRIKE.get(), level().clip(new ClipContext(this.getEyePosition(1), this.getEyePosition(1).add(this.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).getBlockPos().getX(), level().clip(new ClipContext(this.getEyePosition(1), this.getEyePosition(1).add(this.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).getBlockPos().getY(), level().clip(new ClipContext(this.getEyePosition(1), this.getEyePosition(1).add(this.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).getBlockPos().getZ(), 0, 0.1,0);
							Vec3 _center = new Vec3(level().clip(new ClipContext(this.getEyePosition(1), this.getEyePosition(1).add(this.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).getBlockPos().getX(), level().clip(new ClipContext(this.getEyePosition(1), this.getEyePosition(1).add(this.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).getBlockPos().getY(), level().clip(new ClipContext(this.getEyePosition(1), this.getEyePosition(1).add(this.getViewVector(1).scale(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).getBlockPos().getZ());
							List<Entity> _entfound = level().getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate((2 + strikeSize) / 2f), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator != this) {
									if (entityiterator instanceof LivingEntity entity) {
										// Damage equals the victim's missing health plus 2,
										// quartered above 100: a 20-health victim at 6 takes 16,
										// and a victim missing 400 takes 402 / 4 = 100.5.
										float damage = entity.getMaxHealth() - entity.getHealth() + 2;
										if (damage > 100)
											damage = damage / 4;
										entity.hurt(this.damageSources().mobAttack(this), damage);
									}
								}
							}

						}
					}
					// The plantera short attack only spawns spore particles here; its damage comes
					// from the attack goal through doHurtTarget.
					case "plantera" -> {
						this.attackPlanteraAnimationState.start(this.tickCount);
						spawnParticle(this.level(), this.getX(), this.getY(), this.getZ(), 1);
					}
					case "haphararoom" -> {
						this.attackWhispersandAnimationState.start(this.tickCount);
						Vec3 _center = new Vec3(this.getX(), this.getY() + 1, this.getZ());
						List<Entity> _entfound = level().getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator != this) {
								if (entityiterator instanceof LivingEntity entity) {
									// Every living entity in the 8-block cube burns for 20 seconds
									// and is launched 0.75 upward, with x and z each either -1 or
									// 0 from nextInt(0, 2) - 1.
									entity.setSecondsOnFire(20);
									entity.setDeltaMovement(RandomSource.create().nextInt(0,2)-1,0.75, RandomSource.create().nextInt(0,2)-1);
								}
							}
						}
					}
				}
			} else this.attackAnimationTimeout--;
			if (!this.isAttacking()) {
				switch (getPhase()) {
					case "brute" -> this.attackBruteAnimationState.stop();
					case "plantera" -> this.attackPlanteraAnimationState.stop();
					case "haphararoom" -> this.attackWhispersandAnimationState.stop();
				}
			}

			// All long-attack animations for the current phase are stopped on every tick outside a
			// long attack.
			switch (getPhase()) {
				case "brute" -> this.longBruteAttackAnimationState.stop();
				case "plantera" -> this.longPlanteraAttackAnimationState.stop();
				case "haphararoom" -> this.longWhispersandAttackAnimationState.stop();
			}
			// Teleports need a wound level above 0, meaning health under three quarters of max,
			// plus a target; the timeout then resets to 100..200 ticks.
			if (this.getUpdate() > 0 && this.teleportTimeout <= 0 && this.getTarget() != null) {
				this.teleport();
				this.teleportTimeout = random.nextInt(10, 21) * 10;
			}
			if (this.changePhaseTimeout > 0)
				this.changePhaseTimeout--;
			if (this.teleportTimeout > 0)
				this.teleportTimeout--;
			// Once wounded, the move control is rebuilt each tick so it matches the phase even if
			// a queued phase change was missed.
			if (this.getUpdate() > 0)
				this.updateMobMovement();
			// Requiring teleportTimeout > 40 keeps a teleport from falling due during the first 40
			// ticks of the long attack.
			if (this.getLongAttackCooldown() <= 0 && this.getUpdate() > 0 && this.getTarget() != null && this.teleportTimeout > 40)
				this.setLongAttack(true);
		} else if (this.isLongAttacking() && this.attackAnimationTimeout <= 0 && this.getHealth() > 35) {
			// The boss stops pathing and gets Slowness V (amplifier 4) for 80 ticks, matching the
			// 80-tick timeout.
			this.navigation.stop();
			this.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 80, 4));
			this.attackAnimationTimeout = 80;
			switch (getPhase()) {
				case "brute" -> {
					this.longBruteAttackAnimationState.start(this.tickCount);
					// After 40 ticks the target is flung against its own facing at speed 2, since
					// the x and z terms equal -2 times its look direction. Upward speed is 0.75
					// minus 0.025 per degree of pitch: 0.75 when level and -1.5 when looking
					// straight down. It then takes 4..12 drying-out damage.
					PlayerManager.queueServerWork(40, () -> {
						if (this.isLongAttacking() && this.getTarget() != null) {
							double speed = 2;
							double Yaw = this.getTarget().getYRot();
							this.getTarget().setDeltaMovement(new Vec3(-(speed * Math.cos((Yaw + 90) * 0.017453292519943295)), this.getTarget().getXRot() * -0.025 + 0.75, -(speed * Math.sin((Yaw + 90) * 0.017453292519943295))));
							this.getTarget().hurt(this.damageSources().dryOut(), random.nextInt(4, 13));
						}
					});
					// isStarted is true right after start, so the reset is always queued 40 ticks
					// out, restoring a 60..100 cooldown and clearing the long-attack flag.
					if (this.longBruteAttackAnimationState.isStarted())
						PlayerManager.queueServerWork(40, () -> {
							this.setLongAttackCooldown(true, random.nextInt(60, 101));
							this.setLongAttack(false);
						});
				}
				case "plantera" -> {
					this.longPlanteraAttackAnimationState.start(this.tickCount);
					if (this.longPlanteraAttackAnimationState.isStarted())
						PlayerManager.queueServerWork(40, () -> {
							if (this.isLongAttacking() && this.getTarget() != null) {
								// Fangs are placed between the lower of the two feet heights and
								// one block above the higher, so createSpellEntity finds a floor
								// near both.
								double lowY = Math.min(this.getTarget().getY(), this.getY());
								double highY = Math.max(this.getTarget().getY(), this.getY()) + 1.0D;
								float yaw = (float) Mth.atan2(this.getTarget().getZ() - this.getZ(), this.getTarget().getX() - this.getX());
								// Within 3 blocks (distance squared below 9), 5 fangs ring the
								// boss at 1.5 blocks, 72 degrees apart, and 8 more ring it at 2.5
								// blocks, 45 degrees apart, offset by 72 degrees and given index
								// 3.
								if (this.distanceToSqr(this.getTarget()) < 9.0D) {
									for (int i = 0; i < 5; ++i) {
										float angle = yaw + (float) i * Mth.PI * 0.4F;
										this.createSpellEntity(this.getX() + (double) Mth.cos(angle) * 1.5D, this.getZ() + (double) Mth.sin(angle) * 1.5D, lowY, highY, angle, 0);
									}
									for (int k = 0; k < 8; ++k) {
										float angle2 = yaw + (float) k * Mth.PI * 2.0F / 8.0F + 1.2566371F;
										this.createSpellEntity(this.getX() + (double) Mth.cos(angle2) * 2.5D, this.getZ() + (double) Mth.sin(angle2) * 2.5D, lowY, highY, angle2, 3);
									}
								} else {
									// Farther targets get a line of 16 fangs toward them, from
									// 1.25 to 20 blocks out, each carrying its step as the index.
									for (int l = 0; l < 16; ++l) {
										double radius = 1.25D * (double) (l + 1);
										this.createSpellEntity(this.getX() + (double) Mth.cos(yaw) * radius, this.getZ() + (double) Mth.sin(yaw) * radius, lowY, highY, yaw, l);
									}
								}
							}
							// The cooldown reset is queued from inside the first task, so it fires
							// 80 ticks after the start, when the 80-tick timeout also ends.
							PlayerManager.queueServerWork(40, () -> {
								this.setLongAttackCooldown(true, random.nextInt(60, 101));
								this.setLongAttack(false);
							});
						});
				}
				case "haphararoom" -> {
					this.longWhispersandAttackAnimationState.start(this.tickCount);
					PlayerManager.queueServerWork(40, () -> {
						if (this.isLongAttacking() && this.getTarget() != null) {
							Vec3 _center = new Vec3(this.getX(), this.getY() + 1, this.getZ());
							// After 40 ticks every living entity in a 12-block cube takes 10
							// damage and gets Slowness III for 100 ticks.
							List<Entity> _entfound = level().getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (entityiterator != this) {
									if (entityiterator instanceof LivingEntity entity) {
										entity.hurt(this.damageSources().mobAttack(this), 10);
										entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 2));
									}
								}
							}
						}
						if (this.longWhispersandAttackAnimationState.isStarted()) {
							spawnParticle(HumbledlessWorldParticleTypes.HAPHARAROOM_DUST.get(), this.level(), this.getX(), this.getY(), this.getZ(), 1.5f);
							PlayerManager.queueServerWork(40, () -> {
								this.setLongAttackCooldown(true, random.nextInt(60, 101));
								this.setLongAttack(false);
							});
						}
					});
				}
			}
		} else this.attackAnimationTimeout--;
		this.updateSpiritPose();
		this.controlOverlayTexture();
	}

	/**
	 * During a long attack knockback is ignored entirely. Otherwise the NeoForge event may cancel
	 * or change it, and the strength is scaled by knockback resistance; at the base resistance of
	 * 1.0 any strength, for example 0.4, becomes 0 and no push is applied.
	 */
	@Override
	public void knockback(double knockbackStrength, double ratioX, double ratioZ) {
		if (!this.isLongAttacking()) {
			LivingKnockBackEvent event = CommonHooks.onLivingKnockBack(this, (float) knockbackStrength, ratioX, ratioZ);
			if (event.isCanceled())
				return;
			knockbackStrength = event.getStrength();
			ratioX = event.getRatioX();
			ratioZ = event.getRatioZ();
			knockbackStrength *= 1.0D - this.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
			if (!(knockbackStrength <= 0.0D)) {
				this.hasImpulse = true;
				Vec3 motion = this.getDeltaMovement();
				Vec3 push = new Vec3(ratioX, 0.0D, ratioZ).normalize().scale(knockbackStrength);
				this.setDeltaMovement(motion.x / 2.0D - push.x, this.onGround() ? Math.min(0.4D, motion.y / 2.0D + knockbackStrength) : motion.y, motion.z / 2.0D - push.z);
			}
		}
	}

	/**
	 * Scans downward from the upper height to one block below minY for a block with a sturdy top
	 * face. The fang stands on that face, raised by the top of any collision shape in the found
	 * cell, for example 0.5 for a bottom slab. If no floor is found, nothing is spawned.
	 */
	private void createSpellEntity(double x, double z, double minY, double y, float yaw, int index) {
		BlockPos blockpos = BlockPos.containing(x, y, z);
		boolean foundFloor = false;
		double yOffset = 0.0D;
		do {
			BlockPos belowPos = blockpos.below();
			BlockState blockstate = this.level().getBlockState(belowPos);
			if (blockstate.isFaceSturdy(this.level(), belowPos, Direction.UP)) {
				if (!this.level().isEmptyBlock(blockpos)) {
					BlockState occupiedState = this.level().getBlockState(blockpos);
					VoxelShape voxelshape = occupiedState.getCollisionShape(this.level(), blockpos);
					if (!voxelshape.isEmpty()) {
						yOffset = voxelshape.max(Direction.Axis.Y);
					}
				}

				foundFloor = true;
				break;
			}

			blockpos = blockpos.below();
		} while (blockpos.getY() >= Mth.floor(minY) - 1);

		if (foundFloor) {
			this.level().addFreshEntity(new SpiritPlanteraFangsEntity(this.level(), x, (double) blockpos.getY() + yOffset, z, yaw, index, this));
			this.level().gameEvent(GameEvent.ENTITY_PLACE, new Vec3(x, (double) blockpos.getY() + yOffset, z), GameEvent.Context.of(this));
		}
	}

	/**
	 * Spawns the default plantera spores in the ring pattern of the overload below.
	 */
	private static void spawnParticle(Level _level, double x, double y, double z, float cof) {
		spawnParticle(HumbledlessWorldParticleTypes.PLANTERA_SPORES.get(), _level, x, y, z, cof);
	}

	private static void spawnParticle(SimpleParticleType particleType, Level _level, double x, double y, double z, float cof) {
		// Every 20th index emits a particle, 18 in all, each rising at 0.2 with horizontal speed
		// up to 0.25 times cof.
		for (int index0 = 0; index0 < 360; index0++) {
			if (index0 % 20 == 0)
				_level.addParticle(particleType, x + 0.25, y, z + 0.25, Math.cos(index0) * 0.25 * cof, 0.2, Math.sin(index0) * 0.25 * cof);
		}
	}

	/**
	 * Non-living entities are never hit. Living ones see the attack broadcast and hear the attack
	 * sound before hurtTarget computes the damage.
	 */
	@Override
	public boolean doHurtTarget(Entity entityIn) {
		if (!(entityIn instanceof LivingEntity))
			return false;
		else {
			this.level().broadcastEntityEvent(this, (byte) 4);
			this.playSound(HumbledlessWorldSoundEvents.BLOCK_ZENTEREAU_BREAK, 1, this.getVoicePitch());
			return hurtTarget((LivingEntity) entityIn);
		}
	}

	/**
	 * Damage is the attack value plus the victim's vanilla armor, minus a player's custom armor,
	 * then halved: attack 10, armor 8 and custom armor 6 give (10 + 8 - 6) / 2 = 6. In plantera, a
	 * quarter of attacks strip all the victim's effects. In flower, no damage is dealt and false
	 * is returned.
	 */
	boolean hurtTarget(LivingEntity victim) {
		float damage;
		float attackValue = (float) this.getAttributeValue(Attributes.ATTACK_DAMAGE);
		damage = attackValue + victim.getArmorValue();
		if (victim instanceof Player && victim.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()) != null)
			damage = damage - (float) victim.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get());
		if (Math.random() > 0.75 && this.getPhase().equals("plantera"))
			victim.removeAllEffects();
		return !this.getPhase().equals("flower") && victim.hurt(this.damageSources().mobAttack(this), damage / 2);
	}

	/**
	 * Brute flies with a FlyingMoveControl (max turn 16, no hovering), the flying navigation and
	 * no gravity; every other phase walks with the ground navigation.
	 */
	private void updateMobMovement() {
		if (this.getPhase().equals("brute")) {
			this.moveControl = new FlyingMoveControl(this, 16, false);
			this.navigation = this.flyingPathNavigation;
			this.setNoGravity(true);
		} else {
			this.moveControl = new MoveControl(this);
			this.navigation = this.groundNavigation;
			this.setNoGravity(false);
		}
	}

	/**
	 * The flying brute phase takes no fall damage.
	 */
	@Override
	public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
		return !this.getPhase().equals("brute") && super.causeFallDamage(fallDistance, multiplier, source);
	}

	/**
	 * The brute move goal and the attack goal share priority 1. Strolling runs in every phase
	 * except flower. The move-towards goal needs a target and is blocked only when the phase is
	 * flower and a long attack runs at once. Players are targeted without needing sight, but they
	 * must be reachable.
	 */
	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(1, new SpiritOfHumbledlessEntity.BrutePhaseMoveGoal());
		this.goalSelector.addGoal(1, new SpiritOfHumbledlessAttackGoal(this, 1.5, true));
		this.goalSelector.addGoal(2, new RandomStrollGoal(this, 1.2) {
			@Override
			public boolean canUse() {
				super.canUse();
				return !SpiritOfHumbledlessEntity.this.getPhase().equals("flower");
			}
		});
		this.targetSelector.addGoal(3, new MoveTowardsTargetGoal(this, 1.5, 32) {
			@Override
			public boolean canUse() {
				super.canUse();
				return (!SpiritOfHumbledlessEntity.this.getPhase().equals("flower") || !SpiritOfHumbledlessEntity.this.isLongAttacking()) && SpiritOfHumbledlessEntity.this.getTarget() != null;
			}
		});
		this.targetSelector.addGoal(4, new NearestAttackableTargetGoal(this, Player.class, false, true));
	}

	/**
	 * With max 500: health 374 gives level 1, exactly 250 gives 0 because neither strict test
	 * holds, and 249 gives 2.
	 */
	private void controlOverlayTexture() {
		if (this.getHealth() < this.getMaxHealth() - (this.getMaxHealth() / 4f) && this.getHealth() > this.getMaxHealth() / 2f)
			this.setDataCurrentUpdate(1);
		else if (this.getHealth() < this.getMaxHealth() / 2f)
			this.setDataCurrentUpdate(2);
		else this.setDataCurrentUpdate(0);
	}

	/**
	 * Skipped in flower, during a long attack or without a target. Otherwise the boss roars and,
	 * 15 ticks later, moves onto the target's current position if it still has one.
	 */
	private void teleport() {
		if (!this.getPhase().equals("flower") && !this.isLongAttacking() && this.getTarget() != null) {
			this.roarPlanteraAnimationState.start(this.tickCount);
			PlayerManager.queueServerWork(15, () -> {
				if (this.getTarget() != null)
					this.setPos(this.getTarget().position());
			});
		}
	}

	/**
	 * The spawn animation ends as soon as the phase leaves flower. Attacking or moving uses the
	 * 1.76-block SPIN_ATTACK box, spawning or dying uses the 0.5-block DYING box, and anything
	 * else is standing.
	 */
	private void updateSpiritPose() {
		Pose pose;
		if (!this.getPhase().equals("flower"))
			this.spawnAnimationState.stop();
		if (this.attackBruteAnimationState.isStarted() || this.attackPlanteraAnimationState.isStarted() || this.attackWhispersandAnimationState.isStarted())
			pose = Pose.SPIN_ATTACK;
		else {
			if (this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D) {
				pose = Pose.SPIN_ATTACK;
			} else if (this.spawnAnimationState.isStarted()) {
				pose = Pose.DYING;
			} else if (this.isDeadOrDying()) {
				pose = Pose.DYING;
			} else {
				pose = Pose.STANDING;
			}
		}
		this.setPose(pose);
	}

	/**
	 * These base values are the defaults that onAddedToWorld compares the config against; the
	 * knockback resistance of 1.0 cancels all vanilla knockback strength.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 500)
				.add(Attributes.ATTACK_DAMAGE, 10).add(Attributes.MOVEMENT_SPEED, 0.25)
				.add(Attributes.FLYING_SPEED, 0.75).add(Attributes.KNOCKBACK_RESISTANCE, 1.0d)
				.add(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 10);
	}

	@Override
	public EntityDimensions getDimensions(Pose pose) {
		return POSES.getOrDefault(pose, STANDING_DIMENSIONS);
	}

	/**
	 * Brute-phase dash. It starts when there is a target and the move control has no wanted
	 * position, and heads for half a block above the target's eyes at speed 2.5. It continues only
	 * while the move control still has a wanted position, the target lives and the phase stays
	 * brute.
	 */
	class BrutePhaseMoveGoal extends Goal {
		BrutePhaseMoveGoal() {
			this.setFlags(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			return SpiritOfHumbledlessEntity.this.getTarget() != null && !SpiritOfHumbledlessEntity.this.getMoveControl().hasWanted() && SpiritOfHumbledlessEntity.this.getPhase().equals("brute");
		}

		@Override
		public boolean canContinueToUse() {
			return SpiritOfHumbledlessEntity.this.getMoveControl().hasWanted() && SpiritOfHumbledlessEntity.this.getTarget() != null && SpiritOfHumbledlessEntity.this.getTarget().isAlive() && SpiritOfHumbledlessEntity.this.getPhase().equals("brute");
		}

		@Override
		public void start() {
			// The target is not null here because canUse checked it.
			LivingEntity livingentity = SpiritOfHumbledlessEntity.this.getTarget();
			Vec3 eyePos = livingentity.getEyePosition(1.0F);
			SpiritOfHumbledlessEntity.this.moveControl.setWantedPosition(eyePos.x, eyePos.y + 0.5, eyePos.z, 2.5);
		}

		@Override
		public void tick() {
			LivingEntity livingentity = SpiritOfHumbledlessEntity.this.getTarget();
			if (livingentity != null) {
				// On hitbox contact it hits through doHurtTarget and stops. Within distance
				// squared 32, about 5.7 blocks, it retargets straight at the target's eyes.
				if (SpiritOfHumbledlessEntity.this.getBoundingBox().intersects(livingentity.getBoundingBox())) {
					SpiritOfHumbledlessEntity.this.doHurtTarget(livingentity);
					this.stop();
				} else {
					double distanceSqr = SpiritOfHumbledlessEntity.this.distanceToSqr(livingentity);
					if (distanceSqr < 32) {
						Vec3 eyePos = livingentity.getEyePosition(1.0F);
						SpiritOfHumbledlessEntity.this.moveControl.setWantedPosition(eyePos.x, eyePos.y, eyePos.z, 2.5);
					}
				}
			}
		}
	}
}
