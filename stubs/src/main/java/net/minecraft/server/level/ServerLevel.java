// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.dimension.DimensionType;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final List<CustomSpawner> customSpawners = new ArrayList<>();
    private long seed;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ResourceKey<DimensionType> dimensionTypeId, DimensionType dimensionType) {
        super(dimension, dimensionTypeId, dimensionType, false);
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }
    @Override public ServerLevel getLevel() { return this; }
    public void setSeed(long seed) { this.seed = seed; }
    public net.minecraft.world.entity.Entity getEntity(java.util.UUID uuid) { for (net.minecraft.world.entity.Entity e : entities) if (e.getUUID().equals(uuid)) return e; return null; }
    @Override public List<ServerPlayer> players() { return entities.stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList(); }
    public List<CustomSpawner> customSpawners() { return customSpawners; }

    /** Custom spawners run first each tick (monsters only when not peaceful), then the level ticks. */
    @Override public void tick(BooleanSupplier hasTimeLeft) {
        tickCustomSpawners(getDifficulty() != Difficulty.PEACEFUL, true);
        super.tick(hasTimeLeft);
    }

    public void tickCustomSpawners(boolean spawnEnemies, boolean spawnFriendlies) {
        for (CustomSpawner spawner : customSpawners) spawner.tick(this, spawnEnemies, spawnFriendlies);
    }

    /**
     * Nothing is sent and the call is only recorded; it returns the particle count, whereas
     * Minecraft returns how many players were sent the packet.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        recorded.add("particles " + particle + " x" + count);
        return count;
    }
}
