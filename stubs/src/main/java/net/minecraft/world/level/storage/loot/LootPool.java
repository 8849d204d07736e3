// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions, NumberProvider rolls) {
    public static Builder lootPool() { return new Builder(); }

    /** Each roll picks one entry at random among those whose conditions hold. */
    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        if (!conditions.stream().allMatch(c -> c.test(context))) return;
        // Only constant rolls are read here, and any other provider counts as one roll. The game
        // samples the provider and adds luck-scaled bonus rolls.
        int n = rolls instanceof ConstantValue c ? (int) c.value() : 1;
        for (int i = 0; i < n; i++) {
            List<LootPoolEntryContainer> valid = entries.stream().filter(e -> e.conditions().stream().allMatch(c -> c.test(context))).toList();
            if (valid.isEmpty()) continue;
            // The pick here is uniform, while the game weights each candidate by its weight and by
            // its quality scaled with luck.
            valid.get(context.random().nextInt(valid.size())).expand(context, stack -> {
                for (LootItemFunction f : functions) stack = f.apply(stack, context);
                output.accept(stack);
            });
        }
    }

    public static class Builder implements FunctionUserBuilder<Builder>, ConditionUserBuilder<Builder> {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);

        public Builder setRolls(NumberProvider rolls) { this.rolls = rolls; return this; }
        public Builder add(LootPoolEntryContainer.Builder<?> entry) { entries.add(entry.build()); return this; }
        @Override public Builder when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return this; }
        @Override public Builder unwrap() { return this; }
        @Override public Builder apply(LootItemFunction.Builder function) { functions.add(function.build()); return this; }
        public LootPool build() { return new LootPool(List.copyOf(entries), List.copyOf(conditions), List.copyOf(functions), rolls); }
    }
}
