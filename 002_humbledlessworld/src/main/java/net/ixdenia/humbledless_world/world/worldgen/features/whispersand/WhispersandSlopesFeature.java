package net.ixdenia.humbledless_world.world.worldgen.features.whispersand;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * A terraced terracotta mound. Each layer is one block narrower than the one below it and shifted
 * one block towards a random side, so one flank is a gentle slope and the other a steep face.
 */
public class WhispersandSlopesFeature extends Feature<NoneFeatureConfiguration> {
    public WhispersandSlopesFeature() {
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
        // The origin is the first air block above the surface; a slope needs ground under it.
        if (worldGenLevel.isEmptyBlock(pos.below())) {
            return false;
        }
        // 0 to 3 pick east, west, south or north as the side the layers shift towards.
        int side = random.nextInt(4);
        int dx = side == 0 ? 1 : side == 1 ? -1 : 0;
        int dz = side == 2 ? 1 : side == 3 ? -1 : 0;
        // The foot has radius 4 to 7 and the mound 3 to 6 layers, but no more layers than the foot
        // has radius, so the white top layer is never cut off.
        int radius = random.nextInt(4) + 4;
        int layers = Math.min(random.nextInt(4) + 3, radius);
        // The radius drops by one per layer. Since layers never exceeds the starting radius, the
        // top layer keeps a radius of at least 1. Example: radius 4 with 4 layers gives radii 4,
        // 3, 2, 1.
        for (int y = 0; y < layers && radius > 0; y++, radius--) {
            // Each layer's centre moves one block further towards the chosen side. With 6 layers
            // the top sits 5 blocks off the foot's centre. The foot layer (y 0) is plain
            // terracotta.
            BlockPos centre = pos.offset(dx * y, y, dz * y);
            // The top layer is white; below it plain and orange terracotta alternate.
            BlockState band = y == layers - 1 ? Blocks.WHITE_TERRACOTTA.defaultBlockState()
                    : y % 2 == 0 ? Blocks.TERRACOTTA.defaultBlockState() : Blocks.ORANGE_TERRACOTTA.defaultBlockState();
            for (int x = -radius; x <= radius; x++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos blockPos = centre.offset(x, 0, z);
                    // Only air is filled, so the mound wraps around what already stands there.
                    if (x * x + z * z <= radius * radius && worldGenLevel.isEmptyBlock(blockPos)) {
                        this.setBlock(worldGenLevel, blockPos, band);
                    }
                }
            }
        }
        return true;
    }
}
