/*
 * Checks that an iron axe turns each terraquartz and zentereau log and wood into its stripped
 * block while keeping the X axis, and that it leaves an already-stripped log alone. useAxeOn
 * places the block, puts a fresh axe in the main hand and runs the item's useOn as a click on the
 * block's south face. The test then reads back the block at the same position. Every case reuses
 * one position and one player, and the block there is replaced at the start of each call.
 */
package net.ixdenia.humbledless_world.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Logs: right-clicking a terraquartz or zentereau log or wood with an axe strips it and keeps its axis. */
class LogsTest {
    /**
     * Field initializers run per instance, and JUnit creates a new instance for each test method
     * by default, so each test gets its own host and level.
     */
    private final Host host = new Host();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    /**
     * Two blocks south of the target, so the player is near the south face the click hits.
     */
    private final ServerPlayer player = host.player(pos.south(2));

    private InteractionResult useAxeOn(BlockState state) {
        // Flag 3 notifies neighbours and sends the change to clients, as a normal placement does;
        // it also overwrites whatever the previous case left here.
        host.level.setBlock(pos, state, 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
        // The hit is at the block centre on its south face, with inside set to false, as a player
        // click from the south would produce.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.SOUTH, pos, false);
        return player.getMainHandItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    @Test
    void anAxeStripsEachLogAndWoodKeepingTheAxis() {
        // Map.of gives no iteration order, but no order is needed: each pair is set up from
        // scratch by useAxeOn.
        Map<Block, Block> stripped = Map.of(
                HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get(), HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG.get(),
                HumbledlessWorldBlocks.TERRAQUARTZ_WOOD.get(), HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_WOOD.get(),
                HumbledlessWorldBlocks.ZENTEREAU_LOG.get(), HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG.get(),
                HumbledlessWorldBlocks.ZENTEREAU_WOOD.get(), HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_WOOD.get());
        stripped.forEach((log, result) -> {
            // X is set on purpose because a rotated pillar defaults to Y, so a strip that dropped
            // the axis would fail here.
            assertEquals(InteractionResult.CONSUME, useAxeOn(log.defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X)));
            // The log's name is the failure message, so a failing pair is identified.
            assertEquals(result.defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), host.level.getBlockState(pos), log.toString());
        });
        // a stripped block has nothing left to strip
        BlockState already = HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.X);
        // PASS means the axe found nothing to do, and the next line checks the block is unchanged.
        assertEquals(InteractionResult.PASS, useAxeOn(already));
        assertEquals(already, host.level.getBlockState(pos));
    }
}
