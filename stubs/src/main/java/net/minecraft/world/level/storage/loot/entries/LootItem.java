// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    LootItem(Item item, List<LootItemCondition> conditions, List<LootItemFunction> functions) { super(conditions, functions); this.item = item; }
    public Item item() { return item; }
    /**
     * In this stub expand hands finished stacks straight to output, whereas Minecraft's expand
     * passes weighted pool entries on and makes stacks only from the chosen one.
     */
    @Override public boolean expand(LootContext context, Consumer<ItemStack> output) {
        if (!canRun(context)) return false;
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction f : functions) stack = f.apply(stack, context);
        if (!stack.isEmpty()) output.accept(stack);
        return true;
    }
    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) { return new Builder(item.asItem()); }

    static final class Builder extends LootPoolSingletonContainer.Builder<Builder> {
        private final Item item;

        Builder(Item item) { this.item = item; }
        @Override protected Builder getThis() { return this; }
        @Override public LootPoolEntryContainer build() { return new LootItem(item, List.copyOf(conditions), List.copyOf(functions)); }
    }
}
