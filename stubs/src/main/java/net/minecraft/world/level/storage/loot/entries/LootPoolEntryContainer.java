// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) { this.conditions = conditions; }
    public List<LootItemCondition> conditions() { return conditions; }
    protected boolean canRun(LootContext context) { return conditions.stream().allMatch(c -> c.test(context)); }
    /** Adds this entry's drops when its conditions hold; false when they do not. */
    public abstract boolean expand(LootContext context, Consumer<ItemStack> output);

    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T getThis();
        @Override public T when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return getThis(); }
        public AlternativesEntry.Builder otherwise(Builder<?> other) { return new AlternativesEntry.Builder(this, other); }
        public abstract LootPoolEntryContainer build();
    }
}
