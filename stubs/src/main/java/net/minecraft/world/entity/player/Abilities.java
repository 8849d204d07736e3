// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;

public class Abilities {
    public boolean invulnerable, flying, mayfly, instabuild;
    public boolean mayBuild = true;
    private float flyingSpeed = 0.05F, walkingSpeed = 0.1F;

    public float getFlyingSpeed() { return flyingSpeed; }
    public void addSaveData(CompoundTag tag) {
        CompoundTag a = new CompoundTag();
        a.putBoolean("invulnerable", invulnerable); a.putBoolean("flying", flying); a.putBoolean("mayfly", mayfly);
        a.putBoolean("instabuild", instabuild); a.putBoolean("mayBuild", mayBuild);
        a.putFloat("flySpeed", flyingSpeed); a.putFloat("walkSpeed", walkingSpeed);
        tag.put("abilities", a);
    }
    public void loadSaveData(CompoundTag tag) {
        if (!tag.contains("abilities")) return;
        CompoundTag a = tag.getCompound("abilities");
        invulnerable = a.getBoolean("invulnerable"); flying = a.getBoolean("flying"); mayfly = a.getBoolean("mayfly");
        // Unlike Minecraft, missing mayBuild or flySpeed keys are read as false and zero instead
        // of keeping the current values.
        instabuild = a.getBoolean("instabuild"); mayBuild = a.getBoolean("mayBuild");
        flyingSpeed = a.getFloat("flySpeed"); walkingSpeed = a.getFloat("walkSpeed");
    }
}
