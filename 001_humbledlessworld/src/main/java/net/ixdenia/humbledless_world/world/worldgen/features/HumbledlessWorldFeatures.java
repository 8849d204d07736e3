/*
 * Declares the mod's world-generation features in two layers: Feature types registered with Forge
 * under the humbledless_world namespace, and ResourceKeys for configured features that bootstrap
 * fills in. Static initialisation creates every RegistryObject and key first. bootstrap then
 * builds each configuration from mod blocks, tags and vanilla placers and passes it to register,
 * which wraps the feature and configuration in a ConfiguredFeature for the BootstapContext. The
 * custom features are read back through RegistryObject.get() inside bootstrap, so REGISTRY must
 * have completed its registration before bootstrap runs.
 */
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
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.util.valueproviders.WeightedListInt;
import net.minecraft.world.level.block.Block;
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
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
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

public class HumbledlessWorldFeatures {
    /**
     * Each register call below only stores a supplier. Forge invokes the suppliers once this
     * register has been attached to an event bus and its registration fires, and the
     * RegistryObjects hold nothing until then.
     */
    public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "humbledless_world");

    /**
     * Each entry pairs a registry path with a constructor reference. The static type is the
     * wildcard Feature<?>, which is why bootstrap has to cast before pairing an entry with a
     * configuration. The path, not the Java field name, is the registry name, and the two differ
     * in places such as whispersand_peakes_sandberg.
     */
    public static final RegistryObject<Feature<?>> WHISPERSAND_MUSHROOMS = REGISTRY.register("whispersand_mushrooms", WhispersandMushrooms::new);
    public static final RegistryObject<Feature<?>> WHISPERSAND_CORAL = REGISTRY.register("whispersand_coral", WhispersandCorals::new);
    public static final RegistryObject<Feature<?>> RADIANT_ISLANDS = REGISTRY.register("radiant_islands", RadiantIslesIslandFeature::new);
    public static final RegistryObject<Feature<?>> GUARDIAN_FLOWER = REGISTRY.register("guardian_flower", GuardianFlowerFeature::new);
    public static final RegistryObject<Feature<?>> RADIANT_CROOKS = REGISTRY.register("radiant_crooks", RadiantCrookFeature::new);
    public static final RegistryObject<Feature<?>> ZENTEREAU_TREE = REGISTRY.register("zentereau_tree", ZentereauTreeFeature::new);
    public static final RegistryObject<Feature<?>> ZENTEREARIA_FLOWER = REGISTRY.register("zenterearia_flower", ZentereariaFlowerFeature::new);
    public static final RegistryObject<Feature<?>> WHISPERSAND_PEAKS_SANDBERG = REGISTRY.register("whispersand_peakes_sandberg", WhispersandPeakesFeature::new);
    public static final RegistryObject<Feature<?>> WHISPERSAND_SPIKE = REGISTRY.register("whispersand_spike", WhispersandSpikeFeature::new);
    public static final RegistryObject<Feature<?>> WHISPERSAND_SLOPE = REGISTRY.register("whispersand_slope", WhispersandSlopesFeature::new);
    public static final RegistryObject<Feature<?>> TERRAQUARTZ_ROOT = REGISTRY.register("terraquartz_root", TerraquartzTreeRoots::new);

    /**
     * These keys only name configured features, and each one gets its value when bootstrap
     * registers it. Every key declared in this class is registered exactly once there, 21 in all,
     * so adding a key here also needs a matching register call.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_TREE = registerKey("terraquartz_tree");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_TREE_ABOVE_ANOTHER = registerKey("terraquartz_tree_above_another");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_TREE_EXTRA_RARE = registerKey("terraquartz_tree_extra_rare");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_PROPAGULE_GRASS = registerKey("terraquartz_propagule_grass");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MOSSY_TERRAGOLD = registerKey("mossy_terragold");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ENDERITE_ORE = registerKey("enderite_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_BUSH = registerKey("terraquartz_bush");

    public static final ResourceKey<ConfiguredFeature<?, ?>> RADIANT_ISLES_ISLAND = registerKey("radiant_isles_island");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GUARDIAN_PLANT = registerKey("guardian_plant");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RADIANT_CROOK = registerKey("radiant_crook");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ZENTEREAU_TREES = registerKey("zentereau_trees");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ZENTEREARIA_FLOWERS = registerKey("zenterearia_flowers");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_PEAK = registerKey("whispersand_peak");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_SPIKES = registerKey("whispersand_spikes");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_MUSHROOM = registerKey("whispersand_mushroom");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_CORALS = registerKey("whispersand_corals");
    public static final ResourceKey<ConfiguredFeature<?, ?>> WHISPERSAND_SLOPES = registerKey("whispersand_slopes");
    public static final ResourceKey<ConfiguredFeature<?, ?>> TERRAQUARTZ_ROOTS = registerKey("terraquartz_roots");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANTERA_FLOWERS = registerKey("plantera_flowers");
    public static final ResourceKey<ConfiguredFeature<?, ?>> HAPHARAROOM_PATCH = registerKey("haphararoom_patch");
    public static final ResourceKey<ConfiguredFeature<?, ?>> HAPHARAROOM_MUSHROOM = registerKey("haphararoom_mushroom");


    /**
     * Registers all configured features and returns nothing. The vanilla-backed ore, patch,
     * mushroom and flower entries come first with their configurations inline, then the custom
     * features behind casts, and the four terraquartz tree variants close the method.
     */
    public static void bootstrap(BootstapContext<ConfiguredFeature<?, ?>> context) {
        // Two replacement rules: a tag test, so any block in the HUMICE_ORE_REPLACE tag qualifies,
        // and a single-block test that matches only the TERRAQUARTZ block.
        RuleTest humiceReplaceables = new TagMatchTest(HumbledlessWorldTags.Blocks.HUMICE_ORE_REPLACE);
        RuleTest terraquartzReplaceables = new BlockMatchTest(HumbledlessWorldBlocks.TERRAQUARTZ.get());
        // Each target pairs a rule with the default state of one enderite variant. A block
        // matching the humice tag becomes ENDERITE_IN_HUMICE, and a TERRAQUARTZ block becomes
        // ENDERITE_IN_TERRAQUARTZ. Positions matching neither rule are left as they are.
        List<OreConfiguration.TargetBlockState> enderiteOres = List.of(OreConfiguration.m_161021_(humiceReplaceables, HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get().m_49966_()), OreConfiguration.m_161021_(terraquartzReplaceables, HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get().m_49966_()));
        // 9 is OreConfiguration's size argument, shared by both targets in the list.
        register(context, ENDERITE_ORE, Feature.f_65731_, new OreConfiguration(enderiteOres, 9));
        // RandomPatchConfiguration takes tries, horizontal spread and vertical spread. Here that
        // is 32 attempts within 6 blocks sideways and 2 vertically, each placing the propagule
        // block's default state through an inline placed feature.
        register(context, TERRAQUARTZ_PROPAGULE_GRASS, Feature.f_65763_,
                new RandomPatchConfiguration(32, 6, 2,
                        PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191384_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().m_49966_())))));
        // Same pattern as the propagule patch but denser and wider: 48 tries over 7 blocks
        // sideways and 3 vertically, placing the fungus block's default state.
        register(context, HAPHARAROOM_PATCH, Feature.f_65763_,
                new RandomPatchConfiguration(48, 7, 3,
                        PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191384_(HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get().m_49966_())))));
        // The tightest of the three patches: 32 tries within 4 blocks sideways and 2 vertically.
        register(context, MOSSY_TERRAGOLD, Feature.f_65763_,
                new RandomPatchConfiguration(32, 4, 2,
                        PlacementUtils.m_206495_(Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191384_(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get().m_49966_())))));
        // The cap provider uses the HAPHARAROOM_BLOCK state with HugeMushroomBlock.f_54132_ set to
        // false, and the stem uses the stem block's default state. The trailing 3 is the
        // configuration's foliage radius.
        register(context, HAPHARAROOM_MUSHROOM, Feature.f_65771_,
                new HugeMushroomFeatureConfiguration(BlockStateProvider.m_191384_(HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get().m_49966_().m_61124_(HugeMushroomBlock.f_54132_, false)), BlockStateProvider.m_191384_(HumbledlessWorldBlocks.HAPHARAROOM_STEM.get().m_49966_()), 3));
        // These ten custom features take no settings, so they all share
        // NoneFeatureConfiguration.f_67816_. Each feature's class must accept that configuration
        // type, because the cast from Feature<?> cannot verify it.
        register(context, RADIANT_ISLES_ISLAND, (Feature<NoneFeatureConfiguration>) RADIANT_ISLANDS.get(), NoneFeatureConfiguration.f_67816_);
        register(context, RADIANT_CROOK, (Feature<NoneFeatureConfiguration>) RADIANT_CROOKS.get(), NoneFeatureConfiguration.f_67816_);
        register(context, ZENTEREAU_TREES, (Feature<NoneFeatureConfiguration>) ZENTEREAU_TREE.get(), NoneFeatureConfiguration.f_67816_);
        register(context, ZENTEREARIA_FLOWERS, (Feature<NoneFeatureConfiguration>) ZENTEREARIA_FLOWER.get(), NoneFeatureConfiguration.f_67816_);
        register(context, GUARDIAN_PLANT, (Feature<NoneFeatureConfiguration>) GUARDIAN_FLOWER.get(), NoneFeatureConfiguration.f_67816_);
        register(context, WHISPERSAND_SPIKES, (Feature<NoneFeatureConfiguration>) WHISPERSAND_SPIKE.get(), NoneFeatureConfiguration.f_67816_);
        register(context, WHISPERSAND_MUSHROOM, (Feature<NoneFeatureConfiguration>) WHISPERSAND_MUSHROOMS.get(), NoneFeatureConfiguration.f_67816_);
        register(context, WHISPERSAND_CORALS, (Feature<NoneFeatureConfiguration>) WHISPERSAND_CORAL.get(), NoneFeatureConfiguration.f_67816_);
        register(context, WHISPERSAND_SLOPES, (Feature<NoneFeatureConfiguration>) WHISPERSAND_SLOPE.get(), NoneFeatureConfiguration.f_67816_);
        register(context, TERRAQUARTZ_ROOTS, (Feature<NoneFeatureConfiguration>) TERRAQUARTZ_ROOT.get(), NoneFeatureConfiguration.f_67816_);
        // The only custom feature here that takes a configuration. Its feature type must accept
        // BlockStateConfiguration, which the cast below does not check.
        register(context, WHISPERSAND_PEAK, (Feature<BlockStateConfiguration>) WHISPERSAND_PEAKS_SANDBERG.get(), new BlockStateConfiguration(Blocks.f_50301_.m_49966_()));
        // Places a PLANTERA_FLOWER block through the provider overload that takes the Block
        // itself. The patches above pass an explicit state instead.
        register(context, PLANTERA_FLOWERS, Feature.f_65741_, new SimpleBlockConfiguration(BlockStateProvider.m_191382_(HumbledlessWorldBlocks.PLANTERA_FLOWER.get())));
        // Main tree with a TERRAQUARTZ_LOG trunk from a CherryTrunkPlacer: base height 7 plus
        // random additions of up to 1 and 0 gives trunks of 7 or 8 blocks. Branch count is 1, 2 or
        // 3 with equal weight, branch length runs 2 to 4, and the branch offsets run -4 to -3 and
        // -1 to 0. Leaves are plain with weight 3 against GROWN leaves with weight 1, so roughly
        // one in four is grown. Vines appear with chance 0.025. With chance 0.1, hanging
        // propagules of age 0 to 4 hang below leaves that have 2 empty blocks underneath.
        register(context, TERRAQUARTZ_TREE, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.m_191382_(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()),
                new CherryTrunkPlacer(7, 1, 0,
                        new WeightedListInt(SimpleWeightedRandomList.m_146263_().m_146271_(ConstantInt.m_146483_(1), 1)
                                .m_146271_(ConstantInt.m_146483_(2), 1).m_146271_(ConstantInt.m_146483_(3), 1).m_146270_()),
                        UniformInt.m_146622_(2, 4), UniformInt.m_146622_(-4, -3), UniformInt.m_146622_(-1, 0)),
                new WeightedStateProvider(SimpleWeightedRandomList.m_146263_()
                        .m_146271_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().m_49966_(), 3)
                        .m_146271_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().m_49966_().m_61124_(TerraquartzLeavesBlock.GROWN, true), 1)),
                new CherryFoliagePlacer(ConstantInt.m_146483_(4), ConstantInt.m_146483_(0), ConstantInt.m_146483_(5), 0.25F, 0.5F, 0.175F, 0.35F), new TwoLayersFeatureSize(1, 0, 2))
                .m_68249_(List.of(new LeaveVineDecorator(0.025F),
                        new AttachedToLeavesDecorator(0.1F, 1, 0,
                                new RandomizedIntStateProvider(BlockStateProvider.m_191384_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().m_49966_().m_61124_(TerraquartzPropaguleBlock.HANGING, true)),
                                        TerraquartzPropaguleBlock.AGE, UniformInt.m_146622_(0, 4)), 2, List.of(Direction.DOWN))
                )).m_68251_());
        // Differs from TERRAQUARTZ_TREE only in four ways: base height 6, so trunks are 6 or 7
        // blocks, and the foliage placer's first and third chances rise from 0.25 and 0.175 to
        // 0.35 and 0.2. It also has no vine decorator, and the builder chain adds an extra call
        // that passes the log's default state as a further provider.
        register(context, TERRAQUARTZ_TREE_ABOVE_ANOTHER, Feature.f_65760_,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()),
                        new CherryTrunkPlacer(6, 1, 0,
                                new WeightedListInt(SimpleWeightedRandomList.m_146263_().m_146271_(ConstantInt.m_146483_(1), 1)
                                        .m_146271_(ConstantInt.m_146483_(2), 1).m_146271_(ConstantInt.m_146483_(3), 1).m_146270_()),
                                UniformInt.m_146622_(2, 4), UniformInt.m_146622_(-4, -3), UniformInt.m_146622_(-1, 0)),
                        new WeightedStateProvider(SimpleWeightedRandomList.m_146263_()
                                .m_146271_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().m_49966_(), 3)
                                .m_146271_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().m_49966_().m_61124_(TerraquartzLeavesBlock.GROWN, true), 1)),
                        new CherryFoliagePlacer(ConstantInt.m_146483_(4), ConstantInt.m_146483_(0), ConstantInt.m_146483_(5), 0.35F, 0.5F, 0.2F, 0.35F),
                        new TwoLayersFeatureSize(1, 0, 2))
                        .m_68249_(List.of(
                                new AttachedToLeavesDecorator(0.1F, 1, 0,
                                        new RandomizedIntStateProvider(BlockStateProvider.m_191384_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().m_49966_().m_61124_(TerraquartzPropaguleBlock.HANGING, true)),
                                                TerraquartzPropaguleBlock.AGE, UniformInt.m_146622_(0, 4)), 2, List.of(Direction.DOWN))
                        )).m_161260_(BlockStateProvider.m_191384_(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get().m_49966_())).m_68251_());
        // Small bush: a straight trunk fixed at 2 blocks because both random additions are 0, and
        // plain leaves. The bush foliage placer has radius 2, offset 1 and height 2, and
        // TwoLayersFeatureSize is all zeros. Like the previous variant, it ends with the log-state
        // provider call.
        register(context, TERRAQUARTZ_BUSH, Feature.f_65760_,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.m_191382_(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()),
                        new StraightTrunkPlacer(2, 0, 0),
                        BlockStateProvider.m_191382_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get()),
                        new BushFoliagePlacer(ConstantInt.m_146483_(2), ConstantInt.m_146483_(1), 2),
                        new TwoLayersFeatureSize(0, 0, 0)).m_161260_(BlockStateProvider.m_191384_(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get().m_49966_())).m_68251_());
        // Uses the mod's own TerraquartzTrunkPlacer and TerraquartzFoliagePlacer. Its first two
        // foliage int providers vary, 3 to 4 and 0 to 1, where the cherry placers above pass the
        // constants 4 and 0. This configuration adds no decorators and no extra provider.
        register(context, TERRAQUARTZ_TREE_EXTRA_RARE, Feature.f_65760_, new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.m_191382_(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()),
                new TerraquartzTrunkPlacer(5, 2, 3),
                BlockStateProvider.m_191382_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get()),
                new TerraquartzFoliagePlacer(UniformInt.m_146622_(3, 4), UniformInt.m_146622_(0, 1), ConstantInt.m_146483_(5), 0.25F, 0.5F, 0.25F, 0.35F),
                new TwoLayersFeatureSize(1, 0, 2)).m_68251_());
    }

    /**
     * Builds a key in the humbledless_world namespace under Registries.f_256911_. It is called
     * from the static field initialisers, so keys exist as soon as the class loads and need no
     * registry. The same name always yields an equal key.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("humbledless_world", name));
    }

    /**
     * The generic bounds tie the feature to its configuration type, so a mismatched pair fails to
     * compile. The casts in bootstrap are what let the wildcard RegistryObject values satisfy
     * these bounds.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(BootstapContext<ConfiguredFeature<?, ?>> context,
                                                                                         ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        // A new ConfiguredFeature is created on every call and handed to the context under the
        // given key.
        context.m_255272_(key, new ConfiguredFeature<>(feature, configuration));
    }
}
