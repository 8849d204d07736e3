// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Has an age: below zero it is a baby and grows up as the age counts to zero. */
public abstract class AgeableMob extends PathfinderMob {
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.defineId(AgeableMob.class, EntityDataSerializers.BOOLEAN);
    protected int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Nullable public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent);
    @Override protected void defineSynchedData() { super.defineSynchedData(); entityData.define(DATA_BABY_ID, false); }
    public int getAge() { return level().isClientSide() ? (entityData.get(DATA_BABY_ID) ? -1 : 1) : age; }
    public void setAge(int age) {
        int old = this.age;
        this.age = age;
        // Unlike the game, this flag change does not refresh the mob's size, as the game's
        // onSyncedDataUpdated does.
        if (old < 0 && age >= 0 || old >= 0 && age < 0) { entityData.set(DATA_BABY_ID, age < 0); ageBoundaryReached(); }
    }
    protected void ageBoundaryReached() {}
    @Override public boolean isBaby() { return getAge() < 0; }
    public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }
    @Override
    public void aiStep() {
        super.aiStep();
        if (isAlive() && !level().isClientSide()) { if (age < 0) setAge(age + 1); else if (age > 0) setAge(age - 1); }
    }
    /**
     * The game also saves a ForcedAge value beside Age.
     */
    @Override public void addAdditionalSaveData(CompoundTag tag) { super.addAdditionalSaveData(tag); tag.putInt("Age", getAge()); }
    @Override public void readAdditionalSaveData(CompoundTag tag) { super.readAdditionalSaveData(tag); setAge(tag.getInt("Age")); }
}
