package net.ixdenia.humbledless_world.world.worldgen.features;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Holds static helpers only.
 */
public class OrePlacement {
    /**
     * count attempts per chunk, each spread within the chunk, moved to a height picked by the
     * given height modifier and kept only inside the feature's biomes.
     */
    public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier heightRange) {
        // The order matters: the count multiplies the origin first. Each copy is then spread and
        // lifted to its height, and only then checked against the biome at its final position.
        return List.of(CountPlacement.of(count), InSquarePlacement.spread(), heightRange, BiomeFilter.biome());
    }
}
