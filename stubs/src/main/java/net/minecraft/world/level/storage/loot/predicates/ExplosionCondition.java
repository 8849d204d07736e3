// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
public record ExplosionCondition() implements LootItemCondition {
    /** No explosions in the stand-in: every drop survives. */
    @Override public boolean test(LootContext c) { return true; }
    public static LootItemCondition.Builder survivesExplosion() { return ExplosionCondition::new; }
}
