package net.ixdenia.humbledless_world.world.worldgen.features.whispersand;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;

/**
 * A sandberg: a cone-shaped peak of the configured block rising from the whispersand ground.
 */
public class WhispersandPeakesFeature extends Feature<BlockStateConfiguration> {
    public WhispersandPeakesFeature() {
        super(BlockStateConfiguration.CODEC);
    }

    /**
     * Returns false only when the block under the surface of the origin's column is air. Otherwise
     * it returns true, even if every target block was taken and nothing was set.
     */
    @Override
    public boolean place(FeaturePlaceContext<BlockStateConfiguration> context) {
        WorldGenLevel worldGenLevel = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();
        BlockState state = context.config().state;
        // No heightmap step comes before this feature, so the ground of the column is looked up
        // here. A column with nothing to stand on gets no peak.
        BlockPos base = new BlockPos(origin.getX(), worldGenLevel.getHeight(Heightmap.Types.WORLD_SURFACE, origin.getX(), origin.getZ()), origin.getZ());
        if (worldGenLevel.isEmptyBlock(base.below())) {
            return false;
        }
        // The peak is 8 to 19 blocks tall on a base radius of 3 to 6.
        int height = random.nextInt(12) + 8;
        int baseRadius = random.nextInt(4) + 3;
        // The cone starts 3 blocks below the surface, so it also fills dips around its foot.
        for (int y = -3; y < height; y++) {
            // The radius shrinks evenly with height; the random part roughens the flanks.
            float radius = baseRadius * (1.0F - (float) Math.max(y, 0) / height) + random.nextFloat();
            // Rounding up bounds the square scan, and the circle test below trims its corners.
            // Example: base radius 5 and height 10 at y 5 give 2.5 plus up to 1, so r is 3 or 4.
            // Below the surface y counts as 0, so those layers keep the full base radius.
            int r = Mth.ceil(radius);
            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos pos = base.offset(x, y, z);
                    // Only air is filled, so the peak never replaces the ground or other blocks.
                    if (x * x + z * z <= radius * radius && worldGenLevel.isEmptyBlock(pos)) {
                        this.setBlock(worldGenLevel, pos, state);
                    }
                }
            }
        }
        return true;
    }
}
