package net.ixdenia.humbledless_world.world.worldgen.features.whispersand;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A thin banded terracotta spike standing on the ground.
 */
public class WhispersandSpikeFeature extends Feature<NoneFeatureConfiguration> {
    public WhispersandSpikeFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    /**
     * Returns false only when the block under the origin is air. Otherwise it returns true, even
     * if nothing was set.
     */
    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldGenLevel = context.level();
        BlockPos pos = context.origin();
        RandomSource random = context.random();
        // The origin is the first air block above the surface; spikes need ground under it.
        if (worldGenLevel.isEmptyBlock(pos.below())) {
            return false;
        }
        // The spike is 5 to 12 blocks tall and 1 or 2 blocks in radius at its foot, narrowing
        // to a single block at the tip.
        int height = random.nextInt(8) + 5;
        int baseRadius = random.nextInt(2) + 1;
        for (int y = 0; y < height; y++) {
            // The radius shrinks linearly with no random part. Example: base radius 2 and height 8
            // give 2 at y 0, 1 at y 4 and 0.25 at y 7. There r is 1, but the circle test admits
            // only the centre, so the tip is a single block.
            float radius = baseRadius * (1.0F - (float) y / height);
            int r = Mth.ceil(radius);
            // The two top layers are white. Below them the bands follow the absolute height, so
            // neighbouring spikes share their stripes: every third layer is orange.
            BlockState band = y >= height - 2 ? Blocks.WHITE_TERRACOTTA.defaultBlockState()
                    : Math.floorMod(pos.getY() + y, 3) == 0 ? Blocks.ORANGE_TERRACOTTA.defaultBlockState() : Blocks.TERRACOTTA.defaultBlockState();
            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos blockPos = pos.offset(x, y, z);
                    // Only air is filled, as in the other whispersand features, so the spike never
                    // replaces existing blocks.
                    if (x * x + z * z <= radius * radius && worldGenLevel.isEmptyBlock(blockPos)) {
                        this.setBlock(worldGenLevel, blockPos, band);
                    }
                }
            }
        }
        return true;
    }
}
