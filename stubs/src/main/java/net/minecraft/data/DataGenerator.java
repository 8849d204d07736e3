// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the providers to run; run() runs each in turn. */
public class DataGenerator {
    private final PackOutput packOutput;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

    public DataGenerator(Path rootOutputFolder) { this.packOutput = new PackOutput(rootOutputFolder); }
    public PackOutput getPackOutput() { return packOutput; }
    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run && providersToRun.putIfAbsent(provider.getName(), provider) != null) throw new IllegalStateException("Duplicate provider: " + provider.getName());
        return provider;
    }
    public <T extends DataProvider> T addProvider(boolean run, DataProvider.Factory<T> factory) { return addProvider(run, factory.create(packOutput)); }
    public Map<String, DataProvider> getProvidersView() { return Collections.unmodifiableMap(providersToRun); }
    /**
     * No cache is kept, so every file is rewritten; Minecraft's generator skips unchanged files.
     */
    public void run() { providersToRun.values().forEach(p -> p.run(CachedOutput.NO_CACHE).join()); }
}
