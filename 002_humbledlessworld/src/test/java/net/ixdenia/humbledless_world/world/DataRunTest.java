/*
 * Runs the launcher's data generation into a temporary directory and checks what the mod's
 * providers produce. The block-tag files written must match the copies on the test classpath byte
 * for byte. Every mod block must have a loot table. The worldgen registries must hold the expected
 * counts and ids. The tests then read the built noise settings, and the drops the loot gives for
 * signs and slabs, through the server the host starts. The generator comes from runData. The
 * registry checks read the host's server, so the host has to be constructed first.
 */
package net.ixdenia.humbledless_world.world;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.levelgen.DensityFunctions;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.world.dimension.settings.HumbledlessWorldNoiseGeneratorSettings;
import net.ixdenia.humbledless_world.world.dimension.settings.HumbledlessWorldSurfaceRuleData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.ModHost;

/** The launcher's data run: GatherDataEvent reaches the program's listener, whose providers run. */
class DataRunTest {
    /**
     * JUnit creates and deletes this directory for each test, so files from an earlier run don't
     * count as written.
     */
    @TempDir Path out;

    @Test
    void dataRunWritesTheCommittedBlockTagsAndBuildsLootAndWorldgen() throws IOException {
        Host host = new Host();
        // Posts GatherDataEvent, runs the providers registered by the mod's listener with out as
        // the output folder, and returns the generator.
        DataGenerator generator = ModHost.runData(out);
        Map<String, DataProvider> providers = generator.getProvidersView();
        // Compares the keys in the map's iteration order, so the test fixes both which providers
        // are registered and their order.
        assertEquals(List.of("Block States: humbledless_world", "Tags for minecraft:block mod id humbledless_world", "Loot Tables", "Registries"), List.copyOf(providers.keySet()));

        // the tag files are written, and the committed copies on the classpath match them
        List<Path> written;
        // Files.walk holds directory handles open, so it is closed with try-with-resources.
        try (Stream<Path> files = Files.walk(out)) { written = files.filter(Files::isRegularFile).toList(); }
        assertTrue(written.contains(out.resolve("data/humbledless_world/tags/blocks/zentereau_can_stay_on.json")));
        // Only the tag provider leaves files in out. The loot and registry providers are checked
        // below through their fields.
        assertTrue(written.stream().allMatch(p -> p.toString().contains("/tags/blocks/")));
        for (Path file : written) {
            // Backslashes become slashes so the relative path works as a classpath resource name
            // on Windows too.
            try (InputStream committed = getClass().getClassLoader().getResourceAsStream(out.relativize(file).toString().replace('\\', '/'))) {
                assertNotNull(committed, "not committed: " + out.relativize(file));
                // A tag that changed without its committed copy being regenerated fails here, with
                // the file named.
                assertArrayEquals(Files.readAllBytes(file), committed.readAllBytes(), "stale: " + out.relativize(file));
            }
        }

        LootTableProvider loot = (LootTableProvider) providers.get("Loot Tables");
        // Keys are each block's own loot-table id, so a block with no table, or a table under
        // another id, fails.
        assertTrue(HumbledlessWorldBlocks.BLOCKS.getEntries().stream().allMatch(b -> loot.tables.containsKey(b.get().getLootTable())));

        Map<ResourceLocation, List<ResourceLocation>> entries = ((DatapackBuiltinEntriesProvider) providers.get("Registries")).entries;
        // There are 22 configured features and 21 placed features, so one configured feature has
        // no placed counterpart.
        assertEquals(22, entries.get(Registries.CONFIGURED_FEATURE.location()).size());
        assertEquals(21, entries.get(Registries.PLACED_FEATURE.location()).size());
        assertEquals(List.of(new ResourceLocation("humbledless_world", "base_3d_noise")), entries.get(Registries.DENSITY_FUNCTION.location()));
        assertEquals(List.of(HumbledlessWorldNoiseGeneratorSettings.HUMBLEDLESS_WORLD_NOISE.location()), entries.get(Registries.NOISE_SETTINGS.location()));
        // each configured feature of the mod's own features names the registered one, which is what its data encodes
        var configured = host.server.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE);
        // Resolves each generated configured-feature id in the server's registry, takes its
        // feature, and keeps the ones whose class is in the mod's package. 12 of the 22 are the
        // mod's own.
        List<Feature<?>> own = entries.get(Registries.CONFIGURED_FEATURE.location()).stream().<Feature<?>>map(id -> configured.get(id).feature())
                .filter(f -> f.getClass().getName().startsWith("net.ixdenia")).toList();
        assertEquals(12, own.size());
        // A null key would mean the feature instance isn't in the built-in FEATURE registry, so
        // its data couldn't name it.
        assertTrue(own.stream().allMatch(f -> BuiltInRegistries.FEATURE.getKey(f) != null));

        NoiseGeneratorSettings noise = host.server.registryAccess().registryOrThrow(Registries.NOISE_SETTINGS).get(HumbledlessWorldNoiseGeneratorSettings.HUMBLEDLESS_WORLD_NOISE);
        // The surface rule must equal a new one built with the false argument, which needs the
        // rule type to implement equals.
        assertEquals(HumbledlessWorldSurfaceRuleData.humbledless_worldLike(false), noise.surfaceRule());
        assertInstanceOf(DensityFunctions.ShiftedNoise.class, noise.noiseRouter().temperature());
        assertInstanceOf(DensityFunctions.ShiftedNoise.class, noise.noiseRouter().vegetation());
        assertNotEquals(DensityFunctions.zero(), noise.noiseRouter().finalDensity());
        // Continents is the zero density function, while finalDensity is not.
        assertEquals(DensityFunctions.zero(), noise.noiseRouter().continents());
    }

    /**
     * Gets the block's drops with no block entity, no entity and an empty tool. Exactly one stack
     * is expected, and the block state is named in the failure message.
     */
    private static ItemStack drop(Host host, BlockState state) {
        List<ItemStack> drops = Block.getDrops(state, host.level, BlockPos.ZERO, null, null, ItemStack.EMPTY);
        assertEquals(1, drops.size(), state.toString());
        return drops.get(0);
    }

    @Test
    void theLootGivesEachSignItsOwnItemAndADoubleSlabTwoSlabs() {
        Host host = new Host();
        for (Block sign : List.of(HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_SIGN.get(), HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_WALL_SIGN.get()))
            assertEquals(HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_SIGN.get().asItem(), drop(host, sign.defaultBlockState()).getItem());
        for (Block sign : List.of(HumbledlessWorldBlocks.ZENTEREAU_HANGING_SIGN.get(), HumbledlessWorldBlocks.ZENTEREAU_WALL_HANGING_SIGN.get()))
            assertEquals(HumbledlessWorldBlocks.ZENTEREAU_HANGING_SIGN.get().asItem(), drop(host, sign.defaultBlockState()).getItem());
        BlockState slab = HumbledlessWorldBlocks.TERRAQUARTZ_SLAB.get().defaultBlockState();
        assertEquals(1, drop(host, slab).getCount());
        // The same slab block drops one item as a single slab and two as a double slab.
        assertEquals(2, drop(host, slab.setValue(SlabBlock.TYPE, SlabType.DOUBLE)).getCount());
    }
}
