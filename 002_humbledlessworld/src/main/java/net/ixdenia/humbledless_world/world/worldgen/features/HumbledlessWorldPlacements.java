/*
 * Defines the mod's placed features, each of which pairs a configured feature with the placement
 * steps that decide how many copies to try per chunk and where. Each key is made once in a static
 * field, and bootstrap later binds that key to a registered feature. In bootstrap, every
 * configured feature is fetched from the context's lookup by its key from
 * HumbledlessWorldFeatures, and register then stores it with its steps. The steps run in list
 * order, and each one can drop, multiply or move the positions passed on to the next.
 */
package net.ixdenia.humbledless_world.world.worldgen.features;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountOnEveryLayerPlacement;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

/**
 * Holds every placed-feature key the mod exposes, together with the datagen bootstrap that fills
 * them in.
 */
public class HumbledlessWorldPlacements {
    /**
     * Each key lives in the placed-feature registry under the humbledless_world namespace. The
     * name given to createKey is the path, so names must be unique across these fields.
     */
    public static final ResourceKey<PlacedFeature> ENDERITE_ORE_CHECKED = createKey("enderite_ore");
    public static final ResourceKey<PlacedFeature> RADIANT_ISLES_ISLAND_CHECKED = createKey("radiant_isles_island");
    public static final ResourceKey<PlacedFeature> GUARDIAN_PLANT_CHECKED = createKey("guardian_plant");
    public static final ResourceKey<PlacedFeature> RADIANT_CROOK_CHECKED = createKey("radiant_crook");
    public static final ResourceKey<PlacedFeature> ZENTEREAU_TREES_CHECKED = createKey("zentereau_trees");
    public static final ResourceKey<PlacedFeature> ZENTEREARIA_FLOWERS_CHECKED = createKey("zenterearia_flowers");
    public static final ResourceKey<PlacedFeature> WHISPERSAND_PEAK_CHECKED = createKey("whispersand_peak");
    public static final ResourceKey<PlacedFeature> WHISPERSAND_SPIKES_CHECKED = createKey("whispersand_spikes");
    public static final ResourceKey<PlacedFeature> WHISPERSAND_MUSHROOM_CHECKED = createKey("whispersand_mushroom");
    public static final ResourceKey<PlacedFeature> WHISPERSAND_UPPER_MUSHROOM_CHECKED = createKey("whispersand_upper_mushroom");
    public static final ResourceKey<PlacedFeature> WHISPERSAND_CORALS_CHECKED = createKey("whispersand_corals");
    public static final ResourceKey<PlacedFeature> WHISPERSAND_SLOPES_CHECKED = createKey("whispersand_slopes");
    public static final ResourceKey<PlacedFeature> TERRAQUARTZ_TREE_CHECKED = createKey("terraquartz_tree");
    public static final ResourceKey<PlacedFeature> TERRAQUARTZ_TREE_ABOVE_ANOTHER_CHECKED = createKey("terraquartz_tree_above_another");
    public static final ResourceKey<PlacedFeature> TERRAQUARTZ_PROPAGULE_GRASS_CHECKED = createKey("terraquartz_propagule_grass");
    public static final ResourceKey<PlacedFeature> MOSSY_TERRAGOLD_CHECKED = createKey("mossy_terragold");
    public static final ResourceKey<PlacedFeature> TERRAQUARTZ_BUSH_CHECKED = createKey("terraquartz_bush");
    public static final ResourceKey<PlacedFeature> TERRAQUARTZ_ROOTS = createKey("terraquartz_roots");
    public static final ResourceKey<PlacedFeature> PLANTERA_FLOWERS = createKey("plantera_flowers");
    public static final ResourceKey<PlacedFeature> HAPHARAROOM_PATCH = createKey("haphararoom_patch");
    public static final ResourceKey<PlacedFeature> TERRAQUARTZ_EXTRA_RARE = createKey("terraquartz_tree_extra_rare");

    /**
     * Runs during data generation. Every key declared above is registered exactly once here, and
     * getOrThrow fails if the matching configured feature is not present in the lookup.
     */
    public static void bootstrap(BootstapContext<PlacedFeature> context) {
        HolderGetter<ConfiguredFeature<?, ?>> configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);
        // commonOrePlacement receives 12 together with a height step that spreads y uniformly
        // between absolute -32 and 128.
        register(context, ENDERITE_ORE_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.ENDERITE_ORE), OrePlacement.commonOrePlacement(12, HeightRangePlacement.uniform(VerticalAnchor.absolute(-32), VerticalAnchor.absolute(128))));

        // treePlacement adds the usual tree steps plus a survival check against the given block.
        // countExtra(1, 0.25f, 2) yields one attempt per chunk, or three attempts (1 + 2) a
        // quarter of the time.
        register(context, TERRAQUARTZ_TREE_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.TERRAQUARTZ_TREE), VegetationPlacements.treePlacement(PlacementUtils.countExtra(1, 0.25f, 2), HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get()));
        // Survival is tested against the propagule leaves block instead of a sapling, so a spot
        // passes only where that block could stay.
        register(context, TERRAQUARTZ_TREE_ABOVE_ANOTHER_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.TERRAQUARTZ_TREE_ABOVE_ANOTHER), VegetationPlacements.treePlacement(PlacementUtils.countExtra(1, 0.25f, 2), HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get()));
        // With an extra chance of 0.5f, half of the chunks try three bushes and the rest try one.
        register(context, TERRAQUARTZ_BUSH_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.TERRAQUARTZ_BUSH), VegetationPlacements.treePlacement(PlacementUtils.countExtra(1, 0.5f, 2), HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get()));
        // The extra is only 1 at a 0.1f chance, so about one chunk in ten tries two trees and the
        // rest try one.
        register(context, TERRAQUARTZ_EXTRA_RARE, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.TERRAQUARTZ_TREE_EXTRA_RARE), VegetationPlacements.treePlacement(PlacementUtils.countExtra(1, 0.1f, 1), HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get()));
        // The rarity step lets about one chunk in 16 continue. The spread step picks random x and
        // z inside the chunk, and y is then set to the WORLD_SURFACE heightmap top.
        register(context, TERRAQUARTZ_PROPAGULE_GRASS_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.TERRAQUARTZ_PROPAGULE_GRASS),
                List.of(RarityFilter.onAverageOnceEvery(16), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));
        // The surface patch steps are the same as the propagule grass above, but at one chunk in
        // 24.
        register(context, PLANTERA_FLOWERS, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.PLANTERA_FLOWERS),
                List.of(RarityFilter.onAverageOnceEvery(24), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));
        // Passes about one chunk in 8 to the same surface steps.
        register(context, MOSSY_TERRAGOLD_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.MOSSY_TERRAGOLD),
                List.of(RarityFilter.onAverageOnceEvery(8), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));
        // Uses the same rate and steps as the mossy terragold entry.
        register(context, HAPHARAROOM_PATCH, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.HAPHARAROOM_PATCH),
                List.of(RarityFilter.onAverageOnceEvery(8), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));
        // Being the most frequent surface patch, it passes about one chunk in 5.
        register(context, ZENTEREARIA_FLOWERS_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.ZENTEREARIA_FLOWERS),
                List.of(RarityFilter.onAverageOnceEvery(5), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));

        // About one chunk in 8 passes the rarity step, and such a chunk then tries one island, or
        // two a quarter of the time. No heightmap step is used, so y is drawn uniformly between
        // absolute 200 and 300 and the island can float above the terrain.
        register(context, RADIANT_ISLES_ISLAND_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.RADIANT_ISLES_ISLAND),
                List.of(RarityFilter.onAverageOnceEvery(8), PlacementUtils.countExtra(1, 0.25f, 1), InSquarePlacement.spread(), HeightRangePlacement.uniform(VerticalAnchor.absolute(200), VerticalAnchor.absolute(300)), BiomeFilter.biome()));
        // There is no height or heightmap step, so y stays at whatever value the placement chain
        // starts with.
        register(context, WHISPERSAND_PEAK_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.WHISPERSAND_PEAK),
                List.of(RarityFilter.onAverageOnceEvery(8), InSquarePlacement.spread(), BiomeFilter.biome()));
        // Two base counts pass through CountOnEveryLayerPlacement with 1 per layer. Spread and the
        // MOTION_BLOCKING heightmap are then applied to each result.
        register(context, WHISPERSAND_SPIKES_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.WHISPERSAND_SPIKES),
                List.of(CountPlacement.of(2), CountOnEveryLayerPlacement.of(1), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome()));
        // This and the next three entries use the MOTION_BLOCKING heightmap instead of
        // WORLD_SURFACE.
        register(context, WHISPERSAND_SLOPES_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.WHISPERSAND_SLOPES),
                List.of(RarityFilter.onAverageOnceEvery(4), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome()));
        register(context, RADIANT_CROOK_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.RADIANT_CROOK),
                List.of(RarityFilter.onAverageOnceEvery(8), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome()));
        // A one-in-4 rarity makes these trees show up in about a quarter of chunks.
        register(context, ZENTEREAU_TREES_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.ZENTEREAU_TREES),
                List.of(RarityFilter.onAverageOnceEvery(4), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome()));
        // UniformInt.of(1, 5) includes both ends, so each chunk tries between 1 and 5 plants with
        // equal odds.
        register(context, GUARDIAN_PLANT_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.GUARDIAN_PLANT),
                List.of(CountPlacement.of(UniformInt.of(1, 5)), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome()));
        // The height step comes after the per-layer count and draws a fresh y uniformly between 64
        // and 182 for every position it gets.
        register(context, WHISPERSAND_MUSHROOM_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.WHISPERSAND_MUSHROOM),
                List.of(CountOnEveryLayerPlacement.of(ConstantInt.of(3)), HeightRangePlacement.uniform(VerticalAnchor.absolute(64), VerticalAnchor.absolute(182)), InSquarePlacement.spread(), BiomeFilter.biome()));
        // The rarity step after the layer count keeps about half of the chunks, and y is then
        // drawn between 96 and 224.
        register(context, WHISPERSAND_UPPER_MUSHROOM_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.WHISPERSAND_UPPER_MUSHROOM),
                List.of(CountOnEveryLayerPlacement.of(ConstantInt.of(1)), RarityFilter.onAverageOnceEvery(2), HeightRangePlacement.uniform(VerticalAnchor.absolute(96), VerticalAnchor.absolute(224)), InSquarePlacement.spread(), BiomeFilter.biome()));
        // Six attempts per chunk, each given a uniform y from -36 to 90 and a random x and z.
        register(context, WHISPERSAND_CORALS_CHECKED, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.WHISPERSAND_CORALS),
                List.of(CountPlacement.of(6), HeightRangePlacement.uniform(VerticalAnchor.absolute(-36), VerticalAnchor.absolute(90)), InSquarePlacement.spread(), BiomeFilter.biome()));

        // Passes about one chunk in 3 and is placed on the WORLD_SURFACE heightmap.
        register(context, TERRAQUARTZ_ROOTS, configuredFeatures.getOrThrow(HumbledlessWorldFeatures.TERRAQUARTZ_ROOTS),
                List.of(RarityFilter.onAverageOnceEvery(3), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP_WORLD_SURFACE, BiomeFilter.biome()));

    }

    /**
     * Builds the registry key under the fixed humbledless_world namespace. The name must be a
     * valid resource path, because ResourceLocation rejects invalid characters.
     */
    private static ResourceKey<PlacedFeature> createKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, new ResourceLocation("humbledless_world", name));
    }

    /**
     * Wraps the configured feature and its steps into a PlacedFeature and registers it under the
     * key. Registering the same key twice in one context fails.
     */
    private static void register(BootstapContext<PlacedFeature> context, ResourceKey<PlacedFeature> registryKey, Holder<ConfiguredFeature<?, ?>> configuration, List<PlacementModifier> modifiers) {
        // List.copyOf hands the PlacedFeature an unmodifiable list and throws on null entries.
        context.register(registryKey, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }
}
