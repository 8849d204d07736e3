// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

/** A loot condition, kept as data and tested against a loot context. */
public interface LootItemCondition {
    boolean test(LootContext context);

    interface Builder {
        LootItemCondition build();
        default Builder or(Builder other) { return AnyOfCondition.anyOf(this, other); }
        default Builder invert() { return InvertedLootItemCondition.invert(this); }
    }
}
