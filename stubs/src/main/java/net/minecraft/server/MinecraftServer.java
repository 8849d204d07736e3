// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TickEvent;

/** The server: its levels (made when first asked for), players, commands and advancements; each tick posts the server tick events around the levels' ticks. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands = new Commands();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private int tickCount;

    public RegistryAccess.Frozen registryAccess() { return RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY); }
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        // An unknown dimension gets a new level here, unlike Minecraft, which returns null.
        return levels.computeIfAbsent(dimension, key -> {
            ResourceKey<DimensionType> type = ResourceKey.create(Registries.DIMENSION_TYPE, key.location());
            DimensionType settings = BuiltInRegistries.registry(Registries.DIMENSION_TYPE).get(type);
            return new ServerLevel(this, key, type, settings != null ? settings : new DimensionType()); // plain settings when no data names the type
        });
    }
    public ServerLevel overworld() { return getLevel(Level.OVERWORLD); }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    public ServerAdvancementManager getAdvancements() { return advancements; }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        NeoForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, hasTimeLeft, this));
        tickCount++;
        for (ServerLevel level : levels.values().toArray(ServerLevel[]::new)) level.tick(hasTimeLeft);
        NeoForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, hasTimeLeft, this));
    }
}
