package net.ixdenia.humbledless_world.entities.technical;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldParticleTypes;

/**
 * Plantera fangs the Spirit of Humbledless raises in its plantera phase. Each one waits its
 * warmup (the index the spirit gives it, so rings and lines bite one after another), then bites
 * every living entity in its box except its owner and the owner's allies, and sinks back.
 */
public class SpiritPlanteraFangsEntity extends Entity {
    /**
     * Ticks from the bite until the fangs are gone; the renderer shows them while this runs down.
     */
    private static final int BITE_TICKS = 22;
    private static final float BITE_DAMAGE = 6.0F;
    /**
     * Counts down on the server only; once negative it measures the bite phase, and the bite lands
     * at -8.
     */
    private int warmupDelay;
    private int lifeTicks = BITE_TICKS;
    private boolean biteAnnounced;
    private boolean clientBiteStarted;
    @Nullable
    private LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public SpiritPlanteraFangsEntity(EntityType<? extends SpiritPlanteraFangsEntity> type, Level level) {
        super(type, level);
    }

    public SpiritPlanteraFangsEntity(Level level, double x, double y, double z, float yaw, int warmupDelay, LivingEntity owner) {
        this(HumbledlessWorldEntities.SPIRIT_PLANTERA_FANGS.get(), level);
        this.warmupDelay = warmupDelay;
        this.setOwner(owner);
        // The spirit hands the angle in radians.
        this.setYRot(yaw * Mth.RAD_TO_DEG);
        this.setPos(x, y, z);
    }

    @Override
    protected void defineSynchedData() {
        // Nothing is synced: clients learn of the bite through entity event 4.
    }

    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
        this.ownerUUID = owner == null ? null : owner.getUUID();
    }

    @Nullable
    public LivingEntity getOwner() {
        // After a reload only the UUID is known; the server looks the owner up again.
        if (this.owner == null && this.ownerUUID != null && this.level() instanceof ServerLevel serverLevel) {
            if (serverLevel.getEntity(this.ownerUUID) instanceof LivingEntity livingEntity)
                this.owner = livingEntity;
        }
        return this.owner;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // A missing tag reads as 0, so the fangs start their bite phase on the next tick.
        this.warmupDelay = tag.getInt("Warmup");
        if (tag.hasUUID("Owner"))
            this.ownerUUID = tag.getUUID("Owner");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putInt("Warmup", this.warmupDelay);
        if (this.ownerUUID != null)
            tag.putUUID("Owner", this.ownerUUID);
    }

    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide) {
            if (this.clientBiteStarted) {
                --this.lifeTicks;
                // Spores burst out of the ground as the jaws close.
                if (this.lifeTicks == BITE_TICKS - 8) {
                    for (int i = 0; i < 6; ++i) {
                        // The offsets stay within half the box width on either side of the centre.
                        double dx = (this.random.nextDouble() * 2.0D - 1.0D) * this.getBbWidth() * 0.5D;
                        double dz = (this.random.nextDouble() * 2.0D - 1.0D) * this.getBbWidth() * 0.5D;
                        this.level().addParticle(HumbledlessWorldParticleTypes.PLANTERA_SPORES.get(), this.getX() + dx, this.getY() + 0.5D + this.random.nextDouble(), this.getZ() + dz, dx * 0.3D, 0.2D, dz * 0.3D);
                    }
                }
            }
        } else if (--this.warmupDelay < 0) {
            // The bite lands 8 ticks after the fangs start to rise.
            if (this.warmupDelay == -8) {
                // The box widens 0.2 on x and z only; every living entity inside is tried once, on
                // this single tick.
                for (LivingEntity livingEntity : this.level().getEntitiesOfClass(LivingEntity.class, this.getBoundingBox().inflate(0.2D, 0.0D, 0.2D))) {
                    this.bite(livingEntity);
                }
            }
            // Event 4 tells clients to play the bite from now on.
            if (!this.biteAnnounced) {
                this.level().broadcastEntityEvent(this, (byte) 4);
                this.biteAnnounced = true;
            }
            // The client also counts lifeTicks down from event 4, so both sides reach the end at
            // about the same time.
            if (--this.lifeTicks < 0) {
                this.discard();
            }
        }
    }

    private void bite(LivingEntity target) {
        LivingEntity livingOwner = this.getOwner();
        if (!target.isAlive() || target.isInvulnerable() || target == livingOwner)
            return;
        if (livingOwner == null) {
            // Without a known owner the bite uses plain magic damage and spares no allies.
            target.hurt(this.damageSources().magic(), BITE_DAMAGE);
        } else if (!livingOwner.isAlliedTo(target)) {
            // Indirect magic names the owner as the attacker, so kills and retaliation are
            // credited to it.
            target.hurt(this.damageSources().indirectMagic(this, livingOwner), BITE_DAMAGE);
        }
    }

    @Override
    public void handleEntityEvent(byte id) {
        super.handleEntityEvent(id);
        if (id == 4) {
            this.clientBiteStarted = true;
            if (!this.isSilent()) {
                // Pitch varies from 0.85 to 1.05.
                this.level().playLocalSound(this.getX(), this.getY(), this.getZ(), SoundEvents.EVOKER_FANGS_ATTACK, this.getSoundSource(), 1.0F, this.random.nextFloat() * 0.2F + 0.85F, false);
            }
        }
    }

    /**
     * 0 until the bite starts (the renderer hides the fangs), then rises to 1 over the first
     * frames; above 0.9 the renderer shrinks them away.
     */
    public float getAnimationProgress(float partialTicks) {
        if (!this.clientBiteStarted)
            return 0.0F;
        int remaining = this.lifeTicks - 2;
        // Example: lifeTicks 12 gives remaining 10, so the progress is 0.5 at partialTicks 0; at
        // lifeTicks 2 or less it stays 1.
        return remaining <= 0 ? 1.0F : 1.0F - ((float) remaining - partialTicks) / (float) (BITE_TICKS - 2);
    }
}
