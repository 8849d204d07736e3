/*
 * Builds a ragged column of humice blocks from the origin upward, topped by one humice block with
 * a guardian flower plant generated above it; it checks nothing about the terrain and always
 * reports success.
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
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> placeContext) {
        WorldGenLevel worldIn = placeContext.level();
        BlockPos pos = placeContext.origin();
        RandomSource source = placeContext.random();
        // Height is 8 to 15. If nextInt returns 3, the height is 11, layers 0 to 9 are ragged and
        // layer 10 is the single cap block.
        int height = source.nextInt(8) + 8;
        for (int y = 0; y < height; y++) {
            if (y == height - 1) {
                this.setBlock(worldIn, pos.offset(0, y, 0), HumbledlessWorldBlocks.HUMICE.get().defaultBlockState());
                GuardianFlowerBlock.generatePlant(worldIn, pos.offset(0, y + 1, 0), source, 10);
            } else {
                for (int x = -1; x <= 1; x++) {
                    for (int z = -1; z <= 1; z++) {
                        // Each of the nine cells in a layer is shifted by -1 to 1 on x and z
                        // independently. A layer therefore lands within a 5x5 area around the
                        // axis, and cells can coincide, which leaves holes.
                        this.setBlock(worldIn, pos.offset(x + source.nextInt(-1, 2), y, z + source.nextInt(-1, 2)), HumbledlessWorldBlocks.HUMICE.get().defaultBlockState());
                    }
                }
            }
        }
        return true;
    }
}
