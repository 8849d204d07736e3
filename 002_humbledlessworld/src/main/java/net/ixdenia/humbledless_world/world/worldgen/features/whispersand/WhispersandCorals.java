package net.ixdenia.humbledless_world.world.worldgen.features.whispersand;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Clumps of bubble coral on the floor of the waters under the whispersand biomes, where the
 * coraloom serpents live.
 */
public class WhispersandCorals extends Feature<NoneFeatureConfiguration> {
    public WhispersandCorals() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldGenLevel = context.level();
        BlockPos pos = context.origin();
        RandomSource random = context.random();
        // The placement picks a random height with no heightmap step: an origin that is not in
        // water places nothing, one in water sinks, at most 32 blocks, to the floor.
        if (!worldGenLevel.getBlockState(pos).is(Blocks.WATER)) {
            return false;
        }
        // pos only moves while the block below is water. It ends on the lowest water block, so the
        // clump starts in water.
        for (int depth = 0; depth < 32 && worldGenLevel.getBlockState(pos.below()).is(Blocks.WATER); depth++) {
            pos = pos.below();
        }
        // The clump has radius 1 or 2, and each of its columns is 1 to 3 coral blocks tall.
        int radius = random.nextInt(2) + 1;
        // maxHeight is drawn once per clump; each column then draws its own height from 1 to
        // maxHeight.
        int maxHeight = random.nextInt(3) + 1;
        boolean placed = false;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // There is no +1 here: radius 1 gives a plus of 5 cells, radius 2 gives 13.
                if (x * x + z * z > radius * radius) {
                    continue;
                }
                // Every column starts at the origin's height, not at its own floor. Over a lower
                // floor it floats, and into a higher floor it places nothing.
                BlockPos column = pos.offset(x, 0, z);
                int columnHeight = random.nextInt(maxHeight) + 1;
                int y = 0;
                // A column only grows through water, so it stops at the surface or a ledge.
                while (y < columnHeight && worldGenLevel.getBlockState(column.above(y)).is(Blocks.WATER)) {
                    worldGenLevel.setBlock(column.above(y), Blocks.BUBBLE_CORAL_BLOCK.defaultBlockState(), 2);
                    placed = true;
                    y++;
                }
                // Half of the column tops that are still under water carry a coral.
                if (y > 0 && worldGenLevel.getBlockState(column.above(y)).is(Blocks.WATER) && random.nextBoolean()) {
                    worldGenLevel.setBlock(column.above(y), Blocks.BUBBLE_CORAL.defaultBlockState(), 2);
                }
            }
        }
        // The centre column starts on the origin, which is water, so placed is always true by the
        // time this returns.
        return placed;
    }
}
