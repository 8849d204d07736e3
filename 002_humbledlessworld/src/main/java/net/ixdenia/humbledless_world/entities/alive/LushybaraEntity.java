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
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class LushybaraEntity extends PathfinderMob implements NeutralMob,Shearable, IForgeShearable {
    private final WaterBoundPathNavigation waterNavigation;
    private final GroundPathNavigation groundNavigation;
    private int timeToGetWool;

    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState swimAnimationState = new AnimationState();
    public final AnimationState idleAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;

    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(40, 95);
    @Nullable
    private UUID persistentAngerTarget;
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(LushybaraEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Integer> DATA_TEXTURE = SynchedEntityData.m_135353_(LushybaraEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_IS_SHORN = SynchedEntityData.m_135353_(LushybaraEntity.class, EntityDataSerializers.f_135035_);

    @Override
    public void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
        this.f_19804_.m_135372_(DATA_TEXTURE, 0);
        this.f_19804_.m_135372_(DATA_IS_SHORN, false);
    }

    public LushybaraEntity(EntityType<? extends LushybaraEntity> type, Level world) {
        super(type, world);
        this.waterNavigation = new WaterBoundPathNavigation(this, world);
        this.groundNavigation = new GroundPathNavigation(this, world);
    }

    public LushybaraEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(HumbledlessWorldEntities.LUSHYBARA.get(), world);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public static void init() {
        SpawnPlacements.m_21754_(HumbledlessWorldEntities.LUSHYBARA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, LushybaraEntity::checkLushybaraSpawnRules);
    }

    private static boolean checkLushybaraSpawnRules(EntityType<LushybaraEntity> entity, LevelAccessor level, MobSpawnType type, BlockPos pos, RandomSource random) {
        // Spawning needs a level height of at least 96 and passes one roll in ten, since the draw
        // is 0 to 9 and must equal 4.
        return level.m_141928_() >= 96 && random.m_188503_(10) == 4;
    }

    @Override
    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    @Override
    public void m_7870_(int time) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, time);
    }

    @Override
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Override
    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

    // the custom armor attribute is subtracted from incoming damage
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage at or above the armor value is reduced by it, and anything lower still reaches
        // the superclass as zero; with the default armor of 2, a hit of 5 deals 3 and a hit of 1.5
        // deals 0.
        if (amount >= (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())) {
            return super.m_6469_(source, amount - (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
        }
        return super.m_6469_(source, 0);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 20);
        builder = builder.m_22268_(Attributes.f_22281_, 2);
        builder = builder.m_22268_(Attributes.f_22279_, 0.25);
        builder = builder.m_22268_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 2);
        return builder;
    }

    public boolean isEntityShorn() {
        return this.f_19804_.m_135370_(DATA_IS_SHORN);
    }

    public int entityTexture() {
        return this.f_19804_.m_135370_(DATA_TEXTURE);
    }

    public void setDataTexture(int texture) {
        this.f_19804_.m_135381_(DATA_TEXTURE, texture);
    }

    public void setDataIsShorn(boolean isShorn) {
        this.f_19804_.m_135381_(DATA_IS_SHORN, isShorn);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 0.8));
        // Retaliation also alerts others nearby to target the attacker.
        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this)).m_26044_());
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    @Override
    public void m_7023_(Vec3 vector) {
        // Custom swimming applies only when this side controls the entity and it is in water;
        // every other case falls back to normal travel.
        if (this.m_6109_() && this.m_20069_()) {
            this.m_19920_(this.m_6113_(), vector);
            this.m_6478_(MoverType.SELF, this.m_20184_());
            // Velocity is damped by 10 percent each tick so swimming speed settles instead of
            // building up.
            this.m_20256_(this.m_20184_().m_82490_(0.9));
            // push upwards when submerged and running low on air
            if (this.m_9236_().m_8055_(this.m_20097_().m_7494_()).m_60713_(Blocks.f_49990_) && this.m_20146_() < 150)
                this.m_20334_(0, 0.5, 0);
        } else {
            super.m_7023_(vector);
        }
    }

    @Override
    public boolean m_6573_(Player entity) {
        return true;
    }

    @Override
    public boolean m_7307_(Entity entity) {
        if (super.m_7307_(entity))
            return true;
        else if (entity instanceof LivingEntity)
            return entity.m_6095_() == HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get();
        return false;
    }

    private boolean isMovingOnLand() {
        return this.m_20096_() && this.m_20184_().m_165925_() > 1.0E-6;
    }

    private boolean isMovingInWater() {
        return this.m_20069_() && this.m_20184_().m_165925_() > 1.0E-6;
    }

    @Override
    public void m_8119_() {
        // Animation states are only driven on the client, where the renderer reads them.
        if (this.m_9236_().m_5776_())
            this.setupAnimationStates();
        // regrow wool after a random delay once shorn
        if (this.isEntityShorn() && this.timeToGetWool <= 0)
            this.timeToGetWool = RandomSource.m_216327_().m_216339_(300, 600);
        if (this.timeToGetWool > 0 && Math.random() > 0.5)
            this.timeToGetWool--;
        // The regrowth check runs after the countdown, so a fresh roll of 300 to 600 keeps the mob
        // shorn until the timer falls below 10, which takes about twice as many ticks as the roll
        // because each tick has a one-in-two chance to count down.
        if (this.timeToGetWool < 10 && this.isEntityShorn()) {
            this.setDataIsShorn(false);
            // The upper bound of this roll is exclusive, so with 0 and 1 the texture always
            // becomes 0.
            this.setDataTexture(RandomSource.m_216327_().m_216339_(0, 1));
        }
        // Navigation is swapped every tick before the superclass tick so path following uses the
        // water navigator while in water and the ground navigator otherwise.
        if (this.m_20069_())
            this.f_21344_ = waterNavigation;
        else
            this.f_21344_ = groundNavigation;
        super.m_8119_();
    }

    private void setupAnimationStates() {
        if (this.isMovingOnLand()) {
            this.walkAnimationState.m_216982_(this.f_19797_);
        } else {
            this.walkAnimationState.m_216973_();
            // The idle animation restarts every 80 to 119 ticks while the mob is not walking on
            // land; the countdown only runs during those ticks.
            if (this.idleAnimationTimeout <= 0) {
                this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
                this.idleAnimationState.m_216977_(this.f_19797_);
            } else {
                --this.idleAnimationTimeout;
            }
        }
        if (this.isMovingInWater()) {
            this.swimAnimationState.m_216982_(this.f_19797_);
        } else {
            this.swimAnimationState.m_216973_();
        }
    }

    @Override
    public InteractionResult m_6071_(Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.m_21120_(hand);
        if (itemstack.m_41720_() == Items.f_42574_) {
            // Shearing happens on the server only; the client, or an already shorn mob, still
            // consumes the interaction so the click is not passed on.
            if (!this.m_9236_().f_46443_ && this.m_6220_()) {
                this.m_5851_(SoundSource.PLAYERS);
                this.m_146852_(GameEvent.f_157781_, entity);
                // Shears lose one point of durability, and the break callback plays the item
                // breaking in the hand used.
                itemstack.m_41622_(1, entity, player -> player.m_21190_(hand));
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.CONSUME;
            }
        }
        return super.m_6071_(entity, hand);
    }

    @Override
    public void m_5851_(SoundSource source) {
        // Marking the mob shorn here starts the regrowth countdown on the next tick.
        this.setDataIsShorn(true);
        this.m_9236_().m_6269_(null, this, SoundEvents.f_144073_, source, 1, 1);
        // Each drop count is rolled with an exclusive upper bound, so one item of each kind is
        // always dropped.
        this.m_20000_(HumbledlessWorldItems.MOSSY_TERRAGOLD.get(), RandomSource.m_216327_().m_216339_(1, 2));
        this.m_20000_(HumbledlessWorldItems.TERRAQUARTZ_LEAVES_PROPAGULE.get(), RandomSource.m_216327_().m_216339_(1, 3));
    }

    @Override
    public boolean m_6220_() {
        return !this.isEntityShorn();
    }
}
