// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

/** A loot function, kept as data and applied to a dropped stack. */
public interface LootItemFunction {
    ItemStack apply(ItemStack stack, LootContext context);

    interface Builder { LootItemFunction build(); }
}
