// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Health, attributes, effects, equipment and item use; dies at zero health and is removed 20 ticks later. */
public abstract class LivingEntity extends Entity {
    protected static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> DATA_ARROW_COUNT_ID = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.INT);

    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
    public float xxa, yya, zza;
    protected boolean jumping;
    public int hurtTime, hurtDuration, deathTime;
    public int swingTime;
    public float attackAnim, oAttackAnim;
    public boolean swinging;
    public InteractionHand swingingArm;
    protected boolean dead;
    protected int lastHurtByPlayerTime;
    @Nullable protected Player lastHurtByPlayer;
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private float speed;
    private int airSupply;
    protected int noActionTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = new AttributeMap(supplier != null ? supplier : createLivingAttributes().build());
        this.setHealth(this.getMaxHealth());
        this.airSupply = getMaxAirSupply();
        this.yHeadRot = this.getYRot();
    }

    @Override
    protected void defineSynchedData() { entityData.define(DATA_HEALTH_ID, 1.0F); entityData.define(DATA_ARROW_COUNT_ID, 0); }
    public int getArrowCount() { return entityData.get(DATA_ARROW_COUNT_ID); }
    public void setArrowCount(int count) { entityData.set(DATA_ARROW_COUNT_ID, count); }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR);
    }

    // attributes and health
    @Nullable public AttributeInstance getAttribute(Attribute attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getHealth() { return entityData.get(DATA_HEALTH_ID); }
    public void setHealth(float health) { entityData.set(DATA_HEALTH_ID, Mth.clamp(health, 0.0F, getMaxHealth())); }
    public final float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isDeadOrDying() { return getHealth() <= 0.0F; }
    @Override public boolean isAlive() { return !isRemoved() && getHealth() > 0.0F; }
    public int getArmorValue() { return Mth.floor(getAttributeValue(Attributes.ARMOR)); }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public boolean isBaby() { return false; }
    public float getScale() { return isBaby() ? 0.5F : 1.0F; }
    public int getMaxAirSupply() { return 300; }
    public int getAirSupply() { return airSupply; }
    public void setAirSupply(int air) { this.airSupply = air; }
    public boolean canBreatheUnderwater() { return false; }
    public boolean canDrownInFluidType(net.neoforged.neoforge.fluids.FluidType type) { return true; }

    // rotation
    @Override public float getYHeadRot() { return yHeadRot; }
    @Override public void setYHeadRot(float yHeadRot) { this.yHeadRot = yHeadRot; }
    @Override public void setYBodyRot(float yBodyRot) { this.yBodyRot = yBodyRot; }

    // damage and death
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // This stub has no invulnerability window, shield blocking or armor reduction, so each
        // accepted hit subtracts the full amount. The game ignores repeat hits within about half a
        // second unless they are larger, and reduces damage by blocking and armor.
        if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying()) return false;
        noActionTime = 0;
        Entity attacker = source.getEntity();
        if (attacker instanceof LivingEntity living) setLastHurtByMob(living);
        if (attacker instanceof Player player) { lastHurtByPlayer = player; lastHurtByPlayerTime = 100; }
        actuallyHurt(source, amount);
        hurtDuration = 10;
        hurtTime = hurtDuration;
        if (attacker != null) knockback(0.4, attacker.getX() - getX(), attacker.getZ() - getZ());
        if (isDeadOrDying()) {
            SoundEvent death = getDeathSound();
            if (death != null) playSound(death, getSoundVolume(), getVoicePitch());
            die(source);
        } else {
            playHurtSound(source);
        }
        return true;
    }
    protected void actuallyHurt(DamageSource source, float amount) { if (!isInvulnerableTo(source)) setHealth(getHealth() - amount); }
    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0) return;
        hasImpulse = true;
        Vec3 motion = getDeltaMovement();
        Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
        setDeltaMovement(motion.x / 2 - push.x, onGround() ? Math.min(0.4, motion.y / 2 + strength) : motion.y, motion.z / 2 - push.z);
    }
    public void animateHurt(float yaw) { hurtDuration = 10; hurtTime = hurtDuration; }
    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.living.LivingDeathEvent(this, source)).isCanceled()) return;
        dead = true;
        if (!level().isClientSide()) dropAllDeathLoot(source);
        level().broadcastEntityEvent(this, (byte) 3);
        setPose(Pose.DYING);
    }
    /**
     * Looting is fixed at 0 here, with no loot-table or experience drops. The game reads looting
     * from the killer and drops both.
     */
    protected void dropAllDeathLoot(DamageSource source) { dropCustomDeathLoot(source, 0, lastHurtByPlayerTime > 0); dropEquipment(); }
    protected void dropCustomDeathLoot(DamageSource source, int looting, boolean hitByPlayer) {}
    protected void dropEquipment() {}
    protected void tickDeath() {
        ++deathTime;
        if (deathTime >= 20 && !level().isClientSide() && !isRemoved()) {
            level().broadcastEntityEvent(this, (byte) 60);
            remove(RemovalReason.KILLED);
        }
    }
    @Nullable public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public void setLastHurtByMob(@Nullable LivingEntity entity) { lastHurtByMob = entity; lastHurtByMobTimestamp = tickCount; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtByPlayer(@Nullable Player player) { lastHurtByPlayer = player; lastHurtByPlayerTime = tickCount; }
    public boolean canAttack(LivingEntity target) { return !(target instanceof Player player && (player.isCreative() || player.isSpectator())) && target.canBeSeenAsEnemy(); }
    public boolean doHurtTarget(Entity target) { return false; }
    public boolean canBeSeenByAnyone() { return !isSpectator() && isAlive(); }
    public boolean canBeSeenAsEnemy() { return !isInvulnerable() && !isSpectator(); }
    /**
     * This checks only the level and distance. The game also casts a ray between the eyes and
     * returns false when a block is in the way.
     */
    public boolean hasLineOfSight(Entity entity) { return entity.level() == level() && distanceToSqr(entity) < 128 * 128; }
    @Override public boolean isPushable() { return isAlive() && !isSpectator(); }
    @Override public boolean isPickable() { return !isRemoved(); }
    public boolean isFallFlying() { return getSharedFlag(7); }
    public int getFallFlyingTicks() { return 0; }
    public float getSwimAmount(float partialTick) { return 0.0F; }
    public void broadcastBreakEvent(EquipmentSlot slot) { level().broadcastEntityEvent(this, (byte) 47); }
    public void broadcastBreakEvent(InteractionHand hand) { broadcastBreakEvent(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    @Override
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) {
        // The game also lowers this by the Jump Boost effect and plays a fall sound, which this
        // stub does not.
        int damage = Mth.ceil((distance - 3.0F) * multiplier);
        if (damage <= 0) return false;
        hurt(source, damage);
        return true;
    }

    // sounds
    @Nullable protected SoundEvent getHurtSound(DamageSource source) { return null; }
    @Nullable protected SoundEvent getDeathSound() { return null; }
    protected void playHurtSound(DamageSource source) { SoundEvent s = getHurtSound(source); if (s != null) playSound(s, getSoundVolume(), getVoicePitch()); }
    protected float getSoundVolume() { return 1.0F; }
    public float getVoicePitch() { return isBaby() ? (random.nextFloat() - random.nextFloat()) * 0.2F + 1.5F : (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F; }

    // effects
    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        // This only stores or merges the instance. The game also checks canBeAffected and applies
        // the effect's attribute modifiers.
        if (old == null) { activeEffects.put(effect.getEffect(), effect); return true; }
        return old.update(effect);
    }
    public boolean hasEffect(MobEffect effect) { return activeEffects.containsKey(effect); }
    @Nullable public MobEffectInstance getEffect(MobEffect effect) { return activeEffects.get(effect); }
    public boolean removeAllEffects() { boolean had = !activeEffects.isEmpty(); activeEffects.clear(); return had; }
    protected void tickEffects() { activeEffects.values().removeIf(e -> !e.tick()); }

    // equipment and items
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public HumanoidArm getMainArm() { return HumanoidArm.RIGHT; }
    public void swing(InteractionHand hand) { swing(hand, false); }
    /**
     * This stub restarts the swing on every call. The game restarts it only when not swinging or
     * past half the swing, and sends it to clients.
     */
    public void swing(InteractionHand hand, boolean updateSelf) { swinging = true; swingTime = -1; swingingArm = hand; }
    protected void updateSwingTime() {
        // Swing length is fixed at 6 ticks here, while the game lengthens or shortens it with
        // Haste and Mining Fatigue.
        if (swinging && ++swingTime >= 6) { swingTime = 0; swinging = false; } else if (!swinging) swingTime = 0;
        attackAnim = swingTime / 6.0F;
    }
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack; usedHand = hand; useItemRemaining = stack.getUseDuration();
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    /** Blocking: using an item that can block as a shield does. */
    public boolean isBlocking() { return isUsingItem() && useItem.canPerformAction(net.neoforged.neoforge.common.ToolActions.SHIELD_BLOCK); }
    public ItemStack getUseItem() { return useItem; }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }
    public int getTicksUsingItem() { return isUsingItem() ? useItem.getUseDuration() - useItemRemaining : 0; }
    public void releaseUsingItem() {
        if (!useItem.isEmpty()) useItem.releaseUsing(level(), this, useItemRemaining);
        stopUsingItem();
    }
    /** Swaps the attribute modifiers of the equipment that changed since the last tick. */
    private void detectEquipmentUpdates() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack old = lastEquipment.getOrDefault(slot, ItemStack.EMPTY), now = getItemBySlot(slot);
            if (ItemStack.matches(old, now)) continue;
            old.getAttributeModifiers(slot).forEach((attribute, modifier) -> { AttributeInstance i = getAttribute(attribute); if (i != null) i.removeModifier(modifier.getId()); });
            now.getAttributeModifiers(slot).forEach((attribute, modifier) -> {
                AttributeInstance i = getAttribute(attribute);
                if (i != null) { i.removeModifier(modifier.getId()); i.addTransientModifier(modifier); }
            });
            lastEquipment.put(slot, now.copy());
        }
    }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }

    // ticking and movement
    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide()) { tickEffects(); detectEquipmentUpdates(); }
        if (isUsingItem()) {
            if (--useItemRemaining <= 0) { useItem.finishUsingItem(level(), this); stopUsingItem(); }
        }
        aiStep();
        if (hurtTime > 0) hurtTime--;
    }
    @Override
    public void baseTick() {
        super.baseTick();
        yBodyRotO = yBodyRot; yHeadRotO = yHeadRot; oAttackAnim = attackAnim;
        if (isAlive() && isUnderWater() && !canBreatheUnderwater() && canDrownInFluidType(net.minecraft.world.level.material.Fluids.WATER.getFluidType())) {
            setAirSupply(getAirSupply() - 1);
            if (getAirSupply() == -20) { setAirSupply(0); hurt(damageSources().drown(), 2.0F); }
        } else if (getAirSupply() < getMaxAirSupply()) {
            setAirSupply(Math.min(getAirSupply() + 4, getMaxAirSupply()));
        }
        if (lastHurtByPlayerTime > 0) lastHurtByPlayerTime--;
        if (isDeadOrDying()) tickDeath();
    }
    /** Runs the AI step of mobs, then travels by the movement inputs. */
    public void aiStep() {
        updateSwingTime();
        if (isImmobile()) { jumping = false; xxa = zza = 0; }
        else if (isEffectiveAi()) serverAiStep();
        if (jumping && onGround()) jumpFromGround();
        if (!level().isClientSide()) pushEntities();
        Vec3 input = new Vec3(xxa, yya, zza);
        if (getControllingPassenger() instanceof Player player && isAlive()) travelRidden(player, input);
        else if (!isPassenger()) travel(input);
        for (Entity passenger : getPassengers()) positionRider(passenger);
    }
    private void travelRidden(Player player, Vec3 input) {
        Vec3 ridden = getRiddenInput(player, input);
        tickRidden(player, ridden);
        setSpeed(getRiddenSpeed(player));
        travel(ridden);
    }
    protected void serverAiStep() {}
    protected boolean isImmobile() { return isDeadOrDying(); }
    public void setJumping(boolean jumping) { this.jumping = jumping; }
    protected float getJumpPower() { return 0.42F; }
    /**
     * The jump ignores Jump Boost, the block's jump factor and the sprint boost, all of which the
     * game adds.
     */
    public void jumpFromGround() { Vec3 v = getDeltaMovement(); setDeltaMovement(v.x, getJumpPower(), v.z); hasImpulse = true; }
    /** Accelerates by the input at the current speed (0.02 when falling), moves, then applies friction and, unless it has none, gravity. */
    public void travel(Vec3 input) {
        boolean water = isInWater();
        moveRelative(onGround() || water || isNoGravity() ? getSpeed() : getFlyingSpeed(), input);
        move(MoverType.SELF, getDeltaMovement());
        Vec3 v = getDeltaMovement();
        // Friction is fixed here. The game uses the slipperiness of the block below (0.6 × 0.91 =
        // 0.546 for most blocks, more on ice) and scales ground speed by it.
        double friction = water ? 0.8 : onGround() ? 0.546 : 0.91;
        double y = isNoGravity() ? v.y * friction : water ? v.y * 0.8 - 0.02 : (v.y - 0.08) * 0.98;
        setDeltaMovement(v.x * friction, y, v.z * friction);
        calculateEntityAnimation(false);
    }
    protected float getFlyingSpeed() { return getControllingPassenger() instanceof Player ? getSpeed() * 0.1F : 0.02F; }
    public void calculateEntityAnimation(boolean includeHeight) {
        double dx = getX() - xo, dz = getZ() - zo;
        // includeHeight is ignored in this stub, while the game adds vertical movement to the
        // distance when it is true.
        updateWalkAnimation((float) Math.min(Math.sqrt(dx * dx + dz * dz) * 4.0, 1.0));
    }
    protected void updateWalkAnimation(float speed) { walkAnimation.update(speed, 0.4F); }
    public int getNoActionTime() { return noActionTime; }
    protected void pushEntities() {
        for (Entity e : level().getEntities(this, getBoundingBox(), Entity::isPushable)) doPush(e);
    }
    protected void doPush(Entity entity) { entity.push(this); }
    protected void tickRidden(Player player, Vec3 input) {}
    protected Vec3 getRiddenInput(Player player, Vec3 input) { return input; }
    protected float getRiddenSpeed(Player player) { return getSpeed(); }

    // saving
    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        // This stub saves four values only, while the game also saves attributes, active effects
        // and absorption.
        tag.putFloat("Health", getHealth());
        tag.putShort("HurtTime", (short) hurtTime);
        tag.putShort("DeathTime", (short) deathTime);
        tag.putShort("Air", (short) getAirSupply());
    }
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Health")) setHealth(tag.getFloat("Health"));
        hurtTime = tag.getShort("HurtTime");
        deathTime = tag.getShort("DeathTime");
        if (tag.contains("Air")) setAirSupply(tag.getShort("Air"));
    }
}
