// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.common.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

/** Runs the builder's bootstraps into the registries; the entries of the given mods are what it provides. */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final Set<String> modIds;
    /** What it provides: per registry id, the ids its bootstraps register under the given mods. */
    public final Map<ResourceLocation, List<ResourceLocation>> entries = new LinkedHashMap<>();

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output; this.modIds = modIds;
        this.registries = registries.thenApply(provider -> datapackEntriesBuilder.build((RegistryAccess) provider, key -> {
            if (modIds.contains(key.location().getNamespace())) entries.computeIfAbsent(key.registry(), r -> new ArrayList<>()).add(key.location());
        }));
    }
    /**
     * Writes no files here, unlike NeoForge, which saves the given mods' entries as JSON in the
     * pack.
     */
    @Override public CompletableFuture<?> run(CachedOutput cachedOutput) { return registries; }
    @Override public String getName() { return "Registries"; }
}
