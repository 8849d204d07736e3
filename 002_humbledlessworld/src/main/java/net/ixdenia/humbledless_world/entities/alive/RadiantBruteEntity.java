package net.ixdenia.humbledless_world.entities;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.entities.ai_goals.RadiantBruteFlyGoal;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

import org.jetbrains.annotations.NotNull;

public class RadiantBruteEntity extends PathfinderMob implements NeutralMob{
   public final AnimationState attackAnimationState = new AnimationState();
   public final AnimationState deathAnimationState = new AnimationState();
   public final AnimationState idleAnimationState = new AnimationState();
   public final AnimationState idle1AnimationState = new AnimationState();
   public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState flyAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(40, 100);
    @Nullable
    private UUID persistentAngerTarget;
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(RadiantBruteEntity.class, EntityDataSerializers.f_135028_);
    @Override
    public void m_8097_(){
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }
    public RadiantBruteEntity(EntityType<? extends RadiantBruteEntity> type, Level level) {
        super(type, level);
    }

    public RadiantBruteEntity(PlayMessages.SpawnEntity packet, Level world)
    {
        this(HumbledlessWorldEntities.RADIANT_BRUTE.get(), world);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    public static void init() {
        SpawnPlacements.m_21754_(HumbledlessWorldEntities.RADIANT_BRUTE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                RadiantBruteEntity::checkBruteSpawnRules);
    }

    protected static boolean
    checkBruteSpawnRules(EntityType<RadiantBruteEntity> entity, LevelAccessor worldIn, MobSpawnType reason, BlockPos pos, RandomSource random)
    {return worldIn.m_141928_() > 160 && random.m_188503_(8) == 4;}
    @Override
    public boolean m_6573_(Player player) {
        return false;
    }
    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    public void m_7870_(int angerTime) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, angerTime);
    }

    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @javax.annotation.Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@javax.annotation.Nullable UUID target) {
        this.persistentAngerTarget = target;
    }
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if(source.m_7639_() instanceof Projectile) return false;
        else if (amount >= (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())){
            return super.m_6469_(source, (amount - (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())));
        } else {
            return super.m_6469_(source, 0);
        }
    }
    public static AttributeSupplier.Builder createAttributes(){
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22278_, 0.25D)
                .m_22268_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 5.0);
    }

    protected void m_6153_() {
        // The death animation is started only once, so repeated death ticks do not restart it from
        // the first frame.
        if(!this.deathAnimationState.m_216984_()){
            this.deathAnimationState.m_216977_(this.f_19797_);
        }
        super.m_6153_();
    }
    @Override
    public void m_6667_(DamageSource source) {
        // Starting the death timer at -40 gives the entity 40 extra ticks before removal, so the
        // death animation has time to play.
        this.f_20919_ = -40;
        super.m_6667_(source);
    }
    @Override
    protected void m_8099_() {
        this.f_21346_.m_25352_(0, new MeleeAttackGoal(this, 1.5D, true));
        this.f_21345_.m_25352_(1,new FloatGoal(this));
        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));
        // The fly goal's tick parameter is rolled once per entity when goals are registered, in
        // the range 100 to 200.
        this.f_21345_.m_25352_(4, new RadiantBruteFlyGoal(this, 0.8,this.f_19796_.m_216339_(100, 200)));
    }

    @Override
    public boolean m_7307_(Entity pEntity) {
        if(super.m_7307_(pEntity)){
            return  true;
        }else{
            // Other radiant brutes count as allies, so they do not target or hurt each other.
            return pEntity instanceof LivingEntity && pEntity.m_6095_() == HumbledlessWorldEntities.RADIANT_BRUTE.get();
        }
    }

    private boolean isMovingOnLand() {
        return this.m_20184_().m_165925_() > 1.0E-6 && this.m_20096_();
    }

    @Override
    public void m_8119_() {
        if (this.m_9236_().m_5776_()) {
            if (this.isMovingOnLand()){
                    this.walkAnimationState.m_216982_(this.f_19797_);
                    this.idleAnimationState.m_216973_();
                    this.idle1AnimationState.m_216973_();
            } else {
                if (this.m_20096_()) {
                    this.walkAnimationState.m_216973_();
                    if (this.idleAnimationTimeout <= 0) {
                        // Each idle animation runs for 80 to 119 ticks before another is picked.
                        // The choice between the two idle variants uses a fresh random source, not
                        // the entity's own.
                        this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
                        if (RandomSource.m_216327_().m_188499_()) {
                            this.idleAnimationState.m_216977_(this.f_19797_);
                        } else {
                            this.idle1AnimationState.m_216977_(this.f_19797_);
                        }
                    } else {
                        --this.idleAnimationTimeout;
                    }
                }
            }
            if (!this.m_20096_()){
                // Flight starts only while airborne with air two blocks below the truncated
                // position. The casts truncate toward zero, so negative coordinates land one block
                // off the floor.
                if (this.m_9236_().m_8055_(new BlockPos((int) this.m_20185_(), (int) this.m_20186_() - 2, (int) this.m_20189_())).m_60795_()) {
                    this.walkAnimationState.m_216973_();
                    this.idleAnimationState.m_216973_();
                    this.flyAnimationState.m_216982_(this.f_19797_);
                    if (Math.random() > 0.5) {
                        double speed = 1.5;
                        double rot = this.m_146908_();
                        // On about half of these ticks, velocity is overwritten with speed 1.5
                        // along the yaw offset by 90 degrees. Lift is 0.5 minus 0.025 times pitch,
                        // so a pitch of -20 gives 1.0. This runs client-side only.
                        this.m_20256_(new Vec3(speed * Math.cos((rot + 90) * (Math.PI / 180)), (float) this.m_146909_() * 0.025 * -1 + 0.5, speed * Math.sin((rot + 90) * (Math.PI / 180))));
                    }
                }
            }
        }
        super.m_8119_();
    }
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }
    public boolean m_7327_(@NotNull Entity pEntity) {
        if(!(pEntity instanceof LivingEntity)){
            return false;
        }else {
           // Sending entity event 4 lets clients play the attack animation before damage is
           // applied.
           this.m_9236_().m_7605_(this, (byte) 4);
           this.m_5496_(SoundEvents.f_11716_, 1.0F, this.m_6100_());
        }
        return hurtTarget(this,(LivingEntity) pEntity);
    }
    @Override
    public void m_7822_(byte pId) {
        // Event bytes 4 through 24 all start the attack animation. Attacks send byte 4.
        if(pId >= 4 && pId <=24){
            this.attackAnimationState.m_216977_(this.f_19797_);
        }else{
            super.m_7822_(pId);
        }
    }
    static boolean hurtTarget(LivingEntity attacker, LivingEntity target) {
        float f = (float)attacker.m_21133_(Attributes.f_22281_);
        return target.m_6469_(attacker.m_269291_().m_269333_(attacker), f);
    }
}
