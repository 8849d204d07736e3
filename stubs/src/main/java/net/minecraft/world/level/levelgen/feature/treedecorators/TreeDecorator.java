// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

/** Adds blocks to a grown tree; the tree feature hands it the trunk's and the foliage's positions. */
public abstract class TreeDecorator {
    public abstract void place(Context context);

    public record Context(WorldGenLevel level, BiConsumer<BlockPos, BlockState> decorationSetter, RandomSource random, List<BlockPos> logs, List<BlockPos> leaves) {
        public boolean isAir(BlockPos pos) { return level.isStateAtPosition(pos, BlockState::isAir); }
        public void setBlock(BlockPos pos, BlockState state) { decorationSetter.accept(pos, state); }
    }
}
