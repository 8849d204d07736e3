/*
 * A neutral mob that fights in melee and can fire one sphere projectile at its target after each
 * melee hit that goes through. The static flag isRangedAttackAvailable links the two attacks: the
 * melee method m_7327_ sets it true, the wand goal runs only while it is true, and the goal clears
 * it after a shot. Remaining anger time lives in synced entity data and the anger target UUID
 * lives in a field. Incoming damage is cut by a custom armor attribute, and projectiles deal none.
 * Animation states are driven by the tick method, by movement and by a byte event from the melee
 * attack.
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
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.entities.ai_goals.TerraquartzKeeperMeleeAttackGoal;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

import org.jetbrains.annotations.NotNull;

public class TerraquartzKeeperEntity extends PathfinderMob implements NeutralMob, RangedAttackMob {
    /**
     * The field is static, so a hit or a shot by any one keeper changes it for every keeper
     * instance.
     */
    protected static boolean isRangedAttackAvailable;
    public final AnimationState attackAnimationState = new AnimationState();
    public final AnimationState attack1AnimationState = new AnimationState();
    public final AnimationState attackRangedAnimationState = new AnimationState();
    public final AnimationState walkAnimationState = new AnimationState();
    public final AnimationState swimAnimationState = new AnimationState();
    public final AnimationState hurtAnimationState = new AnimationState();
    /**
     * The range is built from 40 and 95; m_6825_ draws one value from it with the entity's random
     * source and stores that value as the remaining anger time.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(40, 95);
    @javax.annotation.Nullable
    private UUID persistentAngerTarget;
    /**
     * A synced integer that m_6784_ reads and m_7870_ writes; m_8097_ registers it with 0.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME =
            SynchedEntityData.m_135353_(TerraquartzKeeperEntity.class, EntityDataSerializers.f_135028_);

    @Override
    public void m_8097_() {
        super.m_8097_();
        // The key has to be defined here before m_6784_ or m_7870_ can read or write it.
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }

    public TerraquartzKeeperEntity(EntityType<? extends TerraquartzKeeperEntity> type, Level level) {
        super(type, level);
        // Every keeper, including one built from a spawn packet through the second constructor,
        // gets a blockcaster in its main hand whose tag has CustomModelData set to 2.
        ItemStack blockcaster = new ItemStack(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get());
        blockcaster.m_41784_().m_128347_("CustomModelData", 2);
        this.m_21008_(InteractionHand.MAIN_HAND, blockcaster);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * The spawnEntity argument is not read; the registered keeper type is passed to the main
     * constructor instead.
     */
    public TerraquartzKeeperEntity(PlayMessages.SpawnEntity spawnEntity, Level world) {
        this(HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get(), world);
    }

    public static void init() {
        // Ground spawns are checked with the motion-blocking-no-leaves heightmap and then with
        // checkKeeperSpawnRules.
        SpawnPlacements.m_21754_(HumbledlessWorldEntities.TERRAQUARTZ_KEEPER.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TerraquartzKeeperEntity::checkKeeperSpawnRules);
    }

    protected static boolean checkKeeperSpawnRules(EntityType<TerraquartzKeeperEntity> p_33018_, LevelAccessor p_33019_,
                                                   MobSpawnType p_33020_, BlockPos p_33021_, RandomSource p_33022_) {
        // A spawn passes only when the position's height is above 96, and even then only 1 roll
        // in 11 succeeds, when the roll equals 4.
        return p_33021_.m_123342_() > 96 && p_33022_.m_188503_(11) == 4;
    }

    @Override
    public boolean m_6573_(Player p_30396_) {
        return false;
    }

    @Override
    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    @Override
    public void m_7870_(int p_21673_) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, p_21673_);
    }

    @Override
    public void m_6825_() {
        // For example, a draw of 60 from the range becomes the synced remaining anger time through
        // m_7870_.
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID p_21672_) {
        this.persistentAngerTarget = p_21672_;
    }

    @Override
    public boolean m_6469_(DamageSource p_21016_, float p_21017_) {
        // The hurt animation starts before the projectile check, so a projectile hit still plays
        // it even though it deals nothing and returns false.
        this.hurtAnimationState.m_216977_(this.f_19797_);
        if (p_21016_.m_7640_() instanceof Projectile) return false;
        // Incoming damage is reduced by the humbledless armor value
        if (p_21017_ >= (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()))
            return super.m_6469_(p_21016_, p_21017_ - (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
        // Damage below the armor value still reaches super, but as 0. With the default armor of 6,
        // a hit of 10 arrives as 4, a hit of 6 arrives as 0, and a hit of 5 takes this line and
        // arrives as 0.
        return super.m_6469_(p_21016_, 0);
    }

    /**
     * hurtTarget reads the f_22281_ value set here (6) as the damage of each melee hit.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40)
                .m_22268_(Attributes.f_22281_, 6)
                .m_22268_(Attributes.f_22279_, 0.25f)
                .m_22268_(Attributes.f_22278_, 0.25f)
                .m_22268_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 6);
    }

    @Override
    public void m_6504_(LivingEntity p_33317_, float p_33318_) {
        // The float argument is not used; the sphere is aimed only from this keeper and the
        // target.
        this.attackRangedAnimationState.m_216977_(this.f_19797_);
        this.m_9236_().m_7967_(new EnderiteBlockcasterSphereEntity(this.m_9236_(), this, p_33317_));
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take priority in the goal selectors, so the melee goal at 0 comes before
        // the wand goal at 6 in the same selector.
        this.f_21345_.m_25352_(0, new TerraquartzKeeperMeleeAttackGoal(this, 1.25, true));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this).m_26044_());
        this.f_21345_.m_25352_(3, new KeeperPanicGoal(1.5D));
        this.f_21346_.m_25352_(4, new ResetUniversalAngerTargetGoal<>(this, true));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new TerraquartzKeeperWandAbility(this));
    }

    @Override
    public boolean m_7307_(Entity entity) {
        if (super.m_7307_(entity)) return true;
        return entity instanceof LivingEntity && entity.equals(HumbledlessWorldEntities.TERRAQUARTZ_KEEPER);
    }

    /**
     * Fires the ranged attack after the target has stayed in range and in sight for a random
     * number of ticks. It can start only while the keeper has a target and the shared flag is set.
     */
    static class TerraquartzKeeperWandAbility extends Goal {
        private final TerraquartzKeeperEntity keeper;
        private int attackTime = 0;
        private int randomInterval;
        /**
         * f1 is computed once from 0.15, 0.1 and 1, and it is only forwarded to m_6504_, which
         * does not read it.
         */
        float f1 = Mth.m_14036_(0.15f,0.1f,1f);

        public TerraquartzKeeperWandAbility(TerraquartzKeeperEntity p_181374_) {
            this.keeper = p_181374_;
        }

        @Override
        public boolean m_8036_() {
            return keeper.m_5448_() != null && isRangedAttackAvailable;
        }

        @Override
        public void m_8056_() {
            // A fresh random source draws a new interval, between 20 and 60, each time the goal
            // starts.
            this.randomInterval = RandomSource.m_216327_().m_216339_(20, 60);
        }

        @Override
        public void m_8041_() {
            // Resetting the counter on stop means that each start counts up from 0 again.
            this.attackTime = 0;
        }

        @Override
        public boolean m_183429_() {
            return true;
        }

        @Override
        public void m_8037_() {
            LivingEntity livingentity = this.keeper.m_5448_();
            if (livingentity != null) {
                // While the target is out of range or out of sight, attackTime keeps its value, so
                // progress toward the shot is not lost.
                if (livingentity.m_20280_(this.keeper) < 2048 && this.keeper.m_142582_(livingentity)) {
                    // For example, with randomInterval 30 the counter climbs from 0 to 30 over 30
                    // qualifying ticks, and the shot fires on the next one. The counter then
                    // resets, and the cleared flag stops the goal until another melee hit.
                    if (this.attackTime == randomInterval) {
                        this.attackTime = 0;
                        this.keeper.m_6504_(livingentity, f1);
                        isRangedAttackAvailable = false;
                    } else if (this.attackTime < randomInterval) {
                        ++this.attackTime;
                    }
                    this.keeper.m_21573_().m_26573_();
                } else {
                    this.keeper.m_21573_().m_5624_(livingentity, 0.3);
                }
            }
        }
    }


    class KeeperPanicGoal extends PanicGoal {
        public KeeperPanicGoal(double p_25733_) {
            super(TerraquartzKeeperEntity.this, p_25733_);
        }

        @Override
        protected boolean m_202729_() {
            // The keeper panics only when it has a target and either its health is below half its
            // maximum or m_6060_ is true. With the default maximum of 40, that means health under
            // 20.
            return (this.f_25684_.m_21223_() < this.f_25684_.m_21233_() / 2 || this.f_25684_.m_6060_()) && this.f_25684_.m_5448_() != null;
        }
    }


    private boolean isMovingOnLand()
    {
        // Any velocity whose m_165925_ is above 1.0E-6 counts as moving; m_20096_ and m_20069_
        // decide between land and water.
        return this.m_20096_() && this.m_20184_().m_165925_() > 1.0E-6D;
    }

    private boolean isMovingInWater()
    {
        return this.m_20069_() && this.m_20184_().m_165925_() > 1.0E-6D;
    }


    @Override
    public void m_8119_() {
        // The walk state and the swim state are each started while their movement test holds and
        // stopped otherwise, and this happens before the parent tick runs.
        if(m_9236_().m_5776_()){
            if (isMovingOnLand()) {
                this.walkAnimationState.m_216982_(this.f_19797_);
            } else {
                this.walkAnimationState.m_216973_();
            }
            if (isMovingInWater()) {
                this.swimAnimationState.m_216982_(this.f_19797_);
            } else {
                this.swimAnimationState.m_216973_();
            }
        }
        super.m_8119_();
    }

    @Override
    public boolean m_7327_(Entity entityIn) {
        // A non-living target returns false without the event, the sound or any change to the
        // flag.
        if (!(entityIn instanceof LivingEntity))
            return false;
        // Byte 4 reaches m_7822_, which turns it into one of the two melee animations.
        this.m_9236_().m_7605_(this, (byte) 4);
        this.m_5496_(SoundEvents.f_11716_, 1, this.m_6100_());
        // Setting the flag here lets TerraquartzKeeperWandAbility start once the keeper has a
        // target.
        if (!isRangedAttackAvailable)
            isRangedAttackAvailable = true;
        return hurtTarget(this, (LivingEntity) entityIn);
    }
    @Override
    public boolean m_6094_() {
        return false;
    }

    /**
     * These two overrides are empty, so whatever the parent classes do in them does not run for
     * the keeper.
     */
    @Override
    protected void m_7324_(@NotNull Entity entityIn) {
    }
    @Override
    protected void m_6138_() {
    }
    @Override
    public void m_7822_(byte id) {
        if (id >= 4 && id <= 24) {
            // Math.round gives 0 for draws below 0.5 and 1 otherwise, so each of the two
            // animations is picked about half the time. Ids outside 4 to 24 go to super.
            int randomAttack = (int) Math.round(Math.random());
            if (randomAttack == 0)
                this.attackAnimationState.m_216977_(this.f_19797_);
            else
                this.attack1AnimationState.m_216977_(this.f_19797_);
        } else
            super.m_7822_(id);
    }
    /**
     * The damage is the attacker's f_22281_ value, with a source built by m_269333_ from the
     * attacker. When one keeper hits another, 6 meets the armor of 6, so super receives 0.
     */
    static boolean hurtTarget(LivingEntity p_34289_, LivingEntity p_34290_) {
        float f = (float)p_34289_.m_21133_(Attributes.f_22281_);
        DamageSource damagesource = p_34289_.m_269291_().m_269333_(p_34289_);
        return p_34290_.m_6469_(damagesource, f);
    }
}
