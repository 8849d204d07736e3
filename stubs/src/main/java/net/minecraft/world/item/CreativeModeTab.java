// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final int labelColor;
    private final ResourceLocation backgroundLocation;
    private final List<ResourceKey<CreativeModeTab>> tabsBefore, tabsAfter;
    private final List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Builder b) {
        displayName = b.displayName; iconGenerator = b.iconGenerator; displayItemsGenerator = b.displayItemsGenerator;
        labelColor = b.labelColor; backgroundLocation = b.backgroundLocation; tabsBefore = b.tabsBefore; tabsAfter = b.tabsAfter;
    }

    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return displayName; }
    /**
     * Calls the icon supplier on every call, while the game's tab calls it once and keeps that
     * stack.
     */
    public ItemStack getIconItem() { return iconGenerator.get(); }
    public List<ResourceKey<CreativeModeTab>> getTabsBefore() { return tabsBefore; }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }
    public boolean contains(ItemStack stack) { return displayItems.stream().anyMatch(s -> ItemStack.isSameItemSameTags(s, stack)); }

    /** Runs the tab's generator; the same item stack accepted twice is refused, as in the game. */
    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        Set<String> seen = new LinkedHashSet<>();
        // Every accepted stack goes into the one display list whatever its visibility, and a
        // repeat throws even when it is marked for the search tab only; the game keeps separate
        // parent-tab and search-tab lists and lets a search-only entry repeat a parent-tab one.
        // This also accepts any count, where the game insists on a count of exactly one.
        displayItemsGenerator.accept(parameters, (stack, visibility) -> {
            if (stack.isEmpty()) throw new IllegalArgumentException("Empty stack in creative tab " + displayName.getString());
            if (!seen.add(stack.getItem() + "/" + stack.getTag()))
                throw new IllegalStateException("Duplicate stack in creative tab " + displayName.getString() + ": " + stack);
            displayItems.add(stack);
        });
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}

    @FunctionalInterface
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }

    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack, TabVisibility visibility);
        default void accept(ItemStack stack) { accept(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
        default void accept(ItemLike item, TabVisibility visibility) { accept(new ItemStack(item), visibility); }
        default void accept(ItemLike item) { accept(new ItemStack(item), TabVisibility.PARENT_AND_SEARCH_TABS); }
    }

    public static class Builder {
        private Component displayName = Component.empty();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (p, o) -> {};
        private int labelColor = 0x404040;
        private ResourceLocation backgroundLocation;
        private final List<ResourceKey<CreativeModeTab>> tabsBefore = new ArrayList<>(), tabsAfter = new ArrayList<>();

        public Builder title(Component title) { displayName = title; return this; }
        public Builder icon(Supplier<ItemStack> icon) { iconGenerator = icon; return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; }
        public Builder withLabelColor(int color) { labelColor = color; return this; }
        public Builder withBackgroundLocation(ResourceLocation location) { backgroundLocation = location; return this; }
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { Collections.addAll(tabsBefore, tabs); return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
