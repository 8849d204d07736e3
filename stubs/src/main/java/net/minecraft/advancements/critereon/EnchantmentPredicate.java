// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.advancements.critereon;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

/** Matches a stack whose level of the enchantment lies within the bounds. */
public record EnchantmentPredicate(Enchantment enchantment, MinMaxBounds.Ints level) {
    /**
     * Absent means level 0; Minecraft fails.
     */
    public boolean containedIn(ItemStack stack) { return level.matches(EnchantmentHelper.getItemEnchantmentLevel(enchantment, stack)); }
}
