// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.phys.Vec3;

/** Follows an entity: its position is the entity's eye position. */
public class Camera {
    private Entity entity;
    private Vec3 position = Vec3.ZERO;

    /**
     * Ignores partialTick and detached, unlike Minecraft's camera.
     */
    public void setup(BlockGetter level, Entity entity, boolean detached, boolean mirrored, float partialTick) {
        this.entity = entity;
        this.position = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ());
    }

    public Entity getEntity() { return entity; }
    public Vec3 getPosition() { return position; }
}
