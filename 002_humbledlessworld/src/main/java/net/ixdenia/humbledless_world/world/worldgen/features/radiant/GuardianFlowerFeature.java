/*
 * Places a guardian flower at the origin only when that block is empty and the block below is
 * humice. Otherwise it returns false without touching the world, so this check alone decides
 * success.
 */
package net.ixdenia.humbledless_world.world.worldgen.features.radiant;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.ixdenia.humbledless_world.blocks.GuardianFlowerBlock;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

public class GuardianFlowerFeature extends Feature<NoneFeatureConfiguration> {
    public GuardianFlowerFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel worldGenLevel = pContext.level();
        BlockPos blockPos = pContext.origin();
        RandomSource randomsource = pContext.random();
        if (worldGenLevel.isEmptyBlock(blockPos) && worldGenLevel.getBlockState(blockPos.below()).is(HumbledlessWorldBlocks.HUMICE.get())) {
            // Growth is handed to GuardianFlowerBlock.generatePlant with the same value, 10, that
            // RadiantCrookFeature passes for its pillar tops.
            GuardianFlowerBlock.generatePlant(worldGenLevel,blockPos,randomsource,10);
            return true;
        }
        return false;
    }
}
