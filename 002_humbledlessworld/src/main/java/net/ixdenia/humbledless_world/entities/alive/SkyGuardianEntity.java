package net.ixdenia.humbledless_world.entities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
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
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

public class SkyGuardianEntity extends PathfinderMob {
    public float guardianSize;
    public float xBodyRot;
    public float xBodyRotO;
    public float zBodyRot;
    public float zBodyRotO;
    private float rotateSpeed = 1;
    private float tx;
    private float ty;
    private float tz;
    public final AnimationState flight = new AnimationState();
    public final AnimationState idle = new AnimationState();
    public AnimationState attack = new AnimationState();
    public SkyGuardianEntity(EntityType<? extends SkyGuardianEntity> type, Level worldIn) {
        super(type, worldIn);
        // Reseeding with the entity id makes the size roll repeat for the same id on client and
        // server.
        this.f_19796_.m_188584_(this.m_19879_());
        // Integer division happens before the float addition. With rolls 2 and 3, the size is 2 +
        // 1 = 3, giving a range of 1 to 4.
        this.guardianSize = this.f_19796_.m_216339_(1, 3) + this.f_19796_.m_216339_(1, 3) / 2;
    }
    public SkyGuardianEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(HumbledlessWorldEntities.SKY_GUARDIAN.get(), world);
    }

    @Override
    public void m_8099_() {
        this.f_21345_.m_25352_(0, new JellyfishRandomMovementGoal(this));
        this.f_21345_.m_25352_(1, new JellyfishFleeGoal());
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(3, new MeleeAttackGoal(this, this.m_21133_(Attributes.f_22281_), true));
    }
    public static void init() {
        SpawnPlacements.m_21754_(HumbledlessWorldEntities.SKY_GUARDIAN.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                SkyGuardianEntity::checkGuardianSpawnRules);
    }

    protected static boolean
    checkGuardianSpawnRules(EntityType<SkyGuardianEntity> entity, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, RandomSource random){return worldIn.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50016_) && worldIn.m_141928_() > 156 && random.m_188503_(9) == 8;}
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22281_, 4.0D);
    }
    @Override
    protected float m_6431_(Pose pose, EntityDimensions entitySize) {
        // Eye height is half of the entity's height.
        return entitySize.f_20378_ * 0.5F;
    }
    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12438_;
    }
    @Override
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
        return SoundEvents.f_12440_;
    }
    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12439_;
    }
    protected SoundEvent getSquirtSound() {
        return SoundEvents.f_12441_;
    }
    @Override
    public boolean m_6573_(Player player) {
        return !m_21523_();
    }
    @Override
    protected float m_6121_() {
        return 0.4F;
    }
    @Override
    protected MovementEmission m_142319_() {
        return MovementEmission.EVENTS;
    }
    private boolean isMovingInAir() {
        return !this.m_20096_() && this.m_20184_().m_165925_() > 1.0E-6;
    }
    static boolean hurtAndThrowTarget(LivingEntity attacker, LivingEntity target) {
        float f = (float)attacker.m_21133_(Attributes.f_22281_);
        boolean flag = target.m_6469_(attacker.m_269291_().m_269333_(attacker), f);
        if (flag) {
            attacker.m_19970_(attacker, target);
        }
        return flag;
    }
    public boolean m_7327_(Entity pEntity) {
        if(!(pEntity instanceof LivingEntity)){
            return false;
        }else {
            this.m_9236_().m_7605_(this, (byte) 4);
            this.m_5496_(SoundEvents.f_144161_, 1.0F, this.m_6100_());
        }
        return hurtAndThrowTarget(this,(LivingEntity) pEntity);
    }

    public void m_8107_() {
        super.m_8107_();
        this.xBodyRotO = this.xBodyRot;
        this.zBodyRotO = this.zBodyRot;
        if (!this.m_20096_()) {
            // While airborne, the spin speed decays by 1% each tick, so it approaches zero but
            // never reaches it.
            this.rotateSpeed *= 0.99F;
            Vec3 vector3d = this.m_20184_();
            double d0 = vector3d.m_165924_();
            // Body yaw eases 10% per tick toward the horizontal heading of the motion vector, and
            // head yaw is set to match it.
            this.f_20883_ += (-((float)Mth.m_14136_(vector3d.f_82479_, vector3d.f_82481_)) * (180F / (float)Math.PI) - this.f_20883_) * 0.1F;
            this.m_146922_(this.f_20883_);
            this.zBodyRot += (float)Math.PI * this.rotateSpeed * 1.5F;
            // The pitch-like rotation eases 10% per tick toward the angle between horizontal speed
            // and vertical speed.
            this.xBodyRot += (-((float)Mth.m_14136_(d0, vector3d.f_82480_)) * (180F / (float)Math.PI) - this.xBodyRot) * 0.1F;
        }
        if(!this.isMovingInAir()){
            this.flight.m_216973_();
            this.idle.m_216982_(this.f_19797_);
        }else{
            this.flight.m_216982_(this.f_19797_);
            this.idle.m_216973_();
        }
    }

    // Always keeps gravity disabled, whatever value is requested
    public void m_20242_(boolean ignored) {
        super.m_20242_(true);
    }
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Ink is sprayed only when the hit landed and a last attacker is known. It is spawned only
        // on the server, because the particle call casts the level to ServerLevel.
        if (super.m_6469_(source, amount) && this.m_21188_() != null) {
            if (!this.m_9236_().f_46443_) {
                this.spawnInk();
            }
            return true;
        } else {
            return false;
        }
    }

    private Vec3 rotateVector(Vec3 vec3d) {
        // Turns the local vector by the previous tick's pitch and then by the previous body yaw,
        // so ink follows the visible body orientation.
        Vec3 vec3d1 = vec3d.m_82496_(this.xBodyRotO * 0.017453292F);
        return vec3d1.m_82524_(-this.f_20884_ * 0.017453292F);
    }

    private void spawnInk() {
        this.m_5496_(this.getSquirtSound(), this.m_6121_(), this.m_6100_());
        // The ink origin is one block below the centre along the body's down axis. Each of the 30
        // particles spreads by ±0.3 sideways, with a speed scale of 0.3 to 2.3.
        Vec3 vec3d = this.rotateVector(new Vec3(0.0D, -1.0D, 0.0D)).m_82520_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        for(int i = 0; i < 30; ++i) {
            Vec3 vec3d1 = this.rotateVector(new Vec3((double)this.f_19796_.m_188501_() * 0.6D - 0.3D, -1.0D, (double)this.f_19796_.m_188501_() * 0.6D - 0.3D));
            Vec3 vec3d2 = vec3d1.m_82490_(0.3D + (double)(this.f_19796_.m_188501_() * 2.0F));
            ((ServerLevel)this.m_9236_()).m_8767_(this.getInkParticle(), vec3d.f_82479_, vec3d.f_82480_ + 0.5D, vec3d.f_82481_, 0, vec3d2.f_82479_, vec3d2.f_82480_, vec3d2.f_82481_, (double)0.1F);
        }
    }
    protected ParticleOptions getInkParticle() {
        return ParticleTypes.f_123784_;
    }
    @Override
    public void m_7023_(Vec3 vec3d) {
       // The travel input is ignored and the current velocity is applied unchanged. Since gravity
       // is off, drift only changes when velocity is set elsewhere.
       this.m_6478_(MoverType.SELF, this.m_20184_());;
    }
    @Override
    public void m_7822_(byte id) {
        // Event bytes 4 through 20 start the attack animation. Attacks send byte 4.
        if(id >= 4 && id <= 20){
            this.attack.m_216977_(this.f_19797_);
        }else{
            super.m_7822_(id);
        }
    }
    public void setMovementVector(float x, float y, float z) {
        this.tx = x;
        this.ty = y;
        this.tz = z;
    }

    public boolean hasMovementVector() {
        // A vector of all zeros counts as having no movement target, which makes the random
        // movement goal pick a new one.
        return this.tx != 0.0F || this.ty != 0.0F || this.tz != 0.0F;
    }

    class JellyfishFleeGoal extends Goal {
        private int fleeTicks;

        private JellyfishFleeGoal() {
        }

        public boolean m_8036_() {
            LivingEntity entitylivingbase = SkyGuardianEntity.this.m_21188_();
            if (!SkyGuardianEntity.this.m_20096_() && entitylivingbase != null) {
                // Flees only while airborne with a known last attacker closer than 10 blocks,
                // since the check compares squared distance against 100.
                return SkyGuardianEntity.this.m_20280_(entitylivingbase) < 100.0D;
            } else {
                return false;
            }
        }

        public void m_8056_() {
            this.fleeTicks = 0;
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            ++this.fleeTicks;
            LivingEntity entitylivingbase = SkyGuardianEntity.this.m_21188_();
            if (entitylivingbase != null) {
                Vec3 v = new Vec3(SkyGuardianEntity.this.m_20185_() - entitylivingbase.m_20185_(), SkyGuardianEntity.this.m_20186_() - entitylivingbase.m_20186_(), SkyGuardianEntity.this.m_20189_() - entitylivingbase.m_20189_());
                // Flees only if the block at the mirrored point, one offset further away from the
                // attacker, is air.
                BlockState iblockstate = SkyGuardianEntity.this.m_9236_().m_8055_(BlockPos.m_274561_(SkyGuardianEntity.this.m_20185_() + v.f_82479_, SkyGuardianEntity.this.m_20186_() + v.f_82480_, SkyGuardianEntity.this.m_20189_() + v.f_82481_));
                if (iblockstate.m_60795_()) {
                    double d1 = v.m_82553_();
                    if (d1 > 0.0D) {
                        // The result of normalize is discarded, so v keeps its full length before
                        // scaling.
                        v.m_82541_();
                        double d2 = 3.0D;
                        if (d1 > 5.0D) {
                            // The scale factor shrinks from 3 by one for every 5 blocks beyond 5.
                            // At a distance of 10 it is 2, and from 20 onward it is 0 or less and
                            // scaling is skipped.
                            d2 -= (d1 - 5.0D) / 5.0D;
                        }
                        if (d2 > 0.0D) {
                            v = v.m_82490_(d2);
                        }
                    }
                    // Dividing by 20 turns the offset into a per-tick step.
                    SkyGuardianEntity.this.setMovementVector((float) v.f_82479_ / 20.0F, (float) v.f_82480_ / 20.0F, (float) v.f_82481_ / 20.0F);
                }
                // Emits a particle on ticks 5, 15, 25 and so on of fleeing.
                if (this.fleeTicks % 10 == 5) {
                    SkyGuardianEntity.this.m_9236_().m_7106_(ParticleTypes.f_175833_, SkyGuardianEntity.this.m_20185_(), SkyGuardianEntity.this.m_20186_(), SkyGuardianEntity.this.m_20189_(), 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    static class JellyfishRandomMovementGoal extends Goal {
        private final SkyGuardianEntity squid;

        public JellyfishRandomMovementGoal(SkyGuardianEntity jellyfish) {
            this.squid = jellyfish;
        }

        public boolean m_8036_() {
            return true;
        }

        public void m_8037_() {
            int i = this.squid.m_21216_();
            // Once the no-action time exceeds 100, movement is cleared.
            if (i > 100) {
                this.squid.setMovementVector(0.0F, 0.0F, 0.0F);
            } else if (this.squid.m_217043_().m_188503_(m_186073_(50)) == 0 || !this.squid.hasMovementVector()) {
                float f = this.squid.m_217043_().m_188501_() * 2.0F * (float) Math.PI;
                float f2 = Mth.m_14089_(f) * 0.2F;
                float f3 = -0.1F + this.squid.m_217043_().m_188501_() * 0.2F;
                float f4 = Mth.m_14031_(f) * 0.2F;
                this.squid.setMovementVector(f2, f3, f4);
            }
        }
    }
}
