// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
public record InvertedLootItemCondition(LootItemCondition term) implements LootItemCondition {
    @Override public boolean test(LootContext c) { return !term.test(c); }
    public static LootItemCondition.Builder invert(LootItemCondition.Builder term) { return () -> new InvertedLootItemCondition(term.build()); }
}
