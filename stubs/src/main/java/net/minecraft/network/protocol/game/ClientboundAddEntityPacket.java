// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.network.protocol.game;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

/** What the client learns of an entity when it appears: id, type, position and velocity. */
public class ClientboundAddEntityPacket {
    private final int id;
    private final EntityType<?> type;
    private final double x, y, z, xa, ya, za;

    public ClientboundAddEntityPacket(Entity entity) {
        Vec3 motion = entity.getDeltaMovement();
        this.id = entity.getId(); this.type = entity.getType();
        this.x = entity.getX(); this.y = entity.getY(); this.z = entity.getZ();
        // Velocity is kept exact, unlike Minecraft, which clamps each axis to ±3.9.
        this.xa = motion.x; this.ya = motion.y; this.za = motion.z;
    }
    public int getId() { return id; }
    public EntityType<?> getType() { return type; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double getXa() { return xa; }
    public double getYa() { return ya; }
    public double getZa() { return za; }
}
