// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;

/** A straight trunk with foliage on top; each further branch leaves it below the top, runs out sideways, rises to its end height and carries foliage. */
public class CherryTrunkPlacer extends TrunkPlacer {
    private final IntProvider branchCount;
    private final IntProvider branchHorizontalLength;
    private final UniformInt branchStartOffsetFromTop;
    private final IntProvider branchEndOffsetFromTop;

    public CherryTrunkPlacer(int baseHeight, int heightRandA, int heightRandB, IntProvider branchCount, IntProvider branchHorizontalLength, UniformInt branchStartOffsetFromTop, IntProvider branchEndOffsetFromTop) {
        super(baseHeight, heightRandA, heightRandB);
        this.branchCount = branchCount; this.branchHorizontalLength = branchHorizontalLength; this.branchStartOffsetFromTop = branchStartOffsetFromTop; this.branchEndOffsetFromTop = branchEndOffsetFromTop;
    }
    @Override protected TrunkPlacerType<?> type() { return null; }
    /**
     * Minecraft grows at most two branches, the second opposite the first, lays their horizontal
     * logs sideways, and ends the trunk at the higher branch start unless three branches are
     * drawn; this stub keeps the full trunk with top foliage and gives every further branch its
     * own random direction.
     */
    @Override public List<FoliagePlacer.FoliageAttachment> placeTrunk(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, int freeTreeHeight, BlockPos pos, TreeConfiguration config) {
        setDirtAt(level, blockSetter, random, pos.below(), config);
        for (int y = 0; y < freeTreeHeight; y++) placeLog(level, blockSetter, random, pos.above(y), config);
        List<FoliagePlacer.FoliageAttachment> attachments = new ArrayList<>(List.of(new FoliagePlacer.FoliageAttachment(pos.above(freeTreeHeight), 0, false)));
        int branches = branchCount.sample(random);
        for (int b = 1; b < branches; b++) {
            int d = random.nextInt(4), dx = d == 0 ? 1 : d == 1 ? -1 : 0, dz = d == 2 ? 1 : d == 3 ? -1 : 0;
            int length = branchHorizontalLength.sample(random);
            BlockPos end = pos.offset(dx * length, freeTreeHeight + branchStartOffsetFromTop.sample(random), dz * length);
            for (int i = 1; i <= length; i++) placeLog(level, blockSetter, random, pos.offset(dx * i, end.getY() - pos.getY(), dz * i), config);
            int top = pos.getY() + freeTreeHeight + branchEndOffsetFromTop.sample(random);
            for (BlockPos p = end.above(); p.getY() <= top; p = p.above()) { placeLog(level, blockSetter, random, p, config); end = p; }
            attachments.add(new FoliagePlacer.FoliageAttachment(end.above(), 0, false));
        }
        return attachments;
    }
}
