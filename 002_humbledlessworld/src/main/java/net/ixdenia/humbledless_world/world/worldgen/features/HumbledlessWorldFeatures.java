package net.ixdenia.humbledless_world.world.worldgen.features;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.util.valueproviders.WeightedListInt;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.BlockStateConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.HugeMushroomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BushFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.CherryFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.RandomizedIntStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.AttachedToLeavesDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.LeaveVineDecorator;
import net.minecraft.world.level.levelgen.feature.trunkplacers.CherryTrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixdenia.humbledless_world.blocks.TerraquartzLeavesBlock;
import net.ixdenia.humbledless_world.blocks.TerraquartzPropaguleBlock;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;
import net.ixdenia.humbledless_world.world.worldgen.features.radiant.GuardianFlowerFeature;
import net.ixdenia.humbledless_world.world.worldgen.features.radiant.RadiantCrookFeature;
import net.ixdenia.humbledless_world.world.worldgen.features.radiant.RadiantIslesIslandFeature;
import net.ixdenia.humbledless_world.world.worldgen.features.radiant.ZentereariaFlowerFeature;
import net.ixdenia.humbledless_world.world.worldgen.features.radiant.ZentereauTreeFeature;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz.TerraquartzFoliagePlacer;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz.TerraquartzTreeRoots;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz.TerraquartzTrunkPlacer;
import net.ixdenia.humbledless_world.world.worldgen.features.whispersand.WhispersandCorals;
import net.ixdenia.humbledless_world.world.worldgen.features.whispersand.WhispersandMushrooms;
import net.ixdenia.humbledless_world.world.worldgen.features.whispersand.WhispersandPeakesFeature;
import net.ixdenia.humbledless_world.world.worldgen.features.whispersand.WhispersandSlopesFeature;
import net.ixdenia.humbledless_world.world.worldgen.features.whispersand.WhispersandSpikeFeature;
import net.ixdenia.humbledless_world.world.worldgen.features.whispersand.WhispersandUpperMushrooms;

public class HumbledlessWorldFeatures {

    /**
     * Feature types registered through this DeferredRegister. The holders below resolve only after
     * the register has fired.
     */
    public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(Registries.FEATURE, "humbledless_world");
    public static final DeferredHolder<Feature<?>, WhispersandMushrooms> WHISPERSAND_MUSHROOMS = REGISTRY.register("whispersand_mushrooms", WhispersandMushrooms::new);
    public static final DeferredHolder<Feature<?>, WhispersandUpperMushrooms> WHISPERSAND_UPPER_MUSHROOMS = REGISTRY.register("whispersand_upper_mushrooms", WhispersandUpperMushrooms::new);
    public static final DeferredHolder<Feature<?>, WhispersandCorals> WHISPERSAND_CORAL = REGISTRY.register("whispersand_coral", WhispersandCorals::new);
    public static final DeferredHolder<Feature<?>, RadiantIslesIslandFeature> RADIANT_ISLANDS = REGISTRY.register("radiant_islands", RadiantIslesIslandFeature::new);
    public static final DeferredHolder<Feature<?>, GuardianFlowerFeature> GUARDIAN_FLOWER = REGISTRY.register("guardian_flower", GuardianFlowerFeature::new);
    public static final DeferredHolder<Feature<?>, RadiantCrookFeature> RADIANT_CROOKS = REGISTRY.register("radiant_crooks", RadiantCrookFeature::new);
    public static final DeferredHolder<Feature<?>, ZentereauTreeFeature> ZENTEREAU_TREE = REGISTRY.register("zentereau_tree", ZentereauTreeFeature::new);
    public static final DeferredHolder<Feature<?>, ZentereariaFlowerFeature> ZENTEREARIA_FLOWER = REGISTRY.register("zenterearia_flower", ZentereariaFlowerFeature::new);
    public static final DeferredHolder<Feature<?>, WhispersandPeakesFeature> WHISPERSAND_PEAKS_SANDBERG = REGISTRY.register("whispersand_peakes_sandberg", WhispersandPeakesFeature::new);
    public static final DeferredHolder<Feature<?>, WhispersandSpikeFeature> WHISPERSAND_SPIKE = REGISTRY.register("whispersand_spike", WhispersandSpikeFeature::new);
    public static final DeferredHolder<Feature<?>, WhispersandSlopesFeature> WHISPERSAND_SLOPE = REGISTRY.register("whispersand_slope", WhispersandSlopesFeature::new);
    public static final DeferredHolder<Feature<?>, TerraquartzTreeRoots> TERRAQUARTZ_ROOT = REGISTRY.register("terraquartz_root", TerraquartzTreeRoots::new);

    /**
     * Keys for configured features. These are only names: the data they point to comes from
     * bootstrap and from the placed features that reference these keys.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_TREE=registerKey("terraquartz_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_TREE_ABOVE_ANOTHER=registerKey("terraquartz_tree_above_another");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_TREE_EXTRA_RARE=registerKey("terraquartz_tree_extra_rare");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_PROPAGULE_GRASS=registerKey("terraquartz_propagule_grass");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MOSSY_TERRAGOLD=registerKey("mossy_terragold");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ENDERITE_ORE=registerKey("enderite_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_BUSH=registerKey("terraquartz_bush");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RADIANT_ISLES_ISLAND=registerKey("radiant_isles_island");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GUARDIAN_PLANT=registerKey("guardian_plant");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RADIANT_CROOK=registerKey("radiant_crook");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ZENTEREAU_TREES=registerKey("zentereau_trees");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ZENTEREARIA_FLOWERS=registerKey("zenterearia_flowers");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_PEAK = registerKey("whispersand_peak");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_SPIKES = registerKey("whispersand_spikes");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_MUSHROOM = registerKey("whispersand_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_UPPER_MUSHROOM = registerKey("whispersand_upper_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_CORALS = registerKey("whispersand_corals");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_SLOPES = registerKey("whispersand_slopes");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_ROOTS = registerKey("terraquartz_roots");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANTERA_FLOWERS = registerKey("plantera_flowers");
    public static final ResourceKey<ConfiguredFeature<?, ?>> HAPHARAROOM_PATCH = registerKey("haphararoom_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> HAPHARAROOM_MUSHROOM = registerKey("haphararoom_mushroom");

    /**
     * Called once during data generation to build every configured feature. Each key declared
     * above must be registered here exactly once. The block .get() calls need the block registry
     * to be filled before this runs.
     */
    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        RuleTest humiceReplaceables = new TagMatchTest(HumbledlessWorldTags.Blocks.HUMICE_ORE_REPLACE);
        RuleTest terraquartzReplaceables = new BlockMatchTest(HumbledlessWorldBlocks.TERRAQUARTZ.get());
        // Each ore target pairs a replaceable test with its ore state. Stone matching the humice
        // tag becomes enderite-in-humice, and the terraquartz block becomes
        // enderite-in-terraquartz. Any other block is left untouched.
        List<OreConfiguration.TargetBlockState> enderiteOres = List.of(OreConfiguration.target(humiceReplaceables, HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get().defaultBlockState()),
                OreConfiguration.target(terraquartzReplaceables, HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get().defaultBlockState()));
        // 9 is the vein size, the number of blocks one ore feature tries to place.
        register(context, ENDERITE_ORE, Feature.ORE, new OreConfiguration(enderiteOres, 9));
        // RandomPatch arguments are tries, horizontal spread and vertical spread. Here that is 32
        // placement attempts within ±6 blocks horizontally and ±2 vertically. onlyWhenEmpty places
        // only into air, so existing blocks are never overwritten.
        register(context,TERRAQUARTZ_PROPAGULE_GRASS,Feature.RANDOM_PATCH, new RandomPatchConfiguration(32,6,2,PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().defaultBlockState())))));
        // A denser, wider patch: 48 tries within ±7 horizontally and ±3 vertically.
        register(context,HAPHARAROOM_PATCH,Feature.RANDOM_PATCH, new RandomPatchConfiguration(48,7,3,PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get().defaultBlockState())))));
        // The horizontal spread is only ±4, so mossy terragold clusters tighter than the propagule
        // patch.
        register(context,MOSSY_TERRAGOLD,Feature.RANDOM_PATCH, new RandomPatchConfiguration(32,4,2,PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get().defaultBlockState())))));
        // Huge mushroom built from the red-mushroom shape. The cap state has DOWN set to false, as
        // in the vanilla red mushroom cap. The last argument, 3, is the cap radius.
        register(context,HAPHARAROOM_MUSHROOM, Feature.HUGE_RED_MUSHROOM,new HugeMushroomFeatureConfiguration(
                BlockStateProvider.simple(HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get().defaultBlockState().setValue(HugeMushroomBlock.DOWN, Boolean.FALSE)),
                BlockStateProvider.simple(HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().defaultBlockState()), 3));
        // Features with no settings of their own take the shared NoneFeatureConfiguration
        // instance.
        register(context,RADIANT_ISLES_ISLAND,RADIANT_ISLANDS.get(),NoneFeatureConfiguration.INSTANCE);
        register(context,RADIANT_CROOK,RADIANT_CROOKS.get(),NoneFeatureConfiguration.INSTANCE);
        register(context,ZENTEREAU_TREES,ZENTEREAU_TREE.get(),NoneFeatureConfiguration.INSTANCE);
        register(context,ZENTEREARIA_FLOWERS,ZENTEREARIA_FLOWER.get(),NoneFeatureConfiguration.INSTANCE);
        register(context,GUARDIAN_PLANT,GUARDIAN_FLOWER.get(),NoneFeatureConfiguration.INSTANCE);
        register(context,WHISPERSAND_SPIKES,WHISPERSAND_SPIKE.get(),NoneFeatureConfiguration.INSTANCE);
        register(context,WHISPERSAND_MUSHROOM,WHISPERSAND_MUSHROOMS.get(),NoneFeatureConfiguration.INSTANCE);
        register(context,WHISPERSAND_UPPER_MUSHROOM,WHISPERSAND_UPPER_MUSHROOMS.get(),NoneFeatureConfiguration.INSTANCE);
        register(context,WHISPERSAND_CORALS,WHISPERSAND_CORAL.get(),NoneFeatureConfiguration.INSTANCE);
        register(context,WHISPERSAND_SLOPES,WHISPERSAND_SLOPE.get(),NoneFeatureConfiguration.INSTANCE);
        register(context,TERRAQUARTZ_ROOTS,TERRAQUARTZ_ROOT.get(),NoneFeatureConfiguration.INSTANCE);
        // The peak feature takes its block from the config, here red terracotta.
        register(context,WHISPERSAND_PEAK,WHISPERSAND_PEAKS_SANDBERG.get(),new BlockStateConfiguration(Blocks.RED_TERRACOTTA.defaultBlockState()));
        // Places exactly one plantera flower at the given position. Placement rules decide where.
        register(context,PLANTERA_FLOWERS, Feature.SIMPLE_BLOCK,new SimpleBlockConfiguration(BlockStateProvider.simple(HumbledlessWorldBlocks.PLANTERA_FLOWER.get())));

        // Terraquartz tree built on the vanilla cherry placers. The trunk is 7 to 8 blocks tall
        // (base 7 plus random 0 to 1). It grows 1, 2 or 3 branches with equal weight. Each branch
        // reaches 2 to 4 blocks out, starts 3 to 4 below the top and ends 0 to 1 below it. Leaves
        // are weighted 3:1, so about 75% are plain and 25% have GROWN set. The foliage blob has
        // radius 4, offset 0 and height 5. Its chances are 0.25 for holes in the wide bottom
        // layer, 0.5 for corner holes, 0.175 for hanging leaves and 0.35 for extending a hanging
        // leaf. TwoLayersFeatureSize(1, 0, 2) needs radius 0 of free space in the lowest layer and
        // radius 2 above that.
        register(context, TERRAQUARTZ_TREE,Feature.TREE,new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()),
                new CherryTrunkPlacer(7, 1, 0, new WeightedListInt(SimpleWeightedRandomList.<IntProvider>builder().add(ConstantInt.of(1), 1).add(ConstantInt.of(2), 1).add(ConstantInt.of(3), 1).build()), UniformInt.of(2, 4), UniformInt.of(-4, -3), UniformInt.of(-1, 0)),
                new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>builder().add(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().defaultBlockState(), 3).add(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().defaultBlockState().setValue(TerraquartzLeavesBlock.GROWN,true), 1)),
                new CherryFoliagePlacer(ConstantInt.of(4), ConstantInt.of(0), ConstantInt.of(5), 0.25F, 0.5F, 0.175F, 0.35F),
                new TwoLayersFeatureSize(1, 0, 2)
        ).decorators(List.of(new LeaveVineDecorator(0.025F), new AttachedToLeavesDecorator(0.1F, 1, 0, new RandomizedIntStateProvider(BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().defaultBlockState().setValue(TerraquartzPropaguleBlock.HANGING, Boolean.valueOf(true))), TerraquartzPropaguleBlock.AGE, UniformInt.of(0, 4)), 2, List.of(Direction.DOWN)))).build());

        // Variant of the terraquartz tree with a trunk of 6 to 7 instead of 7 to 8 and no vines.
        // It has more bottom-layer holes (0.35) and slightly more hanging leaves (0.2).
        register(context, TERRAQUARTZ_TREE_ABOVE_ANOTHER,Feature.TREE,new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()),
                new CherryTrunkPlacer(6, 1, 0, new WeightedListInt(SimpleWeightedRandomList.<IntProvider>builder().add(ConstantInt.of(1), 1).add(ConstantInt.of(2), 1).add(ConstantInt.of(3), 1).build()), UniformInt.of(2, 4), UniformInt.of(-4, -3), UniformInt.of(-1, 0)),
                new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>builder().add(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().defaultBlockState(), 3).add(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().defaultBlockState().setValue(TerraquartzLeavesBlock.GROWN,true), 1)),
                new CherryFoliagePlacer(ConstantInt.of(4), ConstantInt.of(0), ConstantInt.of(5), 0.35F, 0.5F, 0.2F, 0.35F),
                new TwoLayersFeatureSize(1, 0, 2)
        ).decorators(List.of(new AttachedToLeavesDecorator(0.1F, 1, 0, new RandomizedIntStateProvider(BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().defaultBlockState().setValue(TerraquartzPropaguleBlock.HANGING, Boolean.valueOf(true))), TerraquartzPropaguleBlock.AGE, UniformInt.of(0, 4)), 2, List.of(Direction.DOWN)))).dirt(BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get().defaultBlockState())).build());

        // Small bush: a 2-block straight trunk with no random extra height. The bush foliage has
        // radius 2, offset 1 and height 2. TwoLayersFeatureSize(0, 0, 0) needs no clearance beyond
        // the trunk itself.
        register(context, TERRAQUARTZ_BUSH,Feature.TREE,new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()),
                new StraightTrunkPlacer(2, 0, 0),
                BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get()),
                new BushFoliagePlacer(ConstantInt.of(2), ConstantInt.of(1), 2),
                new TwoLayersFeatureSize(0, 0, 0)
        ).dirt(BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get().defaultBlockState())).build());

        // Uses the custom terraquartz trunk and foliage placers. It has a single leaf block state,
        // no decorators and the default dirt block below the trunk.
        register(context, TERRAQUARTZ_TREE_EXTRA_RARE,Feature.TREE,new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()),
                new TerraquartzTrunkPlacer(5, 2, 3),
                BlockStateProvider.simple(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get()),
                new TerraquartzFoliagePlacer(UniformInt.of(3, 4), UniformInt.of(0, 1), ConstantInt.of(5), 0.25F, 0.5F, 0.25F, 0.35F),
                new TwoLayersFeatureSize(1, 0, 2)
        ).build());
    }

    /**
     * Uses the same namespace as REGISTRY, so the configured feature ids share the mod's namespace
     * with its feature ids.
     */
    public static ResourceKey<ConfiguredFeature<?,?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, new ResourceLocation("humbledless_world", name));
    }

    /**
     * The generic bounds tie the configuration type to the feature's type. A mismatched pair fails
     * to compile instead of failing at world load.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                                         ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        context.register(key, new ConfiguredFeature<>(feature, configuration));
    }
}
