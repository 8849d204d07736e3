// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** The loot tables the server knows, by id. It starts empty; the loot table provider's run adds what it builds. */
public class LootDataManager {
    /**
     * Static here, so one table set is shared process-wide; Minecraft's manager is a per-server
     * instance.
     */
    private static final Map<ResourceLocation, LootTable> TABLES = new HashMap<>();

    public static void put(ResourceLocation id, LootTable table) { TABLES.put(id, table); }
    public static LootTable getLootTable(ResourceLocation id) { return TABLES.getOrDefault(id, LootTable.EMPTY); }
}
