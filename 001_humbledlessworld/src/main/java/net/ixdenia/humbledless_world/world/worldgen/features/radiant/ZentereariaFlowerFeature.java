/*
 * Places a Zentereaira stalk at the origin when that spot passes the empty check and the flower's
 * default state accepts it there. With a 25% chance it first scatters terraquartz and flowers over
 * the surrounding ground. The mutable advancedPos climbs as stem blocks are stacked, and the
 * height it reaches decides whether the stalk gets a flowering top. advancedPosForGround is reused
 * for each surface column of the optional disc.
 */
package net.ixdenia.humbledless_world.world.worldgen.features.radiant;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;

public class ZentereariaFlowerFeature extends Feature<NoneFeatureConfiguration> {
    public ZentereariaFlowerFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        // This counter is raised at most once, so the method reports true exactly when the origin
        // was empty, even if nothing else could be placed.
        int tries = 0;
        WorldGenLevel level = pContext.m_159774_();
        BlockPos originalPos = pContext.m_159777_();
        RandomSource random = pContext.m_225041_();
        BlockPos.MutableBlockPos advancedPos = originalPos.m_122032_();
        BlockPos.MutableBlockPos advancedPosForGround = originalPos.m_122032_();
        if (level.m_46859_(advancedPos)) {
            if (HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get().m_49966_().m_60710_(level, advancedPos)) {
                // The stalk is 3 to 12 blocks tall, but stacking stops early at the first block
                // that fails the empty check.
                int height = random.m_188503_(10) + 3;
                if (random.m_188501_() < 0.25f) {
                    int horizontalRadius = 1 + random.m_188503_(5);
                    for (int x = originalPos.m_123341_() - horizontalRadius; x <= originalPos.m_123341_() + horizontalRadius; x++) {
                        for (int z = originalPos.m_123343_() - horizontalRadius; z <= originalPos.m_123343_() + horizontalRadius; z++) {
                            // Keeps only the columns inside a disc of the chosen radius. With
                            // radius 2, the column at offset (2,1) gives 4+1=5, which is more than
                            // 4, so it is skipped.
                            if ((x - originalPos.m_123341_()) * (x - originalPos.m_123341_()) + (z - originalPos.m_123343_()) * (z - originalPos.m_123343_()) <= horizontalRadius * horizontalRadius) {
                                // The ground block is one below the world-surface heightmap value,
                                // that is, the topmost block of the column.
                                advancedPosForGround.m_122178_(x, level.m_6924_(Heightmap.Types.WORLD_SURFACE, x, z) - 1, z);
                                if (level.m_8055_(advancedPosForGround).m_204336_(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON)) {
                                    level.m_7731_(advancedPosForGround, HumbledlessWorldBlocks.TERRAQUARTZ.get().m_49966_(), 2);
                                    // Flowers go on the two side neighbours of the converted
                                    // block, and only where the block beneath each neighbour
                                    // carries the same tag.
                                    if (level.m_8055_(advancedPosForGround.m_122029_().m_7495_()).m_204336_(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON)) {
                                        level.m_7731_(advancedPosForGround.m_122029_(), HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get().m_49966_(), 2);
                                    }
                                    if (level.m_8055_(advancedPosForGround.m_122024_().m_7495_()).m_204336_(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON)) {
                                        level.m_7731_(advancedPosForGround.m_122024_(), HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get().m_49966_(), 2);
                                    }
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < height && level.m_46859_(advancedPos); i++) {
                    level.m_7731_(advancedPos, HumbledlessWorldBlocks.ZENTEREARIA_PLANT.get().m_49966_(), 2);
                    advancedPos.m_122175_(Direction.UP, 1);
                }
                // A stalk of at least three stem blocks gets a flower in the block above its last
                // stem. Each DOWN move mutates advancedPos, so the two writes that follow hit the
                // next two blocks below and set them as stem again.
                if (advancedPos.m_123342_() - originalPos.m_123342_() >= 3) {
                    level.m_7731_(advancedPos, HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get().m_49966_(), 2);
                    level.m_7731_(advancedPos.m_122175_(Direction.DOWN, 1), HumbledlessWorldBlocks.ZENTEREARIA_PLANT.get().m_49966_(), 2);
                    level.m_7731_(advancedPos.m_122175_(Direction.DOWN, 1), HumbledlessWorldBlocks.ZENTEREARIA_PLANT.get().m_49966_(), 2);
                }
            }
            ++tries;
        }
        return tries > 0;
    }
}
