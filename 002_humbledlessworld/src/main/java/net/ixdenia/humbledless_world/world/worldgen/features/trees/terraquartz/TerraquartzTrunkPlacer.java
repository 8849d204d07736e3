package net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.ModTrunkTypes;

/**
 * A straight trunk that forks near its top into two limbs leaning apart on a diagonal. Each limb
 * carries its own canopy.
 */
public class TerraquartzTrunkPlacer extends TrunkPlacer {
    /**
     * Only the three shared height fields are read; the placer has no settings of its own.
     */
    public static final Codec<TerraquartzTrunkPlacer> CODEC = RecordCodecBuilder.create(instance -> trunkPlacerParts(instance).apply(instance, TerraquartzTrunkPlacer::new));

    public TerraquartzTrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        super(baseHeight, heightRandA, heightRandB);
    }

    @Override
    protected TrunkPlacerType<?> type() {
        return ModTrunkTypes.TERRAQUARTZ_TRUNK_PLACER.get();
    }

    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random,
                                                            int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
        // The ground under the trunk becomes the configured dirt block.
        setDirtAt(level, blockSetter, random, pos.below(), config);
        // The straight part ends 2 or 3 blocks below the top, where the trunk forks.
        int forkHeight = freeTreeHeight - 2 - random.nextInt(2);
        // With freeTreeHeight 8, forkHeight is 5 or 6, so the straight part holds logs 0 to 4 or 0
        // to 5.
        for (int y = 0; y < forkHeight; y++) {
            this.placeLog(level, blockSetter, random, pos.above(y), config);
        }
        List<FoliagePlacer.FoliageAttachment> attachments = new ArrayList<>();
        // Both limbs lean along the same random diagonal, one each way, and climb to the full
        // height.
        int dx = random.nextBoolean() ? 1 : -1;
        int dz = random.nextBoolean() ? 1 : -1;
        // side takes only -1 and 1, one limb per direction.
        for (int side = -1; side <= 1; side += 2) {
            // Both limbs start over at the fork, so they place their first log on the same block.
            BlockPos limb = pos.above(forkHeight);
            for (int y = forkHeight; y < freeTreeHeight; y++) {
                // The first limb block stands on the trunk; after that the limb steps one block
                // outwards on every second block it climbs.
                if ((y - forkHeight) % 2 == 1) {
                    // Each limb has 2 or 3 logs, so it always steps out exactly once. With fork 5
                    // and height 8, the logs sit at (0,5,0), (dx,6,dz) and (dx,7,dz).
                    limb = limb.offset(dx * side, 0, dz * side);
                }
                this.placeLog(level, blockSetter, random, limb, config);
                limb = limb.above();
            }
            // The canopy sits on the block above the limb's last log.
            attachments.add(new FoliagePlacer.FoliageAttachment(limb, 0, false));
        }
        return attachments;
    }
}
