/*
 * Defines a neutral, leashable mob that strolls, fights back when hurt, swims upward in water, and
 * can be sheared for fungus and scale drops. Damage is cut by a flat amount taken from a custom
 * armor attribute before it reaches the normal damage handling. Shearing sets a synced shorn flag.
 * Each tick then counts a random timer down by chance until the flag clears, and both the flag and
 * the timer are saved to NBT. On the client, tick also picks between the walk and idle animations.
 * Spawn and death animations start when the mob joins a level and when it starts dying.
 */
package net.ixdenia.humbledless_world.entities.alive;

import java.util.UUID;

import javax.annotation.Nullable;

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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.IShearable;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class HapharadilloEntity extends PathfinderMob implements NeutralMob, Shearable, IShearable {
    /**
     * Regrowth countdown used only while or just after the mob is shorn. tick sets it to 300 to
     * 799 and lowers it by one on about half of all ticks.
     */
    private int timeToGetScales;
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState spawnAnimationState = new AnimationState();
    public final AnimationState deathAnimationState = new AnimationState();
    /**
     * Client-side ticks left until the idle animation is restarted. It is only consulted while the
     * mob is not walking on land.
     */
    private int idleAnimationTimeout = 0;
    /**
     * Anger duration in ticks, sampled by startPersistentAngerTimer; 40 to 95 seconds at 20 ticks
     * per second gives 800 to 1900 ticks.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(40, 95);
    /**
     * UUID of the entity this mob stays angry at, set and read only through the NeutralMob
     * accessors below.
     */
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Synced values registered in defineSynchedData with defaults 0 and false; reads before registration
     * would fail.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(HapharadilloEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_IS_SHORN = SynchedEntityData.defineId(HapharadilloEntity.class, EntityDataSerializers.BOOLEAN);

    @Override
    public void defineSynchedData() {
        super.defineSynchedData();
        this.entityData.define(DATA_REMAINING_ANGER_TIME, 0);
        this.entityData.define(DATA_IS_SHORN, false);
    }

    public HapharadilloEntity(EntityType<? extends HapharadilloEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Any player may leash this mob, whatever its state.
     */
    @Override
    public boolean canBeLeashed(Player player) {
        return true;
    }

    @Override
    public void onAddedToWorld() {
        // The spawn animation starts from the current tickCount each time the entity joins a
        // level, on the client as well as the server.
        super.onAddedToWorld();
        this.spawnAnimationState.start(this.tickCount);
    }

    @Override
    protected void tickDeath() {
        // The isStarted check keeps the death animation from restarting on every death tick.
        if (!this.deathAnimationState.isStarted())
            this.deathAnimationState.start(this.tickCount);
        super.tickDeath();
    }

    @Override
    public void die(DamageSource source) {
        // tickDeath counts deathTime upward, so starting it at -30 gives the death animation 30
        // extra ticks before the body is removed.
        this.deathTime = -30;
        super.die(source);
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
        // Stored in synced entity data, so clients see the same remaining anger time as the
        // server.
        this.setRemainingPersistentAngerTime(PERSISTENT_ANGER_TIME.sample(this.random));
    }

    @Override
    public @Nullable UUID getPersistentAngerTarget() {
        return this.persistentAngerTarget;
    }

    @Override
    public void setPersistentAngerTarget(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    /**
     * Subtracts the HUMBLEDLESS_ARMOR value from every hit. With the default 4.0, a hit of 6.0
     * becomes 2.0, and a hit of 3.0 is passed on as 0.0 rather than skipped.
     */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (amount >= ((float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()))) {
            return super.hurt(source, amount - ((float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())));
        } else {
            return super.hurt(source, 0.0F);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Default armor of 4.0 feeds the flat reduction in hurt.
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 16.0)
                .add(Attributes.ATTACK_DAMAGE, 2.0)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 4.0);
    }

    public boolean isEntityShorn() {
        return this.entityData.get(DATA_IS_SHORN);
    }

    public void setDataIsShorn(boolean isShorn) {
        this.entityData.set(DATA_IS_SHORN, isShorn);
    }

    /**
     * Saves the shorn flag together with the regrowth timer, so a reloaded mob continues its
     * countdown instead of regrowing at once.
     */
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("IsShorn", this.isEntityShorn());
        tag.putInt("TimeToGetScales", this.timeToGetScales);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // Missing keys read as false and 0, so mobs saved without these tags load unshorn with no
        // running timer.
        this.setDataIsShorn(tag.getBoolean("IsShorn"));
        this.timeToGetScales = tag.getInt("TimeToGetScales");
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new RandomStrollGoal(this, 0.8D));
        // Retaliates against whatever hurt it with no excluded classes, and alerts nearby mobs of
        // its kind with no exceptions.
        this.targetSelector.addGoal(2, (new HurtByTargetGoal(this, new Class[0])).setAlertOthers(new Class[0]));
        this.targetSelector.addGoal(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    @Override
    public void travel(Vec3 pos) {
        // Custom movement applies only when both isControlledByLocalInstance and isInWater hold. Otherwise the
        // superclass handles it.
        if (!this.isControlledByLocalInstance() || !this.isInWater()) {
            super.travel(pos);
            return;
        }
        this.moveRelative(this.getSpeed(), pos);
        this.move(MoverType.SELF, this.getDeltaMovement());
        // Multiplying by 0.75 each water tick acts as drag, so swim speed settles instead of
        // building up.
        this.setDeltaMovement(this.getDeltaMovement().scale(0.75));
        // The 0.35 push replaces the whole velocity, dropping horizontal motion for that tick. It
        // applies only when getAirSupply is below 150.
        if (this.level().getBlockState(this.getOnPos().above()).is(Blocks.WATER) && this.getAirSupply() < 150)
            this.setDeltaMovement(0, 0.35, 0);
    }

    @Override
    public boolean isAlliedTo(Entity entity) {
        if (super.isAlliedTo(entity))
            return true;
        // Entities of the WHISPERSAND_NOMAD type count as allies, in addition to whatever the
        // superclass already treats as allied.
        return entity instanceof LivingEntity && entity.getType() == HumbledlessWorldEntities.WHISPERSAND_NOMAD.get();
    }

    private boolean isMovingOnLand() {
        // A horizontal speed squared above 1.0E-6 counts as moving, so tiny drift does not trigger
        // the walk animation.
        return this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6D;
    }

    @Override
    public void tick() {
        if (level().isClientSide())
            setupAnimationStates();

        // nextInt(300, 800) excludes its upper bound, so the timer starts between 300 and 799.
        if (isEntityShorn() && timeToGetScales <= 0)
            timeToGetScales = RandomSource.create().nextInt(300, 800);
        // Each tick lowers the timer with a probability of one half. A timer of 500 needs about
        // 982 ticks on average to fall to 9.
        if (timeToGetScales > 0 && Math.random() > 0.5)
            timeToGetScales -= 1;
        // The shorn flag clears once the timer drops below 10. The timer then keeps counting down
        // to 0 while the mob is unshorn.
        if (timeToGetScales < 10 && isEntityShorn())
            setDataIsShorn(false);
        super.tick();
    }

    private void setupAnimationStates() {
        if (isMovingOnLand()) {
            walkAnimationState.startIfStopped(this.tickCount);
        } else {
            walkAnimationState.stop();
            // The idle animation restarts every 80 plus nextInt(40) ticks while not walking.
            if (this.idleAnimationTimeout <= 0) {
                this.idleAnimationTimeout = this.random.nextInt(40) + 80;
                this.idleAnimationState.start(this.tickCount);
            } else {
                --this.idleAnimationTimeout;
            }
        }
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // Compared by identity with the vanilla shears item, so other shear-like items fall
        // through to the default interaction.
        if (itemstack.getItem() == Items.SHEARS) {
            // Acts only on the server and only while readyForShearing holds, i.e. not shorn. Otherwise it
            // returns CONSUME with no change.
            if (!this.level().isClientSide && this.readyForShearing()) {
                this.shear(SoundSource.PLAYERS);
                AdvancementsManager.addAdvancement(player, AdvancementsManager.HAPHARADILLO_ADV);
                this.gameEvent(GameEvent.SHEAR, player);
                // Costs the shears one point of durability and broadcasts the break event for the
                // hand used if they break.
                itemstack.hurtAndBreak(1, player, user -> user.broadcastBreakEvent(hand));
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.CONSUME;
            }
        } else {
            return super.mobInteract(player, hand);
        }
    }

    @Override
    public void shear(SoundSource category) {
        // Marks the mob shorn first, so readyForShearing turns false before the drops.
        this.setDataIsShorn(true);
        this.level().playSound(null, this, SoundEvents.AZALEA_LEAVES_BREAK, category, 1.0F, 1.0F);
        // nextInt(1, 2) excludes its upper bound, so this drops a single fungus. The scale drop
        // below is 1 or 2 items and happens about half the time.
        this.spawnAtLocation(HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get(), RandomSource.create().nextInt(1, 2));
        if (Math.random() > 0.5)
            this.spawnAtLocation(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get(), RandomSource.create().nextInt(1, 3));
    }

    @Override
    public boolean readyForShearing() {
        // Both shearing interfaces use this check, so a shorn mob cannot be sheared again until
        // the flag clears in tick.
        return !this.isEntityShorn();
    }
}
