/*
 * Implements a gravity-free portal mob that moves a server player passed to push between the
 * overworld, the mod's dimension and the nether. It runs an execute-tp command at the player's own
 * position. A synced nether-mode flag picks one of two targets from each source dimension. The
 * spawn animation starts when the entity joins the world and the despawn animation when push acts.
 * Only direct player damage affects it: on the server it plays a squirt sound, sprays portal
 * particles along its tilted body and is discarded.
 */
package net.ixdenia.humbledless_world.entities.technical;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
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
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;

import org.jetbrains.annotations.NotNull;

public class WanderingPortalEntity extends Mob {
    /**
     * aiStep saves these previous-tick copies; xBodyRotO and the inherited yBodyRotO orient the
     * particles in rotateVector.
     */
    public float xBodyRot;
    public float xBodyRotO;
    public float zBodyRot;
    public float zBodyRotO;
    /**
     * Decays by 0.99 on each tick off the ground, which slows the zBodyRot spin.
     */
    private float rotateSpeed = 1.0F;
    public final AnimationState spawn = new AnimationState();
    public final AnimationState despawn = new AnimationState();
    /**
     * Defaults to false. When true, push sends players from the overworld or the mod world to the
     * nether, and from the nether to the mod world.
     */
    private static final EntityDataAccessor<Boolean> DATA_NETHER_MODE = SynchedEntityData.defineId(WanderingPortalEntity.class, EntityDataSerializers.BOOLEAN);

    public WanderingPortalEntity(EntityType<? extends WanderingPortalEntity> type, Level level) {
        super(type, level);
        // Seeding from the entity id makes the particle spread repeat the same sequence for a
        // given id.
        this.random.setSeed(this.getId());
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.spawn.start(this.tickCount);
    }

    @Override
    public void defineSynchedData() {
        super.defineSynchedData();
        this.entityData.define(DATA_NETHER_MODE, false);
    }

    /**
     * The parameter, whatever its name, is stored as the nether-mode flag.
     */
    public void setNetherMode(boolean attacking) {
        this.entityData.set(DATA_NETHER_MODE, attacking);
    }

    public boolean isNetherMode() {
        return this.entityData.get(DATA_NETHER_MODE);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 10);
    }

    protected float getStandingEyeHeight(Pose pose, EntityDimensions entityDimensions) {
        // The eye sits at half the height, so a height of 2 gives 1.
        return entityDimensions.height * 0.5F;
    }

    // Sends the touching player to another dimension, chosen by the current dimension and the nether mode
    public void push(@NotNull Entity entity) {
        // Only server players in a ServerLevel get through; the despawn animation starts even when
        // none of the three dimension checks match.
        if (entity instanceof ServerPlayer player && player.level() instanceof ServerLevel serverLevel) {
            this.despawn.start(this.tickCount);
            // The overworld and the nether are matched by dimension key, and the mod world by
            // dimension type id.
            if (player.level().dimension() == Level.OVERWORLD) {
                // The command runs at permission level 4 with the player's position, rotation and
                // name; tp ~ ~ ~ keeps the coordinates and changes only the dimension. The two
                // isNetherMode tests exclude each other, so each branch runs at most one command.
                if (!player.level().isClientSide() && player.getServer() != null && !isNetherMode())
                    player.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, player.position(), player.getRotationVector(), player.level() instanceof ServerLevel ? serverLevel : null, 4, player.getName().getString(), player.getDisplayName(), serverLevel.getServer(), player), "/execute in humbledless_world:humbledless_world run tp ~ ~ ~");
                if (!player.level().isClientSide() && player.getServer() != null && isNetherMode())
                    player.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, player.position(), player.getRotationVector(), player.level() instanceof ServerLevel ? serverLevel : null, 4, player.getName().getString(), player.getDisplayName(), serverLevel.getServer(), player), "/execute in minecraft:the_nether run tp ~ ~ ~");
            } else if (player.level().dimensionTypeId() == HumbledlessWorldDimension.HUMBLEDLESS_WORLD) {
                if (!player.level().isClientSide() && player.getServer() != null && !isNetherMode())
                    player.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, player.position(), player.getRotationVector(), player.level() instanceof ServerLevel ? serverLevel : null, 4, player.getName().getString(), player.getDisplayName(), serverLevel.getServer(), player), "/execute in minecraft:overworld run tp ~ ~ ~");
                if (!player.level().isClientSide() && player.getServer() != null && isNetherMode())
                    player.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, player.position(), player.getRotationVector(), player.level() instanceof ServerLevel ? serverLevel : null, 4, player.getName().getString(), player.getDisplayName(), serverLevel.getServer(), player), "/execute in minecraft:the_nether run tp ~ ~ ~");
            } else if (player.level().dimension() == Level.NETHER) {
                if (!player.level().isClientSide() && player.getServer() != null && !isNetherMode())
                    player.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, player.position(), player.getRotationVector(), player.level() instanceof ServerLevel ? serverLevel : null, 4, player.getName().getString(), player.getDisplayName(), serverLevel.getServer(), player), "/execute in minecraft:overworld run tp ~ ~ ~");
                if (!player.level().isClientSide() && player.getServer() != null && isNetherMode())
                    player.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, player.position(), player.getRotationVector(), player.level() instanceof ServerLevel ? serverLevel : null, 4, player.getName().getString(), player.getDisplayName(), serverLevel.getServer(), player), "/execute in humbledless_world:humbledless_world run tp ~ ~ ~");
            }
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.PORTAL_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.SQUID_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SQUID_DEATH;
    }

    protected SoundEvent getSquirtSound() {
        return SoundEvents.SQUID_SQUIRT;
    }

    @Override
    protected float getSoundVolume() {
        return 0.4F;
    }

    @Override
    protected MovementEmission getMovementEmission() {
        return MovementEmission.EVENTS;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        this.xBodyRotO = this.xBodyRot;
        this.zBodyRotO = this.zBodyRot;
        {
            if (!this.onGround()) {
                this.rotateSpeed = this.rotateSpeed * 0.99F;
                Vec3 movement = this.getDeltaMovement();
                double horizontal = movement.horizontalDistance();
                // Yaw eases 10% toward the heading each tick: body 0, target 90 gives 9.
                this.yBodyRot = this.yBodyRot + (-((float) Mth.atan2(movement.x, movement.z)) * Mth.RAD_TO_DEG - this.yBodyRot) * 0.1F;
                this.setYRot(this.yBodyRot);
                this.zBodyRot += Mth.PI * this.rotateSpeed * 1.5F;
                this.xBodyRot += (-((float) Mth.atan2(horizontal, movement.y)) * Mth.RAD_TO_DEG - this.xBodyRot) * 0.1F;
            }
        }
    }

    @Override
    public void setNoGravity(boolean noGravity) {
        // Any argument becomes true, so gravity can never be switched back on through this method.
        super.setNoGravity(true);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Never calls the inherited hurt, so health does not drop by this path. A direct player
        // hit returns true on both sides but discards only on the server.
        if (!this.level().isClientSide && source.getDirectEntity() instanceof Player) {
            this.spawnInk();
            this.discard();
        }
        return source.getDirectEntity() instanceof Player;
    }

    private Vec3 rotateVector(Vec3 vector) {
        // Pitches by xBodyRotO, then yaws by the negative yBodyRotO, converting degrees to radians
        // and using the previous-tick values.
        Vec3 tilted = vector.xRot(this.xBodyRotO * Mth.DEG_TO_RAD);
        return tilted.yRot(-this.yBodyRotO * Mth.DEG_TO_RAD);
    }

    private void spawnInk() {
        this.playSound(this.getSquirtSound(), this.getSoundVolume(), this.getVoicePitch());
        // The origin is one unit down along the rotated body axis, offset by the entity position;
        // with no tilt that is one block below.
        Vec3 inkOrigin = this.rotateVector(new Vec3(0.0D, -1.0D, 0.0D)).add(this.getX(), this.getY(), this.getZ());
        for (int i = 0; i < 30; i++) {
            // Makes 30 particles, with x and z offsets in [-0.3, 0.3) before rotation.
            Vec3 direction = this.rotateVector(new Vec3(this.random.nextFloat() * 0.6D - 0.3D, -1.0D, this.random.nextFloat() * 0.6D - 0.3D));
            // Speeds run from 0.3 to 2.3. With a count of 0, sendParticles treats the offsets as a
            // direction and the last argument as speed. The ServerLevel cast holds because
            // spawnInk is only called from hurt on the server.
            Vec3 velocity = direction.scale(0.3D + (double) (this.random.nextFloat() * 2.0F));
            ((ServerLevel) this.level()).sendParticles(ParticleTypes.PORTAL, inkOrigin.x, inkOrigin.y + 0.5D, inkOrigin.z, 0, velocity.x, velocity.y, velocity.z, (double) 0.1F);
        }
    }
}
