/*
 * Defines a waterloggable block that also carries a PERSISTENT flag, which is set to true whenever
 * it is placed from an item. It hides its top and bottom faces against other kernels. When
 * waterlogged, it reports a water source and schedules water ticks on neighbour updates so that
 * water keeps flowing around it.
 */
package net.ixdenia.humbledless_world.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

public class TerraquartzKernelBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * This reuses the vanilla persistent property; the constructor's default is false, while
     * placement sets it to true.
     */
    public static final BooleanProperty PERSISTENT = BlockStateProperties.PERSISTENT;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public TerraquartzKernelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Both properties have to be in the state definition built by createBlockStateDefinition,
        // otherwise setValue here throws.
        this.registerDefaultState(this.stateDefinition.any().setValue(WATERLOGGED, Boolean.valueOf(false)).setValue(PERSISTENT, Boolean.valueOf(false)));
    }

    @Override
    public boolean skipRendering(BlockState state, BlockState adjacentState, Direction side) {
        // Only faces toward another kernel directly above or below are culled, and side faces
        // render even between neighbouring kernels.
        return adjacentState.is(HumbledlessWorldBlocks.TERRAQUARTZ_KERNEL.get()) && side.getAxis() == Direction.Axis.Y;
    }
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext placeContext) {
        FluidState fluidstate = placeContext.getLevel().getFluidState(placeContext.getClickedPos());
        boolean flag = fluidstate.getType() == Fluids.WATER;
        // This builds the placed state from the default state: persistent true,
        // waterlogged taken from that spot.
        BlockState blockstate = this.defaultBlockState().setValue(PERSISTENT, Boolean.TRUE).setValue(WATERLOGGED, fluidstate.getType() == Fluids.WATER);
        // The returned state is the one built just above; WATERLOGGED is then set again from
        // this position's fluid.
        return blockstate.setValue(WATERLOGGED, Boolean.valueOf(flag));
    }

    @Override
    public BlockState updateShape(BlockState currentState, Direction direction, BlockState state, LevelAccessor levelAccessor, BlockPos pos, BlockPos neighborPos) {
        if ((Boolean)currentState.getValue(WATERLOGGED)) {
            // A waterlogged kernel schedules a water tick on each neighbour update so that the
            // water it holds can spread into newly opened space.
            levelAccessor.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(levelAccessor));
        }
        return super.updateShape(currentState, direction, state, levelAccessor, pos, neighborPos);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // getSource(false) gives a still source that is not falling, while dry kernels fall back
        // to the default fluid state.
        return state.getValue(WATERLOGGED).booleanValue() ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // This runs from the Block constructor, before the constructor body uses these properties
        // in registerDefaultState.
        builder.add(new Property[]{WATERLOGGED, PERSISTENT});
    }
}
