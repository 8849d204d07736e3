// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface NeutralMob {
    int getRemainingPersistentAngerTime();
    void setRemainingPersistentAngerTime(int time);
    @Nullable UUID getPersistentAngerTarget();
    void setPersistentAngerTarget(@Nullable UUID target);
    void startPersistentAngerTimer();
    void setLastHurtByMob(@Nullable LivingEntity entity);
    void setLastHurtByPlayer(@Nullable Player player);
    void setTarget(@Nullable LivingEntity entity);
    boolean canAttack(LivingEntity entity);
    @Nullable LivingEntity getTarget();

    default void addPersistentAngerSaveData(CompoundTag tag) {
        tag.putInt("AngerTime", getRemainingPersistentAngerTime());
        if (getPersistentAngerTarget() != null) tag.putUUID("AngryAt", getPersistentAngerTarget());
    }
    default void readPersistentAngerSaveData(Level level, CompoundTag tag) {
        setRemainingPersistentAngerTime(tag.getInt("AngerTime"));
        // The level argument is ignored in this stub, so only the UUID is restored, while the game
        // also looks the entity up in a server level and makes it the target.
        setPersistentAngerTarget(tag.hasUUID("AngryAt") ? tag.getUUID("AngryAt") : null);
    }
    default void updatePersistentAnger(net.minecraft.server.level.ServerLevel level, boolean updateAnger) {
        LivingEntity target = getTarget();
        if (target != null && target.getUUID().equals(getPersistentAngerTarget()) && updateAnger) startPersistentAngerTimer();
        if (getRemainingPersistentAngerTime() > 0 && (target == null || target.getType() != EntityType.PLAYER || !updateAnger)) {
            setRemainingPersistentAngerTime(getRemainingPersistentAngerTime() - 1);
            if (getRemainingPersistentAngerTime() == 0) stopBeingAngry();
        }
    }
    default boolean isAngryAt(LivingEntity entity) { return canAttack(entity) && entity.getUUID().equals(getPersistentAngerTarget()); }
    default void stopBeingAngry() {
        setLastHurtByMob(null);
        setPersistentAngerTarget(null);
        setTarget(null);
        setRemainingPersistentAngerTime(0);
    }
}
