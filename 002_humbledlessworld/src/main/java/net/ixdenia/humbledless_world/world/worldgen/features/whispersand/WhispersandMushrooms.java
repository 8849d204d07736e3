package net.ixdenia.humbledless_world.world.worldgen.features.whispersand;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;

/**
 * The lower haphararoom mushrooms of the whispersand biomes: a straight stem under a flat cap
 * whose rim bends one block down. WhispersandUpperMushrooms builds the winding ones higher up.
 */
public class WhispersandMushrooms extends Feature<NoneFeatureConfiguration> {
    public WhispersandMushrooms() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldGenLevel = context.level();
        BlockPos pos = context.origin();
        RandomSource random = context.random();
        // The placement picks a random height, so an origin inside the ground places nothing and
        // one in the air first drops, at most 32 blocks, onto the ground below it.
        if (!worldGenLevel.isEmptyBlock(pos)) {
            return false;
        }
        for (int fall = 0; fall < 32 && worldGenLevel.isEmptyBlock(pos.below()); fall++) {
            pos = pos.below();
        }
        // Only ground the haphararoom can stay on grows one.
        if (!worldGenLevel.getBlockState(pos.below()).is(HumbledlessWorldTags.Blocks.HAPHARAROOM_CAN_STAY_ON)) {
            return false;
        }
        // The stem is 4 to 7 blocks tall and the cap radius 2 to 4.
        int stemHeight = random.nextInt(4) + 4;
        int capRadius = random.nextInt(3) + 2;
        // The stem has no air check, so unlike the cap it replaces any block in its way.
        for (int y = 0; y < stemHeight; y++) {
            worldGenLevel.setBlock(pos.above(y), HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().defaultBlockState(), 2);
        }
        // The cap sits one block above the stem top, and its bent rim is level with the top stem
        // block. With stemHeight 5, the stem fills 0 to 4, the cap 5 and the rim 4.
        BlockPos capCentre = pos.above(stemHeight);
        for (int x = -capRadius; x <= capRadius; x++) {
            for (int z = -capRadius; z <= capRadius; z++) {
                int distance = x * x + z * z;
                // With capRadius 3, the disc is x² + z² ≤ 9 and the ring is everything above 4:
                // (2,1) at 5 is on the ring, (2,0) at 4 is not.
                if (distance <= capRadius * capRadius) {
                    placeCapBlock(worldGenLevel, capCentre.offset(x, 0, z));
                    // Cells on the outer ring of the disc get a second block below them, so the
                    // cap bends down at its edge.
                    if (distance > (capRadius - 1) * (capRadius - 1)) {
                        placeCapBlock(worldGenLevel, capCentre.offset(x, -1, z));
                    }
                }
            }
        }
        // Returns true once the stem is placed, even if every cap block was blocked.
        return true;
    }

    /**
     * Cap blocks only go into air, so the cap never cuts into the terrain or another mushroom.
     */
    private void placeCapBlock(WorldGenLevel worldGenLevel, BlockPos pos) {
        if (worldGenLevel.isEmptyBlock(pos)) {
            this.setBlock(worldGenLevel, pos, HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get().defaultBlockState());
        }
    }
}
