// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** Matches stacks of the given items (any item when none are given) that meet every enchantment predicate. */
public record ItemPredicate(Set<Item> items, List<EnchantmentPredicate> enchantments) {
    public boolean matches(ItemStack stack) {
        return (items.isEmpty() || items.contains(stack.getItem())) && enchantments.stream().allMatch(e -> e.containedIn(stack));
    }

    public static class Builder {
        private Set<Item> items = Set.of();
        private final List<EnchantmentPredicate> enchantments = new ArrayList<>();

        public static Builder item() { return new Builder(); }
        /**
         * Calling this with no items matches any item here; Minecraft matches none.
         */
        public Builder of(ItemLike... items) { this.items = Stream.of(items).map(ItemLike::asItem).collect(Collectors.toSet()); return this; }
        public Builder hasEnchantment(EnchantmentPredicate enchantment) { enchantments.add(enchantment); return this; }
        public ItemPredicate build() { return new ItemPredicate(items, List.copyOf(enchantments)); }
    }
}
