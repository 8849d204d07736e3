// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.storage.loot;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/** What a loot roll sees: the random source, the broken state, the tool and the breaking entity (any may be null but random). */
public record LootContext(RandomSource random, BlockState state, ItemStack tool, Entity entity) { }
