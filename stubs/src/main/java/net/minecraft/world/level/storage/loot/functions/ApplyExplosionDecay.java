// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
public record ApplyExplosionDecay() implements LootItemFunction {
    /** No explosions in the stand-in: nothing decays. */
    @Override public ItemStack apply(ItemStack stack, LootContext c) { return stack; }
    public static LootItemFunction.Builder explosionDecay() { return ApplyExplosionDecay::new; }
}
