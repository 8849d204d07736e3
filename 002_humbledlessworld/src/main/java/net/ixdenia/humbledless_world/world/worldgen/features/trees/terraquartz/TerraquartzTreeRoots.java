package net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.ixdenia.humbledless_world.blocks.TerraquartzRoots;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

/**
 * Hangs terraquartz roots under the canopy of terraquartz trees or under terraquartz: a column of
 * root body blocks ending in a growing root tip.
 */
public class TerraquartzTreeRoots extends Feature<NoneFeatureConfiguration> {
    public TerraquartzTreeRoots() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldGenLevel = context.level();
        RandomSource random = context.random();
        // The placement puts the origin just above the world surface, which under a tree is the
        // top of its canopy. The search walks down at most 16 blocks for the first terraquartz
        // leaves or terraquartz block with air below it.
        BlockPos pos = context.origin();
        // null means nothing has been found yet; the loop stops as soon as it is set.
        BlockPos hangFrom = null;
        for (int i = 0; i < 16 && hangFrom == null; i++) {
            // The origin itself is never tested; the first block checked is the one below it.
            pos = pos.below();
            if ((worldGenLevel.getBlockState(pos).is(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get()) || worldGenLevel.getBlockState(pos).is(HumbledlessWorldBlocks.TERRAQUARTZ.get()))
                    && worldGenLevel.isEmptyBlock(pos.below())) {
                hangFrom = pos;
            }
        }
        // Nothing to hang from means no roots here, so nothing is placed.
        if (hangFrom == null) {
            return false;
        }
        // The roots are 2 to 7 blocks long but stop early at the first block that is not air.
        int wantedLength = random.nextInt(6) + 2;
        // The search made sure the block below hangFrom is air. So length ends between 1 and
        // wantedLength, and the tip always has a place.
        int length = 0;
        while (length < wantedLength && worldGenLevel.isEmptyBlock(hangFrom.below(length + 1))) {
            length++;
        }
        // Every block but the lowest is a body block; like the tip's growth, each one bears
        // berries with an 11% chance.
        for (int y = 1; y < length; y++) {
            // With length 1 this loop places nothing and the roots are just the tip. Flag 2 only
            // sends the change to clients, with no neighbour updates.
            worldGenLevel.setBlock(hangFrom.below(y), HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS_PLANT.get().defaultBlockState()
                    .setValue(TerraquartzRoots.BERRIES, random.nextFloat() < 0.11F), 2);
        }
        // The lowest block is the tip, at a random age so that the roots keep growing at
        // different paces.
        worldGenLevel.setBlock(hangFrom.below(length), HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS.get().defaultBlockState()
                .setValue(GrowingPlantHeadBlock.AGE, random.nextInt(25))
                .setValue(TerraquartzRoots.BERRIES, random.nextFloat() < 0.11F), 2);
        // The tip age above, 0 to 24, stays below the head's maximum of 25, the age at which it
        // stops growing.
        return true;
    }
}
