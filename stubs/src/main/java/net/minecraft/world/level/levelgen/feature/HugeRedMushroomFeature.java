// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.HugeMushroomFeatureConfiguration;

/** A stem 4 to 6 tall under a cap: a flat top of radius foliageRadius - 1 over three rings of side walls. */
public class HugeRedMushroomFeature extends Feature<HugeMushroomFeatureConfiguration> {
    public HugeRedMushroomFeature(Codec<HugeMushroomFeatureConfiguration> codec) { super(codec); }

    @Override
    public boolean place(FeaturePlaceContext<HugeMushroomFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        HugeMushroomFeatureConfiguration config = context.config();
        BlockPos origin = context.origin();
        if (level.isEmptyBlock(origin.below())) return false;
        // Minecraft doubles this height one time in twelve; here it stays 4 to 6.
        int height = 4 + random.nextInt(3);
        for (int y = 0; y < height; y++) setBlock(level, origin.above(y), config.stemProvider.getState(random, origin.above(y)));
        for (int y = height - 3; y <= height; y++) {
            int r = y < height ? config.foliageRadius : config.foliageRadius - 1;
            for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) {
                boolean edge = Math.abs(x) == r || Math.abs(z) == r, corner = Math.abs(x) == r && Math.abs(z) == r;
                BlockPos pos = origin.offset(x, y, z);
                if ((y == height || edge && !corner) && level.isEmptyBlock(pos)) setBlock(level, pos, config.capProvider.getState(random, pos));
            }
        }
        return true;
    }
}
