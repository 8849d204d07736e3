/*
 * A projectile that flies in one of two ways. Built with a target, it homes in axis-aligned legs
 * toward that entity; built without one, it flies straight along the owner's look with no gravity.
 * The server blends velocity toward a desired step vector, tests for hits on the movement path,
 * and picks a new leg when the step countdown ends, when blocked ahead, or when level with the
 * target. Both sides then move the entity by its velocity. Any block or entity hit, and any damage
 * taken, removes it. The target is saved by UUID and looked up again lazily in tick after loading.
 */
package net.ixdenia.humbledless_world.entities.technical;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.EventHooks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

public class EnderiteBlockcasterSphereEntity extends Projectile {
    /**
     * Live reference to the homing target. After loading it is null until tick resolves targetId.
     */
    @Nullable
    private Entity finalTarget;
    /**
     * Axis-aligned direction of the current leg, or null when the sphere is heading straight at a
     * nearby target.
     */
    @Nullable
    private Direction currentMoveDirection;
    /**
     * Ticks left in the current leg. Reaching 0 makes tick choose a new direction.
     */
    private int flightSteps;
    /**
     * Desired velocity, X component. selectNextMoveDirection sets it and tick grows it and steers
     * toward it.
     */
    private double targetDeltaX;
    private double targetDeltaY;
    private double targetDeltaZ;
    /**
     * Target UUID read from NBT and turned into finalTarget on the next server tick. It is cleared
     * if no such entity is found.
     */
    @Nullable
    private UUID targetId;

    public EnderiteBlockcasterSphereEntity(EntityType<? extends EnderiteBlockcasterSphereEntity> type, Level level) {
        super(type, level);
        // Every sphere sets noPhysics, and canHitEntity rejects entities with noPhysics set, so spheres
        // never hit one another.
        this.noPhysics = true;
    }

    public EnderiteBlockcasterSphereEntity(Level level, LivingEntity owner, Entity target) {
        this(HumbledlessWorldEntities.ENDERITE_BLOCKCASTER_SPHERE.get(), level);
        this.setOwner(owner);
        BlockPos ownerPos = owner.blockPosition();
        // Starts centred on the owner's block and one block up.
        double startX = ownerPos.getX() + 0.5D;
        double startY = ownerPos.getY() + 1.0D;
        double startZ = ownerPos.getZ() + 0.5D;
        this.moveTo(startX, startY, startZ, this.getYRot(), this.getXRot());
        this.finalTarget = target;
        this.currentMoveDirection = Direction.UP;
        // Passing the Y axis leaves only horizontal candidates, so the first leg runs along X or
        // Z. This replaces the UP direction set just above.
        this.selectNextMoveDirection(Direction.Axis.Y);
    }

    /**
     * The homing form, as the Terraquartz Keeper casts it ("natural"). Nothing reads the kind.
     */
    public EnderiteBlockcasterSphereEntity(Level level, LivingEntity owner, LivingEntity target, String kind) {
        this(level, owner, target);
    }

    /**
     * The form without a target, as the Enderite Blockcaster casts it. It ignores gravity and keeps
     * a speed of 1.0 along the owner's look, so it flies straight instead of dropping onto the block
     * below. The caller places it afterwards. Nothing reads the kind ("playerOwned").
     */
    public EnderiteBlockcasterSphereEntity(Level level, LivingEntity owner, String kind) {
        this(HumbledlessWorldEntities.ENDERITE_BLOCKCASTER_SPHERE.get(), level);
        this.setOwner(owner);
        this.setNoGravity(true);
        this.setDeltaMovement(owner.getLookAngle().scale(1.0D));
        // Flags the velocity change so the new motion is sent to clients.
        this.hasImpulse = true;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.HOSTILE;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Only a resolved target is written. A targetId that has not yet been looked up is not
        // saved.
        if (this.finalTarget != null) {
            tag.putUUID("Target", this.finalTarget.getUUID());
        }

        if (this.currentMoveDirection != null) {
            tag.putInt("Dir", this.currentMoveDirection.get3DDataValue());
        }

        tag.putInt("Steps", this.flightSteps);
        tag.putDouble("TXD", this.targetDeltaX);
        tag.putDouble("TYD", this.targetDeltaY);
        tag.putDouble("TZD", this.targetDeltaZ);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.flightSteps = tag.getInt("Steps");
        this.targetDeltaX = tag.getDouble("TXD");
        this.targetDeltaY = tag.getDouble("TYD");
        this.targetDeltaZ = tag.getDouble("TZD");
        if (tag.contains("Dir", 99)) {
            this.currentMoveDirection = Direction.from3DDataValue(tag.getInt("Dir"));
        }

        // Only the UUID is kept here; the entity itself is fetched in tick, on the server.
        if (tag.hasUUID("Target")) {
            this.targetId = tag.getUUID("Target");
        }
    }

    @Override
    protected void defineSynchedData() {
    }

    private void setMoveDirection(@Nullable Direction direction) {
        this.currentMoveDirection = direction;
    }

    /**
     * Picks the next leg and the desired velocity for it. The axis passed in is left out of the
     * candidate directions, so the sphere turns; null allows all three. Within 2 blocks of the aim
     * point no direction is chosen and the sphere heads straight for the aim centre. Farther away
     * it aims one block along the chosen direction.
     */
    private void selectNextMoveDirection(@Nullable Direction.Axis axis) {
        BlockPos aimPos;
        double aimYOffset = 0.5D;
        if (this.finalTarget == null) {
            // Without a target it aims at the block just below itself.
            aimPos = this.blockPosition().below();
        } else {
            // Aims at the target's middle height, e.g. an getBbHeight of 1.8 gives aimYOffset = 0.9.
            aimYOffset = this.finalTarget.getBbHeight() * 0.5D;
            aimPos = BlockPos.containing(this.finalTarget.getX(), this.finalTarget.getY() + aimYOffset, this.finalTarget.getZ());
        }

        double aimX = (double) aimPos.getX() + 0.5D;
        double aimY = (double) aimPos.getY() + aimYOffset;
        double aimZ = (double) aimPos.getZ() + 0.5D;
        Direction direction = null;
        if (!aimPos.closerToCenterThan(this.position(), 2.0D)) {
            BlockPos ownPos = this.blockPosition();
            List<Direction> list = Lists.newArrayList();
            // Each allowed axis adds at most one direction, the one toward the target. It is added
            // only if the neighbouring block passes isEmptyBlock.
            if (axis != Direction.Axis.X) {
                if (ownPos.getX() < aimPos.getX() && this.level().isEmptyBlock(ownPos.east())) {
                    list.add(Direction.EAST);
                } else if (ownPos.getX() > aimPos.getX() && this.level().isEmptyBlock(ownPos.west())) {
                    list.add(Direction.WEST);
                }
            }

            if (axis != Direction.Axis.Y) {
                if (ownPos.getY() < aimPos.getY() && this.level().isEmptyBlock(ownPos.above())) {
                    list.add(Direction.UP);
                } else if (ownPos.getY() > aimPos.getY() && this.level().isEmptyBlock(ownPos.below())) {
                    list.add(Direction.DOWN);
                }
            }

            if (axis != Direction.Axis.Z) {
                if (ownPos.getZ() < aimPos.getZ() && this.level().isEmptyBlock(ownPos.south())) {
                    list.add(Direction.SOUTH);
                } else if (ownPos.getZ() > aimPos.getZ() && this.level().isEmptyBlock(ownPos.north())) {
                    list.add(Direction.NORTH);
                }
            }

            // With no candidates, a random direction is re-rolled up to 5 times until its
            // neighbour passes isEmptyBlock. After that, the last roll is used even if it fails.
            direction = Direction.getRandom(this.random);
            if (list.isEmpty()) {
                for (int i = 5; !this.level().isEmptyBlock(ownPos.relative(direction)) && i > 0; --i) {
                    direction = Direction.getRandom(this.random);
                }
            } else {
                direction = list.get(this.random.nextInt(list.size()));
            }

            // The aim becomes the point one block away along the chosen direction.
            aimX = this.getX() + (double) direction.getStepX();
            aimY = this.getY() + (double) direction.getStepY();
            aimZ = this.getZ() + (double) direction.getStepZ();
        }

        this.setMoveDirection(direction);
        double dx = aimX - this.getX();
        double dy = aimY - this.getY();
        double dz = aimZ - this.getZ();
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length == 0.0D) {
            this.targetDeltaX = 0.0D;
            this.targetDeltaY = 0.0D;
            this.targetDeltaZ = 0.0D;
        } else {
            // Normalises the offset to length 0.15. An aim one block east, offset (1, 0, 0), gives
            // targetDelta (0.15, 0, 0).
            this.targetDeltaX = dx / length * 0.15D;
            this.targetDeltaY = dy / length * 0.15D;
            this.targetDeltaZ = dz / length * 0.15D;
        }

        this.hasImpulse = true;
        // The result is 10 plus ten times nextInt(5), e.g. a roll of 3 gives 40 steps.
        this.flightSteps = 10 + this.random.nextInt(5) * 10;
    }

    @Override
    public void checkDespawn() {
        // Peaceful difficulty removes the sphere; on other difficulties it never despawns this
        // way.
        if (this.level().getDifficulty() == Difficulty.PEACEFUL) {
            this.discard();
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (!this.level().isClientSide) {
            if (this.finalTarget == null && this.targetId != null) {
                // Looks up the saved target UUID lazily, since the entity may not be loaded yet
                // when the sphere is read from NBT.
                this.finalTarget = ((ServerLevel) this.level()).getEntity(this.targetId);
                if (this.finalTarget == null) {
                    this.targetId = null;
                }
            }
            if (this.finalTarget != null && this.finalTarget.isAlive() && (!(this.finalTarget instanceof Player) || !this.finalTarget.isSpectator())) {
                // The desired velocity grows by 2.5% a tick, capped at ±1 per axis, while the
                // actual velocity closes 20% of the gap. From rest with a targetDeltaX of 0.15, X
                // velocity becomes 0.2 × 0.15375, about 0.031.
                this.targetDeltaX = Mth.clamp(this.targetDeltaX * 1.025D, -1.0D, 1.0D);
                this.targetDeltaY = Mth.clamp(this.targetDeltaY * 1.025D, -1.0D, 1.0D);
                this.targetDeltaZ = Mth.clamp(this.targetDeltaZ * 1.025D, -1.0D, 1.0D);
                Vec3 velocity = this.getDeltaMovement();
                this.setDeltaMovement(velocity.add((this.targetDeltaX - velocity.x) * 0.2D, (this.targetDeltaY - velocity.y) * 0.2D, (this.targetDeltaZ - velocity.z) * 0.2D));
            } else if (!this.isNoGravity()) {
                // Without a live target the sphere falls at 0.04 per tick, unless it was built
                // with no gravity like the straight-flying form.
                this.setDeltaMovement(this.getDeltaMovement().add(0.0D, -0.04D, 0.0D));
            }
            HitResult hitresult = ProjectileUtil.getHitResultOnMoveVector(this, this::canHitEntity);
            // A NeoForge handler that cancels the impact stops onHit, so the sphere flies on.
            if (hitresult.getType() != HitResult.Type.MISS && !EventHooks.onProjectileImpact(this, hitresult)) {
                this.onHit(hitresult);
            }
        }
        this.checkInsideBlocks();
        Vec3 movement = this.getDeltaMovement();
        // Position is set directly from velocity with no collision check, so blocks are met only
        // through the hit test above.
        this.setPos(this.getX() + movement.x, this.getY() + movement.y, this.getZ() + movement.z);
        ProjectileUtil.rotateTowardsMovement(this, 0.5F);
        if (this.level().isClientSide) {
            // The trail particle is drawn at the previous tick's position, behind the sphere.
            this.level().addParticle(ParticleTypes.CHERRY_LEAVES, this.getX() - movement.x, this.getY() - movement.y + 0.15D, this.getZ() - movement.z, 0.0D, 0.0D, 0.0D);
        } else if (this.finalTarget != null && !this.finalTarget.isRemoved()) {
            if (this.flightSteps > 0) {
                --this.flightSteps;
                if (this.flightSteps == 0) {
                    this.selectNextMoveDirection(this.currentMoveDirection == null ? null : this.currentMoveDirection.getAxis());
                }
            }
            if (this.currentMoveDirection != null) {
                BlockPos ownPos = this.blockPosition();
                Direction.Axis direction$axis = this.currentMoveDirection.getAxis();
                // If the block ahead in the current direction matches loadedAndEntityCanStandOn, the sphere turns
                // onto another axis.
                if (this.level().loadedAndEntityCanStandOn(ownPos.relative(this.currentMoveDirection), this)) {
                    this.selectNextMoveDirection(direction$axis);
                } else {
                    BlockPos targetPos = this.finalTarget.blockPosition();
                    // Once the sphere lines up with the target on its current axis, further travel
                    // along that axis is pointless, so a new leg is chosen on another axis.
                    if (direction$axis == Direction.Axis.X && ownPos.getX() == targetPos.getX() || direction$axis == Direction.Axis.Z && ownPos.getZ() == targetPos.getZ() || direction$axis == Direction.Axis.Y && ownPos.getY() == targetPos.getY()) {
                        this.selectNextMoveDirection(direction$axis);
                    }
                }
            }
        }

    }

    @Override
    protected boolean canHitEntity(Entity entity) {
        return super.canHitEntity(entity) && !entity.noPhysics;
    }

    @Override
    public boolean isOnFire() {
        return false;
    }

    @Override
    public boolean shouldRenderAtSqrDistance(double distance) {
        // 16384 is 128 squared, so the sphere renders within 128 blocks.
        return distance < 16384.0D;
    }

    @Override
    public float getLightLevelDependentMagicValue() {
        return 2.0F;
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity entity = result.getEntity();
        Entity owner = this.getOwner();
        // A non-living or missing owner leaves the damage source without an attacker and skips the
        // owner in enchantment effects.
        LivingEntity livingentity = owner instanceof LivingEntity ? (LivingEntity) owner : null;
        // Deals 4.0. doEnchantDamageEffects runs only when the damage call reports success.
        boolean wasHurt = entity.hurt(this.damageSources().mobProjectile(this, livingentity), 4.0F);
        if (wasHurt) {
            this.doEnchantDamageEffects(livingentity, entity);
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        ((ServerLevel) this.level()).sendParticles(ParticleTypes.EXPLOSION, this.getX(), this.getY(), this.getZ(), 2, 0.2D, 0.2D, 0.2D, 0.0D);
        this.playSound(SoundEvents.SHULKER_BULLET_HIT, 1.0F, 1.0F);
    }

    private void destroy() {
        this.discard();
        // Emits an ENTITY_DAMAGE game event at the spot where the sphere was removed.
        this.level().gameEvent(GameEvent.ENTITY_DAMAGE, this.position(), GameEvent.Context.of(this));
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        // Every processed hit, on a block or an entity, removes the sphere after the superclass
        // handling.
        this.destroy();
    }

    @Override
    public boolean isPickable() {
        // Being pickable lets players aim at and strike the sphere, which hurt turns into its
        // destruction.
        return true;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Any damage destroys the sphere on the server. The call reports true on both sides
        // whatever the amount.
        if (!this.level().isClientSide) {
            this.playSound(SoundEvents.SHULKER_BULLET_HURT, 1.0F, 1.0F);
            ((ServerLevel) this.level()).sendParticles(ParticleTypes.CRIT, this.getX(), this.getY(), this.getZ(), 15, 0.2D, 0.2D, 0.2D, 0.0D);
            this.destroy();
        }

        return true;
    }

    @Override
    public void recreateFromPacket(ClientboundAddEntityPacket packet) {
        super.recreateFromPacket(packet);
        double velocityX = packet.getXa();
        double velocityY = packet.getYa();
        double velocityZ = packet.getZa();
        // Starts the client copy with the velocity the server put in the spawn packet, so it moves
        // correctly before any later update.
        this.setDeltaMovement(velocityX, velocityY, velocityZ);
    }
}
