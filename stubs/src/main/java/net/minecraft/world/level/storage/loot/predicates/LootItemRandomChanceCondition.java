// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
public record LootItemRandomChanceCondition(float probability) implements LootItemCondition {
    @Override public boolean test(LootContext c) { return c.random().nextFloat() < probability; }
    public static LootItemCondition.Builder randomChance(float probability) { return () -> new LootItemRandomChanceCondition(probability); }
}
