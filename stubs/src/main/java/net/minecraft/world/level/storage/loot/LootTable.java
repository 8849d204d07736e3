// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public record LootTable(LootContextParamSet paramSet, List<LootPool> pools, List<LootItemFunction> functions) {
    /**
     * EMPTY has a null param set here, while the game gives it the empty param set.
     */
    public static final LootTable EMPTY = new LootTable(null, List.of(), List.of());
    public static Builder lootTable() { return new Builder(); }

    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> out = new ArrayList<>();
        // Stacks stay whole here, while the game splits any stack over its maximum size.
        for (LootPool pool : pools) pool.addRandomItems(stack -> {
            for (LootItemFunction f : functions) stack = f.apply(stack, context);
            out.add(stack);
        }, context);
        return out;
    }

    public static class Builder implements FunctionUserBuilder<Builder> {
        private final List<LootPool> pools = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private LootContextParamSet paramSet;

        public Builder withPool(LootPool.Builder pool) { pools.add(pool.build()); return this; }
        public Builder setParamSet(LootContextParamSet paramSet) { this.paramSet = paramSet; return this; }
        @Override public Builder unwrap() { return this; }
        @Override public Builder apply(LootItemFunction.Builder function) { functions.add(function.build()); return this; }
        public LootTable build() { return new LootTable(paramSet, List.copyOf(pools), List.copyOf(functions)); }
    }
}
