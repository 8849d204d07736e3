// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class FoliagePlacer {
    protected final IntProvider radius;
    protected final IntProvider offset;

    public FoliagePlacer(IntProvider radius, IntProvider offset) { this.radius = radius; this.offset = offset; }

    protected abstract FoliagePlacerType<?> type();

    public void createFoliage(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius) {
        createFoliage(level, blockSetter, random, config, maxFreeTreeHeight, attachment, foliageHeight, foliageRadius, offset.sample(random));
    }
    protected abstract void createFoliage(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset);
    public abstract int foliageHeight(RandomSource random, int height, TreeConfiguration config);
    public int foliageRadius(RandomSource random, int radius) { return this.radius.sample(random); }
    protected abstract boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean large);

    protected boolean shouldSkipLocationSigned(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
        int x = large ? Math.min(Math.abs(localX), Math.abs(localX - 1)) : Math.abs(localX);
        int z = large ? Math.min(Math.abs(localZ), Math.abs(localZ - 1)) : Math.abs(localZ);
        return shouldSkipLocation(random, x, localY, z, range, large);
    }

    protected void placeLeavesRow(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, BlockPos pos, int range, int localY, boolean large) {
        int extra = large ? 1 : 0;
        for (int x = -range; x <= range + extra; x++) for (int z = -range; z <= range + extra; z++) {
            if (!shouldSkipLocationSigned(random, x, localY, z, range, large)) tryPlaceLeaf(level, blockSetter, random, config, pos.offset(x, localY, z));
        }
    }

    /** Places the row, then from its rim hangs leaves one block down, and with the extension chance one more. */
    protected final void placeLeavesRowWithHangingLeavesBelow(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, BlockPos pos, int range, int localY, boolean large, float hangingLeavesChance, float hangingLeavesExtensionChance) {
        placeLeavesRow(level, blockSetter, random, config, pos, range, localY, large);
        int extra = large ? 1 : 0;
        for (int x = -range; x <= range + extra; x++) for (int z = -range; z <= range + extra; z++) {
            BlockPos leaf = pos.offset(x, localY, z);
            // Minecraft also skips any hanging leaf 7 or more blocks (Manhattan distance) from the
            // block below the row's centre; this stub has no such limit.
            if ((Math.abs(x) == range || Math.abs(z) == range) && blockSetter.isSet(leaf) && random.nextFloat() < hangingLeavesChance
                    && tryPlaceLeaf(level, blockSetter, random, config, leaf.below()) && random.nextFloat() < hangingLeavesExtensionChance) {
                tryPlaceLeaf(level, blockSetter, random, config, leaf.below(2));
            }
        }
    }

    protected static boolean tryPlaceLeaf(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, BlockPos pos) {
        // Minecraft also places into existing leaves and blocks tagged replaceable by trees, and
        // waterlogs the leaf where water stands; this stub accepts only air.
        if (!level.isStateAtPosition(pos, BlockState::isAir)) return false;
        blockSetter.set(pos, config.foliageProvider.getState(random, pos));
        return true;
    }

    public interface FoliageSetter {
        void set(BlockPos pos, BlockState state);
        boolean isSet(BlockPos pos);
    }

    public static final class FoliageAttachment {
        private final BlockPos pos;
        private final int radiusOffset;
        private final boolean doubleTrunk;

        public FoliageAttachment(BlockPos pos, int radiusOffset, boolean doubleTrunk) { this.pos = pos; this.radiusOffset = radiusOffset; this.doubleTrunk = doubleTrunk; }
        public BlockPos pos() { return pos; }
        public int radiusOffset() { return radiusOffset; }
        public boolean doubleTrunk() { return doubleTrunk; }
    }
}
