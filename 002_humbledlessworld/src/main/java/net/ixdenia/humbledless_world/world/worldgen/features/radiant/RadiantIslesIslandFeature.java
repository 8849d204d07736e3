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

/**
 * Builds an inverted cone of humice and a second block type, starting at the origin layer and
 * narrowing downwards.
 */
public class RadiantIslesIslandFeature extends Feature<NoneFeatureConfiguration> {
    public RadiantIslesIslandFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel worldGenLevel = pContext.m_159774_();
        RandomSource random = pContext.m_225041_();
        BlockPos pos = pContext.m_159777_();
        // The starting radius is 4 to 6.
        float radius = random.m_188503_(3) + 4;
        int i = 0;
        while (radius > 0.5f) {
            for (int x = Mth.m_14143_(-radius); x <= Mth.m_14167_(radius); x++) {
                for (int z = Mth.m_14143_(-radius); z <= Mth.m_14167_(radius); z++) {
                    // The test uses radius+1, so each disc is one block wider than the radius.
                    if (x * x + z * z <= (radius + 1) * (radius + 1)) {
                        // nextIntBetweenInclusive(0, 2) can also return 2, which matches no case,
                        // so roughly a third of the cells stay untouched.
                        int randomBlock = random.m_216339_(0, 2);
                        switch (randomBlock) {
                            case 0 -> this.m_5974_(worldGenLevel, pos.m_7918_(x, i, z), HumbledlessWorldBlocks.HUMICE.get().m_49966_());
                            case 1 -> this.m_5974_(worldGenLevel, pos.m_7918_(x, i, z), Blocks.f_50141_.m_49966_());
                        }
                    }
                }
            }
            // Each layer shrinks the radius by 0.5 or 1.5, so the loop always ends. For example, 6
            // → 4.5 → 4 → 2.5 → 1 → stop gives 5 layers, and i goes 0 down to -4.
            radius -= random.m_188503_(2) + 0.5f;
            i -= 1;
        }
        return true;
    }
}
