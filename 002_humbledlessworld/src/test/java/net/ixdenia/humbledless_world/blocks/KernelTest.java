/*
 * Places terraquartz kernels through the kernel item's useOn with a player, as a real placement
 * would, then checks the waterlogged property, the fluid state and the block's skipRendering
 * answers for neighbouring states. Each placement clicks the top face of the block below the
 * target, so the kernel lands at the given position. After each test restoreDefaultState puts back
 * the default state saved when the test instance was built.
 */
package net.ixdenia.humbledless_world.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Kernel: placed in water it is waterlogged; kernels stacked on each other skip the faces they share. */
class KernelTest {
    private final Host host = new Host();
    private final TerraquartzKernelBlock kernel = HumbledlessWorldBlocks.TERRAQUARTZ_KERNEL.get();
    /**
     * Saved when the test instance is built, before this test places any kernel.
     */
    private final BlockState originalDefault = kernel.defaultBlockState();

    /** Placing a kernel rewrites the block's default state (a fault of the first commit, left as it is): put it back for the other tests. */
    @AfterEach
    void restoreDefaultState() throws Exception {
        // getDeclaredMethod with setAccessible reaches the method from outside Block; it is then
        // called on the kernel with the saved state.
        Method register = Block.class.getDeclaredMethod("registerDefaultState", BlockState.class);
        register.setAccessible(true);
        register.invoke(kernel, originalDefault);
    }

    /** A player places a kernel from its item on top of the block below pos. */
    private BlockState placeKernel(BlockPos pos) {
        // The player stands two blocks north so it does not occupy the spot being placed into.
        ServerPlayer player = host.player(pos.north(2));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(kernel));
        // A hit on the UP face of pos.below() makes the item place its block one above, at pos.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos.below()), Direction.UP, pos.below(), false);
        player.getMainHandItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
        return host.level.getBlockState(pos);
    }

    @Test
    void placedInWaterItIsWaterloggedAndStackedKernelsSkipSharedFaces() {
        BlockPos wet = new BlockPos(0, 64, 0), dry = new BlockPos(5, 64, 0);
        host.level.setBlock(wet.below(), Blocks.DIRT.defaultBlockState(), 3);
        host.level.setBlock(dry.below(), Blocks.DIRT.defaultBlockState(), 3);
        // The water source is set after the dirt so the kernel is placed into water, while the dry
        // spot stays air.
        host.level.setBlock(wet, Blocks.WATER.defaultBlockState(), 3);

        BlockState inWater = placeKernel(wet);
        assertTrue(inWater.is(kernel));
        assertTrue(inWater.getValue(TerraquartzKernelBlock.WATERLOGGED));
        // Both the property and the fluid state report water.
        assertEquals(Fluids.WATER, inWater.getFluidState().getType());
        BlockState inAir = placeKernel(dry);
        assertTrue(inAir.is(kernel));
        assertFalse(inAir.getValue(TerraquartzKernelBlock.WATERLOGGED));

        // A second kernel placed on the dry one gives a shared face for the render check.
        BlockState above = placeKernel(dry.above());
        // The dry kernel's UP face against the kernel above is skipped.
        assertTrue(kernel.skipRendering(inAir, above, Direction.UP));
        // Against a kernel on a side face, the face is still drawn.
        assertFalse(kernel.skipRendering(inAir, inWater, Direction.EAST), "side faces against a kernel stay");
        assertFalse(kernel.skipRendering(inAir, Blocks.DIRT.defaultBlockState(), Direction.DOWN), "faces against other blocks stay");
    }
}
