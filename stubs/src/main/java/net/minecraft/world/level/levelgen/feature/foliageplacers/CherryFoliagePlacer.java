// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/** A rounded canopy: rows over the height, the lowest one wider with holes in its rim and hanging leaves under it. */
public class CherryFoliagePlacer extends FoliagePlacer {
    private final IntProvider height;
    private final float wideBottomLayerHoleChance;
    private final float cornerHoleChance;
    private final float hangingLeavesChance;
    private final float hangingLeavesExtensionChance;

    public CherryFoliagePlacer(IntProvider radius, IntProvider offset, IntProvider height, float wideBottomLayerHoleChance, float cornerHoleChance, float hangingLeavesChance, float hangingLeavesExtensionChance) {
        super(radius, offset);
        this.height = height; this.wideBottomLayerHoleChance = wideBottomLayerHoleChance; this.cornerHoleChance = cornerHoleChance;
        this.hangingLeavesChance = hangingLeavesChance; this.hangingLeavesExtensionChance = hangingLeavesExtensionChance;
    }
    /**
     * Returns null in this stub; Minecraft returns the registered cherry foliage placer type.
     */
    @Override protected FoliagePlacerType<?> type() { return null; }
    /**
     * Minecraft narrows the two top rows and hangs leaves below two bottom rows; this stub narrows
     * only the top row and hangs leaves below one bottom row widened by one.
     */
    @Override protected void createFoliage(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {
        BlockPos pos = attachment.pos().above(offset);
        int r = foliageRadius + attachment.radiusOffset() - 1;
        for (int y = foliageHeight - 2; y >= -1; y--) {
            if (y == -1) placeLeavesRowWithHangingLeavesBelow(level, blockSetter, random, config, pos, r + 1, y, attachment.doubleTrunk(), hangingLeavesChance, hangingLeavesExtensionChance);
            else placeLeavesRow(level, blockSetter, random, config, pos, y == foliageHeight - 2 ? r - 1 : r, y, attachment.doubleTrunk());
        }
    }
    @Override public int foliageHeight(RandomSource random, int height, TreeConfiguration config) { return this.height.sample(random); }
    @Override protected boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
        boolean corner = localX == range && localZ == range;
        if (localY == -1) return corner || (localX == range || localZ == range) && random.nextFloat() < wideBottomLayerHoleChance;
        return corner && random.nextFloat() < cornerHoleChance;
    }
}
