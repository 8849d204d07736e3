package net.ixdenia.humbledless_world.entities;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LerpingModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.PlayerRideableJumping;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

import org.joml.Vector3f;

public class CoraloomSerpentEntity extends Animal implements NeutralMob, LerpingModel, Saddleable, PlayerRideableJumping {
	protected float playerJumpPendingScale;
	private final Map<String, Vector3f> modelRotationValues = Maps.newHashMap();
	private final WaterBoundPathNavigation waterNavigation;
	private final GroundPathNavigation groundNavigation;
	public final AnimationState walkAnimationState = new AnimationState();
	public final AnimationState swimAnimationState = new AnimationState();
	public final AnimationState idleAnimationState = new AnimationState();
	public final AnimationState idle1AnimationState = new AnimationState();
	public final AnimationState idleWaterAnimationState = new AnimationState();
	public final AnimationState deathAnimationState = new AnimationState();
	private int idleAnimationTimeout = 0;
	private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(40, 95);
	@Nullable
	private UUID persistentAngerTarget;
	/**
	 * Each synced key gets its default in m_8097_. A new key needs one there too.
	 */
	private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(CoraloomSerpentEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Boolean> DATA_IS_SADDLED = SynchedEntityData.m_135353_(CoraloomSerpentEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Integer> MOB_SIZE = SynchedEntityData.m_135353_(CoraloomSerpentEntity.class, EntityDataSerializers.f_135028_);

	@Override
	@Nullable
	public AgeableMob m_142606_(ServerLevel p_146743_, AgeableMob p_146744_) {
		// Always null, whatever the partner.
		return null;
	}

	@Override
	public void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
		this.f_19804_.m_135372_(MOB_SIZE, 1);
		this.f_19804_.m_135372_(DATA_IS_SADDLED, false);
	}

	@Override
	public void m_7380_(CompoundTag p_21484_) {
		// These tag keys must match the ones read back in m_7378_.
		p_21484_.m_128405_("serpentSize", getMobSize());
		p_21484_.m_128379_("serpentSaddled", this.m_6254_());
		super.m_7380_(p_21484_);
	}

	@Override
	public void m_7378_(CompoundTag p_21450_) {
		this.setDataIsSaddled(p_21450_.m_128471_("serpentSaddled"));
		this.setMobSize(p_21450_.m_128451_("serpentSize"));
		super.m_7378_(p_21450_);
	}

	public CoraloomSerpentEntity(EntityType<? extends CoraloomSerpentEntity> type, Level level) {
		super((EntityType<? extends Animal>) type, level);
		// About a quarter of serpents start at size 2. Loading a saved tag later replaces this
		// value.
		if (Math.random() > 0.75) {
			this.setMobSize(2);
		} else {
			this.setMobSize(1);
		}
		if (getMobSize() > 1) {
			this.m_274367_(1.5F);
		}
		// Scales the base value by size. With the 24 from createAttributes, a size-2 serpent gets
		// 48.
		this.m_21051_(Attributes.f_22276_).m_22100_(this.m_21133_(Attributes.f_22276_) * (double) this.getMobSize());
		// Both navigations are built once. m_8119_ picks one each tick from m_20069_, before super
		// runs.
		this.waterNavigation = new WaterBoundPathNavigation(this, level);
		this.groundNavigation = new GroundPathNavigation(this, level);
		this.m_21441_(BlockPathTypes.WATER, 0.0F);
		this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 15, 0.3f, 0.5f, false);
		this.f_21365_ = new SmoothSwimmingLookControl(this, 20);
	}

	/**
	 * The spawn message is not read, and the registered type is used.
	 */
	public CoraloomSerpentEntity(PlayMessages.SpawnEntity spawnEntity, Level world) {
		this(HumbledlessWorldEntities.CORALOOM_SERPENT.get(), world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static void init() {
		SpawnPlacements.m_21754_(HumbledlessWorldEntities.CORALOOM_SERPENT.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CoraloomSerpentEntity::checkCoraloomSpawnRules);
	}

	/**
	 * Spawning is allowed only from 10 below level.m_5736_() up to it, inclusive. If that returns
	 * 62, y 52 through 62 qualify, and the fluid check below and the block check above must also
	 * hold.
	 */
	protected static boolean checkCoraloomSpawnRules(EntityType<CoraloomSerpentEntity> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		int maxY = level.m_5736_();
		int minY = maxY - 10;
		return pos.m_123342_() >= minY && pos.m_123342_() <= maxY &&
				((level.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_)) &&
						(level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49990_)));
	}

	@Override
	protected void m_5907_() {
		super.m_5907_();
		if (m_6254_()) {
			// This is the same item accepted in m_6071_, so it is handed back when the serpent is
			// saddled.
			this.m_19998_(Items.f_42450_);
		}
	}

	@Override
	public boolean m_6573_(Player player) {
		return true;
	}

	@Override
	public int m_6784_() {
		return f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
	}

	public int getMobSize() {
		return f_19804_.m_135370_(MOB_SIZE);
	}

	public void setMobSize(int i) {
		f_19804_.m_135381_(MOB_SIZE, i);
	}

	public boolean getIsSaddled() {
		return f_19804_.m_135370_(DATA_IS_SADDLED);
	}

	public void setDataIsSaddled(boolean b) {
		f_19804_.m_135381_(DATA_IS_SADDLED, b);
	}

	//Riding code
	protected void doPlayerRide(Player p_146703_) {
		if (!this.m_9236_().f_46443_) {
			p_146703_.m_146922_(this.m_146908_());
			p_146703_.m_146926_(this.m_146909_());
			p_146703_.m_20329_(this);
		}
	}

	@Override
	protected void m_274498_(Player player, Vec3 vec3) {
		super.m_274498_(player, vec3);
		Vec2 vec2 = this.getRiddenRotation(player);
		this.m_19915_(vec2.f_82471_, vec2.f_82470_);
		float f = this.m_146908_();
		this.f_20885_ = f;
		this.f_20883_ = f;
		this.f_19859_ = this.f_20885_;
		// A pending jump is spent only when both checks pass, then cleared so one charge gives one
		// jump. Otherwise the scale stays pending for a later call.
		if (this.m_6109_() && this.m_20069_()) {
			if (playerJumpPendingScale > 0) {
				this.executeRidersJump(playerJumpPendingScale, vec3);
			}
			this.playerJumpPendingScale = 0;
		}
	}

	@Nullable
	@Override
	public LivingEntity m_6688_() {
		if (this.m_6254_()) {
			Entity entity = this.m_146895_();
			if (entity instanceof Player) {
				return (Player) entity;
			}
		}
		return super.m_6688_();
	}

	protected void executeRidersJump(float playerJumpPendingScale, Vec3 vec3) {
		float f1 = Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
		float f2 = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
		// Adds a push of 2 along the facing direction and a vertical change of -1 + 2 * scale. The
		// minimum scale of 0.4 gives -0.2, and a full 1.0 gives +1.0.
		this.m_20256_(this.m_20184_().m_82520_(-f1 * 2.0F, -1 + playerJumpPendingScale * 2, f2 * 2.0F));
		this.f_19812_ = true;
		ForgeHooks.onLivingJump(this);
	}

	@Override
	public double m_6048_() {
		float f = Math.min(0.25F, this.f_267362_.m_267731_());
		float f1 = this.f_267362_.m_267756_();
		// f is capped at 0.25, so the cosine term stays within ±0.06 around height + 0.42.
		return this.m_20206_() + 0.42 + (0.12F * Mth.m_14089_(f1 * 1.5F)) * 2.0F * f;
	}


	protected Vec2 getRiddenRotation(LivingEntity p_274418_) {
		// Pitch is halved and yaw is kept. Line 208 passes the fields in the reverse of their
		// construction order.
		return new Vec2(p_274418_.m_146909_() * 0.5F, p_274418_.m_146908_());
	}

	public boolean m_275843_() {
		return false;
	}

	@Override
	protected void m_19956_(Entity p_21294_, Entity.MoveFunction p_21295_) {
		super.m_19956_(p_21294_, p_21295_);
		if (p_21294_ instanceof LivingEntity livingEntity) {
			livingEntity.f_20883_ = this.f_20883_;
		}
	}

	@Override
	public boolean m_6741_() {
		return getMobSize() > 1;
	}

	@Override
	public void m_5853_(@Nullable SoundSource soundSource) {
		this.setDataIsSaddled(true);
		if (soundSource != null) {
			this.m_9236_().m_6269_(null, this, SoundEvents.f_144066_, soundSource, 0.5F, 1.0F);
		}
	}

	@Override
	public InteractionResult m_6071_(Player p_230254_1_, InteractionHand p_230254_2_) {
		// Saddled, unridden and no m_36341_ means the player mounts. Otherwise super decides
		// first, and only an unconsumed result lets the held item be used on the serpent if it is
		// Items.f_42450_.
		if (this.m_6254_() && !this.m_20160_() && !p_230254_1_.m_36341_()) {
			if (!this.m_9236_().f_46443_) {
				this.doPlayerRide(p_230254_1_);
			}
			return InteractionResult.m_19078_(this.m_9236_().f_46443_);
		} else {
			InteractionResult interactionresult = super.m_6071_(p_230254_1_, p_230254_2_);
			if (!interactionresult.m_19077_()) {
				ItemStack itemstack = p_230254_1_.m_21120_(p_230254_2_);
				return itemstack.m_150930_(Items.f_42450_) ? itemstack.m_41647_(p_230254_1_, this, p_230254_2_) : InteractionResult.PASS;
			} else {
				return interactionresult;
			}
		}
	}

	public boolean m_6254_() {
		return getIsSaddled();
	}

	@Override
	public void m_7870_(int p_21672_) {
		this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, p_21672_);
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
	public void m_6925_(@Nullable UUID p_21673_) {
		this.persistentAngerTarget = p_21673_;
	}

	@Override
	public boolean m_6469_(DamageSource damageSource, float amount) {
		// Damage is reduced by a flat HUMBLEDLESS_ARMOR amount rather than a percentage. With the
		// 3 from createAttributes, a hit of 5 passes 2 to super, and any hit below 3 passes 0.
		if (amount >= (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())) {
			return super.m_6469_(damageSource, amount - (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
		}
		return super.m_6469_(damageSource, 0);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 24)
				.m_22268_(Attributes.f_22281_, 3)
				.m_22268_(Attributes.f_22279_, 0.25)
				.m_22268_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 3);
	}

	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new RandomStrollGoal(this, 0.8D));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this).m_26044_(new Class[0]));
		this.f_21346_.m_25352_(3, new ResetUniversalAngerTargetGoal<>(this, true));
		this.f_21346_.m_25352_(4, new CoraloomSerpentEntity.SerpentGoToWaterGoal(this, 1));
	}

	/**
	 * Targets water blocks that have a land-pathable block above. The goal starts only out of
	 * water with air below 2000 (of 8000), and continues while the target stays valid and nothing
	 * is in m_146895_.
	 */
	static class SerpentGoToWaterGoal extends MoveToBlockGoal {
		private final CoraloomSerpentEntity serpent;

		SerpentGoToWaterGoal(CoraloomSerpentEntity serpent, double speedModifier) {
			super(serpent, speedModifier, 8, 2);
			this.serpent = serpent;
		}

		public BlockPos m_6669_() {
			return this.f_25602_;
		}

		public boolean m_8045_() {
			return !this.serpent.m_20069_() && this.m_6465_(this.serpent.m_9236_(), this.f_25602_) && this.serpent.m_146895_() == null;
		}

		@Override
		public boolean m_8036_() {
			return !this.serpent.m_20069_() && this.serpent.m_20146_() < 2000 && super.m_8036_();
		}

		public boolean m_8064_() {
			// True on every 20th value of f_25601_.
			return this.f_25601_ % 20 == 0;
		}

		protected boolean m_6465_(LevelReader p_29738_, BlockPos p_29739_) {
			return p_29738_.m_8055_(p_29739_).m_60713_(Blocks.f_49990_) && p_29738_.m_8055_(p_29739_.m_7494_()).m_60647_(p_29738_, p_29739_, PathComputationType.LAND);
		}
	}

	@Override
	public void m_7023_(Vec3 vec3) {
		// In water with no m_146895_, the entity moves by its own velocity and then keeps 90% of
		// it each call.
		if (this.m_6109_() && this.m_20069_() && this.m_146895_() == null) {
			this.m_19920_(this.m_6113_(), vec3);
			this.m_6478_(MoverType.SELF, this.m_20184_());
			this.m_20256_(this.m_20184_().m_82490_(0.9D));
		} else {
			super.m_7023_(vec3);
		}
	}

	@Override
	public int m_8132_() {
		return 1;
	}

	@Override
	public int m_8085_() {
		return 1;
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	protected SoundEvent m_5501_() {
		return SoundEvents.f_144067_;
	}

	@Override
	public boolean m_7307_(Entity p_29743_) {
		if (super.m_7307_(p_29743_)) {
			return true;
		} else {
			// WHISPERSAND_NOMAD living entities count as allies in addition to whatever super
			// accepts.
			return p_29743_ instanceof LivingEntity && p_29743_.m_6095_() == HumbledlessWorldEntities.WHISPERSAND_NOMAD.get();
		}
	}

	@Override
	public void m_6075_() {
		// Air is read before super runs, and handleAirSupply then writes from that value, so any
		// change super makes to air is overwritten.
		int i = this.m_20146_();
		super.m_6075_();
		if (!this.m_21525_()) {
			this.handleAirSupply(i);
		}
	}

	protected void handleAirSupply(int p_30344_) {
		// Outside m_20071_ the air counter drops by one per call. When it reaches -20 it resets to
		// 0 and deals 2 damage. A full 8000 therefore lasts 8020 calls before the first hit, then
		// one hit follows every 20 calls.
		if (this.m_6084_() && !this.m_20071_()) {
			this.m_20301_(p_30344_ - 1);
			if (this.m_20146_() == -20) {
				this.m_20301_(0);
				this.m_6469_(this.m_269291_().m_269483_(), 2.0F);
			}
		} else {
			this.m_20301_(this.m_6062_());
		}
	}

	public boolean m_6063_() {
		return false;
	}

	public int m_6062_() {
		return 8000;
	}

	public Map<String, Vector3f> m_142115_() {
		return this.modelRotationValues;
	}

	//Animating Code
	private boolean isMovingOnLand() {
		return this.m_20096_() && this.m_20184_().m_165925_() > 1.0E-6D;
	}

	private boolean isMovingInWater() {
		return this.m_20069_() && this.m_20184_().m_165925_() > 1.0E-6D;
	}

	@Override
	protected void m_6153_() {
		// The death animation starts once and is not restarted on later calls.
		if (!this.deathAnimationState.m_216984_()) {
			this.deathAnimationState.m_216977_(this.f_19797_);
		}
		super.m_6153_();
	}

	@Override
	public void m_6667_(DamageSource p_21014_) {
		this.f_20919_ = -40;
		super.m_6667_(p_21014_);
	}

	@Override
	public void m_8119_() {
		// Animation states are updated only when m_5776_ is true.
		if (this.m_9236_().m_5776_()) {
			this.setupAnimationStates();
		}
		if (this.m_20069_()) {
			this.f_21344_ = this.waterNavigation;
		} else {
			this.f_21344_ = this.groundNavigation;
		}
		super.m_8119_();
	}

	private void setupAnimationStates() {
		if (this.isMovingOnLand()) {
			this.walkAnimationState.m_216982_(this.f_19797_);
		} else {
			this.walkAnimationState.m_216973_();
			// The land and water branches decrement the same idleAnimationTimeout. A still serpent
			// therefore passes through both decrement paths on one call.
			if (this.idleAnimationTimeout <= 0 && !this.m_20069_()) {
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

		if (this.isMovingInWater()) {
			this.swimAnimationState.m_216982_(this.f_19797_);
		} else {
			if (this.idleAnimationTimeout <= 0 && this.m_20069_()) {
				this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
				this.idleWaterAnimationState.m_216977_(this.f_19797_);
			} else {
				--this.idleAnimationTimeout;
			}
			this.swimAnimationState.m_216973_();
		}
	}

	public void m_7888_(int p_21695_) {
		if (this.m_6254_()) {
			// Negative input is clamped to 0. The scale runs linearly from 0.4 at 0 to about 0.796
			// at 89 (45 gives 0.6), and is 1.0 from 90 up. Nothing is stored while unsaddled.
			if (p_21695_ < 0) {
				p_21695_ = 0;
			}

			if (p_21695_ >= 90) {
				this.playerJumpPendingScale = 1.0F;
			} else {
				this.playerJumpPendingScale = 0.4F + 0.4F * (float) p_21695_ / 90.0F;
			}
		}

	}

	public boolean m_7132_() {
		// True only in water, saddled, with a Player in m_146895_.
		return m_20069_() && m_6254_() && m_146895_() instanceof Player;
	}

	@Override
	public void m_7199_(int p_21693_) {
	}

	@Override
	public void m_8012_() {
	}
}
