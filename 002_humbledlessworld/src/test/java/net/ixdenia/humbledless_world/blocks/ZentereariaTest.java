package net.ixdenia.humbledless_world.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import org.junit.jupiter.api.Test;

/** Zenterearia stalks and blooms stand on their tag and on the stalk; zentereau leaves carry "distance" 1..9. */
class ZentereariaTest {
    private final Host host = new Host();

    @Test
    void stalkAndBloomSurviveOnTheirTagAndOnTheStalk() {
        BlockState plant = HumbledlessWorldBlocks.ZENTEREARIA_PLANT.get().defaultBlockState();
        BlockState flower = HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get().defaultBlockState();
        // Ground at y 63 puts the stalk at 64, with the bloom two blocks above the stalk's base.
        BlockPos ground = new BlockPos(0, 63, 0);
        host.level.setBlock(ground, HumbledlessWorldBlocks.HUMICE.get().defaultBlockState(), 3);
        host.level.setBlock(ground.above(), plant, 3);
        host.level.setBlock(ground.above(2), plant, 3);
        host.level.setBlock(ground.above(3), flower, 3);
        assertTrue(plant.canSurvive(host.level, ground.above()) && plant.canSurvive(host.level, ground.above(2)));
        assertTrue(flower.canSurvive(host.level, ground.above(3)), "bloom on the stalk");
        // At ground.above() the block below is humice, so this checks the bloom on its tag rather
        // than on the stalk.
        assertTrue(flower.canSurvive(host.level, ground.above()), "bloom on humice");

        BlockPos dirt = new BlockPos(5, 63, 0);
        host.level.setBlock(dirt, Blocks.DIRT.defaultBlockState(), 3);
        // Dirt is outside their tag, so neither may stand on it.
        assertFalse(plant.canSurvive(host.level, dirt.above()));
        assertFalse(flower.canSurvive(host.level, dirt.above()));
    }

    @Test
    void zentereauLeavesCarryDistanceOneToNineAndDecayOutOfReach() {
        BlockState leaves = HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get().defaultBlockState();
        // the tree feature reads the default distance through its own "distance" 1..9 property
        assertEquals(9, leaves.getValue(IntegerProperty.create("distance", 1, 9)));

        BlockPos log = new BlockPos(0, 64, 0);
        // Leaves go in before the log, so they all start at the default 9. Placing the log then
        // starts the updates that the 20 ticks below carry along the row.
        for (int i = 1; i <= 10; i++) host.level.setBlock(log.east(i), leaves, 3);
        host.level.setBlock(log, HumbledlessWorldBlocks.ZENTEREAU_LOG.get().defaultBlockState(), 3);
        host.tick(20);
        // Leaf i sits i blocks from the log. The distance is capped at 9, so leaves 9 and 10 both
        // read 9.
        for (int i = 1; i <= 10; i++) assertEquals(Math.min(i, 9), host.level.getBlockState(log.east(i)).getValue(ZentereauLeavesBlock.DISTANCE), "leaf " + i);

        // Leaf 8 is within reach and survives its random tick. Leaf 10, at distance 9, decays.
        host.level.getBlockState(log.east(8)).randomTick(host.level, log.east(8), host.level.random);
        host.level.getBlockState(log.east(10)).randomTick(host.level, log.east(10), host.level.random);
        assertTrue(host.level.getBlockState(log.east(8)).is(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get()));
        assertTrue(host.level.getBlockState(log.east(10)).isAir(), "the leaf out of reach decays");
    }
}
