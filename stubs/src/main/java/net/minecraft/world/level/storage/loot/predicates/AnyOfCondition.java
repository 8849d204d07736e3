// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
import java.util.List;
import java.util.stream.Stream;

public record AnyOfCondition(List<LootItemCondition> terms) implements LootItemCondition {
    @Override public boolean test(LootContext c) { return terms.stream().anyMatch(t -> t.test(c)); }
    public static LootItemCondition.Builder anyOf(LootItemCondition.Builder... terms) {
        return () -> new AnyOfCondition(Stream.of(terms).map(LootItemCondition.Builder::build).toList());
    }
}
