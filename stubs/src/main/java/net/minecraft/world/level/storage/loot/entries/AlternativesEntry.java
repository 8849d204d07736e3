// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import java.util.stream.Stream;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** The first child whose conditions hold is used. */
public class AlternativesEntry extends LootPoolEntryContainer {
    private final List<LootPoolEntryContainer> children;

    AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) { super(conditions); this.children = children; }
    public List<LootPoolEntryContainer> children() { return children; }
    @Override public boolean expand(LootContext context, Consumer<ItemStack> output) {
        if (!canRun(context)) return false;
        for (LootPoolEntryContainer child : children) if (child.expand(context, output)) return true;
        return false;
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer.Builder<?>> children;

        public Builder(LootPoolEntryContainer.Builder<?>... children) { this.children = new java.util.ArrayList<>(List.of(children)); }
        @Override protected Builder getThis() { return this; }
        @Override public Builder otherwise(LootPoolEntryContainer.Builder<?> other) { children.add(other); return this; }
        @Override public LootPoolEntryContainer build() {
            return new AlternativesEntry(children.stream().map(LootPoolEntryContainer.Builder::build).toList(), List.copyOf(conditions));
        }
    }
}
