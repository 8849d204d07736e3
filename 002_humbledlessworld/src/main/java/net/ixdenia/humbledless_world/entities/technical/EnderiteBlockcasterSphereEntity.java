package net.ixdenia.humbledless_world.entities;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

/**
 * Projectile that steers toward finalTarget by moving along one axis at a time. Steering and
 * impact checks run only on the server. Position integration runs on both sides.
 */
public class EnderiteBlockcasterSphereEntity extends Projectile {
    @Nullable
    private Entity finalTarget;
    @Nullable
    private Direction currentMoveDirection;
    private int flightSteps;
    private double targetDeltaX;
    private double targetDeltaY;
    private double targetDeltaZ;
    @Nullable
    private UUID targetId;

    public EnderiteBlockcasterSphereEntity(EntityType<? extends EnderiteBlockcasterSphereEntity> p_33736_, Level p_33737_) {
        super(p_33736_, p_33737_);
        // Every sphere sets f_19794_, and m_5603_ rejects entities with f_19794_ set, so spheres
        // never hit one another.
        this.f_19794_ = true;
    }

    /**
     * Starts at the block center of the owner, one block up. Passing Axis.Y excludes the vertical
     * axis, so the first step picked is horizontal.
     */
    public EnderiteBlockcasterSphereEntity(Level p_33741_, LivingEntity p_33742_, Entity p_33743_) {
        this((EntityType<? extends EnderiteBlockcasterSphereEntity>) HumbledlessWorldEntities.ENDERITE_BLOCKCASTER_SPHERE.get(), p_33741_);
        this.m_5602_(p_33742_);
        BlockPos blockpos = p_33742_.m_20183_();
        double d0 = blockpos.m_123341_() + 0.5D;
        double d1 = blockpos.m_123342_() + 1.0D;
        double d2 = blockpos.m_123343_() + 0.5D;
        this.m_7678_(d0, d1, d2, this.m_146908_(), this.m_146909_());
        this.finalTarget = p_33743_;
        this.currentMoveDirection = Direction.UP;
        this.selectNextMoveDirection(Direction.Axis.Y);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public SoundSource m_5720_() {
        return SoundSource.HOSTILE;
    }

    /**
     * The target is saved only as its UUID. "Dir" is written only when a direction exists.
     */
    @Override
    protected void m_7380_(CompoundTag p_33751_) {
        super.m_7380_(p_33751_);
        if (this.finalTarget != null) {
            p_33751_.m_128362_("Target", this.finalTarget.m_20148_());
        }

        if (this.currentMoveDirection != null) {
            p_33751_.m_128405_("Dir", this.currentMoveDirection.m_122411_());
        }

        p_33751_.m_128405_("Steps", this.flightSteps);
        p_33751_.m_128347_("TXD", this.targetDeltaX);
        p_33751_.m_128347_("TYD", this.targetDeltaY);
        p_33751_.m_128347_("TZD", this.targetDeltaZ);
    }

    /**
     * finalTarget itself is not restored, only targetId. The server resolves it by UUID on a later
     * tick. Without a saved "Dir", currentMoveDirection keeps its prior value.
     */
    @Override
    protected void m_7378_(CompoundTag p_33733_) {
        super.m_7378_(p_33733_);
        this.flightSteps = p_33733_.m_128451_("Steps");
        this.targetDeltaX = p_33733_.m_128459_("TXD");
        this.targetDeltaY = p_33733_.m_128459_("TYD");
        this.targetDeltaZ = p_33733_.m_128459_("TZD");
        if (p_33733_.m_128425_("Dir", 99)) {
            this.currentMoveDirection = Direction.m_122376_(p_33733_.m_128451_("Dir"));
        }

        if (p_33733_.m_128403_("Target")) {
            this.targetId = p_33733_.m_128342_("Target");
        }
    }

    @Override
    protected void m_8097_() {
    }

    private void setMoveDirection(@Nullable Direction p_33745_) {
        this.currentMoveDirection = p_33745_;
    }

    /**
     * Picks the next direction and desired velocity, never choosing a direction on the excluded
     * axis. Resets flightSteps each call.
     */
    private void selectNextMoveDirection(@Nullable Direction.Axis p_33753_) {
        BlockPos blockpos;
        double d5 = 0.5D;
        // With no target, it aims at the block below itself, with a vertical offset of 0.5.
        if (this.finalTarget == null) {
            blockpos = this.m_20183_().m_7495_();
        } else {
            // Aims at the target's middle height, e.g. an m_20206_ of 1.8 gives d5 = 0.9.
            d5 = this.finalTarget.m_20206_() * 0.5D;
            blockpos = BlockPos.m_274561_(this.finalTarget.m_20185_(), this.finalTarget.m_20186_() + d5, this.finalTarget.m_20189_());
        }

        double d6 = (double) blockpos.m_123341_() + 0.5D;
        double d7 = (double) blockpos.m_123342_() + d5;
        double d8 = (double) blockpos.m_123343_() + 0.5D;
        Direction direction = null;
        // Within 2.0 of the aim block, the axis stepping is skipped. The sphere heads straight at
        // the aim point and direction stays null.
        if (!blockpos.m_203195_(this.m_20182_(), 2.0D)) {
            BlockPos blockpos1 = this.m_20183_();
            List<Direction> list = Lists.newArrayList();
            // Each allowed axis adds at most one direction, the one toward the target. It is added
            // only if the neighbouring block passes m_46859_.
            if (p_33753_ != Direction.Axis.X) {
                if (blockpos1.m_123341_() < blockpos.m_123341_() && this.m_9236_().m_46859_(blockpos1.m_122029_())) {
                    list.add(Direction.EAST);
                } else if (blockpos1.m_123341_() > blockpos.m_123341_() && this.m_9236_().m_46859_(blockpos1.m_122024_())) {
                    list.add(Direction.WEST);
                }
            }

            if (p_33753_ != Direction.Axis.Y) {
                if (blockpos1.m_123342_() < blockpos.m_123342_() && this.m_9236_().m_46859_(blockpos1.m_7494_())) {
                    list.add(Direction.UP);
                } else if (blockpos1.m_123342_() > blockpos.m_123342_() && this.m_9236_().m_46859_(blockpos1.m_7495_())) {
                    list.add(Direction.DOWN);
                }
            }

            if (p_33753_ != Direction.Axis.Z) {
                if (blockpos1.m_123343_() < blockpos.m_123343_() && this.m_9236_().m_46859_(blockpos1.m_122019_())) {
                    list.add(Direction.SOUTH);
                } else if (blockpos1.m_123343_() > blockpos.m_123343_() && this.m_9236_().m_46859_(blockpos1.m_122012_())) {
                    list.add(Direction.NORTH);
                }
            }

            // With no candidates, a random direction is re-rolled up to 5 times until its
            // neighbour passes m_46859_. After that, the last roll is used even if it fails.
            direction = Direction.m_235672_(this.f_19796_);
            if (list.isEmpty()) {
                for (int i = 5; !this.m_9236_().m_46859_(blockpos1.m_121945_(direction)) && i > 0; --i) {
                    direction = Direction.m_235672_(this.f_19796_);
                }
            } else {
                direction = list.get(this.f_19796_.m_188503_(list.size()));
            }

            // The aim point becomes exactly one block away in the chosen direction.
            d6 = this.m_20185_() + (double) direction.m_122429_();
            d7 = this.m_20186_() + (double) direction.m_122430_();
            d8 = this.m_20189_() + (double) direction.m_122431_();
        }

        this.setMoveDirection(direction);
        double d10 = d6 - this.m_20185_();
        double d11 = d7 - this.m_20186_();
        double d9 = d8 - this.m_20189_();
        // Normalises to a speed of 0.15, e.g. (3, 0, 4) has length 5, giving (0.09, 0, 0.12). A
        // zero length keeps the deltas at zero and avoids dividing by zero.
        double d3 = Math.sqrt(d10 * d10 + d11 * d11 + d9 * d9);
        if (d3 == 0.0D) {
            this.targetDeltaX = 0.0D;
            this.targetDeltaY = 0.0D;
            this.targetDeltaZ = 0.0D;
        } else {
            this.targetDeltaX = d10 / d3 * 0.15D;
            this.targetDeltaY = d11 / d3 * 0.15D;
            this.targetDeltaZ = d9 / d3 * 0.15D;
        }

        this.f_19812_ = true;
        // The result is 10 plus ten times m_188503_(5), e.g. a roll of 3 gives 40 steps.
        this.flightSteps = 10 + this.f_19796_.m_188503_(5) * 10;
    }

    @Override
    public void m_6043_() {
        if (this.m_9236_().m_46791_() == Difficulty.PEACEFUL) {
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // The UUID from saved data is looked up once. If no entity is found, targetId is
            // cleared so the lookup is not repeated.
            if (this.finalTarget == null && this.targetId != null) {
                this.finalTarget = ((ServerLevel) this.m_9236_()).m_8791_(this.targetId);
                if (this.finalTarget == null) {
                    this.targetId = null;
                }
            }
            // Desired speed grows 2.5% per tick, e.g. 0.15 becomes 0.15375, and each component is
            // clamped to [-1, 1]. Velocity then moves 20% of the way toward it.
            if (this.finalTarget != null && this.finalTarget.m_6084_() && (!(this.finalTarget instanceof Player) || !this.finalTarget.m_5833_())) {
                this.targetDeltaX = Mth.m_14008_(this.targetDeltaX * 1.025D, -1.0D, 1.0D);
                this.targetDeltaY = Mth.m_14008_(this.targetDeltaY * 1.025D, -1.0D, 1.0D);
                this.targetDeltaZ = Mth.m_14008_(this.targetDeltaZ * 1.025D, -1.0D, 1.0D);
                Vec3 vec3 = this.m_20184_();
                this.m_20256_(vec3.m_82520_((this.targetDeltaX - vec3.f_82479_) * 0.2D, (this.targetDeltaY - vec3.f_82480_) * 0.2D, (this.targetDeltaZ - vec3.f_82481_) * 0.2D));
            } else if (!this.m_20068_()) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.04D, 0.0D));
            }
            HitResult hitresult = ProjectileUtil.m_278158_(this, this::m_5603_);
            // Impact is skipped when the Forge event returns true.
            if (hitresult.m_6662_() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitresult)) {
                this.m_6532_(hitresult);
            }
        }
        // Runs on both sides, so the client keeps moving the sphere with its last known velocity.
        this.m_20101_();
        Vec3 vec31 = this.m_20184_();
        this.m_6034_(this.m_20185_() + vec31.f_82479_, this.m_20186_() + vec31.f_82480_, this.m_20189_() + vec31.f_82481_);
        ProjectileUtil.m_37284_(this, 0.5F);
        if (this.m_9236_().f_46443_) {
            // The trail is spawned one tick's motion behind the new position, raised by 0.15.
            this.m_9236_().m_7106_(ParticleTypes.f_276452_, this.m_20185_() - vec31.f_82479_, this.m_20186_() - vec31.f_82480_ + 0.15D, this.m_20189_() - vec31.f_82481_, 0.0D, 0.0D, 0.0D);
        } else if (this.finalTarget != null && !this.finalTarget.m_213877_()) {
            // When the step counter reaches zero, a new direction is chosen off the current axis.
            if (this.flightSteps > 0) {
                --this.flightSteps;
                if (this.flightSteps == 0) {
                    this.selectNextMoveDirection(this.currentMoveDirection == null ? null : this.currentMoveDirection.m_122434_());
                }
            }
            if (this.currentMoveDirection != null) {
                BlockPos blockpos = this.m_20183_();
                Direction.Axis direction$axis = this.currentMoveDirection.m_122434_();
                // If the block ahead in the current direction matches m_46575_, the sphere turns
                // onto another axis.
                if (this.m_9236_().m_46575_(blockpos.m_121945_(this.currentMoveDirection), this)) {
                    this.selectNextMoveDirection(direction$axis);
                } else {
                    BlockPos blockpos1 = this.finalTarget.m_20183_();
                    // It also turns once it lines up with the target's block on the axis it is
                    // moving along.
                    if (direction$axis == Direction.Axis.X && blockpos.m_123341_() == blockpos1.m_123341_() || direction$axis == Direction.Axis.Z && blockpos.m_123343_() == blockpos1.m_123343_() || direction$axis == Direction.Axis.Y && blockpos.m_123342_() == blockpos1.m_123342_()) {
                        this.selectNextMoveDirection(direction$axis);
                    }
                }
            }
        }

    }

    @Override
    protected boolean m_5603_(Entity p_33749_) {
        return super.m_5603_(p_33749_) && !p_33749_.f_19794_;
    }

    @Override
    public boolean m_6060_() {
        return false;
    }

    @Override
    public boolean m_6783_(double p_33747_) {
        // 16384 is 128 squared.
        return p_33747_ < 16384.0D;
    }

    @Override
    public float m_213856_() {
        return 2.0F;
    }

    @Override
    protected void m_5790_(EntityHitResult p_33739_) {
        super.m_5790_(p_33739_);
        Entity entity = p_33739_.m_82443_();
        Entity entity1 = this.m_19749_();
        LivingEntity livingentity = entity1 instanceof LivingEntity ? (LivingEntity) entity1 : null;
        // Deals 4.0. m_19970_ runs only when the damage call reports success.
        boolean flag = entity.m_6469_(this.m_269291_().m_269299_(this, livingentity), 4.0F);
        if (flag) {
            this.m_19970_(livingentity, entity);
        }
    }

    @Override
    protected void m_8060_(BlockHitResult p_33755_) {
        super.m_8060_(p_33755_);
        ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123813_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2, 0.2D, 0.2D, 0.2D, 0.0D);
        this.m_5496_(SoundEvents.f_12410_, 1.0F, 1.0F);
    }

    private void destroy() {
        this.m_146870_();
        this.m_9236_().m_214171_(GameEvent.f_223706_, this.m_20182_(), GameEvent.Context.m_223717_(this));
    }

    /**
     * Any hit, whether entity or block, ends in destroy() after the superclass handling.
     */
    @Override
    protected void m_6532_(HitResult p_37260_) {
        super.m_6532_(p_37260_);
        this.destroy();
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    /**
     * Any damage removes the sphere on the server. The method reports success on both sides
     * regardless of amount.
     */
    @Override
    public boolean m_6469_(DamageSource p_33757_, float p_33758_) {
        if (!this.m_9236_().f_46443_) {
            this.m_5496_(SoundEvents.f_12411_, 1.0F, 1.0F);
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123797_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 15, 0.2D, 0.2D, 0.2D, 0.0D);
            this.destroy();
        }

        return true;
    }

    /**
     * After the base spawn handling, velocity is taken from the packet.
     */
    @Override
    public void m_141965_(ClientboundAddEntityPacket p_149443_) {
        super.m_141965_(p_149443_);
        double d0 = p_149443_.m_131503_();
        double d1 = p_149443_.m_131504_();
        double d2 = p_149443_.m_131505_();
        this.m_20334_(d0, d1, d2);
    }
}
