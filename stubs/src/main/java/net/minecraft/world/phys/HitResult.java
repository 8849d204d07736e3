// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public abstract class HitResult {
    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }
    public Vec3 getLocation() { return location; }
    public double distanceTo(Entity entity) { return location.distanceToSqr(entity.getX(), entity.getY(), entity.getZ()); }
    public abstract Type getType();

    public enum Type { MISS, BLOCK, ENTITY }
}
