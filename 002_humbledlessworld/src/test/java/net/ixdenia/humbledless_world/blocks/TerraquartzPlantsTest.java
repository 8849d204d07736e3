/*
 * Exercises the terraquartz sapling, leaves, propagule and roots through helpers that drive blocks
 * the way the game does. bonemeal checks the target, rolls for success and only then performs.
 * randomTick only ticks blocks that tick randomly. drops collects item entities and discards them,
 * so each call sees only what fell since the previous call. plantSaplingOn uses a single sapling
 * on the top face of the ground, and the count left in the hand tells whether it was placed. The
 * tests chain these helpers and assert block states and property values after each step.
 */
package net.ixdenia.humbledless_world.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Terraquartz saplings, leaves, propagules and roots: placing, bonemeal, random ticks and picking. */
class TerraquartzPlantsTest {
    private final Host host = new Host();
    private final BlockPos pos = new BlockPos(0, 64, 0);

    private BlockState at(BlockPos p) {
        return host.level.getBlockState(p);
    }

    /** Bonemeal as the bone meal item applies it: only on a valid target, and only when it succeeds. */
    private boolean bonemeal(BlockPos p) {
        BlockState state = at(p);
        // The cast assumes the block is bonemealable; any other block throws ClassCastException
        // here.
        BonemealableBlock block = (BonemealableBlock) state.getBlock();
        // An invalid target returns false, which lets tests assert a refusal. A failed success
        // roll still returns true, since the bonemeal was accepted.
        if (!block.isValidBonemealTarget(host.level, p, state)) return false;
        if (block.isBonemealSuccess(host.level, host.level.random, p, state)) block.performBonemeal(host.level, host.level.random, p, state);
        return true;
    }

    /** A random tick as the level gives it: only to a block that ticks randomly. */
    private void randomTick(BlockPos p) {
        // Without this check a non-ticking block would get ticks the level never gives it.
        if (at(p).isRandomlyTicking()) at(p).randomTick(host.level, p, host.level.random);
    }

    /** The items dropped since the last look; they are taken away. */
    private List<Item> drops() {
        // Entities removed by an earlier call are filtered out, so they are not counted twice.
        List<ItemEntity> drops = host.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity && !e.isRemoved()).map(e -> (ItemEntity) e).toList();
        // Discarding marks these as taken, so the next call reports only new drops.
        drops.forEach(ItemEntity::discard);
        return drops.stream().map(e -> e.getItem().getItem()).toList();
    }

    /** Uses a sapling on the top of the block below pos, as a player does; the sapling count left in the hand. */
    private int plantSaplingOn(BlockState ground, ServerPlayer player) {
        host.level.setBlockAndUpdate(pos.below(), ground);
        // Each call hands over exactly one sapling, so a count of 1 afterwards means the sapling
        // was refused and 0 means it was placed.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get()));
        // The click is on the UP face of the ground block, so a successful placement lands at pos.
        player.getMainHandItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos.below()), Direction.UP, pos.below(), false)));
        return player.getMainHandItem().getCount();
    }

    @Test
    void aSaplingIsPlacedOnDirtAndStaysThroughUpdatesButIsRefusedOnTerraquartz() {
        ServerPlayer player = host.player(pos.south(2));
        // On terraquartz ground the sapling stays in the hand, so the count stays 1.
        assertEquals(1, plantSaplingOn(HumbledlessWorldBlocks.TERRAQUARTZ.get().defaultBlockState(), player));
        assertTrue(at(pos).isAir(), "nothing placed on terraquartz");

        assertEquals(0, plantSaplingOn(Blocks.DIRT.defaultBlockState(), player));
        // Placing dirt beside it and then swapping the ground to grass sends neighbour updates to
        // the sapling, which must keep it in place.
        host.level.setBlockAndUpdate(pos.east(), Blocks.DIRT.defaultBlockState());
        host.level.setBlockAndUpdate(pos.below(), Blocks.GRASS_BLOCK.defaultBlockState());
        assertTrue(at(pos).is(HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get()), "stays on dirt and grass through neighbour updates");
    }

    @Test
    void aLeafOutOfReachOfLogsDecays() {
        // The leaf stands alone, with no log anywhere, so a single random tick must remove it.
        host.level.setBlockAndUpdate(pos, HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().defaultBlockState());
        randomTick(pos);
        assertTrue(at(pos).isAir());
    }

    @Test
    void bonemealOnLeavesHangsAPropaguleThatAgesAndDropsQuartzpeaches() {
        host.level.setBlockAndUpdate(pos, HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().defaultBlockState());
        // Bonemeal on leaves must hang a propagule in the block below, equal to the state
        // createNewHangingPropagule builds.
        assertTrue(bonemeal(pos));
        BlockPos below = pos.below();
        assertEquals(TerraquartzPropaguleBlock.createNewHangingPropagule(), at(below));
        // A propagule already hangs below, so the leaves are no longer a valid target.
        assertFalse(bonemeal(pos), "no second propagule where one hangs");

        assertTrue(bonemeal(below));
        // The first bonemeal on the propagule only raises its age from 0 to 1.
        assertEquals(1, at(below).getValue(TerraquartzPropaguleBlock.AGE));
        assertEquals(List.of(), drops(), "the first bonemeal only ages it");
        randomTick(below);
        // A random tick also ages it, here from 1 to 2.
        assertEquals(2, at(below).getValue(TerraquartzPropaguleBlock.AGE));
        assertTrue(bonemeal(below));
        // At age 2, bonemeal drops exactly one quartzpeach and raises the age to 3.
        assertEquals(List.of(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get()), drops());
        assertEquals(3, at(below).getValue(TerraquartzPropaguleBlock.AGE));
        randomTick(below);
        randomTick(below);
        // Two more ticks from 3 stop at 4, so the age caps there.
        assertEquals(4, at(below).getValue(TerraquartzPropaguleBlock.AGE), "ages no further than 4");
        assertTrue(at(below).getValue(TerraquartzPropaguleBlock.HANGING));

        // Removing the leaves above sends an update to the propagule hanging from them.
        host.level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        assertTrue(at(below).isAir(), "a hanging propagule falls with its leaves");
    }

    @Test
    void aPlantedPropaguleGrowsIntoATerraquartzTree() {
        host.level.setBlockAndUpdate(pos.below(), Blocks.GRASS_BLOCK.defaultBlockState());
        host.level.setBlockAndUpdate(pos, HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().defaultBlockState());
        assertTrue(at(pos).canSurvive(host.level, pos), "planted on its tag");
        // The loop stops once the propagule changes into something else, and gives up after 100
        // calls, since any single bonemeal may fail its success roll.
        for (int i = 0; i < 100 && at(pos).is(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get()); i++) bonemeal(pos);
        // The actual state is included in the message, so a failure shows what grew instead.
        assertTrue(at(pos).is(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()), "a trunk where it stood: " + at(pos));
        // A log above the base shows the trunk is at least two blocks tall.
        assertTrue(at(pos.above()).is(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()));
    }

    @Test
    void rootsGrowDownGetBerriesFromBonemealAndArePicked() {
        // Humice is placed above because the roots hang from it.
        host.level.setBlockAndUpdate(pos.above(), HumbledlessWorldBlocks.HUMICE.get().defaultBlockState());
        host.level.setBlockAndUpdate(pos, HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS.get().defaultBlockState());
        // Up to 500 random ticks, stopping as soon as the block below is no longer air.
        for (int i = 0; i < 500 && at(pos.below()).isAir(); i++) randomTick(pos);
        assertTrue(at(pos.below()).is(HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS.get()), "a new tip below");
        assertTrue(at(pos).is(HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS_PLANT.get()), "the old tip becomes a segment");
        // A freshly grown tip starts at age 1.
        assertEquals(1, at(pos.below()).getValue(TerraquartzRootsFlower.AGE));

        // Both the old segment and the new tip must take bonemeal and be pickable.
        for (BlockPos p : List.of(pos, pos.below())) {
            // Berries are cleared first, so bonemeal has something to do.
            host.level.setBlockAndUpdate(p, at(p).setValue(TerraquartzRoots.BERRIES, false));
            assertTrue(bonemeal(p));
            assertTrue(at(p).getValue(TerraquartzRoots.BERRIES));
            assertFalse(bonemeal(p), "roots with berries take no bonemeal");

            // A player standing one block east uses the block on its east face; the pick must
            // clear the berries and drop one quartzpeach.
            at(p).use(host.level, host.player(p.east()), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(p), Direction.EAST, p, false));
            assertFalse(at(p).getValue(TerraquartzRoots.BERRIES));
            assertEquals(List.of(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get()), drops());
        }
    }
}
