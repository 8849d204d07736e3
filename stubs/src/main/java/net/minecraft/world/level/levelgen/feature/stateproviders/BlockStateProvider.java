// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockStateProvider {
    public static SimpleStateProvider simple(Block block) { return simple(block.defaultBlockState()); }
    public static SimpleStateProvider simple(BlockState state) { return new SimpleStateProvider(state); }
    public abstract BlockState getState(RandomSource random, BlockPos pos);
}
