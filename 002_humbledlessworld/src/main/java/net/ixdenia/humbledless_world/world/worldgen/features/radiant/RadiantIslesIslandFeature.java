/*
 * Builds a floating island shaped like an upside-down cone. It is made of disc layers of random
 * humice and glowstone, and each layer is one block lower and narrower than the last.
 */
package net.ixdenia.humbledless_world.world.worldgen.features.radiant;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

public class RadiantIslesIslandFeature extends Feature<NoneFeatureConfiguration> {
    public RadiantIslesIslandFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel worldGenLevel = pContext.level();
        RandomSource random = pContext.random();
        BlockPos pos = pContext.origin();
        // The starting radius is 4 to 6. A cell is filled when x²+z² ≤ (radius+1)², so radius 4
        // spans -4 to 4 and reaches distance 5, cutting only the corners.
        float radius = random.nextInt(3) + 4;
        int i = 0;
        while (radius > 0.5f) {
            for (int x = Mth.floor(-radius); x <= Mth.ceil(radius); x++) {
                for (int z = Mth.floor(-radius); z <= Mth.ceil(radius); z++) {
                    if (x * x + z * z <= (radius + 1) * (radius + 1)) {
                        // nextInt(0, 2) returns 0 or 1, so every cell gets humice or glowstone.
                        switch (random.nextInt(0, 2)) {
                            case 0 -> this.setBlock(worldGenLevel, pos.offset(x, i, z), HumbledlessWorldBlocks.HUMICE.get().defaultBlockState());
                            case 1 -> this.setBlock(worldGenLevel, pos.offset(x, i, z), Blocks.GLOWSTONE.defaultBlockState());
                        }
                    }
                }
            }
            // The radius drops by 0.5 or 1.5 each layer, and the loop stops once it is 0.5 or
            // less. A radius-4 island therefore gets between three and seven layers.
            radius -= random.nextInt(2) + 0.5f;
            // i decreases, so the layers hang downward from the origin, while the leaf cone in
            // ZentereauTreeFeature climbs.
            i -= 1;
        }
        return true;
    }
}
