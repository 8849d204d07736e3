/*
 * Defines a Monster boss whose behaviour is driven by a phase string kept in synced entity data.
 * The phase is "flower" at first and then one of "plantera", "brute" or "haphararoom". In m_6469_,
 * damage sources are filtered, a delayed random phase change is sometimes queued through setPhase,
 * and the HUMBLEDLESS_ARMOR value is taken off the amount. The queued work writes a new phase and
 * then calls updateMobMovement, which swaps move control and navigation between ground and flying
 * setups for "brute". Each m_8119_ call reads the phase and the ATTACKING flag to drive
 * AnimationStates and area effects, then picks a Pose whose size comes from POSES.
 */
package net.ixdenia.humbledless_world.entities;

import com.google.common.collect.ImmutableMap;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.HumbledlessWorld;
import net.ixdenia.humbledless_world.client.player_managers.AdvancementsManager;
import net.ixdenia.humbledless_world.entities.ai_goals.SpiritOfHumbledlessAttackGoal;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldParticleTypes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldSoundEvents;

import org.jetbrains.annotations.NotNull;

/**
 * Extends Monster; the fields below hold the boss bar, animation timers and the two navigations
 * that updateMobMovement switches between.
 */
public class SpiritOfHumbledlessEntity extends Monster {
    /**
     * Built by getNewBossInfo in the field initialiser; players are passed to it in m_6457_ and
     * m_6452_, and m_8024_ feeds it a ratio on each call.
     */
    private final ServerBossEvent bossInfo = this.getNewBossInfo();
    /**
     * Countdown used by m_8119_ only while movement is below the 1.0E-6 threshold; at 0 or less it
     * is reset to a random draw from f_19796_ plus 80, and an idle animation may be started.
     */
    private int idleAnimationTimeout = 0;
    /**
     * Set to 30 when an attack effect fires in m_8119_ and decremented on every other call, so
     * with ATTACKING held true the effect fires again only after 30 more calls; while not
     * attacking it keeps falling below zero, so the next attack fires at once.
     */
    public int attackAnimationTimeout = 0;
    /**
     * The three attack AnimationStates get m_216977_ in m_8119_ when an attack fires in their
     * phase, and m_216973_ while isAttacking is false; updateSpiritPose reads m_216984_ on all
     * three.
     */
    public final AnimationState attackPlanteraAnimationState = new AnimationState();
    public final AnimationState roarPlanteraAnimationState = new AnimationState();
    public final AnimationState attackBruteAnimationState = new AnimationState();
    public final AnimationState attackWhispersandAnimationState = new AnimationState();
    public final AnimationState walkPlanteraAnimationState = new AnimationState();
    public final AnimationState walkWhispersandAnimationState = new AnimationState();
    public final AnimationState flyBruteAnimationState = new AnimationState();
    public final AnimationState idlingBruteAnimationState = new AnimationState();
    public final AnimationState idlingPlanteraAnimationState = new AnimationState();
    public final AnimationState hurtAnimationState = new AnimationState();
    public final AnimationState spawnAnimationState = new AnimationState();
    public final AnimationState deathAnimationState = new AnimationState();
    /**
     * Both navigations are built in the EntityType constructor and reused; updateMobMovement
     * assigns one of them to f_21344_ on each phase change.
     */
    private FlyingPathNavigation flyingPathNavigation;
    private GroundPathNavigation groundNavigation;
    /**
     * Also the fallback size that m_6972_ returns for any pose missing from POSES.
     */
    public static final EntityDimensions STANDING_DIMENSIONS = EntityDimensions.m_20395_(0.9F, 1.9F);
    /**
     * Covers the three poses updateSpiritPose can set: STANDING 0.9 by 1.9, SPIN_ATTACK 1.76
     * square, and DYING 0.5 square, which is built with m_20398_ rather than m_20395_.
     */
    private static final Map<Pose, EntityDimensions> POSES = ImmutableMap.<Pose, EntityDimensions>builder().put(Pose.STANDING, STANDING_DIMENSIONS).put(Pose.SPIN_ATTACK, EntityDimensions.m_20395_(1.76F, 1.76F)).put(Pose.DYING, EntityDimensions.m_20398_(0.5F, 0.5F)).build();
    /**
     * Synced flag written by setAttacking, given false in m_8097_, and read by m_8119_ to gate
     * attack effects.
     */
    private static final EntityDataAccessor<Boolean> ATTACKING = SynchedEntityData.m_135353_(SpiritOfHumbledlessEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Every phase check compares this string with equals against the four literals, so a value
     * outside them, such as one read back by m_7378_, matches no switch case or branch.
     */
    private static final EntityDataAccessor<String> DATA_CURRENT_PHASE = SynchedEntityData.m_135353_(SpiritOfHumbledlessEntity.class, EntityDataSerializers.f_135030_);

    public SpiritOfHumbledlessEntity(EntityType<? extends SpiritOfHumbledlessEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = 50;
        groundNavigation = new GroundPathNavigation(this, level);
        flyingPathNavigation = new FlyingPathNavigation(this, level);
    }

    @Override
    public void m_213846_(Component raidEventName) {
        super.m_213846_(raidEventName);
    }

    /**
     * Hands the ServerPlayer to bossInfo.m_6543_ after the superclass step; m_6452_ below pairs
     * this with bossInfo.m_6539_.
     */
    @Override
    public void m_6457_(ServerPlayer sever) {
        super.m_6457_(sever);
        this.bossInfo.m_6543_(sever);
    }

    @Override
    public void m_6452_(ServerPlayer sever) {
        super.m_6452_(sever);
        this.bossInfo.m_6539_(sever);
    }

    /**
     * Passes m_21223_ divided by m_21233_ to the boss bar after the superclass step; for example
     * 250 over 500 gives 0.5.
     */
    @Override
    public void m_8024_() {
        super.m_8024_();
        this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
    }

    /**
     * Runs from the field initialiser, before either constructor body; the title comes from the
     * key "name.humbledless_world_spirit" coloured GOLD, with a PURPLE PROGRESS bar.
     */
    private ServerBossEvent getNewBossInfo() {
        return new ServerBossEvent(Component.m_237115_("name.humbledless_world_spirit").m_130940_(ChatFormatting.GOLD), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
    }

    /**
     * Gives the phase its starting value "flower", which onAddedToWorld tests to run its spawn
     * step, and sets ATTACKING to false.
     */
    @Override
    public void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_CURRENT_PHASE, "flower");
        this.f_19804_.m_135372_(ATTACKING, false);
    }


    /**
     * Uses the registered SPIRIT_OF_HUMBLEDLESS type; the packet argument is not read.
     */
    public SpiritOfHumbledlessEntity(PlayMessages.SpawnEntity packet, Level world) {
        super(HumbledlessWorldEntities.SPIRIT_OF_HUMBLEDLESS.get(), world);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        // Stored under "currentPhase", the same key that m_7378_ passes to setDataPhase, so a
        // saved entity comes back in the same phase.
        compound.m_128359_("currentPhase", this.getPhase());
        super.m_7380_(compound);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        // A loaded phase other than "flower" makes onAddedToWorld skip its spawn branch.
        this.setDataPhase(compound.m_128461_("currentPhase"));
        super.m_7378_(compound);
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Only the "flower" phase calls m_216977_ on spawnAnimationState and then setPhase, which
        // picks a fighting phase after the queued delay if m_21223_ is above a tenth of m_21233_.
        if (this.getPhase().equals("flower")) {
            this.spawnAnimationState.m_216977_(this.f_19797_);
            this.setPhase();
        }
    }

    @Override
    protected void m_6153_() {
        // Resetting to "flower" makes hurtTarget return false and leaves every phase-matched
        // animation branch in m_8119_ inactive.
        this.setDataPhase("flower");
        // The m_216984_ check keeps repeated calls, including the direct one from m_6667_, from
        // calling m_216977_ on the death state again.
        if (!this.deathAnimationState.m_216984_())
            this.deathAnimationState.m_216977_(this.f_19797_);
        super.m_6153_();
    }

    @Override
    public void m_6667_(DamageSource source) {
        // An advancement is granted only when m_7640_ of the source is a Player; f_20919_ is set
        // to -30, m_6153_ is called, and m_19998_ receives SWORD_OF_WANDERING, all before the
        // superclass handler runs.
        if (source.m_7640_() instanceof Player player)
            AdvancementsManager.addAdvancement(player, AdvancementsManager.SPIRIT_OF_HUMBLEDLESS);
        this.f_20919_ = -30;
        this.m_6153_();
        this.m_19998_(HumbledlessWorldItems.SWORD_OF_WANDERING.get());
        super.m_6667_(source);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        return false;
    }

    /**
     * hurtAnimationState gets m_216977_ only if m_216984_ is false, so hits that land
     * mid-animation don't restart it; both f_20917_ and f_20916_ are then set to 15, and the
     * superclass version is not called.
     */
    public void m_6053_(float dist) {
        if (!this.hurtAnimationState.m_216984_()) {
            this.hurtAnimationState.m_216977_(this.f_19797_);
        }
        f_20917_ = 15;
        f_20916_ = 15;
    }

    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        // Only damage whose source entity is a Player or a SoulStealerBowEntity can hurt this
        // entity. Every other source, but void and kill damage, is rejected before the phase or
        // armor logic runs.
        if (!(damagesource.m_7640_() instanceof Player) && !(damagesource.m_7640_() instanceof SoulStealerBowEntity))
            return damagesource.m_269533_(DamageTypeTags.f_268738_) && super.m_6469_(damagesource, amount);
        // Tested on m_21223_ before this hit is applied: a value of 35 passes the 5-or-7 test,
        // while 36 and 34.5 fail it.
        if (this.m_21223_() % 5 == 0 || this.m_21223_() % 7 == 0)
            this.setPhase();
        // Runs on every player or bow hit while the m_5448_ target sits more than 2 above this
        // entity's m_20186_, calling m_20334_ with (0, 0.75, 0).
        if (this.m_5448_() != null && this.m_5448_().m_20186_() > this.m_20186_() + 2) {
            this.m_20334_(0d, 0.75, 0d);
        }
        // HUMBLEDLESS_ARMOR is both a threshold and a deduction: with 10, a hit of 25 passes 15 on
        // and a hit of exactly 10 passes 0. A hit of 8 returns false, though the phase and upward
        // steps above have already run.
        if (amount >= (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()))
            return super.m_6469_(damagesource, amount - (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
        return false;
    }

    private void setPhase() {
        // Above a tenth of m_21233_ (over 50 for 500), the choice is deferred through
        // queueServerWork with 30; at or below it, "flower" is set at once. Each call before the
        // task runs queues its own task.
        if (this.m_21223_() > this.m_21233_() / 10)
            HumbledlessWorld.queueServerWork(30, () -> {
                // Any draw other than 2 or 3 falls to the default case and gives "plantera".
                int tmp = this.m_217043_().m_216339_(1, 4);
                switch (tmp) {
                    default -> {
                        this.setDataPhase("plantera");
                    }
                    case 2 -> {
                        this.setDataPhase("brute");
                    }
                    case 3 -> {
                        this.setDataPhase("haphararoom");
                    }
                }
                // Called inside the task, after the new phase is written, so move control and
                // navigation match it; the "flower" branch never calls it.
                this.updateMobMovement();
            });
        else this.setDataPhase("flower");
    }

    public String getPhase() {
        return (String) this.f_19804_.m_135370_(DATA_CURRENT_PHASE);
    }

    /**
     * Accepts any string; nothing checks that it is one of the four phases.
     */
    public void setDataPhase(String value) {
        this.f_19804_.m_135381_(DATA_CURRENT_PHASE, value);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    protected boolean m_8028_() {
        return false;
    }

    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * Left empty, so this hook does nothing for any entity; m_6138_ below is empty as well.
     */
    @Override
    protected void m_7324_(@NotNull Entity entity) {
    }

    @Override
    protected void m_6138_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Movement counts as present when m_165925_ of m_20184_ exceeds 1.0E-6, the same test that
        // updateSpiritPose uses. Each movement state gets m_246184_ with true only for its own
        // phase.
        if (this.m_20184_().m_165925_() > 1.0E-6) {
            this.walkPlanteraAnimationState.m_246184_(this.getPhase().equals("plantera"), this.f_19797_);
            this.walkWhispersandAnimationState.m_246184_(this.getPhase().equals("haphararoom"), this.f_19797_);
            this.flyBruteAnimationState.m_246184_(this.getPhase().equals("brute"), this.f_19797_);
        } else {
            this.walkPlanteraAnimationState.m_216973_();
            this.walkWhispersandAnimationState.m_216973_();
            this.flyBruteAnimationState.m_216973_();
            // Only "brute" and "plantera" have an idle state here; other phases just reset the
            // timer.
            if (this.idleAnimationTimeout <= 0) {
                this.idleAnimationTimeout = this.f_19796_.m_188503_(40) + 80;
                switch (this.getPhase()) {
                    case "brute" -> this.idlingBruteAnimationState.m_216977_(this.f_19797_);
                    case "plantera" -> this.idlingPlanteraAnimationState.m_216977_(this.f_19797_);
                }
            } else
                --this.idleAnimationTimeout;
            // Outside "brute", with m_20096_ false and m_20068_ true, this runs on every still
            // call, calling m_216977_ on the roar state again and hitting every nearby
            // LivingEntity except itself with 10 through m_6469_.
            if (!this.getPhase().equals("brute") && !this.m_20096_() && this.m_20068_() && !(this.m_20184_().m_165925_() > 1.0E-6)) {
                roarPlanteraAnimationState.m_216977_(this.f_19797_);
                Vec3 _center = new Vec3(this.m_20185_(), this.m_20186_() + 1, this.m_20189_());
                // The box is a zero-size AABB at one block above the feet grown by 4 on each side,
                // so it reaches a cube rather than a sphere; sorting by m_20238_ only orders the
                // hits nearest first.
                List<Entity> foundEntity = this.m_9236_().m_6443_(Entity.class, new AABB(_center, _center).m_82400_((double) (4)), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                for (Entity entityiterator : foundEntity) {
                    if (entityiterator != this) {
                        if (entityiterator instanceof LivingEntity _entity) {
                            _entity.m_6469_(m_269291_().m_269333_(this), (float) 10);
                        }
                    }
                }
            }
        }
        // Attack effects fire only while the synced ATTACKING flag is true and the timer has run
        // out; the switch picks the effect for the current phase.
        if (this.isAttacking() && this.attackAnimationTimeout <= 0) {
            this.attackAnimationTimeout = 30;
            switch (this.getPhase()) {
                case "brute" -> {
                    attackBruteAnimationState.m_216977_(this.f_19797_);
                    // tmp scales the strike: the loop takes 12 + 3 * tmp steps and the hit box
                    // grows by (2 + tmp) / 2, so tmp 2 gives 18 steps and a growth of 2.0.
                    int tmp = this.f_19796_.m_216339_(1, 4);
                    float scaling = 0;
                    for (int j = 0; j < 12 + tmp * 3; j++) {
                        // advance the strike point along the look direction while the traced block isn't solid
                        if (!this.m_9236_().m_8055_(new BlockPos((int) this.m_9236_().m_45547_(new ClipContext(this.m_20299_(1f), this.m_20299_(1f).m_82549_(this.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).m_82425_().m_123341_(), (int) this.m_9236_().m_45547_(new ClipContext(this.m_20299_(1f), this.m_20299_(1f).m_82549_(this.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).m_82425_().m_123342_(), (int) this.m_9236_().m_45547_(new ClipContext(this.m_20299_(1f), this.m_20299_(1f).m_82549_(this.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).m_82425_().m_123343_())).m_60815_())
                            scaling += 1;
                        // Each step repeats the same clip from m_20299_(1f) along m_20252_(1f)
                        // times scaling and uses the hit BlockPos coordinates, both for a
                        // SPIRIT_BRUTE_STRIKE particle and as the damage centre below.
                        this.m_9236_().m_7106_(HumbledlessWorldParticleTypes.SPIRIT_BRUTE_STRIKE.get(), this.m_9236_().m_45547_(new ClipContext(this.m_20299_(1f), this.m_20299_(1f).m_82549_(this.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).m_82425_().m_123341_(), this.m_9236_().m_45547_(new ClipContext(this.m_20299_(1f), this.m_20299_(1f).m_82549_(this.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).m_82425_().m_123342_(), this.m_9236_().m_45547_(new ClipContext(this.m_20299_(1f), this.m_20299_(1f).m_82549_(this.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).m_82425_().m_123343_(), 0, 0.1, 0);
                        Vec3 _center = new Vec3(this.m_9236_().m_45547_(new ClipContext(this.m_20299_(1f), this.m_20299_(1f).m_82549_(this.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).m_82425_().m_123341_(), this.m_9236_().m_45547_(new ClipContext(this.m_20299_(1f), this.m_20299_(1f).m_82549_(this.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).m_82425_().m_123342_(), this.m_9236_().m_45547_(new ClipContext(this.m_20299_(1f), this.m_20299_(1f).m_82549_(this.m_20252_(1f).m_82490_(scaling)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, this)).m_82425_().m_123343_());
                        List<Entity> _entfound = this.m_9236_().m_6443_(Entity.class, new AABB(_center, _center).m_82400_((double) (2 + tmp) / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
                        for (Entity entityiterator : _entfound) {
                            if (entityiterator != this) {
                                if (entityiterator instanceof LivingEntity _entity) {
                                    // Damage is the gap between the target's m_21233_ and m_21223_
                                    // plus 2, cut to a quarter above 100: 20 of 20 takes 2, while
                                    // 30 of 500 computes 472 and takes 118. An entity caught on
                                    // several steps is hit once per step.
                                    float damage = _entity.m_21233_() - _entity.m_21223_() + 2f;
                                    if (damage > 100f)
                                        damage /= 4f;
                                    _entity.m_6469_(m_269291_().m_269333_(this), damage);
                                }
                            }
                        }
                    }
                }
                case "plantera" -> {
                    attackPlanteraAnimationState.m_216977_(this.f_19797_);
                    // The particle ring is centred on this entity's m_20185_, m_20186_ and
                    // m_20189_; this branch applies no damage itself.
                    spawnParticle(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
                }
                case "haphararoom" -> {
                    attackWhispersandAnimationState.m_216977_(this.f_19797_);
                    // Uses the same 4-block cube one block above the feet as the idle branch.
                    Vec3 _center = new Vec3(this.m_20185_(), this.m_20186_() + 1, this.m_20189_());
                    List<Entity> foundEntity = this.m_9236_().m_6443_(Entity.class, new AABB(_center, _center).m_82400_((double) 4), e -> true).stream().sorted(Comparator.comparingDouble(entcnd -> entcnd.m_20238_(_center))).toList();
                    for (Entity entityiterator : foundEntity) {
                        if (entityiterator != this) {
                            if (entityiterator instanceof LivingEntity _entity) {
                                // Each other LivingEntity in the cube gets m_20254_(20), then
                                // m_20334_ with 0.75 upward and x and z each drawn by m_216339_(0,
                                // 2) minus 1 from a fresh RandomSource.
                                _entity.m_20254_(20);
                                _entity.m_20334_(RandomSource.m_216327_().m_216339_(0, 2) - 1, 0.75, RandomSource.m_216327_().m_216339_(0, 2) - 1);
                            }
                        }
                    }
                }
            }
        } else
            this.attackAnimationTimeout--;
        // While ATTACKING is false, only the attack state that belongs to the current phase gets
        // m_216973_.
        if (!this.isAttacking()) {
            switch (this.getPhase()) {
                case "brute" -> this.attackBruteAnimationState.m_216973_();
                case "plantera" -> this.attackPlanteraAnimationState.m_216973_();
                case "haphararoom" -> this.attackWhispersandAnimationState.m_216973_();
            }
        }
        // Every phase but "brute" calls m_20242_(false) on each call, countering the true that
        // updateMobMovement sets only for "brute".
        if (!this.getPhase().equals("brute"))
            this.m_20242_(false);
        // Runs last, so the pose reflects the animation states changed in this call.
        updateSpiritPose();
    }

    private static void spawnParticle(Level world, double x, double y, double z) {
        // Fires for each i from 0 to 359 divisible by 20, 18 particles in all, offset 0.25 in x
        // and z, with speed Math.cos(i) and Math.sin(i) times 0.2 sideways and 0.2 upward.
        for (int i = 0; i < 360; i++) {
            if (i % 20 == 0) {
                world.m_7106_(HumbledlessWorldParticleTypes.PLANTERA_SPORES.get(), x + 0.25d, y, z + 0.25d, Math.cos(i) * 0.2, 0.2, Math.sin(i) * 0.2);
            }
        }
    }

    /**
     * Writes the synced flag that m_8119_ reads to gate attack effects and to stop attack
     * animations.
     */
    public void setAttacking(boolean attack) {
        this.f_19804_.m_135381_(ATTACKING, attack);
    }

    public boolean isAttacking() {
        return this.f_19804_.m_135370_(ATTACKING);
    }


    @Override
    public boolean m_7327_(Entity entityIn) {
        // A non-living target returns false before any event or sound; otherwise m_7605_ gets byte
        // 4, BLOCK_ZENTEREAU_BREAK is played, and the result comes from hurtTarget.
        if (!(entityIn instanceof LivingEntity)) {
            return false;
        } else {
            this.m_9236_().m_7605_(this, (byte) 4);
            this.m_5496_(HumbledlessWorldSoundEvents.BLOCK_ZENTEREAU_BREAK, 1.0F, this.m_6100_());
            return this.hurtTarget(this, (LivingEntity) entityIn);
        }
    }

    /**
     * Damage is the f_22281_ attribute plus the target's m_21230_, minus the target's
     * HUMBLEDLESS_ARMOR if it is a Player, then halved: 10 + 4 - 10 = 4 gives 2. The entity
     * parameter is not read; this is used.
     */
    boolean hurtTarget(SpiritOfHumbledlessEntity entity, LivingEntity target) {
        float attackDamage = (float) this.m_21133_(Attributes.f_22281_);
        float damage = (float) (attackDamage + target.m_21230_());
        // The deduction is applied only when m_21051_ for that attribute is non-null, and only for
        // Player targets.
        if (target instanceof Player && target.m_21051_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()) != null)
            damage -= (float) target.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get());
        // In "plantera", a Math.random roll above 0.75 calls m_21219_ on the target before damage
        // is tried.
        if (Math.random() > 0.75 && this.getPhase().equals("plantera"))
            target.m_21219_();
        // In "flower" the && short-circuits, so false is returned and m_6469_ is never called.
        return !this.getPhase().equals("flower") && target.m_6469_(m_269291_().m_269333_(this), damage / 2f);
    }

    private void updateMobMovement() {
        // "brute" installs a new FlyingMoveControl with 16 and false, gives a push of (offsetX,
        // 0.25, offsetZ) from m_146908_ times PI/180, switches to the flying navigation and calls
        // m_20242_(true); any other phase restores a new MoveControl and the ground navigation.
        if (this.getPhase().equals("brute")) {
            this.f_21342_ = new FlyingMoveControl(this, 16, false);
            double offsetX = -Mth.m_14031_(this.m_146908_() * ((float) Math.PI / 180F));
            double offsetZ = Mth.m_14089_(this.m_146908_() * ((float) Math.PI / 180F));
            this.m_20334_(offsetX, 0.25, offsetZ);
            this.f_21344_ = flyingPathNavigation;
            this.m_20242_(true);
        } else {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = groundNavigation;
            this.m_20242_(false);
        }
    }

    @Override
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        // In "brute" this returns false without calling the superclass; every other phase defers
        // to it.
        return !this.getPhase().equals("brute") && super.m_142535_(pFallDistance, pMultiplier, pSource);
    }

    @Override
    protected void m_8099_() {
        // Goals are registered once, when the entity is built. The flying goals and the ground
        // stroll are all registered, and each one checks the current phase before it starts.
        {
            // This priority-1 MOVE goal starts only in "brute", and SpiritOfHumbledlessAttackGoal,
            // also at priority 1, starts only outside it, so the phase splits the two. This goal
            // starts with a target and m_24995_ false, and continues while m_24995_ is true and
            // the target passes m_6084_.
            this.f_21345_.m_25352_(1, new Goal() {
                {
                    this.m_7021_(EnumSet.of(Flag.MOVE));
                }

                @Override
                public boolean m_8036_() {
                    return SpiritOfHumbledlessEntity.this.m_5448_() != null && !SpiritOfHumbledlessEntity.this.m_21566_().m_24995_() && SpiritOfHumbledlessEntity.this.getPhase().equals("brute");
                }

                @Override
                public boolean m_8045_() {
                    return SpiritOfHumbledlessEntity.this.m_21566_().m_24995_() && SpiritOfHumbledlessEntity.this.m_5448_() != null && SpiritOfHumbledlessEntity.this.m_5448_().m_6084_() && SpiritOfHumbledlessEntity.this.getPhase().equals("brute");
                }

                @Override
                public void m_8056_() {
                    LivingEntity target = SpiritOfHumbledlessEntity.this.m_5448_();
                    Vec3 targetPos = target.m_20299_(1.0f);
                    // Aims m_6849_ at the target's m_20299_(1.0f) point with 2.5.
                    SpiritOfHumbledlessEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 2.5);
                }

                @Override
                public void m_8037_() {
                    LivingEntity target = SpiritOfHumbledlessEntity.this.m_5448_();
                    // While the bounding boxes overlap, m_7327_ runs on each m_8037_ call;
                    // otherwise, within a squared distance of 32 (about 5.66 blocks), the move
                    // target is refreshed.
                    if (SpiritOfHumbledlessEntity.this.m_20191_().m_82381_(target.m_20191_()))
                        SpiritOfHumbledlessEntity.this.m_7327_(target);
                    else {
                        double distanceSq = SpiritOfHumbledlessEntity.this.m_20280_(target);
                        if (distanceSq < 32.0) {
                            Vec3 targetPos = target.m_20299_(1.0f);
                            SpiritOfHumbledlessEntity.this.f_21342_.m_6849_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, 2.5);
                        }
                    }
                }
            });
            // Priority-2 stroll with 1.2 and 20 that runs only in "brute".
            this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2, 20) {
                @Override
                public boolean m_8036_() {
                    return SpiritOfHumbledlessEntity.this.getPhase().equals("brute") && super.m_8036_();
                }

                @Override
                protected Vec3 m_7037_() {
                    RandomSource random = SpiritOfHumbledlessEntity.this.m_217043_();
                    // Each axis, including y, is offset by m_188501_ times 2 minus 1, times 32; a
                    // draw of 0.75 gives +16.
                    double dir_x = SpiritOfHumbledlessEntity.this.m_20185_() + ((random.m_188501_() * 2 - 1) * 32);
                    double dir_y = SpiritOfHumbledlessEntity.this.m_20186_() + ((random.m_188501_() * 2 - 1) * 32);
                    double dir_z = SpiritOfHumbledlessEntity.this.m_20189_() + ((random.m_188501_() * 2 - 1) * 32);
                    return new Vec3(dir_x, dir_y, dir_z);
                }
            });
        }
        // The ground stroll runs in every phase but "brute", so the two strolls never compete in
        // one phase.
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 1.2) {
            @Override
            public boolean m_8036_() {
                return !SpiritOfHumbledlessEntity.this.getPhase().equals("brute") && super.m_8036_();
            }
        });
        // The replaced m_8036_ returns true in any phase but "brute", without calling the
        // superclass check.
        this.f_21345_.m_25352_(1, new SpiritOfHumbledlessAttackGoal(this, 1.5, false) {
            @Override
            public boolean m_8036_() {
                return !SpiritOfHumbledlessEntity.this.getPhase().equals("brute");
            }
        });
        // Both of these sit on f_21346_, not f_21345_: MoveTowardsTargetGoal at 3 with 1.5 and 32,
        // and Player targeting at 4.
        this.f_21346_.m_25352_(3, new MoveTowardsTargetGoal(this, 1.5, 32));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Player.class, false, true));
    }

    private void updateSpiritPose() {
        Pose pose;
        // Checked in order: any running attack state, then movement above 1.0E-6, gives
        // SPIN_ATTACK; the spawn state or m_21224_ gives DYING; otherwise STANDING. m_6972_ then
        // reads the size from POSES.
        if (this.attackBruteAnimationState.m_216984_() || this.attackPlanteraAnimationState.m_216984_() || this.attackWhispersandAnimationState.m_216984_())
            pose = Pose.SPIN_ATTACK;
        else if (this.m_20184_().m_165925_() > 1.0E-6)
            pose = Pose.SPIN_ATTACK;
        else if (this.spawnAnimationState.m_216984_())
            pose = Pose.DYING;
        else if (this.m_21224_())
            pose = Pose.DYING;
        else
            pose = Pose.STANDING;
        this.m_20124_(pose);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The HUMBLEDLESS_ARMOR of 10 is the threshold and deduction in m_6469_, and the f_22281_
        // of 10 is the base damage in hurtTarget.
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 500).m_22268_(Attributes.f_22281_, 10).m_22268_(Attributes.f_22279_, 0.25).m_22268_(Attributes.f_22280_, 0.3).m_22268_(Attributes.f_22278_, 1).m_22268_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 10);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return POSES.getOrDefault(pose, STANDING_DIMENSIONS);
    }
}
