/*
 * Supplies the configured tree feature that a sapling using this grower turns into when it grows.
 */
package net.ixdenia.humbledless_world.world.worldgen.features.trees;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.ixdenia.humbledless_world.world.worldgen.features.HumbledlessWorldFeatures;

public class ZentereauTreeGrower extends AbstractTreeGrower {
    /**
     * The random source and flowers flag are both ignored, so every growth yields the same
     * Zentereau tree feature key.
     */
    @Override
    protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
        return HumbledlessWorldFeatures.ZENTEREAU_TREES;
    }
}
