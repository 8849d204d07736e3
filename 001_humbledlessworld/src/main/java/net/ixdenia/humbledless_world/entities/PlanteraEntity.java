/*
 * PlanteraEntity is a PathfinderMob that hunts players with melee goals and starts its four
 * per-instance AnimationState fields from its own tick counter f_19797_. m_7327_ strikes a
 * LivingEntity target and passes the byte 4 to m_7605_, and m_7822_ turns any byte from 4 to 24
 * into a start of attackAnimation. m_8119_ drives the walk animation from movement each call, and
 * can remove the entity while m_5448_ is null. m_6469_ drops projectile damage and lowers all
 * other damage by the HUMBLEDLESS_ARMOR attribute set in createAttributes.
 */
package net.ixdenia.humbledless_world.entities;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;

public class PlanteraEntity extends PathfinderMob {
    public final AnimationState deathAnimation = new AnimationState();
    public final AnimationState spawnAnimation = new AnimationState();
    public final AnimationState walkAnimation = new AnimationState();
    /**
     * This animation state belongs to each instance, so an attack plays it only on the attacker.
     */
    public final AnimationState attackAnimation = new AnimationState();

    /**
     * Sets f_21364_ to 25; the second constructor does not assign it.
     */
    public PlanteraEntity(EntityType<? extends PlanteraEntity> plantera, Level level) {
        super(plantera, level);
        this.f_21364_ = 25;
    }

    /**
     * Ignores the spawn message and builds the entity from the registered PLANTERA type, so it can
     * be created from the packet that m_5654_ returns.
     */
    public PlanteraEntity(PlayMessages.SpawnEntity spawnEntity, Level level) {
        super(HumbledlessWorldEntities.PLANTERA.get(), level);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * The empty body replaces the inherited behaviour, so calls to this method have no effect on
     * this entity.
     */
    @Override
    public void m_7334_(Entity entity) {
    }

    @Override
    public void m_8119_() {
        // Running the walk animation through startIfStopped-style m_216982_ keeps its start tick
        // while movement continues, and m_216973_ resets it as soon as isMovingOnLand turns false.
        if (this.isMovingOnLand())
            this.walkAnimation.m_216982_(this.f_19797_);
        else
            this.walkAnimation.m_216973_();
        // idle without a target for a while: show particles and possibly vanish
        if (this.m_5448_() == null && this.m_21216_() >= 100 && this.m_9236_() instanceof ServerLevel serverLevel) {
            // Particles are sent only through a ServerLevel; the pattern variable serverLevel is
            // bound by that instanceof check.
            this.spawnParticle(serverLevel, this.m_20185_(), this.m_20186_(), this.m_20189_());
            // Each call that meets the condition above has about an even chance of ending in
            // m_146870_, so the particles can appear on several calls before it happens.
            if (Math.random() > 0.5)
                this.m_146870_();
        }
        super.m_8119_();
    }

    @Override
    protected void m_8099_() {
        // A lower number means a higher priority, so finding a Player target comes first, then the
        // melee chase at speed 1.25, and strolling at 0.8 only when neither applies.
        this.f_21346_.m_25352_(0, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.25, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.8));
    }

    private void spawnParticle(Level world, double x, double y, double z) {
        // Only every twentieth value of i (0, 20, …, 340) emits, giving 18 particles. Each rises
        // at 0.15 with a horizontal speed of cos(i) and sin(i) scaled by 0.15, starting 0.25 off
        // in x and z.
        for (int i = 0; i < 360; i++) {
            if (i % 20 == 0)
                world.m_7106_(ParticleTypes.f_123815_, x + 0.25, y, z + 0.25, Math.cos(i) * 0.15, 0.15, Math.sin(i) * 0.15);
        }
    }

    /**
     * Also left empty so the inherited behaviour does not run.
     */
    @Override
    protected void m_7324_(Entity entity) {
    }

    private boolean isMovingOnLand() {
        // Both checks must hold: m_165925_ of the current motion must be above 1.0E-6 and m_20096_
        // must be true.
        return this.m_20184_().m_165925_() > 1.0E-6 && this.m_20096_();
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.spawnAnimation.m_216977_(this.f_19797_);
    }

    @Override
    protected void m_6153_() {
        // Starts deathAnimation only while m_216984_ is false, and super runs after it on every
        // call.
        if (!this.deathAnimation.m_216984_())
            this.deathAnimation.m_216977_(this.f_19797_);
        super.m_6153_();
    }

    @Override
    public void m_6667_(DamageSource source) {
        // Assigned before the super call, so super sees -40 in f_20919_.
        this.f_20919_ = -40;
        super.m_6667_(source);
    }

    @Override
    public void m_7822_(byte id) {
        if (id >= 4 && id <= 24)
            attackAnimation.m_216977_(this.f_19797_);
        else
            super.m_7822_(id);
    }

    @Override
    public boolean m_7327_(Entity target) {
        // A target that is not a LivingEntity returns false before any event is sent or any sound
        // is played.
        if (!(target instanceof LivingEntity))
            return false;
        this.m_9236_().m_7605_(this, (byte) 4);
        this.m_5496_(SoundEvents.f_144068_, 1.0F, this.m_6100_());
        return hurtTarget(this, (LivingEntity) target);
    }

    static boolean hurtTarget(LivingEntity attacker, LivingEntity target) {
        // The damage is the attacker's current Attributes.f_22281_ value, 6 for a default
        // Plantera, passed to target.m_6469_ with a source built from the attacker.
        float attackDamage = (float) attacker.m_21133_(Attributes.f_22281_);
        return target.m_6469_(attacker.m_269291_().m_269333_(attacker), attackDamage);
    }

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22276_, 50);
        builder = builder.m_22268_(Attributes.f_22281_, 6);
        builder = builder.m_22268_(Attributes.f_22279_, 0.25);
        builder = builder.m_22268_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 10);
        return builder;
    }

    // immune to projectiles; the custom armor attribute is subtracted from other damage
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage whose direct entity is a projectile is ignored completely; all other damage is
        // reduced by the armor value, and a hit of 12 against the default 10 deals 2.
        if (source.m_7640_() instanceof Projectile)
            return false;
        // An amount equal to the armor also gets through but deals 0. A hit of 6 against 10
        // reaches super as 0 through the last return.
        if (amount >= (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get())) {
            return super.m_6469_(source, amount - (float) this.m_21133_(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
        }
        return super.m_6469_(source, 0);
    }
}
