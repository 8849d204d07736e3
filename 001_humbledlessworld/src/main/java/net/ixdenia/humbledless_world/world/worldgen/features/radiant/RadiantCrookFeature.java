/*
 * Grows a leaning pillar of humice topped by a guardian flower. Every layer below the top is a
 * ragged three-by-three patch, the top layer is a single humice block, and the flower is generated
 * one layer above that block.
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

public class RadiantCrookFeature extends Feature<NoneFeatureConfiguration> {
    public RadiantCrookFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel worldgenlevel = pContext.m_159774_();
        BlockPos blockPos = pContext.m_159777_();
        RandomSource randomSource = pContext.m_225041_();
        // The column is 8 plus a random value below 8, so 8 to 15 layers tall. Only the last layer
        // gets the single capping block.
        int length = randomSource.m_188503_(8)+8;
        for (int i = 0; i < length; i++) {
            if (i == length-1) {
                this.m_5974_(worldgenlevel,blockPos.m_7918_(0,i,0), HumbledlessWorldBlocks.HUMICE.get().m_49966_());
                GuardianFlowerBlock.generatePlant(worldgenlevel,blockPos.m_7918_(0,i+1,0),randomSource,10);
            } else {
                for (int j = -1; j <= 1; j++) {
                    for (int k = -1; k <= 1; k++) {
                        // Each of the nine cells draws its own random offset on both horizontal
                        // axes, so the patches overlap and leave gaps instead of forming a clean
                        // square.
                        this.m_5974_(worldgenlevel, blockPos.m_7918_(j + randomSource.m_216339_(-1, 2), i, k + randomSource.m_216339_(-1, 2)), HumbledlessWorldBlocks.HUMICE.get().m_49966_());
                    }
                }
            }
        }
        return true;
    }
}
