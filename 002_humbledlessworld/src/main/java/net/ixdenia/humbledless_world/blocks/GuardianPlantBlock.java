package net.ixdenia.humbledless_world.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

/**
 * The stem of the guardian flower, built like a chorus plant: it connects to other stems and to
 * the flower on every side, and downward to the humice it grows from.
 */
public class GuardianPlantBlock extends PipeBlock {
    public static final MapCodec<GuardianPlantBlock> CODEC = simpleCodec(GuardianPlantBlock::new);

    public GuardianPlantBlock(BlockBehaviour.Properties properties) {
        // The core reaches 0.3125 blocks from the centre each way, from 3 to 13 pixels, so it is
        // 10 pixels wide.
        super(0.3125F, properties);
        // A fresh default state connects nowhere. The placement code fills in the sides.
        this.registerDefaultState(this.stateDefinition.any().setValue(NORTH, false).setValue(EAST, false).setValue(SOUTH, false)
                .setValue(WEST, false).setValue(UP, false).setValue(DOWN, false));
    }

    @Override
    protected MapCodec<? extends PipeBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Player placement uses the same neighbour-based rule as world generation.
        return this.getStateForPlacement(context.getLevel(), context.getClickedPos());
    }

    /**
     * The state this stem takes at pos, with each side connected to what stands there.
     */
    public BlockState getStateForPlacement(BlockGetter level, BlockPos pos) {
        BlockState state = this.defaultBlockState();
        for (Direction direction : Direction.values()) {
            state = state.setValue(PROPERTY_BY_DIRECTION.get(direction), this.connectsTo(level.getBlockState(pos.relative(direction)), direction));
        }
        return state;
    }

    /**
     * Stems and flowers connect on any side. Humice counts only below.
     */
    private boolean connectsTo(BlockState neighbour, Direction direction) {
        return neighbour.is(this) || neighbour.is(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get())
                || direction == Direction.DOWN && neighbour.is(HumbledlessWorldBlocks.HUMICE.get());
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // A stem that lost its support breaks on the next tick instead of right away.
        if (!state.canSurvive(level, pos)) {
            level.scheduleTick(pos, this, 1);
            return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
        }
        // A supported stem updates only the side that changed, using the same rule as placement.
        return state.setValue(PROPERTY_BY_DIRECTION.get(direction), this.connectsTo(neighborState, direction));
    }

    @Override
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Runs only after updateShape scheduled it. The stem breaks with drops if it is still
        // unsupported.
        if (!state.canSurvive(level, pos)) {
            level.destroyBlock(pos, true);
        }
    }

    /**
     * A stem stands on another stem or on humice, or hangs from a side stem that does; a side
     * branch may not have blocks both above and below it.
     */
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.getBlockState(pos.below());
        boolean closedAboveAndBelow = !level.getBlockState(pos.above()).isAir() && !below.isAir();
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos side = pos.relative(direction);
            if (level.getBlockState(side).is(this)) {
                // This returns false at the first side stem, before other sides or the block below
                // are checked. So a stem with a side stem and non-air above and below never
                // survives.
                if (closedAboveAndBelow) {
                    return false;
                }
                BlockState belowSide = level.getBlockState(side.below());
                if (belowSide.is(this) || belowSide.is(HumbledlessWorldBlocks.HUMICE.get())) {
                    return true;
                }
            }
        }
        return below.is(this) || below.is(HumbledlessWorldBlocks.HUMICE.get());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(NORTH, EAST, SOUTH, WEST, UP, DOWN);
    }
}
