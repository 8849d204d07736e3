// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/** A living entity with goal selectors, controls and a navigation, run each server AI step. */
public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector;
    public final GoalSelector targetSelector;
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected JumpControl jumpControl;
    protected PathNavigation navigation;
    private final net.minecraft.world.entity.ai.sensing.Sensing sensing = new net.minecraft.world.entity.ai.sensing.Sensing(this);
    protected int xpReward;
    protected int ambientSoundTime;
    @Nullable private LivingEntity target;
    private boolean persistenceRequired, canPickUpLoot, noAi, aggressive;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.goalSelector = new GoalSelector();
        this.targetSelector = new GoalSelector();
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.navigation = createNavigation(level);
        if (!level.isClientSide()) registerGoals();
    }

    protected void registerGoals() {}
    public static AttributeSupplier.Builder createMobAttributes() { return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0).add(Attributes.ATTACK_KNOCKBACK); }
    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }
    public PathNavigation getNavigation() { return navigation; }
    public MoveControl getMoveControl() { return moveControl; }
    public LookControl getLookControl() { return lookControl; }
    public JumpControl getJumpControl() { return jumpControl; }
    public net.minecraft.world.entity.ai.sensing.Sensing getSensing() { return sensing; }
    @Nullable public LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
    public void setPathfindingMalus(BlockPathTypes type, float malus) {} // no pathfinding in the stand-in
    public boolean isWithinRestriction(net.minecraft.core.BlockPos pos) { return true; }
    public int getMaxHeadXRot() { return 40; }
    public int getMaxHeadYRot() { return 75; }
    public int getHeadRotSpeed() { return 10; }
    public boolean isNoAi() { return noAi; }
    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }
    public boolean canPickUpLoot() { return canPickUpLoot; }
    public void setZza(float zza) { this.zza = zza; }
    public void setYya(float yya) { this.yya = yya; }
    @Override public void setSpeed(float speed) { super.setSpeed(speed); setZza(speed); }
    public boolean canBeLeashed(Player player) { return false; }
    public boolean isLeashed() { return false; }
    public boolean removeWhenFarAway(double distanceSqr) { return true; }
    protected boolean shouldDespawnInPeaceful() { return false; }
    /** Peaceful removes mobs that despawn in peaceful; otherwise, unless persistent, a mob far (128+) from every player goes, one near (32) stays active. */
    @Override
    public void checkDespawn() {
        // A mob between 32 and 128 blocks from the nearest player is never removed in this stub,
        // while the game also discards such a mob at random once it has been idle for more than
        // 600 ticks.
        if (level().getDifficulty() == Difficulty.PEACEFUL && shouldDespawnInPeaceful()) { discard(); return; }
        if (persistenceRequired) { noActionTime = 0; return; }
        Player player = level().getNearestPlayer(this, -1.0);
        if (player == null) return;
        double d = player.distanceToSqr(this);
        if (d > 128 * 128 && removeWhenFarAway(d)) discard();
        else if (d < 32 * 32) noActionTime = 0;
    }

    // spawning
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) { return data; }
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        BlockPos below = pos.below();
        // This stub only needs a sturdy top face on the block below, while the game asks that
        // block's state whether this entity type may spawn on it.
        return spawnType == MobSpawnType.SPAWNER || level.getBlockState(below).isFaceSturdy(level, below, net.minecraft.core.Direction.UP);
    }

    // interaction and combat
    @Override
    public final InteractionResult interact(Player player, InteractionHand hand) {
        if (!isAlive()) return InteractionResult.PASS;
        return mobInteract(player, hand);
    }
    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    @Override
    public boolean doHurtTarget(Entity target) {
        // This stub deals plain attack damage only, while the game's version also adds enchantment
        // bonus damage, knockback and fire aspect.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        return target.hurt(damageSources().mobAttack(this), damage);
    }
    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        double reach = getBbWidth() * 2.0F * getBbWidth() * 2.0F + target.getBbWidth();
        return distanceToSqr(target.getX(), target.getY(), target.getZ()) <= reach;
    }
    protected void pickUpItem(ItemEntity item) {
        ItemStack stack = item.getItem();
        // This stub replaces the main-hand item and removes the whole item entity, unlike the
        // game, which first compares the new item with the old one and drops what it replaces.
        setItemSlot(EquipmentSlot.MAINHAND, stack);
        item.discard();
    }
    public boolean wantsToPickUp(ItemStack stack) { return canPickUpLoot; }

    // sounds
    @Nullable protected SoundEvent getAmbientSound() { return null; }
    public int getAmbientSoundInterval() { return 80; }
    public void playAmbientSound() { SoundEvent s = getAmbientSound(); if (s != null) playSound(s, getSoundVolume(), getVoicePitch()); }

    // ticking
    @Override
    public void baseTick() {
        super.baseTick();
        if (isAlive() && random.nextInt(1000) < ambientSoundTime++) { ambientSoundTime = -getAmbientSoundInterval(); playAmbientSound(); }
    }
    @Override
    public void aiStep() {
        super.aiStep();
        if (!level().isClientSide() && canPickUpLoot() && isAlive() && !dead) {
            for (ItemEntity item : level().getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0, 0.0, 1.0))) {
                if (!item.isRemoved() && !item.getItem().isEmpty() && !item.hasPickUpDelay() && wantsToPickUp(item.getItem())) pickUpItem(item);
            }
        }
    }
    @Override
    protected final void serverAiStep() {
        ++noActionTime;
        if (noAi) return;
        // The sensing is never ticked in this stub, while the game ticks it first in each server
        // AI step.
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        customServerAiStep();
        moveControl.tick();
        lookControl.tick();
        jumpControl.tick();
    }
    protected void customServerAiStep() {}

    // saving
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Only these flags are saved in this stub, while the game also writes equipment, drop
        // chances, leash and handedness.
        tag.putBoolean("CanPickUpLoot", canPickUpLoot);
        tag.putBoolean("PersistenceRequired", persistenceRequired);
        if (noAi) tag.putBoolean("NoAI", true);
    }
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("CanPickUpLoot")) canPickUpLoot = tag.getBoolean("CanPickUpLoot");
        persistenceRequired = tag.getBoolean("PersistenceRequired");
        noAi = tag.getBoolean("NoAI");
    }
}
