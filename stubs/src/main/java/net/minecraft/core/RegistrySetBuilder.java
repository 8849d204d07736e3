// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

/** Bootstraps for data-driven registries, run in the order they were added. */
public class RegistrySetBuilder {
    @FunctionalInterface
    public interface RegistryBootstrap<T> { void run(BootstapContext<T> context); }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {}
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) { entries.add(new Entry<>(key, bootstrap)); return this; }

    /** Runs every bootstrap into the registries of the access (entries already there are kept) and returns it. */
    public HolderLookup.Provider build(RegistryAccess access) { return build(access, key -> {}); }
    /** The same, handing each key a bootstrap registers to the listener. */
    public HolderLookup.Provider build(RegistryAccess access, Consumer<ResourceKey<?>> registered) { entries.forEach(e -> run(e, access, registered)); return access; }

    private static <T> void run(Entry<T> entry, RegistryAccess access, Consumer<ResourceKey<?>> registered) {
        Registry<T> registry = access.registryOrThrow(entry.key());
        entry.bootstrap().run(new BootstapContext<>() {
            @Override public Holder.Reference<T> register(ResourceKey<T> key, T value) {
                registered.accept(key);
                // A key already present keeps its first value; Minecraft's bootstrap context
                // reports a duplicate registration instead.
                if (!registry.containsKey(key.location())) Registry.register(registry, key, value);
                return registry.getHolderOrThrow(key);
            }
            @Override public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) { return access.<S>registryOrThrow(registryKey).asLookup(); }
        });
    }
}
