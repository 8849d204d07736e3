// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/**
 * The stub offers no binomial formula, and it treats any formula other than ore_drops as a uniform
 * bonus.
 */
public record ApplyBonusCount(Enchantment enchantment, String formula, int bonusMultiplier) implements LootItemFunction {
    @Override public ItemStack apply(ItemStack stack, LootContext c) {
        int level = c.tool() == null ? 0 : EnchantmentHelper.getItemEnchantmentLevel(enchantment, c.tool());
        if (formula.equals("ore_drops")) { if (level > 0) stack.setCount(stack.getCount() * (Math.max(0, c.random().nextInt(level + 2) - 1) + 1)); }
        else if (level > 0) stack.setCount(stack.getCount() + c.random().nextInt(bonusMultiplier * level + 1));
        return stack;
    }
    public static LootItemFunction.Builder addUniformBonusCount(Enchantment enchantment, int bonusMultiplier) { return () -> new ApplyBonusCount(enchantment, "uniform_bonus_count", bonusMultiplier); }
    public static LootItemFunction.Builder addOreBonusCount(Enchantment enchantment) { return () -> new ApplyBonusCount(enchantment, "ore_drops", 1); }
}
