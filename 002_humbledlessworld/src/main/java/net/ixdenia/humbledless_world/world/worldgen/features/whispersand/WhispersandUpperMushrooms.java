/*
 * Generates a worldgen feature that grows a giant mushroom of stem and cap blocks from a non-air
 * base. It picks at random between two shapes: a tall single stem with a layered cap, or a raised
 * hub with three downward roots and several upward branches, each tipped with a small cap. place
 * checks the ground and dispatches to a shape. The helpers only write blocks and draw from the
 * same RandomSource, so the order of draws decides the shape, and nothing is kept between calls.
 */
package net.ixdenia.humbledless_world.world.worldgen.features.whispersand;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

public class WhispersandUpperMushrooms extends Feature<NoneFeatureConfiguration> {
    public WhispersandUpperMushrooms() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldgenlevel = context.level();
        BlockPos pos = context.origin();
        RandomSource random = context.random();
        // Only the block under the origin is tested; the shapes overwrite whatever they reach, and
        // returning false reports that nothing was placed.
        if (!worldgenlevel.getBlockState(pos.below()).isAir()) {
            if (random.nextBoolean()) {
                placeRegularMushroom(worldgenlevel, pos, random);
            } else {
                placeMushroomWithRoots(worldgenlevel, pos, random);
            }
            return true;
        }
        return false;
    }

    private void placeRegularMushroom(WorldGenLevel worldGenLevel, BlockPos blockPos, RandomSource randomSource) {
        // nextInt(4, 9) yields 4 to 8, so the stem is 7 to 11 tall; the cap radius is 2 to 5.
        int mushroomHeight = randomSource.nextInt(4, 9) + 3;
        int mushroomCapRadius = randomSource.nextInt(2, 6);
        for (int y = 0; y < mushroomHeight; ++y) {
            // With height 9 the straight column covers y 0 to 3; above that a direction is drawn
            // on every y, but only even y places blocks.
            if (y < mushroomHeight / 2) {
                // Flag 2 sends the change to clients without triggering neighbour updates.
                worldGenLevel.setBlock(blockPos.offset(0, y, 0),
                        HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().defaultBlockState(),
                        2
                );
            } else {
                // upper half of the stem: short vertical segments shifted one block sideways
                var rf = Direction.getRandom(randomSource);
                // Each even y puts a three-block segment at y, y-1 and y-2, so with height 9
                // segments end at 4, 6 and 8 and each overlaps the one before by a block; UP or
                // DOWN give no sideways step and keep the segment above the origin.
                if (y % 2 == 0) {
                    int dx1 = 0, dz1 = 0;
                    dx1 += rf.getStepX();
                    dz1 += rf.getStepZ();
                    worldGenLevel.setBlock(blockPos.offset(dx1, y, dz1),
                            HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().defaultBlockState(),
                            2
                    );
                    worldGenLevel.setBlock(blockPos.offset(dx1, y - 1, dz1),
                            HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().defaultBlockState(),
                            2
                    );
                    worldGenLevel.setBlock(blockPos.offset(dx1, y - 2, dz1),
                            HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().defaultBlockState(),
                            2
                    );
                }
            }
        }
        // cap built in layers with a shrinking radius
        float capRadius = mushroomCapRadius;
        int layerOffset = 0;
        // The cap starts at the stem's top block and rises one layer per pass; a starting radius
        // of 2 always gives exactly one layer, since it drops to 0.5 or below.
        while (capRadius > 0.5f) {
            for (int x = Mth.floor(-capRadius); x <= Mth.ceil(capRadius); ++x) {
                for (int z = Mth.floor(-capRadius); z <= Mth.ceil(capRadius); ++z) {
                    // The bound is slightly looser than a circle: with radius 5 the limit is 6.25
                    // times 6, or 37.5, so (5,3) at 34 is kept while the corner (5,5) at 50 is
                    // cut.
                    if (x * x + z * z <= (capRadius + 1.25f) * (capRadius + 1.f)) {
                        this.setBlock(worldGenLevel, blockPos.offset(x, layerOffset + mushroomHeight - 1, z),
                                HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get().defaultBlockState());
                    }
                }
            }
            // Each layer shrinks by 1.5 or 2.5.
            capRadius -= randomSource.nextInt(2) + 1.5f;
            layerOffset += 1;
        }
    }

    private void placeMushroomWithRoots(WorldGenLevel worldGenLevel, BlockPos blockPos, RandomSource randomSource) {
        int height = 4 + randomSource.nextInt(7);
        // The hub sits 4 to 10 blocks above the origin, and all roots and branches start from it.
        blockPos = blockPos.above(height);
        // Three roots start on a diagonal through the hub, at x,z offsets (-1,-1), (0,0) and
        // (1,1).
        for (int i = -1; i < 2; ++i) {
            makeRoot(worldGenLevel, blockPos.offset(i, 0, i), randomSource);
        }
        // One branch is grown per block of hub height, so taller hubs carry more branches.
        for (int i = 0; i < height; ++i) {
            makeBranch(worldGenLevel, blockPos, randomSource);
        }

    }

    private void makeBranch(WorldGenLevel worldGenLevel, BlockPos blockPos, RandomSource randomSource) {
        var rf = Direction.getRandom(randomSource);
        int dy = 0;
        int dx = 0;
        int dz = 0;
        int randomRadius = randomSource.nextInt(3, 7);
        // The loop takes 2R steps, and exactly R values of r are even (negative ones included,
        // since -4 % 2 is 0). A branch with R=3 rises at r=-2, 0 and 2 and ends 3 blocks above the
        // hub. The direction drawn before the loop is used only when R is odd.
        for (int r = -randomRadius; r < randomRadius; ++r) {
            if (r % 2 == 0) {
                dy += 1;
                rf = Direction.getRandom(randomSource);
            }
            dx += rf.getStepX();
            dz += rf.getStepZ();
            worldGenLevel.setBlock(blockPos.offset(dx, dy, dz),
                    HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().defaultBlockState(),
                    2
            );
            if (r == randomRadius - 1) {
                makeCup(worldGenLevel, blockPos.offset(dx, dy, dz), randomSource);
            }
        }
    }

    private void makeRoot(WorldGenLevel worldGenLevel, BlockPos blockPos, RandomSource randomSource) {
        var rf = Direction.getRandom(randomSource);
        int dy = 0;
        int dx = 0;
        int dz = 0;
        int randomRadius = randomSource.nextInt(7, 12);
        // This mirrors makeBranch downward: with R from 7 to 11, a root sinks exactly R blocks
        // over 2R steps.
        for (int r = -randomRadius; r < randomRadius; ++r) {
            if (r % 2 == 0) {
                dy -= 1;
                rf = Direction.getRandom(randomSource);
            }
            dx += rf.getStepX();
            dz += rf.getStepZ();
            worldGenLevel.setBlock(blockPos.offset(dx, dy, dz),
                    HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().defaultBlockState(),
                    2
            );
            // At the tip, an air block below gets one extra stem block, so a root ending over a
            // gap reaches one block further.
            if (r + 1 == randomRadius && worldGenLevel.getBlockState(blockPos.offset(dx, dy, dz).below()).isAir()) {
                worldGenLevel.setBlock(blockPos.offset(dx, dy, dz).below(),
                        HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().defaultBlockState(),
                        2
                );
            }
        }
    }

    private void makeCup(WorldGenLevel worldGenLevel, BlockPos blockPos, RandomSource randomSource) {
        // The stem is 1 to 3 blocks, and its first block replaces the branch tip.
        int randomHeight = randomSource.nextInt(3) + 1;
        for (int y = 0; y < randomHeight; ++y) {
            worldGenLevel.setBlock(blockPos.offset(0, y, 0),
                    HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().defaultBlockState(),
                    2
            );
        }
        // The cap radius is 2 to 4 and shrinks by 0.5 or 1.5 per layer. Layers start at the tip's
        // own level and cover the centre column, so they overwrite the stem blocks they reach.
        // With radius 2 the limit is 9, which keeps the 5 by 5 corners at 8.
        float capRadius = randomSource.nextInt(3) + 2.f;
        int layerOffset = 0;
        while (capRadius > 0.5f) {
            for (int x = Mth.floor(-capRadius); x <= Mth.ceil(capRadius); ++x) {
                for (int z = Mth.floor(-capRadius); z <= Mth.ceil(capRadius); ++z) {
                    if (x * x + z * z <= (capRadius + 1.f) * (capRadius + 1.f)) {
                        this.setBlock(worldGenLevel, blockPos.offset(x, layerOffset, z),
                                HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get().defaultBlockState());
                    }
                }
            }
            capRadius -= randomSource.nextInt(2) + .5f;
            layerOffset += 1;
        }
    }
}
