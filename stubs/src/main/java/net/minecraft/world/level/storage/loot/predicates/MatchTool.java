// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.advancements.critereon.ItemPredicate;

public record MatchTool(ItemPredicate predicate) implements LootItemCondition {
    @Override public boolean test(LootContext c) { return c.tool() != null && predicate.matches(c.tool()); }
    public static LootItemCondition.Builder toolMatches(ItemPredicate.Builder predicate) { return () -> new MatchTool(predicate.build()); }
}
