// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.data.loot;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** Runs each sub-provider and keeps the tables it built; nothing is written: the tables are counted and handed to the loot data, as a server would load them. */
public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final Set<ResourceLocation> requiredTables;
    private final List<SubProviderEntry> subProviders;
    public final Map<ResourceLocation, LootTable> tables = new TreeMap<>();

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) {
        this.output = output; this.requiredTables = requiredTables; this.subProviders = subProviders;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        for (SubProviderEntry entry : subProviders) {
            entry.provider().get().generate((id, builder) -> {
                if (tables.put(id, builder.setParamSet(entry.paramSet()).build()) != null) throw new IllegalStateException("Duplicate loot table " + id);
            });
        }
        // Nothing validates these tables here; Minecraft's provider reports bad references before
        // writing.
        tables.forEach(LootDataManager::put);
        for (ResourceLocation id : requiredTables) if (!tables.containsKey(id)) return CompletableFuture.failedFuture(new IllegalStateException("Missing built-in table: " + id));
        return CompletableFuture.completedFuture(null);
    }

    @Override public String getName() { return "Loot Tables"; }

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) { }
}
