/*
 * LushybaraEntity is a neutral, shearable mob whose anger time, texture index and shorn flag are
 * held in synched entity data, while the wool regrowth timer is a plain field. tick advances the
 * regrowth timer, swaps between a water and a ground navigator, and on the client updates the
 * walk, swim and idle animations. Using shears on an unshorn animal runs shear, which marks it
 * shorn and drops items; later ticks then count the timer down until the wool returns. The shorn
 * flag and the timer go into saved data, and hurt removes the HUMBLEDLESS_ARMOR value from every
 * hit.
 */
package net.ixdenia.humbledless_world.entities.alive;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.IShearable;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

public class LushybaraEntity extends PathfinderMob implements NeutralMob,Shearable, IShearable {
    /**
     * Both navigators are built once in the constructor, and tick reassigns this.navigation
     * between them depending on whether the mob is in water.
     */
    private final WaterBoundPathNavigation waterNavigation;
    private final GroundPathNavigation groundNavigation;
    /**
     * Counts down toward regrown wool; it is not synched to clients but is written to saved data
     * as TimeToGetWool.
     */
    private int timeToGetWool;

    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState swimAnimationState = new AnimationState();
    public final AnimationState idleAnimationState = new AnimationState();
    /**
     * Ticks left before the idle animation may restart; it is used only on the client.
     */
    private int idleAnimationTimeout = 0;

    /**
     * rangeOfSeconds works in ticks at 20 per second, so startPersistentAngerTimer draws from 800
     * to 1900 ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(40, 95);
    @Nullable
    private UUID persistentAngerTarget;
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(LushybaraEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_TEXTURE = SynchedEntityData.defineId(LushybaraEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_IS_SHORN = SynchedEntityData.defineId(LushybaraEntity.class, EntityDataSerializers.BOOLEAN);

    @Override
    public void defineSynchedData() {
        super.defineSynchedData();
        this.entityData.define(DATA_REMAINING_ANGER_TIME, 0);
        this.entityData.define(DATA_TEXTURE, 0);
        this.entityData.define(DATA_IS_SHORN, false);
    }

    public LushybaraEntity(EntityType<? extends LushybaraEntity> type, Level world) {
        super(type, world);
        this.waterNavigation = new WaterBoundPathNavigation(this, world);
        this.groundNavigation = new GroundPathNavigation(this, world);
    }

    public static void init() {
        // The entity type has to be registered before this runs, because LUSHYBARA.get() is read
        // here.
        SpawnPlacements.register(HumbledlessWorldEntities.LUSHYBARA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, LushybaraEntity::checkLushybaraSpawnRules);
    }

    private static boolean checkLushybaraSpawnRules(EntityType<LushybaraEntity> entity, LevelAccessor level, MobSpawnType type, BlockPos pos, RandomSource random) {
        // Spawning needs a position at a height of at least 96 and passes one roll in ten, since
        // the draw is 0 to 9 and must equal 4.
        return pos.getY() >= 96 && random.nextInt(10) == 4;
    }

    @Override
    public int getRemainingPersistentAngerTime() {
        return this.entityData.get(DATA_REMAINING_ANGER_TIME);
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

    // the custom armor attribute is subtracted from incoming damage
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // With the default armor of 2, a hit of 5 reaches super as 3, and a hit of 1.5 reaches it
        // as 0. Unlike damage from projectiles in other mobs, every source is handled the same way
        // here.
        if (amount >= (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())) {
            return super.hurt(source, amount - (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
        }
        return super.hurt(source, 0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.createMobAttributes();
        builder = builder.add(Attributes.MAX_HEALTH, 20);
        builder = builder.add(Attributes.ATTACK_DAMAGE, 2);
        builder = builder.add(Attributes.MOVEMENT_SPEED, 0.25);
        builder = builder.add(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 2);
        return builder;
    }

    public boolean isEntityShorn() {
        return this.entityData.get(DATA_IS_SHORN);
    }

    public int entityTexture() {
        return this.entityData.get(DATA_TEXTURE);
    }

    public void setDataTexture(int texture) {
        this.entityData.set(DATA_TEXTURE, texture);
    }

    public void setDataIsShorn(boolean isShorn) {
        this.entityData.set(DATA_IS_SHORN, isShorn);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("IsShorn", this.isEntityShorn());
        tag.putInt("TimeToGetWool", this.timeToGetWool);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.setDataIsShorn(tag.getBoolean("IsShorn"));
        this.timeToGetWool = tag.getInt("TimeToGetWool");
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new RandomStrollGoal(this, 0.8));
        // setAlertOthers makes nearby mobs of the same kind join in when one is hurt. No goal here
        // attacks, so anger only chooses a target.
        this.targetSelector.addGoal(2, (new HurtByTargetGoal(this)).setAlertOthers());
        this.targetSelector.addGoal(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    @Override
    public void travel(Vec3 vector) {
        // Swimming is handled here only when this instance controls the movement; otherwise the
        // inherited travel runs.
        if (this.isControlledByLocalInstance() && this.isInWater()) {
            this.moveRelative(this.getSpeed(), vector);
            this.move(MoverType.SELF, this.getDeltaMovement());
            // Multiplying by 0.9 each tick works as water drag, so without new input the speed
            // falls by a tenth every tick.
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
            // push upwards when submerged and running low on air
            if (this.level().getBlockState(this.getOnPos().above()).is(Blocks.WATER) && this.getAirSupply() < 150)
                this.setDeltaMovement(0, 0.5, 0);
        } else {
            super.travel(vector);
        }
    }

    @Override
    public boolean canBeLeashed(Player entity) {
        return true;
    }

    @Override
    public boolean isAlliedTo(Entity entity) {
        // Any ally of the inherited check counts, and beyond that only living entities of the
        // TERRAQUARTZ_KEEPER type are allies.
        if (super.isAlliedTo(entity))
            return true;
        else if (entity instanceof LivingEntity)
            return entity.getType() == HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get();
        return false;
    }

    private boolean isMovingOnLand() {
        return this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
    }

    private boolean isMovingInWater() {
        return this.isInWater() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
    }

    @Override
    public void tick() {
        // Animation states are visual only, so they are updated only on the client side.
        if (this.level().isClientSide())
            this.setupAnimationStates();
        // regrow wool after a random delay once shorn
        if (this.isEntityShorn() && this.timeToGetWool <= 0)
            this.timeToGetWool = RandomSource.create().nextInt(300, 600);
        // Counting down only on about half of the ticks makes regrowth slow. From 300 it takes
        // about 582 ticks to reach 9.
        if (this.timeToGetWool > 0 && Math.random() > 0.5)
            this.timeToGetWool--;
        // The wool returns once the timer drops below 10. After that the timer keeps running down
        // to 0 while the mob is unshorn.
        if (this.timeToGetWool < 10 && this.isEntityShorn()) {
            this.setDataIsShorn(false);
            this.setDataTexture(RandomSource.create().nextInt(0, 1));
        }
        // The swap happens before super.tick, so this tick's movement already uses the navigator
        // that matches the medium.
        if (this.isInWater())
            this.navigation = waterNavigation;
        else
            this.navigation = groundNavigation;
        super.tick();
    }

    private void setupAnimationStates() {
        if (this.isMovingOnLand()) {
            this.walkAnimationState.startIfStopped(this.tickCount);
        } else {
            this.walkAnimationState.stop();
            if (this.idleAnimationTimeout <= 0) {
                // When the mob is not walking on land, the idle animation restarts every 80 to 119
                // ticks, and the timeout counts down only while it stays that way.
                this.idleAnimationTimeout = this.random.nextInt(40) + 80;
                this.idleAnimationState.start(this.tickCount);
            } else {
                --this.idleAnimationTimeout;
            }
        }
        // The swim state is checked apart from walking, so it depends only on horizontal motion
        // while in water.
        if (this.isMovingInWater()) {
            this.swimAnimationState.startIfStopped(this.tickCount);
        } else {
            this.swimAnimationState.stop();
        }
    }

    @Override
    public InteractionResult mobInteract(Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.getItemInHand(hand);
        if (itemstack.getItem() == Items.SHEARS) {
            // Holding shears always uses up the interaction. On the client, or when the mob is
            // already shorn, it returns CONSUME without shearing.
            if (!this.level().isClientSide && this.readyForShearing()) {
                this.shear(SoundSource.PLAYERS);
                this.gameEvent(GameEvent.SHEAR, entity);
                // The shears lose one point of durability, and the break event is sent for the
                // hand that held them.
                itemstack.hurtAndBreak(1, entity, player -> player.broadcastBreakEvent(hand));
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.CONSUME;
            }
        }
        return super.mobInteract(entity, hand);
    }

    @Override
    public void shear(SoundSource source) {
        // The flag is set before the drops, and the next tick sees it and starts the regrowth
        // timer.
        this.setDataIsShorn(true);
        this.level().playSound(null, this, SoundEvents.AZALEA_LEAVES_BREAK, source, 1, 1);
        // Each drop count is rolled with an exclusive upper bound, so one mossy terragold and
        // one or two propagules are dropped.
        this.spawnAtLocation(new ItemStack(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get(), RandomSource.create().nextInt(1, 2)));
        this.spawnAtLocation(new ItemStack(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get(), RandomSource.create().nextInt(1, 3)));
    }

    @Override
    public boolean readyForShearing() {
        // Shearing is allowed only while the wool is present, which is the same flag that tick
        // clears when the wool regrows.
        return !this.isEntityShorn();
    }
}
