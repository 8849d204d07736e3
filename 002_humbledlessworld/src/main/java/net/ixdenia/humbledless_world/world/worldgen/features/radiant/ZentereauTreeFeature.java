/*
 * Grows a zentereau tree on tagged ground: a tapering buttress of logs, a central trunk thickened
 * on two sides for most of its height, twisting branches at every second level, and leaf domes at
 * each branch tip and near the top. place drives the build. makeBranch walks a random path and
 * calls makeFoliage at its end, and rotationOfLog orients each branch log from logs already beside
 * it. makeFoliage stacks a short log column, layers shrinking leaf disks over it, and then turns
 * some enclosed leaves into logs.
 */
package net.ixdenia.humbledless_world.world.worldgen.features.radiant;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;

public class ZentereauTreeFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * makeFoliage reads this from the leaves' default state with getValue. That state must
     * therefore carry an equal distance property (1 to 9), or the lookup throws.
     */
    private static final IntegerProperty DISTANCE = IntegerProperty.create("distance", 1, 9);

    public ZentereauTreeFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldGenLevel = context.level();
        BlockPos pos = context.origin();
        RandomSource random = context.random();
        // Unless the block below the origin is in the tag, nothing is placed and false is
        // returned.
        if (worldGenLevel.getBlockState(pos.below()).is(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON)) {
            // Base is 1 to 3 layers. The full trunk, base included, is 5 to 14, and the base
            // half-size is 1 to 4.
            int trunkBaseHeight = +1 + random.nextInt(3);
            int trunkHeight = 4 + random.nextInt(8) + trunkBaseHeight;
            int trunkBaseSize = 1 + random.nextInt(4);
            for (int y = 0; y < trunkBaseHeight; y++) {
                // x and z run from -size to size-1, so the base square sits one block toward
                // negative x and z; size 2 covers -2..1.
                for (int x = -trunkBaseSize; x < trunkBaseSize; x++) {
                    for (int z = -trunkBaseSize; z < trunkBaseSize; z++) {
                        // Each cell is written twice, shifted toward the axis by y/2 first on z
                        // and then on x. y/2 is 0 on the first two layers and 1 on the third,
                        // which narrows the top layer. Example: y=2, x=-2, z=-2 writes (-2,2,-1)
                        // and (-1,2,-2).
                        if (z < 0) {
                            // A buttress log is placed only where the block below is tagged ground
                            // or an existing log, so each one rests on one of those.
                            if (worldGenLevel.getBlockState(pos.offset(x, y, z + y / 2).below())
                                    .is(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON) || worldGenLevel.getBlockState(pos.offset(x, y, z + y / 2).below()).is(HumbledlessWorldBlocks.ZENTEREAU_LOG.get())) {
                                worldGenLevel.setBlock(pos.offset(x, y, z + y / 2), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
                            }
                        } else {
                            if (worldGenLevel.getBlockState(pos.offset(x, y, z - y / 2).below())
                                    .is(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON) || worldGenLevel.getBlockState(pos.offset(x, y, z - y / 2).below()).is(HumbledlessWorldBlocks.ZENTEREAU_LOG.get())) {
                                worldGenLevel.setBlock(pos.offset(x, y, z - y / 2), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
                            }
                        }

                        if (x < 0) {
                            if (worldGenLevel.getBlockState(pos.offset(x + y / 2, y, z).below())
                                    .is(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON) || worldGenLevel.getBlockState(pos.offset(x + y / 2, y, z).below()).is(HumbledlessWorldBlocks.ZENTEREAU_LOG.get())) {
                                worldGenLevel.setBlock(pos.offset(x + y / 2, y, z), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
                            }
                        } else {
                            if (worldGenLevel.getBlockState(pos.offset(x - y / 2, y, z).below())
                                    .is(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON) || worldGenLevel.getBlockState(pos.offset(x - y / 2, y, z).below()).is(HumbledlessWorldBlocks.ZENTEREAU_LOG.get())) {
                                worldGenLevel.setBlock(pos.offset(x - y / 2, y, z), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
                            }
                        }
                    }
                }
            }

            // Chosen once, so the extra trunk columns stay on the same sides (+x and +z, or -x and
            // -z) for the whole height.
            boolean random2 = random.nextBoolean();
            for (int y = trunkBaseHeight; y < trunkHeight; y++) {
                // Branches start at even heights counted from the origin and are placed before
                // this level's trunk log. The trunk log then overwrites anything a branch put in
                // the trunk column.
                if (y % 2 == 0) {
                    makeBranch(worldGenLevel, pos.offset(0, y, 0), random);
                }
                if (y == trunkHeight - 2) {
                    // Foliage is anchored at trunkHeight-1. The last iteration then sets that
                    // centre cell back to log.
                    makeFoliage(worldGenLevel, pos.offset(0, y, 0).above(), random);
                }
                worldGenLevel.setBlock(pos.offset(0, y, 0), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
                // Thickening stops four below the top, so the last four trunk levels are a single
                // column.
                if (y < trunkHeight - 4) {
                    if (random2) {
                        worldGenLevel.setBlock(pos.offset(1, y, 0), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
                        worldGenLevel.setBlock(pos.offset(0, y, 1), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
                    } else {
                        worldGenLevel.setBlock(pos.offset(-1, y, 0), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
                        worldGenLevel.setBlock(pos.offset(0, y, -1), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Walks 2*radius steps (6 to 10) from the trunk, choosing a new random direction and climbing
     * one block on every even r. With radius 3, r runs -3..2; since -3 % 2 is -1 in Java, the
     * first block is at trunk level and the path climbs at r = -2, 0 and 2. With radius 4, the
     * first step already climbs. UP and DOWN have zero x and z steps, so such a step keeps the
     * same column. The last block gets foliage.
     */
    private void makeBranch(WorldGenLevel worldGenLevel, BlockPos pos, RandomSource random) {
        Direction direction = Direction.getRandom(random);
        int tmpY = 0;
        int x = 0;
        int z = 0;
        int randomRadius = random.nextInt(3, 6);
        for (int r = -randomRadius; r < randomRadius; r++) {
            if (r % 2 == 0) {
                tmpY++;
                direction = Direction.getRandom(random);
            }
            x += direction.getStepX();
            z += direction.getStepZ();
            worldGenLevel.setBlock(pos.offset(x, tmpY, z), rotationOfLog(worldGenLevel, pos.offset(x, tmpY, z)), 2);
            if (r == randomRadius - 1) {
                makeFoliage(worldGenLevel, pos.offset(x, tmpY, z), random);
            }
        }
    }

    /**
     * The default state is kept unless a log already sits beside the position. A log to the west
     * or east gives axis X, and one to the north or south gives Z, which wins when both apply.
     */
    private BlockState rotationOfLog(WorldGenLevel worldGenLevel, BlockPos pos) {
        BlockState blockState = HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState();
        if (worldGenLevel.getBlockState(pos.west()).is(HumbledlessWorldBlocks.ZENTEREAU_LOG.get()) || worldGenLevel.getBlockState(pos.east()).is(HumbledlessWorldBlocks.ZENTEREAU_LOG.get())) {
            blockState = blockState.setValue(BlockStateProperties.AXIS, Direction.Axis.X);
        }
        if (worldGenLevel.getBlockState(pos.north()).is(HumbledlessWorldBlocks.ZENTEREAU_LOG.get()) || worldGenLevel.getBlockState(pos.south()).is(HumbledlessWorldBlocks.ZENTEREAU_LOG.get())) {
            blockState = blockState.setValue(BlockStateProperties.AXIS, Direction.Axis.Z);
        }
        return blockState;
    }

    private void makeFoliage(WorldGenLevel worldGenLevel, BlockPos pos, RandomSource random) {
        // The 1 to 4 log column starts at pos itself. Every leaf layer includes the centre column,
        // so the layers overwrite the logs they reach.
        int randomHeight = random.nextInt(4) + 1;
        for (int y = 0; y < randomHeight; y++) {
            worldGenLevel.setBlock(pos.offset(0, y, 0), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
        }

        // Radius starts at 3 to 5 and drops by 0.5 or 1.5 per layer, each layer one block higher,
        // until it is 0.5 or less. Radius 3 gives at least two layers (3, then 1.5).
        float foliageRadius = (float) random.nextInt(3) + 3.0F;
        int h = 0;
        while (foliageRadius > 0.5F) {
            for (int x = Mth.floor(-foliageRadius); x <= Mth.ceil(foliageRadius); x++) {
                for (int z = Mth.floor(-foliageRadius); z <= Mth.ceil(foliageRadius); z++) {
                    // The test uses radius+1, but x and z are clipped to ceil(radius), so layers
                    // are squares with cut corners. At radius 3, x and z span -3..3, and only the
                    // four corners (9+9=18 > 16) are left out.
                    if (x * x + z * z <= (foliageRadius + 1.0F) * (foliageRadius + 1.0F)) {
                        setBlock(worldGenLevel, pos.offset(x, h, z), HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get().defaultBlockState());
                    }
                }
            }
            foliageRadius -= (float)random.nextInt(2) + 0.5F;
            h++;
        }
        BlockState targetBlockstate = HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get().defaultBlockState();
        // Computed once from the default state, so the conversion below runs either for the whole
        // scan or not at all.
        boolean targetHasPropertyDistanceNine = targetBlockstate.getValue(DISTANCE) >= 8;

        // Occasionally turn leaves surrounded on all four sides into logs
        for (int x = -7; x < 7; x++) {
            // Scans a 14-block cube, -7 to 6 on each axis, around pos. It can reach leaves from
            // earlier foliage clusters as well as this one.
            for (int y = -7; y < 7; y++) {
                for (int z = -7; z < 7; z++) {
                    // == matches only leaves still in exactly the default state, while the
                    // neighbour tests accept leaves in any state. Math.random gives each cell a
                    // one-in-eight chance and is separate from the feature's random source.
                    if (worldGenLevel.getBlockState(pos.offset(x, y, z)) == targetBlockstate && targetHasPropertyDistanceNine && Math.random() > 0.875) {
                        BlockPos tmpPos = pos.offset(x, y, z);
                        if (worldGenLevel.getBlockState(tmpPos.south()).is(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get()) && worldGenLevel.getBlockState(tmpPos.north()).is(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get()) &&
                                worldGenLevel.getBlockState(tmpPos.east()).is(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get()) && worldGenLevel.getBlockState(tmpPos.west()).is(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get())) {
                            worldGenLevel.setBlock(tmpPos, HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 2);
                        }
                    }
                }
            }
        }
    }
}
