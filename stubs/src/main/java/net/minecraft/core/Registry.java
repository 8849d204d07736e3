// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagManager;

/**
 * A registry is a map from id to value; a defaulted one (blocks, items) answers unknown ids with its default entry.
 * Its tags are read from the tag JSON found on the classpath.
 */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> holders = new HashMap<>();
    private final Map<TagKey<T>, Optional<HolderSet.Named<T>>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this(key, null); }
    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultKey) { this.key = key; this.defaultKey = defaultKey; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key);
        registry.byId.put(id, value);
        registry.byValue.put(value, id);
        return value;
    }
    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return register(registry, key.location(), value); }

    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T get(ResourceLocation id) { T value = id == null ? null : byId.get(id); return value == null && defaultKey != null ? byId.get(defaultKey) : value; }
    public T get(ResourceKey<T> key) { return get(key == null ? null : key.location()); }
    /**
     * For the defaulted block and item registries an unregistered value gets null here; the game's
     * defaulted registry returns its default key.
     */
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public Optional<ResourceKey<T>> getResourceKey(T value) { return Optional.ofNullable(getKey(value)).map(id -> ResourceKey.create(key, id)); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    public int size() { return byId.size(); }
    public Stream<T> stream() { return byId.values().stream(); }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }

    /**
     * Never throws: an unregistered key gets an unbound reference, while the game throws for a key
     * with no entry.
     */
    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) { return holder(key.location()); }
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return containsKey(key.location()) ? Optional.of(holder(key.location())) : Optional.empty(); }
    public Holder<T> wrapAsHolder(T value) { ResourceLocation id = getKey(value); return id == null ? Holder.direct(value) : holder(id); }
    private Holder.Reference<T> holder(ResourceLocation id) { return holders.computeIfAbsent(id, i -> new Holder.Reference<>(this, ResourceKey.create(key, i), null)); }

    /**
     * Tags are read from classpath JSON on first request and cached, misses included; the game
     * instead binds tags when data packs load.
     */
    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tag) {
        Optional<HolderSet.Named<T>> known = tags.get(tag);
        if (known == null) { known = readTag(tag); tags.put(tag, known); }
        return known;
    }

    /** Merges every data/<ns>/tags/<folder>/<path>.json on the classpath; "#id" entries pull in other tags. */
    private Optional<HolderSet.Named<T>> readTag(TagKey<T> tag) {
        String file = "data/" + tag.location().getNamespace() + "/" + TagManager.getTagDir(key) + "/" + tag.location().getPath() + ".json";
        LinkedHashSet<Holder<T>> entries = new LinkedHashSet<>();
        boolean found = false;
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : Registry.class.getClassLoader();
            for (URL url : Collections.list(loader.getResources(file))) {
                found = true;
                JsonObject json;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) { json = JsonParser.parseReader(reader).getAsJsonObject(); }
                if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
                for (JsonElement value : json.getAsJsonArray("values")) {
                    // Object entries give only their id, so "required": false is ignored and
                    // unknown ids become unbound holders; the game skips missing optional entries
                    // and fails on missing required ones.
                    String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    if (id.startsWith("#")) getTag(TagKey.create(key, new ResourceLocation(id.substring(1)))).ifPresent(s -> entries.addAll(s.contents()));
                    else entries.add(holder(new ResourceLocation(id)));
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Could not read tag " + file, e); }
        return found ? Optional.of(new HolderSet.Named<>(tag, List.copyOf(entries))) : Optional.empty();
    }

    public HolderLookup.RegistryLookup<T> asLookup() {
        return new HolderLookup.RegistryLookup<>() {
            /** Entries not registered yet are handed out unbound, so bootstraps may refer ahead. */
            @Override public Optional<Holder.Reference<T>> get(ResourceKey<T> k) { return Optional.of(holder(k.location())); }
            @Override public Optional<HolderSet.Named<T>> get(TagKey<T> tag) { return getTag(tag); }
        };
    }
    @Override public String toString() { return "Registry[" + key.location() + "]"; }
}
