/*
 * A neutral mob carries an enderite blockcaster and spawns only high above ground. It fights in
 * melee and, between swings, fires a ranged sphere. Each melee swing in doHurtTarget sets
 * isRangedAttackAvailable. TerraquartzKeeperWandAbility then stands the keeper near a visible
 * target, counts ticks up to a random interval and calls performRangedAttack, which clears the
 * flag again, so ranged shots only follow melee hits. Incoming damage is cut by the flat
 * HUMBLEDLESS_ARMOR attribute. On the client, tick and handleEntityEvent start and stop the public
 * AnimationState fields.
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.ixdenia.humbledless_world.entities.ai_goals.TerraquartzKeeperMeleeAttackGoal;
import net.ixdenia.humbledless_world.entities.technical.EnderiteBlockcasterSphereEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

import org.jetbrains.annotations.NotNull;

public class TerraquartzKeeperEntity extends PathfinderMob implements NeutralMob, RangedAttackMob {
    /**
     * Each keeper has its own flag. Its melee swing sets it, and its ranged shot clears it. The
     * wand goal can only start while it is set.
     */
    protected boolean isRangedAttackAvailable = false;
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState attack1AnimationState = new AnimationState();
    public final AnimationState attackRangedAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState swimAnimationState = new AnimationState();
    public final AnimationState hurtAnimationState = new AnimationState();
    /**
     * TimeUtil.rangeOfSeconds converts seconds to ticks at 20 per second, so each anger spell
     * lasts 800 to 1900 ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(40, 95);
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Synced so clients see the remaining anger time. It must be defined in defineSynchedData
     * before any get or set touches it.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME =
            SynchedEntityData.defineId(TerraquartzKeeperEntity.class, EntityDataSerializers.INT);

    @Override
    public void defineSynchedData() {
        super.defineSynchedData();
        this.entityData.define(DATA_REMAINING_ANGER_TIME, 0);
    }

    /**
     * Every new keeper is given a fresh blockcaster whose tag carries CustomModelData 2.
     */
    public TerraquartzKeeperEntity(EntityType<? extends TerraquartzKeeperEntity> entityType, Level level) {
        super(entityType, level);
        ItemStack blockcaster = new ItemStack(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get());
        blockcaster.getOrCreateTag().putDouble("CustomModelData", 2D);
        this.setItemInHand(InteractionHand.MAIN_HAND, blockcaster);
    }

    /**
     * Registers ground spawning on the MOTION_BLOCKING_NO_LEAVES heightmap, with
     * checkKeeperSpawnRules as the extra test.
     */
    public static void init() {
        SpawnPlacements.register(HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TerraquartzKeeperEntity::checkKeeperSpawnRules);
    }

    protected static boolean checkKeeperSpawnRules(EntityType<TerraquartzKeeperEntity> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // The position's height must exceed 96, and then the spawn passes on 1 roll in 11.
        // nextInt(11) == 4 is just one value of 0 to 10.
        return pos.getY() > 96 && random.nextInt(11) == 4;
    }

    /**
     * Leads can never attach to a keeper.
     */
    public boolean canBeLeashed(Player p_149538_1_) {
        return false;
    }

    public int getRemainingPersistentAngerTime() {
        return this.entityData.get(DATA_REMAINING_ANGER_TIME);
    }

    public void setRemainingPersistentAngerTime(int time) {
        this.entityData.set(DATA_REMAINING_ANGER_TIME, time);
    }

    /**
     * Each call samples a new duration, so a repeated trigger replaces the old remaining time
     * rather than adding to it.
     */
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
        // A source whose direct entity is a Projectile is refused before armor is applied. The
        // hurt animation above has already started by then.
        if (source.getDirectEntity() instanceof Projectile) {
            return false;
        } else if (amount >= (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())) {
            return super.hurt(source, amount - (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
        } else {
            // A hit below the armor value still goes through super.hurt, with zero damage, rather
            // than being refused like the projectile branch.
            return super.hurt(source, 0);
        }
    }

    /**
     * The HUMBLEDLESS_ARMOR value of 6 is the flat reduction that hurt subtracts.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 40D)
                .add(Attributes.ATTACK_DAMAGE, 6D)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.25D)
                .add(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 6);
    }

    /**
     * The power argument is not used. The sphere is given this keeper, the target and the
     * "natural" tag.
     */
    @Override
    public void performRangedAttack(LivingEntity livingEntity, float power) {
        this.attackRangedAnimationState.start(this.tickCount);
        this.level().addFreshEntity(new EnderiteBlockcasterSphereEntity(this.level(), this, livingEntity, "natural"));
    }

    /**
     * The wand goal declares no control flags, so its priority of 6 does not stop it running
     * alongside the melee goal at priority 0. In the target selector, setAlertOthers makes the
     * hurt-by goal rally nearby mobs of this type as well.
     */
    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new TerraquartzKeeperMeleeAttackGoal(this, 1.25D, true));
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.targetSelector.addGoal(2, (new HurtByTargetGoal(this)).setAlertOthers());
        this.goalSelector.addGoal(3, new TerraquartzKeeperEntity.KeeperPanicGoal(1.5));
        this.targetSelector.addGoal(4, new ResetUniversalAngerTargetGoal<>(this, true));
        this.goalSelector.addGoal(5, new RandomStrollGoal(this, 0.8));
        this.goalSelector.addGoal(6, new TerraquartzKeeperWandAbility(this));
    }

    @Override
    public boolean isAlliedTo(Entity entity) {
        // Any living entity of the keeper type counts as an ally, on top of whatever the
        // superclass already allows.
        if (super.isAlliedTo(entity)) return true;
        else if (entity instanceof LivingEntity) return entity.getType() == HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get();
        return false;
    }

    /**
     * This goal holds one keeper. It runs only while that keeper has a target and its ranged flag
     * is set, and it times the shot with its own tick counter.
     */
    static class TerraquartzKeeperWandAbility extends Goal {
        private final TerraquartzKeeperEntity keeper;
        private int attackTime = 0;
        private int randomInterval;
        /**
         * Clamping 0.15 into 0.1 to 1 leaves 0.15 unchanged. performRangedAttack ignores this
         * value anyway.
         */
        float attackPower = Mth.clamp(0.15f, 0.1F, 1F);

        public TerraquartzKeeperWandAbility(TerraquartzKeeperEntity keeper) {
            this.keeper = keeper;
        }

        @Override
        public boolean canUse() {
            return this.keeper.getTarget() != null && this.keeper.isRangedAttackAvailable;
        }

        @Override
        public void start() {
            // The interval is drawn from 20 to 59 ticks, since the upper bound of nextInt is
            // exclusive. It is drawn from a new RandomSource rather than the keeper's own random.
            this.randomInterval = RandomSource.create().nextInt(20, 60);
        }

        @Override
        public void stop() {
            // Resetting the counter here makes every new run count its interval from zero.
            this.attackTime = 0;
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return true;
        }

        @Override
        public void tick() {
            LivingEntity target = this.keeper.getTarget();
            if (target != null) {
                // 2048 is a squared distance, about 45 blocks. Out of that range, or without line
                // of sight, the keeper walks in instead of counting.
                if (target.distanceToSqr(this.keeper) < 2048 && this.keeper.hasLineOfSight(target)) {
                    // The shot fires only when the counter equals the interval exactly. The
                    // counter then resets and the keeper's flag is cleared, so canUse fails until
                    // the next melee swing.
                    if (this.attackTime == this.randomInterval) {
                        this.attackTime = 0;
                        this.keeper.performRangedAttack(target, this.attackPower);
                        this.keeper.isRangedAttackAvailable = false;
                    } else if (this.attackTime < this.randomInterval)
                        this.attackTime++;
                    // Navigation is stopped on every in-range tick, so the keeper stands still
                    // while charging and after firing.
                    this.keeper.getNavigation().stop();
                } else {
                    // The keeper closes in at a speed modifier of 0.3 until the range and sight
                    // test passes again.
                    this.keeper.getNavigation().moveTo(target, 0.3);
                }
            }
        }
    }

    /**
     * An inner class, so the superclass constructor can bind the goal to the enclosing keeper.
     */
    class KeeperPanicGoal extends PanicGoal {
        public KeeperPanicGoal(double p_i2782_2_) {
            super(TerraquartzKeeperEntity.this, p_i2782_2_);
        }

        @Override
        protected boolean shouldPanic() {
            // Panic needs a current target plus either health below half or burning. With 40 max
            // health, a keeper on 19 health that is targeting something flees, while one on 20
            // does not.
            return (this.mob.getHealth() < this.mob.getMaxHealth() / 2 || this.mob.isOnFire()) && this.mob.getTarget() != null;
        }
    }

    private boolean isMovingOnLand() {
        // A squared horizontal speed above 1.0E-6 means more than 0.001 blocks per tick, which
        // filters out tiny drift.
        return this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
    }

    private boolean isMovingInWater() {
        return this.isInWater() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
    }

    @Override
    public void tick() {
        // The animation states are updated only on the client. Each is stopped as soon as its
        // movement test fails.
        if (this.level().isClientSide()) {
            if (this.isMovingOnLand()) {
                this.walkAnimationState.startIfStopped(this.tickCount);
            } else {
                this.walkAnimationState.stop();
            }
            if (this.isMovingInWater()) {
                this.swimAnimationState.startIfStopped(this.tickCount);
            } else {
                this.swimAnimationState.stop();
            }
        }
        super.tick();
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // A non-living target returns before the event, the sound and the flag. Such a hit
        // therefore never arms the ranged attack.
        if (!(target instanceof LivingEntity)) {
            return false;
        }
        // Event 4 reaches clients through handleEntityEvent, which starts one of the two melee
        // animations.
        this.level().broadcastEntityEvent(this, (byte) 4);
        this.playSound(SoundEvents.BAMBOO_BREAK, 1.0F, this.getVoicePitch());
        if (!isRangedAttackAvailable) {
            isRangedAttackAvailable = true;
        }
        return TerraquartzKeeperEntity.hurtTarget(this, (LivingEntity) target);
    }

    /**
     * Together with the two empty overrides below, this means the keeper is neither pushed by
     * other entities nor pushes them.
     */
    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    protected void doPush(@NotNull Entity entity) {
    }

    @Override
    protected void pushEntities() {
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Every id from 4 to 24 plays an attack animation and never reaches the superclass
        // handler. Math.round(Math.random()) yields 0 or 1, picking between the two swing
        // animations with roughly even odds.
        if (id >= 4 && id <= 24) {
            int randomAttack = (int) Math.round(Math.random());
            if (randomAttack == 0) {
                this.attackAnimationState.start(this.tickCount);
            } else {
                this.attack1AnimationState.start(this.tickCount);
            }
        } else {
            super.handleEntityEvent(id);
        }
    }

    /**
     * Damage is just the attacker's ATTACK_DAMAGE attribute, 6 by default, dealt as a mob attack.
     * Nothing else is added here.
     */
    static boolean hurtTarget(LivingEntity attacker, LivingEntity p_180037_1_) {
        float f = (float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE);
        return p_180037_1_.hurt(attacker.damageSources().mobAttack(attacker), f);
    }
}
