/*
 * Defines a neutral ground mob that holds a blockcaster item in its main hand and spawns only on
 * one block type. Its remaining anger time lives in synced entity data, while the anger target
 * UUID sits in a plain field. Each hit can start a random shield timer, which the per-tick method
 * turns into continuous item use. Damage is also cut by the custom armor attribute. The AI step
 * drives the walk and swim animations and the public tilt fields, and melee hits broadcast an
 * entity event that starts the attack animation. init reads the type from the registry holder, so
 * it can only run once that holder is filled.
 */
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
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class WhispersandNomadEntity extends PathfinderMob implements NeutralMob {
    /**
     * These animations are started at tick count f_19797_: hurt in the damage handler, walk and
     * swim in the AI step, attack on event ids 4 to 24, and death in m_6153_. Walk and swim stop
     * each other.
     */
    public final AnimationState deathAnimationState = new AnimationState();
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState hurtAnimationState = new AnimationState();
    public final AnimationState swimAnimationState = new AnimationState();
    /**
     * The tilt angles change only in the AI step while m_20069_ holds; the O copies keep the
     * previous tick's value and are saved before each update.
     */
    public float xBodyRot;
    public float xBodyRotO;
    public float zBodyRot;
    public float zBodyRotO;
    /**
     * Multiplied by 0.99 on each in-water tick and never reset in this class, so the spin slows:
     * after 100 such ticks it is about 0.366.
     */
    private float rotateSpeed = 1.0F;
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(60, 120);
    private static final UniformInt SHIELD_HOLDING_TIME = TimeUtil.m_145020_(40, 100);
    /**
     * Ticks of item use still left. The damage handler sets it only when it is zero or below, on a
     * 1-in-4 roll, and m_8119_ counts it down.
     */
    private int shieldHoldingTime = 0;
    @Nullable
    private UUID persistentAngerTarget;

    @Override
    public void m_8097_() {
        // Registers the anger timer with a default of 0 after the inherited entries are defined.
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }

    public WhispersandNomadEntity(EntityType<? extends WhispersandNomadEntity> entity, Level level) {
        super(entity, level);
        // Every nomad built by either constructor holds this item in its main hand, tagged with
        // CustomModelData 1.
        ItemStack blockcaster = new ItemStack(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get());
        blockcaster.m_41784_().m_128347_("CustomModelData", 1);
        this.m_21008_(InteractionHand.MAIN_HAND, blockcaster);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public WhispersandNomadEntity(PlayMessages.SpawnEntity spawnEntity, Level level) {
        // Ignores the message contents and builds through the main constructor, so the held-item
        // setup runs here too.
        this(HumbledlessWorldEntities.WHISPERSAND_NOMAD.get(), level);
    }

    public static void init() {
        SpawnPlacements.m_21754_(HumbledlessWorldEntities.WHISPERSAND_NOMAD.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WhispersandNomadEntity::checkNomadSpawnRules);
    }

    protected static boolean checkNomadSpawnRules(EntityType<WhispersandNomadEntity> nomad, LevelAccessor level,
                                                  MobSpawnType spawnType, BlockPos pos, RandomSource r) {
        // Both tests must pass: r.m_188503_(5) must return 4, and the block under pos must be
        // Blocks.f_50352_. Because && short-circuits, a failed roll skips the block lookup.
        return r.m_188503_(5) == 4 && level.m_8055_(pos.m_7495_()).m_60734_().equals(Blocks.f_50352_);
    }

    @Override
    public boolean canSwimInFluidType(FluidType type) {
        // The argument is ignored, so every fluid type gets the same answer.
        return super.canSwimInFluidType(Fluids.f_76193_.getFluidType());
    }

    public boolean m_6040_() {
        return true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Values in order are 30, 5, 0.2, 0.2 and custom armor 4. The damage handler reads the
        // armor back, and hurtTarget reads f_22281_ (5 here).
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22278_, 0.2)
                .m_22268_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 4.0);
    }

    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(WhispersandNomadEntity.class, EntityDataSerializers.f_135028_);

    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    public void m_7870_(int time) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, time);
    }

    public void m_6825_() {
        // Draws a fresh duration from PERSISTENT_ANGER_TIME with the entity's random source on
        // each call.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID uuid) {
        this.persistentAngerTarget = uuid;
    }

    // Projectiles do no harm; other damage is reduced by the humbledless armor value
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // The animation and the shield roll run before the projectile check, so a projectile hit
        // still plays the hurt animation and can start the shield timer, even though it returns
        // false.
        this.hurtAnimationState.m_216977_(this.f_19797_);
        if (this.f_19796_.m_188503_(4) == 0 && shieldHoldingTime <= 0)
            shieldHoldingTime = SHIELD_HOLDING_TIME.m_214085_(this.f_19796_);
        if (source.m_7640_() instanceof Projectile)
            return false;
        // With armor 4, an amount of 10 passes 6 on, exactly 4 passes 0 through this branch, and 3
        // falls through to the zero-damage call.
        if (amount >= (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()))
            return super.m_6469_(source, amount - (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
        return super.m_6469_(source, 0.0F);
    }

    public boolean m_6573_(Player player) {
        return false;
    }

    private boolean isMovingOnLand() {
        // Counts as moving when m_20096_ holds and the squared horizontal velocity term is above
        // 1.0E-6.
        return this.m_20096_() && this.m_20184_().m_165925_() > 1.0E-6D;
    }

    private boolean isMovingInWater() {
        return this.m_20069_() && this.m_20184_().m_165925_() > 1.0E-6D;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // The previous-tick copies are taken before any update this tick.
        this.xBodyRotO = this.xBodyRot;
        this.zBodyRotO = this.zBodyRot;
        if (this.m_20069_()) {
            // No-gravity is switched on while m_20069_ holds and back off in the else branch.
            this.m_20242_(true);
            this.rotateSpeed = this.rotateSpeed * 0.99F;
            Vec3 movement = this.m_20184_();
            double horizontal = movement.m_165924_();
            // Yaw closes 10% of the gap to the heading from atan2 of x and z each tick: body 0,
            // target 90 gives 9.
            this.f_20883_ = this.f_20883_ + (-((float) Mth.m_14136_(movement.f_82479_, movement.f_82481_)) * (180F / (float) Math.PI) - this.f_20883_) * 0.1F;
            this.m_146922_(this.f_20883_);
            // Adds pi times rotateSpeed times 1.5, about 4.71 per tick at speed 1.
            this.zBodyRot += (float) Math.PI * this.rotateSpeed * 1.5F;
            // Eases xBodyRot by 10% toward the angle from atan2 of horizontal speed and vertical
            // velocity.
            this.xBodyRot += (-((float) Mth.m_14136_(horizontal, movement.f_82480_)) * (180F / (float) Math.PI) - this.xBodyRot) * 0.1F;
        } else
            this.m_20242_(false);
        // Both checks can pass in one tick; the water check runs second, so swimming wins.
        if (this.isMovingOnLand()) {
            this.walkAnimationState.m_216982_(this.f_19797_);
            this.swimAnimationState.m_216973_();
        }
        if (this.isMovingInWater()) {
            this.swimAnimationState.m_216982_(this.f_19797_);
            this.walkAnimationState.m_216973_();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // While the timer is positive, each tick decrements it and calls m_6672_ with the main
        // hand; at zero, m_5810_ is called every tick.
        if (shieldHoldingTime > 0) {
            shieldHoldingTime--;
            this.m_6672_(InteractionHand.MAIN_HAND);
        } else {
            this.m_5810_();
        }
    }

    @Override
    public boolean m_7327_(Entity entity) {
        if (!(entity instanceof LivingEntity)) {
            return false;
        }
        // Broadcasts event byte 4, which m_7822_ maps to the attack animation on receivers.
        this.m_9236_().m_7605_(this, (byte) 4);
        this.m_5496_(SoundEvents.f_12071_, 1.0F, this.m_6100_());
        return hurtTarget(this, (LivingEntity) entity);
    }

    @Override
    public void m_7822_(byte id) {
        // The range is inclusive; any other id falls through to the inherited handling.
        if (id >= 4 && id <= 24) {
            this.attackAnimationState.m_216977_(this.f_19797_);
        } else
            super.m_7822_(id);
    }

    static boolean hurtTarget(LivingEntity nomad, LivingEntity entity) {
        // Hits the target for the attacker's f_22281_ value (5 for a nomad), using a source built
        // from m_269291_().m_269333_(nomad).
        float nomadAttackDamage = (float) nomad.m_21133_(Attributes.f_22281_);
        return entity.m_6469_(nomad.m_269291_().m_269333_(nomad), nomadAttackDamage);
    }

    @Override
    protected void m_6153_() {
        // Started only once, so repeated calls do not restart the animation.
        if (!this.deathAnimationState.m_216984_()) {
            this.deathAnimationState.m_216977_(this.f_19797_);
        }
        super.m_6153_();
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Sets f_20919_ to -40 before the inherited death handling runs.
        this.f_20919_ = -40;
        super.m_6667_(source);
    }

    protected void m_8099_() {
        // Lower numbers have priority. f_21345_ holds the behaviour goals at 0, 3 and 4; f_21346_
        // holds the target goals at 1 and 2, where a hurt nomad alerts others.
        this.f_21345_.m_25352_(0, new MeleeAttackGoal(this, 1.2, true));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(2, new ResetUniversalAngerTargetGoal<>(this, true));
        this.f_21345_.m_25352_(3, new RandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(4, new RandomSwimmingGoal(this, 1.5, 120));
    }
}
