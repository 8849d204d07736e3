// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/** Sets the stack's count to a constant, where all its conditions hold. */
public record SetItemCountFunction(ConstantValue count, List<LootItemCondition> conditions) implements LootItemFunction {
    @Override public ItemStack apply(ItemStack stack, LootContext c) {
        // Sets the count unclamped here; Minecraft clamps it to 0 through the max stack size.
        if (conditions.stream().allMatch(condition -> condition.test(c))) stack.setCount((int) count.value());
        return stack;
    }
    public static Builder setCount(ConstantValue count) { return new Builder(count); }

    public static class Builder implements LootItemFunction.Builder, ConditionUserBuilder<Builder> {
        private final ConstantValue count;
        private final List<LootItemCondition> conditions = new ArrayList<>();

        Builder(ConstantValue count) { this.count = count; }
        @Override public Builder when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return this; }
        @Override public LootItemFunction build() { return new SetItemCountFunction(count, List.copyOf(conditions)); }
    }
}
