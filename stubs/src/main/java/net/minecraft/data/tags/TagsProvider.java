// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.data.tags;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import javax.annotation.Nullable;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagManager;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/** Writes one tag file per tag that addTags builds. */
public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    protected final Map<ResourceLocation, TagBuilder> builders = new LinkedHashMap<>();

    /**
     * existingFileHelper is ignored here, while NeoForge uses it to check that referenced tags
     * exist.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, TagManager.getTagDir(registryKey));
        this.registryKey = registryKey; this.lookupProvider = lookupProvider; this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    @Override public CompletableFuture<?> run(CachedOutput output) {
        return lookupProvider.thenCompose(provider -> {
            builders.clear();
            addTags(provider);
            // Each tag is saved as built, while Minecraft first checks that every referenced entry
            // and tag exists and fails the run on any missing one.
            return CompletableFuture.allOf(builders.entrySet().stream().map(e -> DataProvider.saveStable(output, e.getValue().toJson(), pathProvider.json(e.getKey()))).toArray(CompletableFuture[]::new));
        });
    }
    @Override public String getName() { return "Tags for " + registryKey.location() + " mod id " + modId; }

    protected TagBuilder getOrCreateRawBuilder(TagKey<T> tag) { return builders.computeIfAbsent(tag.location(), k -> TagBuilder.create()); }
    protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(getOrCreateRawBuilder(tag)); }

    public static class TagAppender<T> {
        protected final TagBuilder builder;

        protected TagAppender(TagBuilder builder) { this.builder = builder; }
        public TagAppender<T> add(ResourceKey<T> key) { builder.addElement(key.location()); return this; }
        public TagAppender<T> addTag(TagKey<T> tag) { builder.addTag(tag.location()); return this; }
        public TagAppender<T> replace(boolean value) { builder.replace(value); return this; }
    }
}
