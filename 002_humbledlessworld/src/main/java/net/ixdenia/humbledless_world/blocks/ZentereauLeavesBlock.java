/*
 * Tracks how far each leaf is from a log and removes unplaced leaves that end up out of reach. A
 * neighbour change in updateShape schedules a tick one game tick later, and tick then recomputes
 * the distance with updateDistance and stores it. Only leaves at the maximum distance of 9 that
 * are not persistent get random ticks, and randomTick drops their loot and removes them. Placed
 * leaves are persistent, so they never decay.
 */
package net.ixdenia.humbledless_world.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

/**
 * Leaves that work like vanilla leaves but reach 9 blocks from a log instead of 7, which the wide
 * zentereau crowns need. ZentereauTreeFeature reads the "distance" property (1 to 9) by name.
 */
public class ZentereauLeavesBlock extends Block implements SimpleWaterloggedBlock {
    /**
     * A leaf with no log or closer leaf nearby settles at this value, and the stored distance
     * never goes above it.
     */
    public static final int DECAY_DISTANCE = 9;
    public static final IntegerProperty DISTANCE = IntegerProperty.create("distance", 1, DECAY_DISTANCE);
    public static final BooleanProperty PERSISTENT = BlockStateProperties.PERSISTENT;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public ZentereauLeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A fresh default state counts as out of reach and not persistent.
        this.registerDefaultState(this.stateDefinition.any().setValue(DISTANCE, DECAY_DISTANCE).setValue(PERSISTENT, false).setValue(WATERLOGGED, false));
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        return state.getValue(DISTANCE) == DECAY_DISTANCE && !state.getValue(PERSISTENT);
    }

    /**
     * Leaves out of reach of any log, and not placed by a player, decay and drop their loot.
     */
    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (this.isRandomlyTicking(state)) {
            dropResources(state, level, pos);
            level.removeBlock(pos, false);
        }
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Flag 3 notifies neighbours and sends the change to clients, so a new distance spreads to
        // adjacent leaves through their own updateShape calls.
        level.setBlock(pos, updateDistance(state, level, pos), 3);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.getValue(WATERLOGGED)) {
            // Keeps the contained water flowing like that of any waterlogged block.
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        // The distance is recomputed on the next tick whenever a neighbour could change it.
        int distance = getDistanceAt(neighborState) + 1;
        // Worked case: a log neighbour gives 0 + 1 = 1, so if this leaf already holds 1 no tick is
        // scheduled, and otherwise one is. A leaf neighbour at 9 gives 10, which never matches a
        // stored value, so a tick is always scheduled.
        if (distance != 1 || state.getValue(DISTANCE) != distance) {
            level.scheduleTick(pos, this, 1);
        }
        return state;
    }

    private static BlockState updateDistance(BlockState state, LevelAccessor level, BlockPos pos) {
        // Starting at 9 means a neighbour leaf at 9, which gives 10, cannot push the result out of
        // range.
        int distance = DECAY_DISTANCE;
        for (Direction direction : Direction.values()) {
            distance = Math.min(distance, getDistanceAt(level.getBlockState(pos.relative(direction))) + 1);
            // 1 is the lowest possible result, since a log gives 0, so the remaining sides need
            // not be read.
            if (distance == 1) {
                break;
            }
        }
        return state.setValue(DISTANCE, distance);
    }

    /**
     * Logs count as distance 0; other zentereau leaves pass on their own distance.
     */
    private static int getDistanceAt(BlockState neighbour) {
        if (neighbour.is(BlockTags.LOGS)) {
            return 0;
        }
        // Any other block counts as 9, which with the added 1 leaves the minimum unchanged.
        return neighbour.getBlock() instanceof ZentereauLeavesBlock ? neighbour.getValue(DISTANCE) : DECAY_DISTANCE;
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // A waterlogged leaf reports a still water source.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Placed leaves are persistent and never decay.
        boolean water = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
        BlockState state = this.defaultBlockState().setValue(PERSISTENT, true).setValue(WATERLOGGED, water);
        // The starting distance comes from the neighbours at the clicked position rather than from
        // the default 9.
        return updateDistance(state, context.getLevel(), context.getClickedPos());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // These properties must be registered here for the constructor's default state to set
        // them.
        builder.add(DISTANCE, PERSISTENT, WATERLOGGED);
    }
}
