/*
 * Runs a hostile plant mob that hunts players with melee attacks, plays spawn, walk, attack and
 * death animations, and ignores push and doPush calls. Attacks are sent to clients as entity event
 * 4 so the attack animation plays there, and each attack deals exactly the attack damage
 * attribute. Projectile hits are refused and other hits are reduced by the mod armor attribute.
 * While it has no target and has been idle for 100 or more ticks, the server emits firework
 * particles and may remove the mob.
 */
package net.ixdenia.humbledless_world.entities.alive;

import net.minecraft.core.particles.ParticleTypes;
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
import net.minecraft.world.phys.Vec3;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;

public class PlanteraEntity extends PathfinderMob {
    public final AnimationState deathAnimation = new AnimationState();
    public final AnimationState spawnAnimation = new AnimationState();
    /**
     * Shares its name with the inherited walkAnimation field, which it hides; inside this class
     * the name means this AnimationState.
     */
    public final AnimationState walkAnimation = new AnimationState();
    /**
     * Belongs to each instance, so an attack plays it only on the attacker.
     */
    public final AnimationState attackAnimation = new AnimationState();

    public PlanteraEntity(EntityType<? extends PlanteraEntity> plantera, Level level) {
        super(plantera, level);
        this.xpReward = 25;
    }

    /**
     * Both push and doPush are empty, so these calls neither move this mob nor let it move others.
     */
    @Override
    public void push(Entity pEntity) {

    }

    @Override
    public void tick() {
        // Runs on both sides. The walk animation plays only while the mob moves horizontally on
        // the ground.
        if (this.isMovingOnLand()) {
            this.walkAnimation.startIfStopped(this.tickCount);
        } else {
            this.walkAnimation.stop();
        }
        // Checked before super.tick on each tick. With no target and at least 100 idle ticks, the
        // server emits particles and then has a 50% chance per tick to discard the mob, so it
        // usually vanishes within a few ticks once the condition holds.
        if (this.getTarget() == null && this.getNoActionTime() >= 100 && this.level() instanceof ServerLevel level) {
            this.spawnParticle(level, getX(), getY(), getZ());
            if (Math.random() > 0.5)
                this.discard();
        }
        super.tick();
    }

    @Override
    protected void registerGoals() {
        // There is no super call, so only these three goals run. Targeting picks the nearest
        // player without needing line of sight but needing a reachable path, and the melee goal
        // chases at 1.25 times base speed even when the target is out of sight.
        this.targetSelector.addGoal(0, new NearestAttackableTargetGoal<>(this, Player.class, false, true));
        this.goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.25D, true));
        this.goalSelector.addGoal(2, new RandomStrollGoal(this, 0.8D));
    }

    private void spawnParticle(Level world, double x, double y, double z) {
        // Of the 360 loop steps, only multiples of 20 emit, giving 18 particles at 0, 20, ...,
        // 340. Each rises at 0.15, with horizontal speed 0.15 split by the cos and sin of the
        // step, from a point offset 0.25 in x and z.
        for (int ix = 0; ix < 360; ix++) {
            if (ix % 20 == 0) {
                world.addParticle(ParticleTypes.FIREWORK, x + 0.25, y, z + 0.25, Math.cos(ix) * 0.15, 0.15, Math.sin(ix) * 0.15);
            }
        }
    }

    @Override
    protected void doPush(Entity entity) {
    }

    private boolean isMovingOnLand() {
        Vec3 movement = this.getDeltaMovement();
        // Counts as moving when horizontal speed squared exceeds 1.0E-6 while on the ground, so
        // falling or airborne motion does not.
        return movement.horizontalDistanceSqr() > 1.0E-6 && this.onGround();
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Starts the spawn animation each time the entity is added to a level.
        this.spawnAnimation.start(this.tickCount);
    }

    @Override
    protected void tickDeath() {
        // Starts once when dying begins; later death ticks leave it running.
        if (!this.deathAnimation.isStarted())
            this.deathAnimation.start(this.tickCount);
        super.tickDeath();
    }

    @Override
    public void die(DamageSource source) {
        // tickDeath counts deathTime up and removes the entity once it reaches 20, so starting
        // from -40 gives the death animation about 60 ticks instead of 20.
        this.deathTime = -40;
        super.die(source);
    }

    @Override
    public void handleEntityEvent(byte eventId) {
        // Every id from 4 to 24 is consumed here and never reaches the inherited handler; this
        // class itself only broadcasts 4.
        if (eventId >= 4 && eventId <= 24) {
            attackAnimation.start(this.tickCount);
        } else {
            super.handleEntityEvent(eventId);
        }
    }

    @Override
    public boolean doHurtTarget(Entity pEntity) {
        if (!(pEntity instanceof LivingEntity))
            return false;
        // Non-living targets are not attacked. Event 4 reaches clients, where handleEntityEvent
        // starts attackAnimation. The inherited doHurtTarget is never called.
        this.level().broadcastEntityEvent(this, (byte) 4);
        this.playSound(SoundEvents.AZALEA_BREAK, 1.0f, this.getVoicePitch());
        return hurtTarget(this, (LivingEntity) pEntity);
    }

    static boolean hurtTarget(LivingEntity pAttacker, LivingEntity pTarget) {
        float damage = (float) pAttacker.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // Deals exactly the attacker's ATTACK_DAMAGE as a mob attack, 6 with this entity's
        // defaults.
        return pTarget.hurt(pAttacker.damageSources().mobAttack(pAttacker), damage);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 50)
                .add(Attributes.ATTACK_DAMAGE, 6)
                .add(Attributes.MOVEMENT_SPEED, 0.25)
                .add(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), 10);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Damage whose direct entity is a projectile is ignored.
        if (source.getDirectEntity() instanceof Projectile) {
            return false;
        } else {
            // Armor is subtracted from each hit. With the default of 10, a hit of 14 lands as 4,
            // and a hit of 7 is passed on as 0 instead of being refused, so it still goes through
            // the inherited hurt.
            if (amount >= (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()))
                return super.hurt(source, amount - (float) this.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
            else return super.hurt(source, 0f);
        }
    }
}
