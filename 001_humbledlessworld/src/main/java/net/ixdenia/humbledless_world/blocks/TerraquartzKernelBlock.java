/*
 * A waterloggable block with a PERSISTENT flag and a WATERLOGGED flag. Placing it sets PERSISTENT
 * to true and sets WATERLOGGED when the fluid at the spot is Fluids.f_76193_. While waterlogged,
 * neighbour updates schedule a tick of that fluid, and the block reports that fluid as its own.
 * m_6104_ compares faces and returns true only against another TERRAQUARTZ_KERNEL directly above
 * or below.
 */
package net.ixdenia.humbledless_world.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

public class TerraquartzKernelBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty PERSISTENT = BlockStateProperties.f_61447_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public TerraquartzKernelBlock(Properties properties) {
        super(properties);
        // Both flags default to false, so only states produced by m_5573_ start persistent.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false).m_61124_(PERSISTENT, false));
    }

    @Override
    public boolean m_6104_(BlockState state, BlockState adjacentState, Direction direction) {
        // Horizontal neighbours of the same block, and any other block, give false.
        return adjacentState.m_60713_(HumbledlessWorldBlocks.TERRAQUARTZ_KERNEL.get()) && direction.m_122434_() == Direction.Axis.Y;
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext placeContext) {
        FluidState fluidstate = placeContext.m_43725_().m_6425_(placeContext.m_8083_());
        boolean flag = fluidstate.m_76152_() == Fluids.f_76193_;
        BlockState blockstate = this.m_49966_().m_61124_(PERSISTENT, true).m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
        return blockstate.m_61124_(WATERLOGGED, flag);
    }

    @Override
    public BlockState m_7417_(BlockState currentState, Direction direction, BlockState neighborState, LevelAccessor levelAccessor, BlockPos pos, BlockPos neighborPos) {
        if (currentState.m_61143_(WATERLOGGED)) {
            // Schedules the fluid at pos, using the delay that fluid's m_6718_ returns for this
            // level, before the normal neighbour handling runs.
            levelAccessor.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(levelAccessor));
        }
        return super.m_7417_(currentState, direction, neighborState, levelAccessor, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // m_76068_ is called with false on the fluid; a dry state falls back to the parent's fluid
        // state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both flags must be registered here for the constructor and m_5573_ to set them on
        // states.
        builder.m_61104_(WATERLOGGED, PERSISTENT);
    }
}
