// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;

/** The client's level: a client-side Level. */
public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension, ResourceKey<DimensionType> dimensionTypeId, DimensionType dimensionType) {
        super(dimension, dimensionTypeId, dimensionType, true);
    }

    /** A plain day sky blue, darkened towards night by the time of day. */
    public Vec3 getSkyColor(Vec3 position, float partialTick) {
        float angle = ((getDayTime() % 24000L) + partialTick) / 24000.0F * (float) Math.PI * 2.0F;
        float light = Math.max(0.0F, Math.min(1.0F, (float) Math.cos(angle - Math.PI / 2.0) * 2.0F + 0.5F));
        return new Vec3(0.47 * light, 0.65 * light, 1.0 * light);
    }
}
