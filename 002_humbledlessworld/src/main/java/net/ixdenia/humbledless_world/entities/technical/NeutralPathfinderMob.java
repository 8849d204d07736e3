package net.ixdenia.humbledless_world.entities.technical;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Base for the mod's neutral mobs: it leaves everyone alone until hurt, then fights back with its
 * ATTACK_DAMAGE for an anger time of 40 to 95 seconds, which is saved with the entity. Subclasses
 * call super.registerGoals() to get the retaliation goals and add their own.
 */
public abstract class NeutralPathfinderMob extends PathfinderMob implements NeutralMob {
    /**
     * TimeUtil works in ticks, so each new anger lasts 800 to 1900 ticks, picked uniformly.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.rangeOfSeconds(40, 95);
    /**
     * Registered with default 0 in defineSynchedData, like the other neutral mobs of the mod.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.defineId(NeutralPathfinderMob.class, EntityDataSerializers.INT);
    @Nullable
    private UUID persistentAngerTarget;

    protected NeutralPathfinderMob(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        // This slot must be defined here before any read, since the anger getter and setter go
        // through it; 0 means the mob is not angry.
        this.entityData.define(DATA_REMAINING_ANGER_TIME, 0);
    }

    @Override
    protected void registerGoals() {
        // This is the priority 1 melee chase at base speed; the true flag keeps it after a target
        // even when the target drops out of sight.
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0D, true));
        // setAlertOthers lets nearby mobs of the same type take up the attacker as their target
        // too.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this).setAlertOthers());
        // Picks an angry mob's player target up again, e.g. after the entity was reloaded.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, this::isAngryAt));
        // This is the lowest target priority; its true flag also applies the reset to nearby mobs
        // of the same type.
        this.targetSelector.addGoal(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // Counts the anger time down on the server and forgets the target when it runs out.
        if (!this.level().isClientSide) {
            // The cast holds because the client side is excluded just above.
            this.updatePersistentAnger((ServerLevel) this.level(), true);
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Stores the remaining anger time and the target's UUID, so anger survives a save and
        // reload.
        this.addPersistentAngerSaveData(tag);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.readPersistentAngerSaveData(this.level(), tag);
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

    /**
     * X offset of a point radius blocks ahead along the given yaw. Adding 90° turns Minecraft yaw
     * into a standard angle, so yaw 0 gives x = 0 (facing +Z).
     */
    public double getXVector(double radius, double yaw) {
        // Example: radius 2 and yaw 90 give x = 2·cos(180°) = -2, and z = 2·sin(180°) = 0.
        return radius * Math.cos((yaw + 90) * (Math.PI / 180));
    }

    /**
     * Z offset of a point radius blocks ahead along the given yaw; yaw 0 gives z = radius.
     */
    public double getZVector(double radius, double yaw) {
        return radius * Math.sin((yaw + 90) * (Math.PI / 180));
    }
}
