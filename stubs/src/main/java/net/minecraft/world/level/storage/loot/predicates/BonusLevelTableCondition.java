// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public record BonusLevelTableCondition(Enchantment enchantment, float[] values) implements LootItemCondition {
    @Override public boolean test(LootContext c) {
        int level = c.tool() == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(enchantment, c.tool());
        return c.random().nextFloat() < values[Math.min(level, values.length - 1)];
    }
    public static LootItemCondition.Builder bonusLevelFlatChance(Enchantment enchantment, float... chances) { return () -> new BonusLevelTableCondition(enchantment, chances); }
}
