/*
 * Builds the mod's placed features for data generation. Each constant is a registry key made by
 * createKey when the class loads, so every key exists before bootstrap runs. bootstrap first gets
 * a lookup of configured features from the context. It then calls register once per key, pairing a
 * configured feature from HumbledlessWorldFeatures with an ordered list of placement modifiers.
 * register wraps that pair in a PlacedFeature and hands it to the context.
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
 * Deprecation warnings from the library calls in this class are suppressed here.
 */
@SuppressWarnings("deprecation")
public class HumbledlessWorldPlacements {
	/**
	 * The string given to createKey becomes the path under the humbledless_world namespace, so
	 * changing it renames the placed feature in the generated data.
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
	/**
	 * The constant name and the key path differ here: the registered path is
	 * terraquartz_tree_extra_rare.
	 */
	public static final ResourceKey<PlacedFeature> TERRAQUARTZ_EXTRA_RARE = createKey("terraquartz_tree_extra_rare");
	public static void bootstrap(BootstapContext<PlacedFeature> context) {
		// This lookup resolves each configured feature by its key, so every
		// HumbledlessWorldFeatures key used below has to exist in that registry.
		HolderGetter<ConfiguredFeature<?, ?>> holderGetter = context.m_255420_(Registries.f_256911_);
		// The ore uses a count of 12 and heights between the anchors built from -32 and 128; how
		// these two combine is left to OrePlacement.
		register(context, ENDERITE_ORE_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.ENDERITE_ORE), OrePlacement.commonOrePlacement(12,
				HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-32), VerticalAnchor.m_158922_(128))));
		// The tree and bush entries differ only in the three numbers and the block passed to
		// VegetationPlacements. Each block is read with get(), so those blocks must be available
		// when bootstrap runs.
		register(context, TERRAQUARTZ_TREE_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.TERRAQUARTZ_TREE),
				VegetationPlacements.m_195481_(PlacementUtils.m_195364_(1, 0.25F, 2), HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get()));
		register(context, TERRAQUARTZ_TREE_ABOVE_ANOTHER_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.TERRAQUARTZ_TREE_ABOVE_ANOTHER),
				VegetationPlacements.m_195481_(PlacementUtils.m_195364_(1, 0.25F, 2), HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get()));
		// The bush uses 0.5 in the middle position where the trees use 0.25, and it takes the
		// propagule leaves block instead of a sapling.
		register(context, TERRAQUARTZ_BUSH_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.TERRAQUARTZ_BUSH),
				VegetationPlacements.m_195481_(PlacementUtils.m_195364_(1, 0.5F, 2), HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get()));
		// This is the rarest tree setup: 0.1 and 1 replace 0.25 and 2, with the same sapling.
		register(context, TERRAQUARTZ_EXTRA_RARE, holderGetter.m_255043_(HumbledlessWorldFeatures.TERRAQUARTZ_TREE_EXTRA_RARE),
				VegetationPlacements.m_195481_(PlacementUtils.m_195364_(1, 0.1F, 1), HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get()));
		// The patch entries share one chain. RarityFilter lets about one chunk in the given number
		// through (16 here). InSquarePlacement picks a random x and z inside the chunk, then the
		// shared PlacementUtils constant is applied, and BiomeFilter drops positions whose biome
		// does not list the feature. Each modifier works on the positions produced by the one
		// before, so the order matters.
		register(context, TERRAQUARTZ_PROPAGULE_GRASS_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.TERRAQUARTZ_PROPAGULE_GRASS),
				List.of(RarityFilter.m_191900_(16),InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
		// At 24 this is the rarest entry in the patch group; a smaller number means more frequent
		// placement.
		register(context, PLANTERA_FLOWERS, holderGetter.m_255043_(HumbledlessWorldFeatures.PLANTERA_FLOWERS),
				List.of(RarityFilter.m_191900_(24),InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
		register(context, MOSSY_TERRAGOLD_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.MOSSY_TERRAGOLD),
				List.of(RarityFilter.m_191900_(8),InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
		register(context, HAPHARAROOM_PATCH, holderGetter.m_255043_(HumbledlessWorldFeatures.HAPHARAROOM_PATCH),
				List.of(RarityFilter.m_191900_(8),InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
		// At 5, roughly one chunk in five tries this feature.
		register(context, ZENTEREARIA_FLOWERS_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.ZENTEREARIA_FLOWERS),
				List.of(RarityFilter.m_191900_(5),InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
		// Islands pass a 1-in-8 rarity check, then a further count step, then a random spot in the
		// chunk and a height between the anchors built from 200 and 300. BiomeFilter comes last,
		// after the height is chosen.
		register(context, RADIANT_ISLES_ISLAND_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.RADIANT_ISLES_ISLAND),
				List.of(RarityFilter.m_191900_(8), PlacementUtils.m_195364_(1,0.25f,1), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(200), VerticalAnchor.m_158922_(300)), BiomeFilter.m_191561_()));
		// This chain has no height modifier, so each position keeps the height it started with.
		register(context, WHISPERSAND_PEAK_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.WHISPERSAND_PEAK),
				List.of(RarityFilter.m_191900_(8), InSquarePlacement.m_191715_(), BiomeFilter.m_191561_()));
		// CountPlacement gives two passes. CountOnEveryLayerPlacement with 1 then picks positions
		// layer by layer, and those positions are scattered and biome-filtered.
		register(context, WHISPERSAND_SPIKES_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.WHISPERSAND_SPIKES),List.of(CountPlacement.m_191628_(2), CountOnEveryLayerPlacement.m_191604_(1),
				InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
		// The chain matches the spikes, except that a 1-in-6 rarity check replaces the fixed count
		// of two.
		register(context, WHISPERSAND_SLOPES_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.WHISPERSAND_SLOPES),List.of(RarityFilter.m_191900_(6),CountOnEveryLayerPlacement.m_191604_(1),
				InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
		// This runs in about one chunk in 8 and uses the other PlacementUtils constant, shared
		// with the spikes and slopes.
		register(context, RADIANT_CROOK_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.RADIANT_CROOK),List.of(RarityFilter.m_191900_(8), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
		// At 4, these trees try about twice as often as the radiant crook.
		register(context, ZENTEREAU_TREES_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.ZENTEREAU_TREES),List.of(RarityFilter.m_191900_(4), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
		// UniformInt draws a count from 1 to 5 inclusive for each chunk; for example, a roll of 3
		// yields three scattered positions before biome filtering.
		register(context, GUARDIAN_PLANT_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.GUARDIAN_PLANT),List.of(CountPlacement.m_191630_(UniformInt.m_146622_(1,5)), InSquarePlacement.m_191715_(), PlacementUtils.f_195352_, BiomeFilter.m_191561_()));
		// ConstantInt asks for three positions per layer, then a height is taken from the anchors
		// built from 64 and 182.
		register(context, WHISPERSAND_MUSHROOM_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.WHISPERSAND_MUSHROOM),List.of(CountOnEveryLayerPlacement.m_191606_(ConstantInt.m_146483_(3)), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(64), VerticalAnchor.m_158922_(182)), InSquarePlacement.m_191715_(), BiomeFilter.m_191561_()));
		// There are six fixed attempts per chunk, each at a height between the anchors built from
		// -36 and 90 and at a random spot in the chunk.
		register(context, WHISPERSAND_CORALS_CHECKED, holderGetter.m_255043_(HumbledlessWorldFeatures.WHISPERSAND_CORALS),List.of(CountPlacement.m_191628_(6), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(-36), VerticalAnchor.m_158922_(90)), InSquarePlacement.m_191715_(), BiomeFilter.m_191561_()));
		// At 1 in 3, this is the most frequent entry in the patch group.
		register(context, TERRAQUARTZ_ROOTS, holderGetter.m_255043_(HumbledlessWorldFeatures.TERRAQUARTZ_ROOTS),List.of(RarityFilter.m_191900_(3),InSquarePlacement.m_191715_(), PlacementUtils.f_195354_, BiomeFilter.m_191561_()));
	}

	/**
	 * Builds a key in the registry named by Registries.f_256988_ under the fixed namespace
	 * humbledless_world. The name must be a valid resource path, or the ResourceLocation
	 * constructor throws.
	 */
	private static ResourceKey<PlacedFeature> createKey(String name) {
		return ResourceKey.m_135785_(Registries.f_256988_,new ResourceLocation("humbledless_world",name));
	}

	/**
	 * Registers one placed feature under the given key. List.copyOf makes an unmodifiable copy, so
	 * later changes to the caller's list do not reach the PlacedFeature, and a null element in the
	 * list makes the copy throw.
	 */
	private static void register(BootstapContext<PlacedFeature> context,ResourceKey<PlacedFeature> placedFeatureResourceKey,
								 Holder<ConfiguredFeature<?, ?>> configuration,List<PlacementModifier> modifiers) {
		context.m_255272_(placedFeatureResourceKey,new PlacedFeature(configuration,List.copyOf(modifiers)));
	}
}
