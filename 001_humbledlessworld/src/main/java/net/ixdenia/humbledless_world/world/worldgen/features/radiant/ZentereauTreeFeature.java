/*
 * Builds a Zentereau tree on ground that carries the stay-on tag. The tree has a tapering root
 * mound of logs, a trunk thickened on one side in its lower part, branches on even trunk levels
 * and a leaf cone near the top. makeBranch walks a stepped random path and ends in makeFoliage.
 * rotationOfLog orients each branch log from the logs already beside it, so the order in which
 * logs are written changes their axis. makeFoliage stacks logs, then shrinking leaf layers, and
 * then turns some enclosed leaves into logs.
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
     * A separate integer property with range 1 to 9, used only to read a distance value from the
     * leaves' default state in makeFoliage.
     */
    private static final IntegerProperty DISTANCE = IntegerProperty.m_61631_("distance", 1, 9);

    public ZentereauTreeFeature() {
        super(NoneFeatureConfiguration.f_67815_);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> pContext) {
        WorldGenLevel level = pContext.m_159774_();
        BlockPos blockPos = pContext.m_159777_();
        RandomSource randomsource = pContext.m_225041_();
        if (level.m_8055_(blockPos.m_7495_()).m_204336_(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON)) {
            // The root mound is 1 to 3 layers high, and the trunk starts right above it.
            // treesHeight includes that height, so the trunk above the mound is always 4 to 11
            // blocks.
            int generationHeight = 1 + randomsource.m_188503_(3);
            int treesHeight = 4 + randomsource.m_188503_(8) + generationHeight;
            // Half-width of each root layer: i and j run from -noise to noise-1, so noise 2 gives
            // a 4 by 4 square.
            int noise = 1 + randomsource.m_188503_(4);
            for (int k = 0; k < generationHeight; k++) {
                for (int i = -noise; i < noise; i++) {
                    for (int j = -noise; j < noise; j++) {
                        // Layer k is pulled toward the centre by k/2 (integer division), so layers
                        // 0 and 1 are full and layer 2 moves each half in by one. A log is written
                        // only where the block below is tagged ground or already a log, so every
                        // root rests on support.
                        if (j < 0) {
                            if (level.m_8055_(blockPos.m_7918_(i, k, j + k / 2).m_7495_()).m_204336_(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON) ||
                                    level.m_8055_(blockPos.m_7918_(i, k, j + k / 2).m_7495_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LOG.get()))
                                level.m_7731_(blockPos.m_7918_(i, k, j + k / 2), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(), 2);
                        } else {
                            if (level.m_8055_(blockPos.m_7918_(i, k, j - k / 2).m_7495_()).m_204336_(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON) ||
                                    level.m_8055_(blockPos.m_7918_(i, k, j - k / 2).m_7495_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LOG.get()))
                                level.m_7731_(blockPos.m_7918_(i, k, j - k / 2), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(), 2);
                        }
                        // The same pull is applied on the x axis. Each layer is written as two
                        // shifted copies that together form a narrowing mound.
                        if (i < 0) {
                            if (level.m_8055_(blockPos.m_7918_(i + k / 2, k, j).m_7495_()).m_204336_(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON) ||
                                    level.m_8055_(blockPos.m_7918_(i + k / 2, k, j).m_7495_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LOG.get()))
                                level.m_7731_(blockPos.m_7918_(i + k / 2, k, j), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(), 2);
                        } else {
                            if (level.m_8055_(blockPos.m_7918_(i - k / 2, k, j).m_7495_()).m_204336_(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON) ||
                                    level.m_8055_(blockPos.m_7918_(i - k / 2, k, j).m_7495_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LOG.get()))
                                level.m_7731_(blockPos.m_7918_(i - k / 2, k, j), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(), 2);
                        }
                    }
                }
            }
            boolean isRoundTrunk = randomsource.m_188499_();
            for (int h = generationHeight; h < treesHeight; h++) {
                if (h % 2 == 0)
                    makeBranch(level, blockPos.m_7918_(0, h, 0), randomsource);
                // Example: generationHeight 2 and treesHeight 11 give trunk levels 2 to 10 and
                // branches at 2, 4, 6, 8 and 10. Foliage starts one above level 9, and side logs
                // appear only on levels 2 to 6.
                if (h == treesHeight - 2)
                    makeFoliage(level, blockPos.m_7918_(0, h, 0).m_7494_(), randomsource);

                // The trunk log is written after the branch and foliage calls for this level, so
                // any block those calls left at this trunk position is replaced by an unrotated
                // log.
                level.m_7731_(blockPos.m_7918_(0, h, 0), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(), 2);
                if (h < treesHeight - 4) {
                    if (isRoundTrunk) {
                        level.m_7731_(blockPos.m_7918_(1, h, 0), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(), 2);
                        level.m_7731_(blockPos.m_7918_(0, h, 1), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(), 2);
                    } else {
                        level.m_7731_(blockPos.m_7918_(-1, h, 0), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(), 2);
                        level.m_7731_(blockPos.m_7918_(0, h, -1), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(), 2);
                    }
                }
            }
            return true;
        }
        return false;
    }

    private void makeBranch(WorldGenLevel worldgenlevel, BlockPos origin, RandomSource randomsource) {
        Direction facing = Direction.m_235672_(randomsource);
        int x = 0;
        int y = 0;
        int z = 0;
        int length = randomsource.m_216339_(3, 6);
        // The loop runs 2*length steps, from -length to length-1. Each even i, including negative
        // ones, raises the branch by one and redraws the direction. For example, length 3 gives
        // six steps that climb three blocks, and only the final step grows a leaf cone.
        for (int i = -length; i < length; i++) {
            if (i % 2 == 0) {
                y++;
                facing = Direction.m_235672_(randomsource);
            }
            x += facing.m_122429_();
            z += facing.m_122431_();
            // The rotation is computed from the neighbours before this log is written, so it
            // follows the earlier branch log or trunk beside it.
            worldgenlevel.m_7731_(origin.m_7918_(x, +y, z), rotationOfLog(worldgenlevel, origin.m_7918_(x, y, z)), 2);
            if (i == length - 1)
                makeFoliage(worldgenlevel, origin.m_7918_(x, y, z), randomsource);
        }
    }

    private BlockState rotationOfLog(WorldGenLevel worldGenLevel, BlockPos origin) {
        // Starts from the default log state and sets the axis to X when a log sits on either side
        // of the first pair checked. It then sets Z for the second pair, which wins if both pairs
        // match.
        BlockState state = HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_();
        if (worldGenLevel.m_8055_(origin.m_122029_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LOG.get()) ||
                worldGenLevel.m_8055_(origin.m_122024_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LOG.get())) {
            state = state.m_61124_(BlockStateProperties.f_61365_, Direction.Axis.X);
        }
        if (worldGenLevel.m_8055_(origin.m_122012_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LOG.get()) ||
                worldGenLevel.m_8055_(origin.m_122019_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LOG.get())) {
            state = state.m_61124_(BlockStateProperties.f_61365_, Direction.Axis.Z);
        }
        return state;
    }

    private void makeFoliage(WorldGenLevel level, BlockPos pos, RandomSource rand) {
        int extraUp = rand.m_188503_(4) + 1;
        for (int i = 0; i < extraUp; i++) {
            level.m_7731_(pos.m_7918_(0, i, 0), HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(), 2);
        }
        // The layer radius starts at 3 to 5 and shrinks by 0.5 or 1.5 per layer while i climbs,
        // giving a cone. A cell counts if x²+z² ≤ (radius+1)², so radius 3 fills the 7 by 7 bounds
        // except the corners.
        float radius = rand.m_188503_(3) + 3;
        int i = 0;
        while (radius > 0.5f) {
            for (int x = Mth.m_14143_(-radius); x <= Mth.m_14167_(radius); x++) {
                for (int z = Mth.m_14143_(-radius); z <= Mth.m_14167_(radius); z++) {
                    if (x * x + z * z <= (radius + 1) * (radius + 1)) {
                        this.m_5974_(level, pos.m_7918_(x, i, z), HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get().m_49966_());
                    }
                }
            }
            radius -= rand.m_188503_(2) + 0.5f;
            i += 1;
        }

        BlockState targetBlockstate = HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get().m_49966_();
        // Read once from the default leaf state. When the value is below 8, no leaves are
        // converted at all.
        boolean targetHasPropertyDistanceNine = (int) targetBlockstate.m_61143_(DISTANCE) >= 8;
        // Scans a 14-block cube from -7 to 6 around pos. A default-state leaf block becomes a log
        // with a one-in-eight chance, but only when all four horizontal neighbours are leaves.
        for (int x = -7; x < 7; x++) {
            for (int y = -7; y < 7; y++) {
                for (int z = -7; z < 7; z++) {
                    if (level.m_8055_(pos.m_7918_(x, y, z)) == targetBlockstate && targetHasPropertyDistanceNine) {
                        if (Math.random() > 0.875) {
                            BlockPos tmpPos = pos.m_7918_(x, y, z);
                            if (level.m_8055_(tmpPos.m_122019_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get()) &&
                                    level.m_8055_(tmpPos.m_122012_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get()) &&
                                    level.m_8055_(tmpPos.m_122029_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get()) &&
                                    level.m_8055_(tmpPos.m_122024_()).m_60713_(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get()))
                                level.m_7731_(tmpPos,HumbledlessWorldBlocks.ZENTEREAU_LOG.get().m_49966_(),2);
                        }
                    }
                }
            }
        }
    }
}
