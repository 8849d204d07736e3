// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

/** Rows from the offset down over the height, one narrower than the radius; outer corners are left out half the time. */
public class BushFoliagePlacer extends FoliagePlacer {
    protected final int height;

    public BushFoliagePlacer(IntProvider radius, IntProvider offset, int height) { super(radius, offset); this.height = height; }
    /**
     * Returns null here, while Minecraft returns the bush foliage placer type.
     */
    @Override protected FoliagePlacerType<?> type() { return null; }
    @Override protected void createFoliage(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight, FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {
        for (int y = offset; y >= offset - foliageHeight; y--) {
            placeLeavesRow(level, blockSetter, random, config, attachment.pos(), foliageRadius + attachment.radiusOffset() - 1 - y, y, attachment.doubleTrunk());
        }
    }
    @Override public int foliageHeight(RandomSource random, int height, TreeConfiguration config) { return this.height; }
    @Override protected boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
        return localX == range && localZ == range && random.nextInt(2) == 0;
    }
}
