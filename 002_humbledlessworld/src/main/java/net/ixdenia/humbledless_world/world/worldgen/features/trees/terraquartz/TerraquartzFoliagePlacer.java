/*
 * Builds the leaf canopy of terraquartz trees. The codec reads the radius, offset and height
 * providers and four chances from the tree config, and the trunk placer hands over one attachment
 * per limb. createFoliage then lays rows from the top down to the row beside the top log, with the
 * row count taken from foliageHeight. The superclass row methods ask shouldSkipLocation about each
 * cell, and that is where the corners and rim holes are cut.
 */
package net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.ModFoliageTypes;

/**
 * A rounded canopy: a narrow top row, full rows below it and a wide bottom row with holes in its
 * rim and leaves hanging from it.
 */
public class TerraquartzFoliagePlacer extends FoliagePlacer {
    /**
     * Height is at least 4, so the rows run from y 2 or higher down to -1: with height 4 they are
     * 2 (narrow), 1 and 0 (full) and -1 (wide).
     */
    public static final Codec<TerraquartzFoliagePlacer> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            IntProvider.codec(0, 16).fieldOf("radius").forGetter(placer -> placer.radius),
            IntProvider.codec(0, 16).fieldOf("offset").forGetter(placer -> placer.offset),
            IntProvider.codec(4, 16).fieldOf("height").forGetter(placer -> placer.height),
            Codec.floatRange(0.0F, 1.0F).fieldOf("wide_bottom_layer_hole_chance").forGetter(placer -> placer.wideBottomLayerHoleChance),
            Codec.floatRange(0.0F, 1.0F).fieldOf("corner_hole_chance").forGetter(placer -> placer.cornerHoleChance),
            Codec.floatRange(0.0F, 1.0F).fieldOf("hanging_leaves_chance").forGetter(placer -> placer.hangingLeavesChance),
            Codec.floatRange(0.0F, 1.0F).fieldOf("hanging_leaves_extension_chance").forGetter(placer -> placer.hangingLeavesExtensionChance)
    ).apply(instance, TerraquartzFoliagePlacer::new));

    /**
     * Unlike radius and offset, which the superclass keeps, the height provider is stored here and
     * sampled once per tree by foliageHeight.
     */
    private final IntProvider height;
    private final float wideBottomLayerHoleChance;
    private final float cornerHoleChance;
    private final float hangingLeavesChance;
    private final float hangingLeavesExtensionChance;

    public TerraquartzFoliagePlacer(IntProvider radius, IntProvider offset, IntProvider height, float wideBottomLayerHoleChance, float cornerHoleChance,
                                    float hangingLeavesChance, float hangingLeavesExtensionChance) {
        super(radius, offset);
        this.height = height;
        this.wideBottomLayerHoleChance = wideBottomLayerHoleChance;
        this.cornerHoleChance = cornerHoleChance;
        this.hangingLeavesChance = hangingLeavesChance;
        this.hangingLeavesExtensionChance = hangingLeavesExtensionChance;
    }

    @Override
    protected FoliagePlacerType<?> type() {
        return ModFoliageTypes.TERRAQUARTZ_FOLIAGE_PLACER.get();
    }

    @Override
    protected void createFoliage(LevelSimulatedReader level, FoliageSetter blockSetter, RandomSource random, TreeConfiguration config, int maxFreeTreeHeight,
                                 FoliageAttachment attachment, int foliageHeight, int foliageRadius, int offset) {
        boolean large = attachment.doubleTrunk();
        BlockPos pos = attachment.pos().above(offset);
        // Attachments from the terraquartz trunk placer have radiusOffset 0. A sampled radius of 3
        // thus gives full rows of radius 2, a top row of 1 and a bottom row of 3.
        int radius = foliageRadius + attachment.radiusOffset() - 1;
        // Rows go from the top (foliageHeight - 2) down to -1, the row beside the top log. The top
        // row is one narrower, the bottom row one wider than the rows between them.
        for (int y = foliageHeight - 2; y >= -1; --y) {
            if (y == -1) {
                // Only the wide bottom row gets the hanging chances, so leaves hang only from the
                // canopy's lower edge.
                this.placeLeavesRowWithHangingLeavesBelow(level, blockSetter, random, config, pos, radius + 1, y, large, this.hangingLeavesChance, this.hangingLeavesExtensionChance);
            } else {
                this.placeLeavesRow(level, blockSetter, random, config, pos, y == foliageHeight - 2 ? radius - 1 : radius, y, large);
            }
        }
    }

    @Override
    public int foliageHeight(RandomSource random, int height, TreeConfiguration config) {
        // The tree's height and config play no part; each canopy draws its row count from the
        // provider alone.
        return this.height.sample(random);
    }

    @Override
    protected boolean shouldSkipLocation(RandomSource random, int localX, int localY, int localZ, int range, boolean large) {
        // The superclass passes absolute offsets, so this test matches all four corners of the
        // row's square.
        boolean corner = localX == range && localZ == range;
        // The wide bottom row always loses its corners and loses rim blocks at the hole chance,
        // which keeps the canopy round from below.
        if (localY == -1) {
            // Example: a bottom row of radius 3 with a hole chance of 0.5 loses all four corners
            // and about half of its other edge blocks.
            return corner || (localX == range || localZ == range) && random.nextFloat() < this.wideBottomLayerHoleChance;
        }
        // Upper rows keep every edge block; with a corner hole chance of 0 they stay full squares.
        return corner && random.nextFloat() < this.cornerHoleChance;
    }
}
