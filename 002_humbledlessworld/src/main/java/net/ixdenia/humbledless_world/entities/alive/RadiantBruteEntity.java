/*
 * A neutral melee mob that spawns only high up, cuts each hit by a flat armor attribute and turns
 * away all projectile damage. Anger time sits in synced entity data so server and client share it,
 * while the anger target UUID is held only in this object. On the client, each tick picks walk,
 * idle or fly animation states from movement and ground contact, and in mid-air may also set its
 * velocity. A melee hit first broadcasts entity event 4, which handleEntityEvent turns into the
 * attack animation, then deals damage equal to the attack attribute.
 */
package net.ixdenia.humbledless_world.entities.alive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.tags.DamageTypeTags;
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.ixdenia.humbledless_world.entities.ai_goals.RadiantBruteFlyGoal;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

import org.jetbrains.annotations.NotNull;

public class RadiantBruteEntity extends PathfinderMob implements NeutralMob{
   public final AnimationState attackAnimationState = new AnimationState();
   public final AnimationState deathAnimationState = new AnimationState();
   public final AnimationState idleAnimationState = new AnimationState();
   public final AnimationState idle1AnimationState = new AnimationState();
   public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState flyAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;
    /**
     * TimeUtil.rangeOfSeconds turns seconds into ticks, so anger lasts 800 to 2000 ticks at 20
     * ticks per second.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(40, 100);
    @Nullable
    private UUID persistentAngerTarget;
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(RadiantBruteEntity.class, EntityDataSerializers.INT);
    @Override
    public void defineSynchedData(){
        super.defineSynchedData();
        this.entityData.define(DATA_REMAINING_ANGER_TIME, 0);
    }
    public RadiantBruteEntity(EntityType<? extends RadiantBruteEntity> type, Level level) {
        super(type, level);
    }

    public static void init() {
        // HumbledlessWorldEntities.RADIANT_BRUTE.get() needs the entity type to be registered
        // already, so init must run after registration.
        SpawnPlacements.register(HumbledlessWorldEntities.RADIANT_BRUTE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                RadiantBruteEntity::checkBruteSpawnRules);
    }

    /**
     * Spawning needs Y above 160 and then a roll of exactly 4 out of 0–7, a one-in-eight chance;
     * at Y 160 itself the check fails.
     */
    protected static boolean
    checkBruteSpawnRules(EntityType<RadiantBruteEntity> entity, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, RandomSource random)
    {return pos.getY() > 160 && random.nextInt(8) == 4;}
    @Override
    public boolean canBeLeashed(Player player) {
        return false;
    }
    public int getRemainingPersistentAngerTime() {
        return this.entityData.get(DATA_REMAINING_ANGER_TIME);
    }

    public void setRemainingPersistentAngerTime(int angerTime) {
        this.entityData.set(DATA_REMAINING_ANGER_TIME, angerTime);
    }

    public void startPersistentAngerTimer() {
        // Samples a fresh duration each call, so each new provocation resets the timer rather than
        // adding to it.
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
    }

    @javax.annotation.Nullable
    public UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    public void setPersistentAngerTarget(@javax.annotation.Nullable UUID target) {
        this.persistentAngerTarget = target;
    }
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if(source.getDirectEntity() instanceof Projectile) return false;
        else if (amount >= (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())){
            return super.hurt(source, (amount - (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())));
        } else {
            return super.hurt(source, source.is(DamageTypeTags.BYPASSES_INVULNERABILITY) ? amount : 0);
        }
    }
    public static AttributeSupplier.Builder createAttributes(){
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40.0D)
                .add(Attributes.ATTACK_DAMAGE, 5.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.25D)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.25D)
                .add(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 5.0);
    }

    protected void tickDeath() {
        // The isStarted guard starts the death animation once, on the first death tick, instead of
        // restarting it every tick.
        if(!this.deathAnimationState.isStarted()){
            this.deathAnimationState.start(this.tickCount);
        }
        super.tickDeath();
    }
    @Override
    public void die(DamageSource source) {
        // Starting below zero gives the superclass's death countdown 40 extra ticks to run,
        // leaving time for the death animation.
        this.deathTime = -40;
        super.die(source);
    }
    @Override
    protected void registerGoals() {
        this.targetSelector.addGoal(0, new MeleeAttackGoal(this, 1.5D, true));
        this.goalSelector.addGoal(1,new FloatGoal(this));
        this.targetSelector.addGoal(2, (new HurtByTargetGoal(this)).setAlertOthers());
        this.targetSelector.addGoal(3, new ResetUniversalAngerTargetGoal<>(this, true));
        // The fly goal gets speed 0.8 and a number from 100 to 199, rolled once here when the
        // goals are registered.
        this.goalSelector.addGoal(4, new RadiantBruteFlyGoal(this, 0.8,this.random.nextInt(100, 200)));
    }

    @Override
    public boolean isAlliedTo(Entity pEntity) {
        if(super.isAlliedTo(pEntity)){
            return  true;
        }else{
            // Any other living entity of this same type counts as an ally, on top of whatever the
            // superclass already treats as allied.
            return pEntity instanceof LivingEntity && pEntity.getType() == HumbledlessWorldEntities.RADIANT_BRUTE.get();
        }
    }

    private boolean isMovingOnLand() {
        // A squared horizontal speed above 1.0E-6 means roughly more than 0.001 blocks per tick.
        return this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6 && this.onGround();
    }

    @Override
    public void tick() {
        // Animation states are driven only on the client; the server goes straight to
        // super.tick().
        if (this.level().isClientSide()) {
            if (this.isMovingOnLand()){
                    this.walkAnimationState.startIfStopped(this.tickCount);
                    this.idleAnimationState.stop();
                    this.idle1AnimationState.stop();
            } else {
                if (this.onGround()) {
                    this.walkAnimationState.stop();
                    // When the timeout runs out, a new one of 80 to 119 ticks is set and one of
                    // the two idle animations is picked at random; otherwise the timeout counts
                    // down by one.
                    if (this.idleAnimationTimeout <= 0) {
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
            }
            if (!this.onGround()){
                // The fly state applies only while off the ground with air two blocks below the
                // entity's truncated position.
                if (this.level().getBlockState(new BlockPos((int) this.getX(), (int) this.getY() - 2, (int) this.getZ())).isAir()) {
                    this.walkAnimationState.stop();
                    this.idleAnimationState.stop();
                    this.flyAnimationState.startIfStopped(this.tickCount);
                    // On about half of these ticks, velocity is set to 1.5 along the facing
                    // direction (yaw plus 90 degrees), with a vertical part of 0.5 minus 0.025
                    // times pitch: yaw 0 and pitch −20 give (0, 1.0, 1.5).
                    if (Math.random() > 0.5) {
                        double speed = 1.5;
                        double rot = this.getYRot();
                        this.setDeltaMovement(new Vec3(speed * Math.cos((rot + 90) * (Math.PI / 180)), (float) this.getXRot() * 0.025 * -1 + 0.5, speed * Math.sin((rot + 90) * (Math.PI / 180))));
                    }
                }
            }
        }
        super.tick();
    }
    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // Fall damage never applies to this mob.
        return false;
    }
    public boolean doHurtTarget(@NotNull Entity pEntity) {
        if(!(pEntity instanceof LivingEntity)){
            return false;
        }else {
           // Event 4 is broadcast before damage is dealt, so the client's attack animation starts
           // whether or not the hit lands.
           this.level().broadcastEntityEvent(this, (byte) 4);
           this.playSound(SoundEvents.BAMBOO_BREAK, 1.0F, this.getVoicePitch());
        }
        return hurtTarget(this,(LivingEntity) pEntity);
    }
    @Override
    public void handleEntityEvent(byte pId) {
        // Every id from 4 to 24 starts the attack animation and skips the superclass, so other
        // events in that range are not handled by it.
        if(pId >= 4 && pId <=24){
            this.attackAnimationState.start(this.tickCount);
        }else{
            super.handleEntityEvent(pId);
        }
    }
    static boolean hurtTarget(LivingEntity attacker, LivingEntity target) {
        // Damage is the attack attribute (5 by default) as a mob-attack source; the result is
        // whether the target accepted the hit.
        float f = (float)attacker.getAttributeValue(Attributes.ATTACK_DAMAGE);
        return target.hurt(attacker.damageSources().mobAttack(attacker), f);
    }
}
