// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Flies by its velocity with gravity 0.05 and drag 0.99; hitting an entity deals speed times base damage
 * (rounded up) and removes the arrow; hitting a block sticks it there (inGround).
 */
public abstract class AbstractArrow extends Projectile {
    protected boolean inGround;
    protected int inGroundTime;
    public int shakeTime;
    public Pickup pickup = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private int knockback;
    private boolean critArrow;
    private ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level, ItemStack pickupItemStack) {
        super(type, level);
        this.pickupItemStack = pickupItemStack.copy();
    }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack) {
        this(type, level, pickupItemStack);
        setPos(x, y, z);
    }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack);
        setOwner(owner);
        if (owner instanceof Player) pickup = Pickup.ALLOWED;
    }

    @Override protected void defineSynchedData() {}
    @Override
    public void tick() {
        super.tick();
        if (shakeTime > 0) --shakeTime;
        // Unlike Minecraft, a stuck arrow stays put when its block is removed; it never falls
        // again.
        if (inGround) { ++inGroundTime; if (inGroundTime >= 1200) discard(); return; }
        if (!level().isClientSide()) {
            HitResult hit = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
            if (hit.getType() != HitResult.Type.MISS) { onHit(hit); hasImpulse = true; }
        }
        if (isRemoved() || inGround) return;
        Vec3 motion = getDeltaMovement();
        setPos(getX() + motion.x, getY() + motion.y, getZ() + motion.z);
        ProjectileUtil.rotateTowardsMovement(this, 1.0F);
        motion = motion.scale(isInWater() ? 0.6 : 0.99);
        setDeltaMovement(isNoGravity() ? motion : motion.add(0.0, -0.05, 0.0));
    }
    @Override
    protected void onHitEntity(EntityHitResult result) {
        Entity target = result.getEntity();
        int damage = Mth.ceil(Mth.clamp(getDeltaMovement().length() * baseDamage, 0.0, Integer.MAX_VALUE));
        if (critArrow) damage += random.nextInt(damage / 2 + 2);
        Entity owner = getOwner();
        if (target.hurt(damageSources().arrow(this, owner == null ? this : owner), damage)) {
            if (target instanceof LivingEntity living) {
                if (!level().isClientSide()) living.setArrowCount(living.getArrowCount() + 1);
                if (knockback > 0) {
                    Vec3 push = getDeltaMovement().multiply(1.0, 0.0, 1.0).normalize().scale(knockback * 0.6);
                    if (push.lengthSqr() > 0.0) living.push(push.x, 0.1, push.z);
                }
                doPostHurtEffects(living);
            }
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1));
            setYRot(getYRot() + 180.0F);
        }
    }
    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        Vec3 offset = result.getLocation().subtract(getX(), getY(), getZ());
        setDeltaMovement(offset);
        setPos(result.getLocation().x, result.getLocation().y, result.getLocation().z);
        inGround = true;
        shakeTime = 7;
        critArrow = false;
    }
    protected void doPostHurtEffects(LivingEntity target) {}
    protected abstract ItemStack getPickupItem();
    public void playerTouch(Player player) {
        if (level().isClientSide() || !inGround || pickup == Pickup.DISALLOWED) return;
        // Minecraft also waits for shakeTime to reach 0 and lets only creative players take
        // CREATIVE_ONLY arrows; here any touch removes those.
        if (pickup == Pickup.CREATIVE_ONLY || player.getAbilities().instabuild || player.getInventory().add(getPickupItem())) discard();
    }
    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }
    public double getBaseDamage() { return baseDamage; }
    public void setKnockback(int knockback) { this.knockback = knockback; }
    public void setCritArrow(boolean critArrow) { this.critArrow = critArrow; }
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("inGround", inGround);
        tag.putByte("pickup", (byte) pickup.ordinal());
        tag.putDouble("damage", baseDamage);
        tag.putBoolean("crit", critArrow);
    }
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        inGround = tag.getBoolean("inGround");
        pickup = Pickup.values()[Math.max(0, Math.min(2, tag.getByte("pickup")))];
        if (tag.contains("damage")) baseDamage = tag.getDouble("damage");
        critArrow = tag.getBoolean("crit");
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}
