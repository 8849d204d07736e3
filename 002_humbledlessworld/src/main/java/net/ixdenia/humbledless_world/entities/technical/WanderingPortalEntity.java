package net.ixdenia.humbledless_world.entities;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;

import org.jetbrains.annotations.NotNull;

/**
 * Floating mob that moves a touching player between the overworld, the Humbledless World and the
 * Nether; nether mode picks the second destination in each pair.
 */
public class WanderingPortalEntity extends Mob {
    public float xBodyRot;
    public float xBodyRotO;
    public float zBodyRot;
    public float zBodyRotO;
    private float rotateSpeed = 1.0F;
    public final AnimationState spawn = new AnimationState();
    public final AnimationState despawn = new AnimationState();
    private static final EntityDataAccessor<Boolean> DATA_NETHER_MODE = SynchedEntityData.m_135353_(WanderingPortalEntity.class, EntityDataSerializers.f_135035_);

    /**
     * Seeds the entity's own random source with its id, so the ink particle spread uses a sequence
     * tied to this entity rather than a shared one.
     */
    public WanderingPortalEntity(EntityType<? extends WanderingPortalEntity> type, Level level) {
        super(type, level);
        this.f_19796_.m_188584_(this.m_19879_());
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Starts the spawn animation on the tick the entity joins the world, so the client plays
        // it from the first tick the entity exists.
        this.spawn.m_216977_(this.f_19797_);
    }

    @Override
    public void m_8097_() {
        super.m_8097_();
        // Nether mode is synced data defaulting to false, so a fresh portal sends players to the
        // Humbledless World or the overworld until it is set.
        this.f_19804_.m_135372_(DATA_NETHER_MODE, false);
    }

    /**
     * The parameter is stored as the nether mode flag; setting it on the server changes where the
     * next touching player goes.
     */
    public void setNetherMode(boolean attacking) {
        this.f_19804_.m_135381_(DATA_NETHER_MODE, attacking);
    }

    public boolean isNetherMode() {
        return this.f_19804_.m_135370_(DATA_NETHER_MODE);
    }

    public WanderingPortalEntity(PlayMessages.SpawnEntity spawnEntity, Level level) {
        this(HumbledlessWorldEntities.WANDERING_PORTAL.get(), level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10);
    }

    protected float m_6431_(Pose pose, EntityDimensions entityDimensions) {
        // Eye height is half the hitbox height, so the eye sits in the middle of the body.
        return entityDimensions.f_20378_ * 0.5F;
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    // Sends the touching player to another dimension, chosen by the current dimension and the nether mode
    public void m_7334_(@NotNull Entity entity) {
        // Only server-side players are moved; the pattern match also gives the server level the
        // command source needs.
        if (entity instanceof ServerPlayer player && player.m_9236_() instanceof ServerLevel serverLevel) {
            // Despawn animation starts at touch time, even when the player's dimension matches
            // none of the branches below.
            this.despawn.m_216977_(this.f_19797_);
            // Overworld goes to the Humbledless World, or to the Nether in nether mode.
            if (player.m_9236_().m_46472_() == Level.f_46428_) {
                if (!player.m_9236_().m_5776_() && player.m_20194_() != null && !isNetherMode())
                    player.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), player.m_9236_() instanceof ServerLevel ? serverLevel : null, 4, player.m_7755_().getString(), player.m_5446_(), serverLevel.m_7654_(), player), "/execute in humbledless_world:humbledless_world run tp ~ ~ ~");
                if (!player.m_9236_().m_5776_() && player.m_20194_() != null && isNetherMode())
                    player.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), player.m_9236_() instanceof ServerLevel ? serverLevel : null, 4, player.m_7755_().getString(), player.m_5446_(), serverLevel.m_7654_(), player), "/execute in minecraft:the_nether run tp ~ ~ ~");
            } else if (player.m_9236_().m_220362_() == HumbledlessWorldDimension.HUMBLEDLESS_WORLD) {
                if (!player.m_9236_().m_5776_() && player.m_20194_() != null && !isNetherMode())
                    player.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), player.m_9236_() instanceof ServerLevel ? serverLevel : null, 4, player.m_7755_().getString(), player.m_5446_(), serverLevel.m_7654_(), player), "/execute in minecraft:overworld run tp ~ ~ ~");
                if (!player.m_9236_().m_5776_() && player.m_20194_() != null && isNetherMode())
                    player.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), player.m_9236_() instanceof ServerLevel ? serverLevel : null, 4, player.m_7755_().getString(), player.m_5446_(), serverLevel.m_7654_(), player), "/execute in minecraft:the_nether run tp ~ ~ ~");
            } else if (player.m_9236_().m_46472_() == Level.f_46429_) {
                if (!player.m_9236_().m_5776_() && player.m_20194_() != null && !isNetherMode())
                    player.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), player.m_9236_() instanceof ServerLevel ? serverLevel : null, 4, player.m_7755_().getString(), player.m_5446_(), serverLevel.m_7654_(), player), "/execute in minecraft:overworld run tp ~ ~ ~");
                if (!player.m_9236_().m_5776_() && player.m_20194_() != null && isNetherMode())
                    player.m_20194_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, player.m_20182_(), player.m_20155_(), player.m_9236_() instanceof ServerLevel ? serverLevel : null, 4, player.m_7755_().getString(), player.m_5446_(), serverLevel.m_7654_(), player), "/execute in humbledless_world:humbledless_world run tp ~ ~ ~");
            }
        }
    }

    @Override
    protected SoundEvent m_7515_() {
        return SoundEvents.f_12286_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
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
    protected float m_6121_() {
        return 0.4F;
    }

    @Override
    protected MovementEmission m_142319_() {
        return MovementEmission.EVENTS;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Previous rotations are saved before the update so the renderer can interpolate between
        // ticks.
        this.xBodyRotO = this.xBodyRot;
        this.zBodyRotO = this.zBodyRot;
        {
            // Spin and tilt only change while airborne; on the ground the rotations stay fixed.
            if (!this.m_20096_()) {
                // Spin decays by 1% per tick: after 100 airborne ticks the speed is about 0.37 of
                // its start.
                this.rotateSpeed = this.rotateSpeed * 0.99F;
                Vec3 movement = this.m_20184_();
                double horizontal = movement.m_165924_();
                // Eases body yaw 10% of the way toward the heading of the current motion each
                // tick.
                this.f_20883_ = this.f_20883_ + (-((float) Mth.m_14136_(movement.f_82479_, movement.f_82481_)) * (180F / (float) Math.PI) - this.f_20883_) * 0.1F;
                this.m_146922_(this.f_20883_);
                this.zBodyRot += (float) Math.PI * this.rotateSpeed * 1.5F;
                // Tilt eases 10% toward the pitch of the motion, using horizontal speed against
                // vertical speed.
                this.xBodyRot += (-((float) Mth.m_14136_(horizontal, movement.f_82480_)) * (180F / (float) Math.PI) - this.xBodyRot) * 0.1F;
            }
        }
    }

    @Override
    public void m_20242_(boolean bl) {
        // Always forces no-gravity regardless of the argument, so the portal keeps floating.
        super.m_20242_(true);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Only player-caused damage counts: on the server it squirts ink and removes the portal at
        // once, ignoring health.
        if (!this.m_9236_().f_46443_ && source.m_7640_() instanceof Player) {
            this.spawnInk();
            this.m_146870_();
        }
        // Damage from anything other than a player is reported as not applied.
        return source.m_7640_() instanceof Player;
    }

    private Vec3 rotateVector(Vec3 vec3) {
        // Tilts the vector by the previous pitch, then turns it by the body yaw, so ink follows
        // the rendered pose.
        Vec3 vec31 = vec3.m_82496_(this.xBodyRotO * ((float) Math.PI / 180F));
        return vec31.m_82524_(-this.f_20884_ * ((float) Math.PI / 180F));
    }

    private void spawnInk() {
        this.m_5496_(this.getSquirtSound(), this.m_6121_(), this.m_6100_());
        Vec3 vec3 = this.rotateVector(new Vec3(0.0D, -1.0D, 0.0D)).m_82520_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        for (int i = 0; i < 30; i++) {
            // Each of the 30 particles aims roughly downward, with up to 0.3 sideways jitter on x
            // and z.
            Vec3 vec31 = this.rotateVector(new Vec3(this.f_19796_.m_188501_() * 0.6D - 0.3D, -1.0D, this.f_19796_.m_188501_() * 0.6D - 0.3D));
            // Speed scales from 0.3 up to 2.3 per particle.
            Vec3 vec32 = vec31.m_82490_(0.3D + (double) (this.f_19796_.m_188501_() * 2.0F));
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123760_, vec3.f_82479_, vec3.f_82480_ + 0.5D, vec3.f_82481_, 0, vec32.f_82479_, vec32.f_82480_, vec32.f_82481_, (double) 0.1F);
        }
    }
}
