package net.ixdenia.humbledless_world.entities;

import java.util.UUID;

import javax.annotation.Nullable;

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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.client.player_managers.AdvancementsManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

/**
 * Neutral, shearable mob. Shearing drops items and starts a randomised regrowth timer.
 */
public class HapharadilloEntity extends PathfinderMob implements NeutralMob, Shearable, IForgeShearable {
    private int timeToGetScales;
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState idleAnimationState = new AnimationState();
    public final AnimationState spawnAnimationState = new AnimationState();
    public final AnimationState deathAnimationState = new AnimationState();
    private int idleAnimationTimeout = 0;
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(40, 95);
    @Nullable
    private UUID persistentAngerTarget;
    /**
     * Synced values registered in m_8097_ with defaults 0 and false; reads before registration
     * would fail.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(HapharadilloEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Boolean> DATA_IS_SHORN = SynchedEntityData.m_135353_(HapharadilloEntity.class, EntityDataSerializers.f_135035_);

    @Override
    public void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
        this.f_19804_.m_135372_(DATA_IS_SHORN, false);
    }

    public HapharadilloEntity(EntityType<? extends HapharadilloEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public HapharadilloEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(HumbledlessWorldEntities.HAPHARADILLO.get(), world);
    }

    @Override
    public boolean m_6573_(Player player) {
        return true;
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.spawnAnimationState.m_216977_(this.f_19797_);
    }

    @Override
    protected void m_6153_() {
        if (!this.deathAnimationState.m_216984_())
            this.deathAnimationState.m_216977_(this.f_19797_);
        super.m_6153_();
    }

    @Override
    public void m_6667_(DamageSource p_21014_) {
        // Set before the superclass call so that call starts from -30.
        this.f_20919_ = -30;
        super.m_6667_(p_21014_);
    }

    @Override
    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    @Override
    public void m_7870_(int p_30404_) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, p_30404_);
    }

    @Override
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Override
    public @Nullable UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID p_30400_) {
        this.persistentAngerTarget = p_30400_;
    }

    /**
     * Armor subtracts flat from every hit, e.g. with armor 4, damage 6 becomes 2. Damage at or
     * below armor still calls super, with 0.
     */
    @Override
    public boolean m_6469_(DamageSource p_21016_, float p_21017_) {
        if (p_21017_ >= ((float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()))) {
            return super.m_6469_(p_21016_, p_21017_ - ((float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())));
        } else {
            return super.m_6469_(p_21016_, 0.0F);
        }
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Default armor of 4.0 feeds the flat reduction in m_6469_.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 16.0)
                .m_22268_(Attributes.f_22281_, 2.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 4.0);
    }

    public boolean isEntityShorn() {
        return this.f_19804_.m_135370_(DATA_IS_SHORN);
    }

    public void setDataIsShorn(boolean isShorn) {
        this.f_19804_.m_135381_(DATA_IS_SHORN, isShorn);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 0.8D));
        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this, new Class[0])).m_26044_(new Class[0]));
        this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));
    }

    @Override
    public void m_7023_(Vec3 pos) {
        // Custom movement applies only when both m_6109_ and m_20069_ hold. Otherwise the
        // superclass handles it.
        if (!this.m_6109_() || !this.m_20069_()) {
            super.m_7023_(pos);
            return;
        }
        this.m_19920_(this.m_6113_(), pos);
        this.m_6478_(MoverType.SELF, this.m_20184_());
        // Velocity decays to 75% each tick.
        this.m_20256_(this.m_20184_().m_82490_(0.75));
        // The 0.35 push replaces the whole velocity, dropping horizontal motion for that tick. It
        // applies only when m_20146_ is below 150.
        if (this.m_9236_().m_8055_(this.m_20097_().m_7494_()).m_60713_(Blocks.f_49990_) && this.m_20146_() < 150)
            this.m_20334_(0, 0.35, 0);
    }

    @Override
    public boolean m_7307_(Entity entity) {
        if (super.m_7307_(entity))
            return true;
        // Besides the superclass allies, every WHISPERSAND_NOMAD counts as allied.
        return entity instanceof LivingEntity && entity.m_6095_() == HumbledlessWorldEntities.WHISPERSAND_NOMAD.get();
    }

    private boolean isMovingOnLand() {
        // The small threshold keeps residual motion from counting as walking.
        return this.m_20096_() && this.m_20184_().m_165925_() > 1.0E-6D;
    }

    @Override
    public void m_8119_() {
        // Animation states are driven only on the client side.
        if (m_9236_().m_5776_())
            setupAnimationStates();

        // Shearing starts a timer between 300 and 800 when none is running. Without shearing the
        // timer stays at or below zero.
        if (isEntityShorn() && timeToGetScales <= 0)
            timeToGetScales = RandomSource.m_216327_().m_216339_(300, 800);
        // Decrements on about half of all ticks, so regrowth takes roughly twice the timer value
        // in ticks.
        if (timeToGetScales > 0 && Math.random() > 0.5)
            timeToGetScales -= 1;
        // Scales return once the timer drops below 10, before it reaches zero. The remaining count
        // then runs down while unshorn.
        if (timeToGetScales < 10 && isEntityShorn())
            setDataIsShorn(false);
        super.m_8119_();
    }

    private void setupAnimationStates() {
        if (isMovingOnLand()) {
            walkAnimationState.m_216982_(this.f_19797_);
        } else {
            walkAnimationState.m_216973_();
            // The idle animation restarts every 80 plus m_188503_(40) ticks while not walking.
            if (this.idleAnimationTimeout <= 0) {
                this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
                this.idleAnimationState.m_216977_(this.f_19797_);
            } else {
                --this.idleAnimationTimeout;
            }
        }
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_41720_() == Items.f_42574_) {
            // Acts only on the server and only while m_6220_ holds, i.e. not shorn. Otherwise it
            // returns CONSUME with no change.
            if (!this.m_9236_().f_46443_ && this.m_6220_()) {
                this.m_5851_(SoundSource.PLAYERS);
                AdvancementsManager.addAdvancement(player, AdvancementsManager.HAPHARADILLO_ADV);
                this.m_146852_(GameEvent.f_157781_, player);
                itemstack.m_41622_(1, player, p_29822_ -> p_29822_.m_21190_(hand));
                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.CONSUME;
            }
        } else {
            return super.m_6071_(player, hand);
        }
    }

    @Override
    public void m_5851_(SoundSource category) {
        // Marks the mob shorn first, so m_6220_ turns false before the drops.
        this.setDataIsShorn(true);
        this.m_9236_().m_6269_(null, this, SoundEvents.f_144073_, category, 1.0F, 1.0F);
        // Fungus always drops. Squama drops on about half of shearings.
        this.m_20000_(HumbledlessWorldItems.HAPHARAROOM_FUNGUS.get(), RandomSource.m_216327_().m_216339_(1, 2));
        if (Math.random() > 0.5)
            this.m_20000_(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get(), RandomSource.m_216327_().m_216339_(1, 3));
    }

    @Override
    public boolean m_6220_() {
        return !this.isEntityShorn();
    }
}
