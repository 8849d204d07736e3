/*
 * Places the mod's configured features into the host's server level and checks the shapes they
 * leave by scanning the blocks around each origin. Each test lays ground with floor, runs the
 * feature through place, which fetches it from the level's registry with a fixed seed, then reads
 * the result with find, minY and maxY. Tests that use several sites put them 20, 40 or 80 blocks
 * apart along one axis, so no site's origin lies inside another site's find box of radius 16.
 * Several tests also place on unsuitable ground or in open air and expect place to return false
 * and leave nothing behind.
 */
package net.ixdenia.humbledless_world.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.blocks.TerraquartzPropaguleBlock;
import net.ixdenia.humbledless_world.world.worldgen.features.HumbledlessWorldFeatures;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz.TerraquartzFoliagePlacer;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz.TerraquartzTrunkPlacer;
import org.junit.jupiter.api.Test;

import static net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks.*;

/** Each feature is taken from the configured features the host holds after start and placed as the game places it. */
class WorldgenTest {
    /**
     * Default origin at y 64; the tests lay ground at O.below(), y 63, so features start on the
     * cell above the ground.
     */
    private static final BlockPos O = new BlockPos(0, 64, 0);
    private final Host host = new Host();
    private final ServerLevel level = host.level;

    private ConfiguredFeature<?, ?> configured(ResourceKey<ConfiguredFeature<?, ?>> key) {
        return level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE).get(key);
    }

    /**
     * Each call builds a fresh RandomSource seeded 42, so the same feature at the same spot on the
     * same ground always draws the same values; the null argument is the chunk generator.
     */
    private boolean place(ResourceKey<ConfiguredFeature<?, ?>> key, BlockPos origin) {
        return configured(key).place(level, null, RandomSource.create(42), origin);
    }

    /** A square of the block, radius r, at the height of the centre. */
    private void floor(Block block, BlockPos centre, int r) {
        // Flag 2 sends the change to clients without notifying neighbours, so laying ground
        // triggers no block updates; the square has side 2r + 1, one block for r = 0 and 81 blocks
        // for r = 4.
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) level.setBlock(centre.offset(x, 0, z), block.defaultBlockState(), 2);
    }

    /** The positions within 16 blocks of the centre whose state matches. */
    private List<BlockPos> find(BlockPos centre, Predicate<BlockState> test) {
        List<BlockPos> found = new ArrayList<>();
        // The box spans x and z from -16 to 16 and y from -16 to 24, 33 × 41 × 33 = 44,649 cells,
        // taller upward for features that grow above their origin; results come in x, then y, then
        // z order, which fixes what a later findFirst picks.
        for (int x = -16; x <= 16; x++) for (int y = -16; y <= 24; y++) for (int z = -16; z <= 16; z++)
            if (test.test(level.getBlockState(centre.offset(x, y, z)))) found.add(centre.offset(x, y, z));
        return found;
    }

    private List<BlockPos> find(BlockPos centre, Block block) { return find(centre, s -> s.is(block)); }

    /**
     * Both throw NoSuchElementException on an empty list, so a feature that placed nothing fails
     * at its first height check.
     */
    private static int maxY(List<BlockPos> positions) { return positions.stream().mapToInt(BlockPos::getY).max().orElseThrow(); }
    private static int minY(List<BlockPos> positions) { return positions.stream().mapToInt(BlockPos::getY).min().orElseThrow(); }

    @Test
    void radiantIslePlacesAFullConeOfHumiceAndGlowstoneBelowItsOrigin() {
        // At y 250 the box reaches only down to y 234, so minY and the layer loop below see the
        // isle no deeper than that.
        BlockPos origin = new BlockPos(0, 250, 0);
        assertTrue(place(HumbledlessWorldFeatures.RADIANT_ISLES_ISLAND, origin));
        List<BlockPos> isle = find(origin, s -> !s.isAir());
        assertTrue(isle.stream().allMatch(p -> level.getBlockState(p).is(HUMICE.get()) || level.getBlockState(p).is(Blocks.GLOWSTONE)));
        assertFalse(find(origin, HUMICE.get()).isEmpty());
        assertFalse(find(origin, Blocks.GLOWSTONE).isEmpty());
        assertEquals(250, maxY(isle));
        assertTrue(minY(isle) < 250);
        // every cell of the top disc (radius at least 4, tested with radius + 1) is filled
        for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++)
            if (x * x + z * z <= 25) assertFalse(level.isEmptyBlock(origin.offset(x, 0, z)), x + "," + z);
        // each layer is narrower than the one above it
        for (int y = minY(isle); y < 250; y++) {
            // The loop variables are copied into effectively final locals for the lambdas; e.g.
            // the cell count at y 248 must be below the count at y 249.
            int layer = y, above = y + 1;
            assertTrue(isle.stream().filter(p -> p.getY() == layer).count() < isle.stream().filter(p -> p.getY() == above).count());
        }
    }

    @Test
    void radiantCrookBuildsAHumiceColumnCappedByAGuardianPlant() {
        // A 9 × 9 humice ground at y 63; find counts it with the column, but it lies below O, so
        // it moves neither maxY nor the count at y 64.
        floor(HUMICE.get(), O.below(), 4);
        assertTrue(place(HumbledlessWorldFeatures.RADIANT_CROOK, O));
        List<BlockPos> column = find(O, HUMICE.get());
        // Height counts from y 64: a top humice block at y 75 gives 75 - 64 + 1 = 12, so the plant
        // must stand at O.above(12), y 76.
        int height = maxY(column) - O.getY() + 1;
        assertTrue(height >= 8 && height <= 15, "column of " + height);
        // jittered 3x3 layers under a single capping block, on which the guardian plant stands
        assertTrue(column.stream().filter(p -> p.getY() == O.getY()).count() > 3);
        assertTrue(level.getBlockState(O.above(height - 1)).is(HUMICE.get()) && level.getBlockState(O.above(height)).is(GUARDIAN_PLANT.get()));
    }

    @Test
    void guardianFlowerFeaturePlacesAPlantOnlyOnHumiceWithAirAbove() {
        floor(HUMICE.get(), O.below(), 0);
        assertTrue(place(HumbledlessWorldFeatures.GUARDIAN_PLANT, O));
        assertTrue(level.getBlockState(O).is(GUARDIAN_PLANT.get()));
        assertTrue(level.getBlockState(O.above()).is(GUARDIAN_PLANT.get()) || level.getBlockState(O.above()).is(GUARDIAN_FLOWER.get()));

        // Both bad sites lie 20 blocks from O: the box around x 20 covers x 4 to 36 and the one
        // around x -20 covers -36 to -4, so the plant placed at O is outside both final searches.
        BlockPos onDirt = O.east(20);
        floor(Blocks.DIRT, onDirt.below(), 0);
        assertFalse(place(HumbledlessWorldFeatures.GUARDIAN_PLANT, onDirt));
        BlockPos covered = O.west(20);
        floor(HUMICE.get(), covered.below(), 0);
        floor(Blocks.DIRT, covered, 0);
        // Humice lies under this origin but dirt fills the origin cell itself, so this case fails
        // on the cell above the ground rather than on the ground.
        assertFalse(place(HumbledlessWorldFeatures.GUARDIAN_PLANT, covered));
        assertTrue(find(onDirt, GUARDIAN_PLANT.get()).isEmpty() && find(covered, GUARDIAN_PLANT.get()).isEmpty());
    }

    @Test
    void zentereauTreeBuildsTrunkBranchesAndLeavesOnItsGroundOnly() {
        floor(HUMICE.get(), O.below(), 8);
        assertTrue(place(HumbledlessWorldFeatures.ZENTEREAU_TREES, O));
        List<BlockPos> logs = find(O, ZENTEREAU_LOG.get());
        assertTrue(level.getBlockState(O).is(ZENTEREAU_LOG.get()) && level.getBlockState(O.above(4)).is(ZENTEREAU_LOG.get()));
        List<BlockPos> leaves = find(O, ZENTEREAU_LEAVES.get());
        assertTrue(leaves.size() > 20);
        // branches wind out of the trunk, above its root flare and below the leaves they carry
        assertTrue(logs.stream().anyMatch(p -> p.getY() >= O.getY() + 3 && p.getY() < minY(leaves) && Math.abs(p.getX()) + Math.abs(p.getZ()) > 1));
        // the feature reads the distance by name and range 1..9 and turns leaves into logs only from 8 up
        IntegerProperty distance = IntegerProperty.create("distance", 1, 9);
        // getValue throws IllegalArgumentException for a leaf state that lacks this property, so
        // such a leaf fails the test as well.
        assertTrue(leaves.stream().allMatch(p -> level.getBlockState(p).getValue(distance) >= 8));

        // The dirt site 40 blocks east gets the same 17 × 17 ground; its search box covers x 24 to
        // 56 and must hold only air and dirt afterwards.
        BlockPos onDirt = O.east(40);
        floor(Blocks.DIRT, onDirt.below(), 8);
        assertFalse(place(HumbledlessWorldFeatures.ZENTEREAU_TREES, onDirt));
        assertTrue(find(onDirt, s -> !s.isAir() && !s.is(Blocks.DIRT)).isEmpty());
    }

    @Test
    void zentereariaFlowerGrowsAStalkToppedByAFlowerOnItsGroundOnly() {
        floor(HUMICE.get(), O.below(), 6);
        // The return value is not checked; the stalk is measured by walking up the column at x 0,
        // z 0 from y 64 to the first cell that is not stalk.
        place(HumbledlessWorldFeatures.ZENTEREARIA_FLOWERS, O);
        int top = O.getY();
        while (level.getBlockState(new BlockPos(0, top, 0)).is(ZENTEREARIA_PLANT.get())) top++;
        // E.g. stalk blocks at y 64, 65 and 66 stop the walk at top = 67, a stalk of 3, and the
        // flower must be at y 67.
        assertTrue(top - O.getY() >= 3, "stalk of " + (top - O.getY()));
        assertTrue(level.getBlockState(new BlockPos(0, top, 0)).is(ZENTEREARIA_FLOWER.get()));

        BlockPos onDirt = O.east(40);
        floor(Blocks.DIRT, onDirt.below(), 6);
        // Here too the return value is ignored; only the blocks left around the dirt site count.
        place(HumbledlessWorldFeatures.ZENTEREARIA_FLOWERS, onDirt);
        assertTrue(find(onDirt, s -> !s.isAir() && !s.is(Blocks.DIRT)).isEmpty());
    }

    @Test
    void whispersandFeaturesPlaceTheirShapesWhereTheyFindRoom() {
        // mushrooms drop onto haphararoom ground: a stem of 4 to 7 under a cap
        BlockPos mushroom = O;
        floor(HUMICE.get(), mushroom.below(), 6);
        // The origin is at y 74, ten above the ground, yet the stem is asserted at y 64 and y 67
        // and every cap block at y 67 or higher.
        assertTrue(place(HumbledlessWorldFeatures.WHISPERSAND_MUSHROOM, mushroom.above(10)));
        assertTrue(level.getBlockState(mushroom).is(HAPHARAROOM_STEM.get()) && level.getBlockState(mushroom.above(3)).is(HAPHARAROOM_STEM.get()));
        assertTrue(minY(find(mushroom, HAPHARAROOM_BLOCK.get())) >= mushroom.getY() + 3);

        BlockPos upper = O.east(40);
        // A single terracotta block at (40, 63, 0) is all the ground the upper mushroom gets.
        floor(Blocks.TERRACOTTA, upper.below(), 0);
        assertTrue(place(HumbledlessWorldFeatures.WHISPERSAND_UPPER_MUSHROOM, upper));
        assertTrue(find(upper, HAPHARAROOM_STEM.get()).size() > 3 && !find(upper, HAPHARAROOM_BLOCK.get()).isEmpty());

        // corals sink to the floor of the water they start in
        BlockPos coral = O.east(80);
        // Terracotta at y 58 under six 9 × 9 water layers, y 59 to 64; the lowest coral block must
        // be at 64 - 5 = 59, directly on the terracotta.
        floor(Blocks.TERRACOTTA, coral.below(6), 4);
        for (int y = -5; y <= 0; y++) floor(Blocks.WATER, coral.above(y), 4);
        assertTrue(place(HumbledlessWorldFeatures.WHISPERSAND_CORALS, coral));
        List<BlockPos> coralBlocks = find(coral, Blocks.BUBBLE_CORAL_BLOCK);
        assertFalse(coralBlocks.isEmpty());
        assertEquals(coral.getY() - 5, minY(coralBlocks));

        // the sandberg finds the surface of its column itself and is built of its configured block
        BlockPos peak = O.west(40);
        floor(Blocks.TERRACOTTA, peak.below(), 8);
        // The origin is at y -60, far below the ground at y 63, yet the red terracotta must start
        // at y 64 and reach y 71 or higher, and its layer at y 64 must hold more blocks than its
        // top layer.
        assertTrue(place(HumbledlessWorldFeatures.WHISPERSAND_PEAK, new BlockPos(peak.getX(), -60, peak.getZ())));
        List<BlockPos> sandberg = find(peak, Blocks.RED_TERRACOTTA);
        assertTrue(level.getBlockState(peak).is(Blocks.RED_TERRACOTTA) && maxY(sandberg) >= peak.getY() + 7);
        assertTrue(sandberg.stream().filter(p -> p.getY() == peak.getY()).count() > sandberg.stream().filter(p -> p.getY() == maxY(sandberg)).count());

        // spikes: banded terracotta narrowing to a white tip
        BlockPos spike = O.west(80);
        floor(Blocks.TERRACOTTA, spike.below(), 2);
        assertTrue(place(HumbledlessWorldFeatures.WHISPERSAND_SPIKES, spike));
        // The walk starts at y 64 and tests the cell above each step, so it stops under the first
        // empty cell; blocks up to y 68 give tip 68, exactly the minimum of 4 above y 64, and that
        // cell must be white with air to its east.
        int tip = spike.getY();
        while (!level.isEmptyBlock(new BlockPos(spike.getX(), tip + 1, spike.getZ()))) tip++;
        assertTrue(tip - spike.getY() >= 4 && level.getBlockState(new BlockPos(spike.getX(), tip, spike.getZ())).is(Blocks.WHITE_TERRACOTTA));
        assertTrue(level.isEmptyBlock(new BlockPos(spike.getX() + 1, tip, spike.getZ())));

        // slopes: terraced layers, each narrower than the one below, white on top
        BlockPos slope = O.north(40);
        floor(Blocks.TERRACOTTA, slope.below(), 10);
        assertTrue(place(HumbledlessWorldFeatures.WHISPERSAND_SLOPES, slope));
        List<BlockPos> mound = find(slope, s -> s.is(Blocks.TERRACOTTA) || s.is(Blocks.ORANGE_TERRACOTTA) || s.is(Blocks.WHITE_TERRACOTTA));
        // Dropping cells below y 64 removes the plain terracotta floor at y 63, which the filter
        // would otherwise count as the widest layer.
        mound.removeIf(p -> p.getY() < slope.getY());
        assertTrue(maxY(mound) >= slope.getY() + 2);
        // findFirst follows find's order, so the block checked is the top-layer one with the
        // smallest x, then the smallest z; only that block must be white.
        assertTrue(level.getBlockState(mound.stream().filter(p -> p.getY() == maxY(mound)).findFirst().orElseThrow()).is(Blocks.WHITE_TERRACOTTA));
        for (int y = slope.getY(); y < maxY(mound); y++) {
            int layer = y, above = y + 1;
            assertTrue(mound.stream().filter(p -> p.getY() == layer).count() > mound.stream().filter(p -> p.getY() == above).count());
        }
    }

    @Test
    void whispersandFeaturesPlaceNothingWithoutRoom() {
        // Nothing is laid near y 200; after the five tries the box around it, y 184 to 224, must
        // still be all air.
        BlockPos air = new BlockPos(0, 200, 0);
        assertFalse(place(HumbledlessWorldFeatures.WHISPERSAND_UPPER_MUSHROOM, air));
        assertFalse(place(HumbledlessWorldFeatures.WHISPERSAND_SPIKES, air));
        assertFalse(place(HumbledlessWorldFeatures.WHISPERSAND_SLOPES, air));
        assertFalse(place(HumbledlessWorldFeatures.WHISPERSAND_CORALS, air));
        assertFalse(place(HumbledlessWorldFeatures.WHISPERSAND_PEAK, air));
        // The ground here is dirt, 5 × 5 at y 63; the second mushroom try puts its origin at y 63,
        // inside that dirt.
        BlockPos stone = new BlockPos(40, 64, 0);
        floor(Blocks.DIRT, stone.below(), 2);
        assertFalse(place(HumbledlessWorldFeatures.WHISPERSAND_MUSHROOM, stone)); // ground no haphararoom stays on
        assertFalse(place(HumbledlessWorldFeatures.WHISPERSAND_MUSHROOM, stone.below())); // origin inside the ground
        assertTrue(find(air, s -> !s.isAir()).isEmpty());
        assertTrue(find(stone, s -> !s.isAir() && !s.is(Blocks.DIRT)).isEmpty());
    }

    @Test
    void terraquartzRootsHangUnderLeavesOrTerraquartz() {
        for (Block from : List.of(TERRAQUARTZ_LEAVES.get(), TERRAQUARTZ.get())) {
            // The leaves run is at x 0 and the terraquartz run 40 blocks east; each lays two
            // blocks of its kind at y 74 and 75 and places the roots from y 76, above them.
            BlockPos canopy = O.above(10).east(from == TERRAQUARTZ.get() ? 40 : 0);
            floor(from, canopy, 0);
            floor(from, canopy.above(), 0);
            assertTrue(place(HumbledlessWorldFeatures.TERRAQUARTZ_ROOTS, canopy.above(2)));
            // The walk goes down from y 73 through roots plant blocks, and the first other block
            // must be the roots tip; the length of 2 needs at least one plant block, e.g. a plant
            // at 73 and the tip at 72.
            int bottom = canopy.getY() - 1;
            while (level.getBlockState(new BlockPos(canopy.getX(), bottom, canopy.getZ())).is(TERRAQUARTZ_ROOTS_PLANT.get())) bottom--;
            assertTrue(level.getBlockState(new BlockPos(canopy.getX(), bottom, canopy.getZ())).is(TERRAQUARTZ_ROOTS.get()), from.toString());
            assertTrue(canopy.getY() - bottom >= 2);
        }
        // No leaves or terraquartz were laid at (-40, 64, 0).
        assertFalse(place(HumbledlessWorldFeatures.TERRAQUARTZ_ROOTS, O.west(40))); // nothing to hang from
    }

    @Test
    void terraquartzTreesGrowThroughTheirPlacersAndFromASapling() {
        // The cast throws ClassCastException if this feature's config is not a TreeConfiguration,
        // before the placer types are checked.
        TreeConfiguration rare = (TreeConfiguration) configured(HumbledlessWorldFeatures.TERRAQUARTZ_TREE_EXTRA_RARE).config();
        assertInstanceOf(TerraquartzTrunkPlacer.class, rare.trunkPlacer);
        assertInstanceOf(TerraquartzFoliagePlacer.class, rare.foliagePlacer);
        floor(Blocks.GRASS_BLOCK, O.below(), 6);
        assertTrue(place(HumbledlessWorldFeatures.TERRAQUARTZ_TREE_EXTRA_RARE, O));
        List<BlockPos> logs = find(O, TERRAQUARTZ_LOG.get());
        // a straight trunk forking into two limbs that lean apart on a diagonal, each under its canopy
        assertTrue(level.getBlockState(O.above(2)).is(TERRAQUARTZ_LOG.get()) && level.getBlockState(O.below()).is(Blocks.DIRT));
        assertTrue(logs.stream().anyMatch(p -> p.getX() < 0) && logs.stream().anyMatch(p -> p.getX() > 0));
        List<BlockPos> leaves = find(O, TERRAQUARTZ_LEAVES.get());
        assertTrue(minY(leaves) < maxY(logs) && maxY(leaves) > maxY(logs));
        // Leaves must reach more than two blocks out on each side of x 0.
        assertTrue(leaves.stream().anyMatch(p -> p.getX() < -2) && leaves.stream().anyMatch(p -> p.getX() > 2));

        BlockPos sapling = O.east(40);
        floor(Blocks.GRASS_BLOCK, sapling.below(), 6);
        // Flag 3 also notifies neighbours, unlike the flag 2 that floor uses.
        level.setBlock(sapling, SAPLING_TERRAQUARTZ_TREE.get().defaultBlockState(), 3);
        RandomSource random = RandomSource.create(1);
        // The state is read again before each call, since the first call may change it; after both
        // calls a log must stand where the sapling was.
        for (int i = 0; i < 2; i++) SAPLING_TERRAQUARTZ_TREE.get().performBonemeal(level, random, sapling, level.getBlockState(sapling));
        assertTrue(level.getBlockState(sapling).is(TERRAQUARTZ_LOG.get()));
        assertFalse(find(sapling, TERRAQUARTZ_LEAVES.get()).isEmpty());

        // the regular tree's decorators hang propagules of random ages under its leaves and vines on their free sides
        java.util.Set<Integer> ages = new java.util.HashSet<>();
        int vines = 0;
        // Three trees at z 40, 80 and 120, seeds 0 to 2, pool their propagule ages and vine
        // counts; the ages must take at least three distinct values, all within 0 to 4.
        for (int i = 0; i < 3; i++) {
            BlockPos at = O.south(40 * (i + 1));
            floor(Blocks.GRASS_BLOCK, at.below(), 6);
            assertTrue(configured(HumbledlessWorldFeatures.TERRAQUARTZ_TREE).place(level, null, RandomSource.create(i), at));
            for (BlockPos p : find(at, TERRAQUARTZ_LEAVES_PROPAGULE.get())) {
                BlockState propagule = level.getBlockState(p);
                // Each propagule must have HANGING set and terraquartz leaves directly above it;
                // getValue throws if a found block lacks HANGING or AGE.
                assertTrue(propagule.getValue(TerraquartzPropaguleBlock.HANGING) && level.getBlockState(p.above()).is(TERRAQUARTZ_LEAVES.get()));
                ages.add(propagule.getValue(TerraquartzPropaguleBlock.AGE));
            }
            vines += find(at, Blocks.VINE).size();
        }
        assertTrue(ages.size() > 2 && ages.stream().allMatch(age -> age >= 0 && age <= 4), ages.toString());
        assertTrue(vines > 0);
    }
}
