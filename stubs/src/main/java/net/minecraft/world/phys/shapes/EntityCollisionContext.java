// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
    static final CollisionContext EMPTY = new EntityCollisionContext(null);
    private final Entity entity;

    protected EntityCollisionContext(Entity entity) { this.entity = entity; }
    public Entity getEntity() { return entity; }
    /**
     * This reads entity.isDescending() on every call; Minecraft reads it once, when the context is
     * built.
     */
    @Override public boolean isDescending() { return entity != null && entity.isDescending(); }
}
