/*
 * A neutral melee mob holds a starlight blockcaster and spawns on terracotta. Like the keeper, it
 * refuses projectile hits and cuts other damage by the flat HUMBLEDLESS_ARMOR value. Each hit it
 * takes may start a shield timer, during which tick keeps the held item in use. In water, aiStep
 * turns off gravity and steers the body rotation fields from the current motion. die pushes
 * deathTime back so that tickDeath runs longer while the death animation plays.
 */
package net.ixdenia.humbledless_world.entities.alive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.fluids.FluidType;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class WhispersandNomadEntity extends PathfinderMob implements NeutralMob {
    public final AnimationState deathAnimationState = new AnimationState();
    public final AnimationState attackAnimationState= new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState hurtAnimationState = new AnimationState();
    public final AnimationState swimAnimationState = new AnimationState();
    /**
     * aiStep copies each of these into its O twin before updating it, so the pairs hold the
     * current and the previous step's angle.
     */
    public float xBodyRot;
    public float xBodyRotO;
    public float zBodyRot;
    public float zBodyRotO;
    /**
     * In water this is multiplied by 0.99 on every aiStep, and nothing here resets it. After 100
     * such steps it is about 0.366, so the spin slows down over time.
     */
    private float rotateSpeed = 1F;
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(60, 120);
    /**
     * The shield is held for 40 to 100 seconds, which is 800 to 2000 ticks. shieldHoldingTime
     * counts that down one tick at a time.
     */
    private static final UniformInt SHIELD_HOLDING_TIME = TimeUtil.rangeOfSeconds(40, 100);
    private int shieldHoldingTime = 0;
    @Nullable
    private UUID persistentAngerTarget;
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME =
            SynchedEntityData.defineId(WhispersandNomadEntity.class, EntityDataSerializers.INT);

    @Override
    public void defineSynchedData() {
        super.defineSynchedData();
        this.entityData.define(DATA_REMAINING_ANGER_TIME, 0);
    }

    public WhispersandNomadEntity(EntityType<? extends WhispersandNomadEntity> entity,Level level) {
        super(entity,level);
        ItemStack blockcaster = new ItemStack(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get());
        blockcaster.getOrCreateTag().putDouble("CustomModelData",1D);
        this.setItemInHand(InteractionHand.MAIN_HAND,blockcaster);
    }

    public static void init() {
        SpawnPlacements.register(HumbledlessWorldEntities.WHISPERSAND_NOMAD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WhispersandNomadEntity::checkNomadSpawnRules);
    }

    protected static boolean checkNomadSpawnRules(EntityType<WhispersandNomadEntity> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // The one-in-five roll comes first. The block below must be plain Blocks.TERRACOTTA,
        // compared as a block, so other terracotta blocks do not match.
        return random.nextInt(5) == 4 && level.getBlockState(pos.below()).getBlock().equals(Blocks.TERRACOTTA);
    }

    @Override
    public boolean canSwimInFluidType(FluidType type) {
        // The passed type is ignored. Every fluid gets the answer the superclass gives for water.
        return super.canSwimInFluidType(Fluids.WATER.getFluidType());
    }

    @Override
    public boolean canDrownInFluidType(FluidType type) {
        return false;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 30D)
                .add(Attributes.ATTACK_DAMAGE, 5D)
                .add(Attributes.MOVEMENT_SPEED, 0.20)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.20D)
                .add(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 4);
    }

    public int getRemainingPersistentAngerTime() {
        return this.entityData.get(DATA_REMAINING_ANGER_TIME);
    }

    public void setRemainingPersistentAngerTime(int time) {
        this.entityData.set(DATA_REMAINING_ANGER_TIME, time);
    }

    public void startPersistentAngerTimer() {
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
    }

    @Nullable
    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    public void setPersistentAngerTarget(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        this.hurtAnimationState.start(this.tickCount);
        // One hit in four starts a shield timer, but only when none is running, so an active timer
        // is never extended. The roll happens before the projectile check, so refused projectile
        // hits can start it too.
        if (this.random.nextInt(4)==0 && shieldHoldingTime<=0)
            shieldHoldingTime = SHIELD_HOLDING_TIME.sample(this.random);
        // Same flat reduction as the keeper, with armor 4: a hit of 7 passes 3 to super.hurt, and
        // a hit of 3 passes 0.
        if (source.getDirectEntity() instanceof Projectile) return false;
        else if (amount >= (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())) return super.hurt(source, amount - (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
        else return super.hurt(source, 0);
    }

    @Override
    public boolean canBeLeashed(Player player) {
        return false;
    }

    private boolean isMovingOnLand() {
        return this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
    }

    private boolean isMovingInWater() {
        return this.isInWater() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
    }

    /**
     * In water, each rotation moves 10% of the way toward the angle taken from the motion vector.
     * Moving along +z gives a target yaw of 0, so a yBodyRot of 90 becomes 81. zBodyRot instead
     * grows without bound by π × rotateSpeed × 1.5 per step.
     */
    @Override
    public void aiStep() {
        super.aiStep();
        this.xBodyRotO = this.xBodyRot;
        this.zBodyRotO = this.zBodyRot;
        if (this.isInWater()) {
            this.setNoGravity(true);
            this.rotateSpeed *= 0.99F;
            Vec3 movement = this.getDeltaMovement();
            double horizontalSpeed = movement.horizontalDistance();
            this.yBodyRot += (-((float) Mth.atan2(movement.x, movement.z)) * Mth.RAD_TO_DEG - this.yBodyRot) * 0.1F;
            this.setYRot(this.yBodyRot);
            this.zBodyRot += Mth.PI * this.rotateSpeed * 1.5F;
            this.xBodyRot += (-((float) Mth.atan2(horizontalSpeed, movement.y)) * Mth.RAD_TO_DEG - this.xBodyRot) * 0.1F;
        } else this.setNoGravity(false);
        // The walk and swim animations stop each other, and this runs on both sides. When the mob
        // moves in neither way, both states are left as they were.
        if (this.isMovingOnLand()){
            this.walkAnimationState.startIfStopped(this.tickCount);
            this.swimAnimationState.stop();
        }
        if (this.isMovingInWater()){
            this.swimAnimationState.startIfStopped(this.tickCount);
            this.walkAnimationState.stop();
        }
    }

    @Override
    public void tick() {
        super.tick();
        // While the timer is positive, the item is put back in use every tick. Once the timer
        // reaches zero, use is stopped every tick.
        if (shieldHoldingTime>0) {
            shieldHoldingTime--;
            this.startUsingItem(InteractionHand.MAIN_HAND);
        } else {
            this.stopUsingItem();
        }
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        if (!(target instanceof LivingEntity)) {
            return false;
        }
        // Event 4 makes handleEntityEvent start the attack animation on clients.
        this.level().broadcastEntityEvent(this, (byte) 4);
        this.playSound(SoundEvents.MOOSHROOM_CONVERT, 1.0F, this.getVoicePitch());
        return WhispersandNomadEntity.hurtTarget(this, (LivingEntity) target);
    }

    @Override
    public void handleEntityEvent(byte id) {
        if (id >= 4 && id <= 24) {
            this.attackAnimationState.start(this.tickCount);
        } else {
            super.handleEntityEvent(id);
        }
    }

    static boolean hurtTarget(LivingEntity attacker, LivingEntity target) {
        float damage = (float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE);
        return target.hurt(attacker.damageSources().mobAttack(attacker), damage);
    }

    @Override
    protected void tickDeath() {
        // The isStarted check keeps the animation from restarting on each death tick.
        if (!this.deathAnimationState.isStarted()){
            this.deathAnimationState.start(this.tickCount);
        }
        super.tickDeath();
    }

    @Override
    public void die(DamageSource source) {
        // Starting deathTime at -40 means the counter advanced by super.tickDeath needs 40 extra
        // ticks before reaching the point where the body is removed.
        this.deathTime = -40;
        super.die(source);
    }

    @Override
    protected void registerGoals() {
        // Only the target goals alert others and reset anger. The swimming goal picks a new swim
        // spot on about one tick in 120.
        this.goalSelector.addGoal(0, new MeleeAttackGoal(this,1.2,true));
        this.targetSelector.addGoal(1, (new HurtByTargetGoal(this)).setAlertOthers());
        this.targetSelector.addGoal(2, new ResetUniversalAngerTargetGoal<>(this, true));
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(4, new RandomSwimmingGoal(this, 1.5, 120));
    }
}
