/*
 * A squid-like flying mob with gravity turned off, moved only by a velocity vector (tx, ty, tz)
 * that its two inner goals set. The random-movement goal now and then picks a small random vector,
 * and the flee goal writes a vector pointing away from the last attacker. On the server, aiStep
 * copies that vector into the delta movement, and travel moves the entity by it. aiStep also turns
 * the body toward its heading and spins it, keeping last tick's angles for ink directions and
 * rendering. A hit from a mob sprays squid-ink particles, and melee hits broadcast event 4 so the
 * client plays the attack animation.
 */
package net.ixdenia.humbledless_world.entities.alive;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

public class SkyGuardianEntity extends PathfinderMob {
    /**
     * Rolled once in the constructor, from 1 to 3.
     */
    public float guardianSize;
    public float xBodyRot;
    public float xBodyRotO;
    public float zBodyRot;
    public float zBodyRotO;
    /**
     * Starts at 1 and is multiplied by 0.99 on each airborne aiStep, so after 100 airborne ticks
     * it is about 0.37 and the spin slows.
     */
    private float rotateSpeed = 1;
    /**
     * With ty and tz, the movement vector written by setMovementVector and applied by aiStep on
     * the server.
     */
    private float tx;
    private float ty;
    private float tz;
    public final AnimationState flight = new AnimationState();
    public final AnimationState idle = new AnimationState();
    public AnimationState attack = new AnimationState();
    public SkyGuardianEntity(EntityType<? extends SkyGuardianEntity> type, Level worldIn) {
        super(type, worldIn);
        // Seeding with the entity id makes the size roll below, and later draws from this shared
        // random, follow from the id.
        this.random.setSeed(this.getId());
        // Each nextInt(1, 3) gives 1 or 2, and integer division turns the second roll into 0 or 1,
        // so rolls of 2 and 2 give 2 + 1 = 3.
        this.guardianSize = this.random.nextInt(1, 3) + this.random.nextInt(1, 3) / 2;
    }

    @Override
    public void registerGoals() {
        // Both movement goals write the same movement vector, and aiStep applies whichever value
        // was written last.
        this.goalSelector.addGoal(0, new JellyfishRandomMovementGoal(this));
        this.goalSelector.addGoal(1, new JellyfishFleeGoal());
        this.targetSelector.addGoal(2, new HurtByTargetGoal(this).setAlertOthers());
        this.targetSelector.addGoal(3, new MeleeAttackGoal(this, this.getAttributeValue(Attributes.ATTACK_DAMAGE), true));
    }
    public static void init() {
        SpawnPlacements.register(HumbledlessWorldEntities.SKY_GUARDIAN.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                SkyGuardianEntity::checkGuardianSpawnRules);
    }

    /**
     * Spawning needs air directly below, Y above 156, and a roll of 8 out of 0–8, a one-in-nine
     * chance.
     */
    protected static boolean
    checkGuardianSpawnRules(EntityType<SkyGuardianEntity> entity, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, RandomSource random){return worldIn.getBlockState(pos.below()).is(Blocks.AIR) && pos.getY() > 156 && random.nextInt(9) == 8;}

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10.0D)
                .add(Attributes.ATTACK_DAMAGE, 4.0D);
    }
    @Override
    protected float getStandingEyeHeight(Pose pose, EntityDimensions entitySize) {
        // The eye sits at half the entity's height, whatever its pose.
        return entitySize.height * 0.5F;
    }
    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SQUID_AMBIENT;
    }
    @Override
    protected SoundEvent getHurtSound(DamageSource damageSourceIn) {
        return SoundEvents.SQUID_HURT;
    }
    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SQUID_DEATH;
    }
    protected SoundEvent getSquirtSound() {
        return SoundEvents.SQUID_SQUIRT;
    }
    @Override
    public boolean canBeLeashed(Player player) {
        // Leashing is allowed only while the mob is not already leashed.
        return !isLeashed();
    }
    @Override
    protected float getSoundVolume() {
        return 0.4F;
    }
    @Override
    protected MovementEmission getMovementEmission() {
        return MovementEmission.EVENTS;
    }
    private boolean isMovingInAir() {
        return !this.onGround() && this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6;
    }
    /**
     * The attack attribute is dealt as mob-attack damage, and enchantment effects run only when
     * the target took the hit.
     */
    static boolean hurtAndThrowTarget(LivingEntity attacker, LivingEntity target) {
        float damage = (float)attacker.getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean wasHurt = target.hurt(attacker.damageSources().mobAttack(attacker), damage);
        if (wasHurt) {
            attacker.doEnchantDamageEffects(attacker, target);
        }
        return wasHurt;
    }
    public boolean doHurtTarget(Entity pEntity) {
        if(!(pEntity instanceof LivingEntity)){
            return false;
        }else {
            // The client turns event 4 into the attack animation in handleEntityEvent before
            // damage is dealt.
            this.level().broadcastEntityEvent(this, (byte) 4);
            this.playSound(SoundEvents.GOAT_MILK, 1.0F, this.getVoicePitch());
        }
        return hurtAndThrowTarget(this,(LivingEntity) pEntity);
    }

    public void aiStep() {
        super.aiStep();
        // These run after super.aiStep, so the O fields hold last tick's angles, which
        // rotateVector uses for ink directions.
        this.xBodyRotO = this.xBodyRot;
        this.zBodyRotO = this.zBodyRot;
        if (!this.onGround()) {
            this.rotateSpeed *= 0.99F;
            // The goals' movement vector is the velocity while airborne; the client gets it from
            // the server.
            if (!this.level().isClientSide)
                this.setDeltaMovement(this.tx, this.ty, this.tz);
            Vec3 movement = this.getDeltaMovement();
            double horizontalSpeed = movement.horizontalDistance();
            // Yaw moves 10% of the way toward the heading each tick: moving along +x gives a
            // target of −90°, so from 0 it goes to −9.
            this.yBodyRot += (-((float)Mth.atan2(movement.x, movement.z)) * Mth.RAD_TO_DEG - this.yBodyRot) * 0.1F;
            this.setYRot(this.yBodyRot);
            // Roll grows by π × rotateSpeed × 1.5 each airborne tick, about 4.71 at first, and
            // less as rotateSpeed decays.
            this.zBodyRot += Mth.PI * this.rotateSpeed * 1.5F;
            // Pitch eases 10% toward −atan2(horizontal speed, vertical speed) in degrees: 0 when
            // rising straight up, −180 when sinking straight down.
            this.xBodyRot += (-((float)Mth.atan2(horizontalSpeed, movement.y)) * Mth.RAD_TO_DEG - this.xBodyRot) * 0.1F;
        }
        // Flight plays only while airborne with horizontal speed; otherwise idle plays.
        if(!this.isMovingInAir()){
            this.flight.stop();
            this.idle.startIfStopped(this.tickCount);
        }else{
            this.flight.startIfStopped(this.tickCount);
            this.idle.stop();
        }
    }

    // Always keeps gravity disabled, whatever value is requested
    public void setNoGravity(boolean ignored) {
        super.setNoGravity(true);
    }
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Ink needs both a hurt the superclass accepted and a recorded attacking mob, and is
        // spawned only on the server, where the ServerLevel cast in spawnInk holds.
        if (super.hurt(source, amount) && this.getLastHurtByMob() != null) {
            if (!this.level().isClientSide) {
                this.spawnInk();
            }
            return true;
        } else {
            return false;
        }
    }

    private Vec3 rotateVector(Vec3 vector) {
        // Tilts by last tick's pitch, then turns by last tick's yaw, so a body-frame vector points
        // the way the body faced.
        Vec3 tilted = vector.xRot(this.xBodyRotO * Mth.DEG_TO_RAD);
        return tilted.yRot(-this.yBodyRotO * Mth.DEG_TO_RAD);
    }

    private void spawnInk() {
        this.playSound(this.getSquirtSound(), this.getSoundVolume(), this.getVoicePitch());
        // The origin is one block along the body's own down axis from the entity's position.
        Vec3 inkOrigin = this.rotateVector(new Vec3(0.0D, -1.0D, 0.0D)).add(this.getX(), this.getY(), this.getZ());
        for(int i = 0; i < 30; ++i) {
            // Each of the 30 directions jitters x and z by up to ±0.3 around body-down, and is
            // scaled to a speed of 0.3 to 2.3.
            Vec3 direction = this.rotateVector(new Vec3((double)this.random.nextFloat() * 0.6D - 0.3D, -1.0D, (double)this.random.nextFloat() * 0.6D - 0.3D));
            Vec3 velocity = direction.scale(0.3D + (double)(this.random.nextFloat() * 2.0F));
            ((ServerLevel)this.level()).sendParticles(this.getInkParticle(), inkOrigin.x, inkOrigin.y + 0.5D, inkOrigin.z, 0, velocity.x, velocity.y, velocity.z, (double)0.1F);
        }
    }
    protected ParticleOptions getInkParticle() {
        return ParticleTypes.SQUID_INK;
    }
    @Override
    public void travel(Vec3 travelVector) {
       // The travel input is ignored and the current delta movement is applied as is, so travel
       // adds no gravity, friction or steering of its own.
       this.move(MoverType.SELF, this.getDeltaMovement());;
    }
    @Override
    public void handleEntityEvent(byte id) {
        // Ids 4 to 20 start the attack animation; all others go to the superclass.
        if(id >= 4 && id <= 20){
            this.attack.start(this.tickCount);
        }else{
            super.handleEntityEvent(id);
        }
    }
    public void setMovementVector(float x, float y, float z) {
        this.tx = x;
        this.ty = y;
        this.tz = z;
    }

    public boolean hasMovementVector() {
        // An all-zero vector counts as none, which makes the random-movement goal pick a new one.
        return this.tx != 0.0F || this.ty != 0.0F || this.tz != 0.0F;
    }

    class JellyfishFleeGoal extends Goal {
        private int fleeTicks;

        private JellyfishFleeGoal() {
        }

        public boolean canUse() {
            LivingEntity entitylivingbase = SkyGuardianEntity.this.getLastHurtByMob();
            if (!SkyGuardianEntity.this.onGround() && entitylivingbase != null) {
                // Usable only while airborne with an attacker recorded less than 10 blocks away
                // (100 squared).
                return SkyGuardianEntity.this.distanceToSqr(entitylivingbase) < 100.0D;
            } else {
                return false;
            }
        }

        public void start() {
            this.fleeTicks = 0;
        }

        public boolean requiresUpdateEveryTick() {
            // Makes the goal tick every tick, so fleeTicks counts real ticks.
            return true;
        }

        public void tick() {
            ++this.fleeTicks;
            LivingEntity entitylivingbase = SkyGuardianEntity.this.getLastHurtByMob();
            if (entitylivingbase != null) {
                Vec3 fleeOffset = new Vec3(SkyGuardianEntity.this.getX() - entitylivingbase.getX(), SkyGuardianEntity.this.getY() - entitylivingbase.getY(), SkyGuardianEntity.this.getZ() - entitylivingbase.getZ());
                // The block one offset further from the attacker, mirrored through this mob, must
                // be air before a flee vector is written.
                BlockState iblockstate = SkyGuardianEntity.this.level().getBlockState(BlockPos.containing(SkyGuardianEntity.this.getX() + fleeOffset.x, SkyGuardianEntity.this.getY() + fleeOffset.y, SkyGuardianEntity.this.getZ() + fleeOffset.z));
                if (iblockstate.isAir()) {
                    double distance = fleeOffset.length();
                    if (distance > 0.0D) {
                        // The result of normalize is discarded, so fleeOffset keeps its full length before
                        // scaling.
                        fleeOffset.normalize();
                        double scaleFactor = 3.0D;
                        // The scale is 3 up to 5 blocks away and drops by 1 per 5 blocks beyond:
                        // at 8 blocks it is 2.4, and from 20 blocks on it is 0 or less, so no
                        // scaling happens.
                        if (distance > 5.0D) {
                            scaleFactor -= (distance - 5.0D) / 5.0D;
                        }
                        if (scaleFactor > 0.0D) {
                            fleeOffset = fleeOffset.scale(scaleFactor);
                        }
                    }
                    // Dividing by 20 gives the per-tick velocity: an 8-block offset scaled by 2.4
                    // is 19.2 blocks, giving 0.96 blocks per tick.
                    SkyGuardianEntity.this.setMovementVector((float) fleeOffset.x / 20.0F, (float) fleeOffset.y / 20.0F, (float) fleeOffset.z / 20.0F);
                }
                // A spark appears on flee ticks 5, 15, 25 and so on.
                if (this.fleeTicks % 10 == 5) {
                    SkyGuardianEntity.this.level().addParticle(ParticleTypes.ELECTRIC_SPARK, SkyGuardianEntity.this.getX(), SkyGuardianEntity.this.getY(), SkyGuardianEntity.this.getZ(), 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    static class JellyfishRandomMovementGoal extends Goal {
        private final SkyGuardianEntity squid;

        public JellyfishRandomMovementGoal(SkyGuardianEntity jellyfish) {
            this.squid = jellyfish;
        }

        public boolean canUse() {
            // Always usable, so this goal keeps running alongside the flee goal.
            return true;
        }

        public void tick() {
            int noActionTicks = this.squid.getNoActionTime();
            // Once the mob's no-action time passes 100 ticks the vector is zeroed, and this branch
            // keeps it zero.
            if (noActionTicks > 100) {
                this.squid.setMovementVector(0.0F, 0.0F, 0.0F);
            } else if (this.squid.getRandom().nextInt(reducedTickDelay(50)) == 0 || !this.squid.hasMovementVector()) {
                // The random heading gives a horizontal speed of 0.2, and the vertical speed lies
                // between −0.1 and 0.1.
                float angle = this.squid.getRandom().nextFloat() * 2.0F * Mth.PI;
                float moveX = Mth.cos(angle) * 0.2F;
                float moveY = -0.1F + this.squid.getRandom().nextFloat() * 0.2F;
                float moveZ = Mth.sin(angle) * 0.2F;
                this.squid.setMovementVector(moveX, moveY, moveZ);
            }
        }
    }
}
