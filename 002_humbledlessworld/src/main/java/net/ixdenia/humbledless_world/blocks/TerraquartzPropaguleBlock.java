/*
 * Implements a propagule with two forms chosen by HANGING: a standing sapling that grows into the
 * TERRAQUARTZ tree, and a hanging fruit that must stay under TERRAQUARTZ_LEAVES and ages from 0 to
 * 4. Random ticks and bone meal both branch on HANGING. Standing propagules go through the
 * sapling's tree growth, while hanging ones advance AGE, and bone meal on an unripe hanging one
 * can also drop a QUARTZPEACH_OF_TERRAVINE item. AGE picks the hanging outline from SHAPE_PER_AGE,
 * and createNewHangingPropagule builds the hanging state for other blocks to place.
 */
package net.ixdenia.humbledless_world.blocks;

import javax.annotation.Nullable;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.ModTreeGrowers;

public class TerraquartzPropaguleBlock extends SaplingBlock implements SimpleWaterloggedBlock {
    public static final MapCodec<TerraquartzPropaguleBlock> CODEC = simpleCodec(TerraquartzPropaguleBlock::new);
    public static final IntegerProperty AGE = BlockStateProperties.AGE_4;
    /**
     * One 2x2-pixel column per AGE value, each reaching the block top, with the bottom dropping
     * from 13 to 0 pixels as AGE goes from 0 to 4; the array needs exactly five entries to cover
     * AGE_4.
     */
    private static final VoxelShape[] SHAPE_PER_AGE = new VoxelShape[]{Block.box(7.0, 13.0, 7.0, 9.0, 16.0, 9.0), Block.box(7.0, 10.0, 7.0, 9.0, 16.0, 9.0), Block.box(7.0, 7.0, 7.0, 9.0, 16.0, 9.0), Block.box(7.0, 3.0, 7.0, 9.0, 16.0, 9.0), Block.box(7.0, 0.0, 7.0, 9.0, 16.0, 9.0)};
    private static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final BooleanProperty HANGING = BlockStateProperties.HANGING;

    public TerraquartzPropaguleBlock(BlockBehaviour.Properties provider) {
        super(ModTreeGrowers.TERRAQUARTZ, provider);
        // STAGE comes from SaplingBlock; new states start standing, dry and at AGE 0.
        this.registerDefaultState(this.stateDefinition.any().setValue(STAGE, 0).setValue(AGE, 0).setValue(WATERLOGGED, false).setValue(HANGING, false));
    }

    @Override
    protected MapCodec<? extends SaplingBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // STAGE is listed here instead of calling super, so every property the default state sets
        // must appear in this list.
        builder.add(STAGE, AGE).add(WATERLOGGED, HANGING);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // Accepts any ground the sapling accepts, plus blocks in the
        // TERRAQUARTZ_PROPAGULE_CAN_PLACE tag.
        return super.mayPlaceOn(state, level, pos) || state.is(HumbledlessWorldTags.Blocks.TERRAQUARTZ_PROPAGULE_CAN_PLACE);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        FluidState fluidstate = context.getLevel().getFluidState(context.getClickedPos());
        // Only still water matches Fluids.WATER, so a propagule placed into flowing water ends up
        // dry.
        boolean isWater = fluidstate.getType() == Fluids.WATER;
        // Placed propagules keep HANGING false from the default state, so AGE 2 does not change
        // their outline.
        return super.getStateForPlacement(context).setValue(WATERLOGGED, isWater).setValue(AGE, 2);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.getOffset(level, pos);
        VoxelShape shape;
        // Standing propagules always use the full-height shape at index 4; hanging ones are
        // indexed by AGE, so AGE 1 gives a column from 10 to 16 pixels.
        if (!state.getValue(HANGING)) {
            shape = SHAPE_PER_AGE[4];
        } else shape = SHAPE_PER_AGE[state.getValue(AGE)];
        // Shifts the shape by the state's offset so the outline follows the drawn position.
        return shape.move(offset.x, offset.y, offset.z);
    }

    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // A hanging propagule survives only directly under TERRAQUARTZ_LEAVES; a standing one
        // falls back to the sapling's ground check.
        return isHanging(state) ? level.getBlockState(pos.above()).is(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get()) : super.canSurvive(state, level, pos);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.getValue(WATERLOGGED)) {
            // Schedules a water tick so water in a waterlogged propagule keeps spreading after a
            // neighbour change.
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        // Only an update from above can turn it to air here, which detaches a hanging propagule
        // once the leaves above it are gone.
        return direction == Direction.UP && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public FluidState getFluidState(BlockState state) {
        // Waterlogged states report a still water source, so the block acts as if filled with
        // water.
        return state.getValue(WATERLOGGED).booleanValue() ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!isHanging(state)) {
            // Standing: a 1-in-7 chance per random tick to call advanceTree. Hanging: AGE climbs
            // one step per tick up to 4, and the isFullyGrown check keeps cycle from wrapping 4
            // back to 0.
            if (random.nextInt(7) == 0) this.advanceTree(level, pos, state, random);
        } else if (!isFullyGrown(state)) level.setBlock(pos, state.cycle(AGE), 2);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        // Standing propagules always accept bone meal; hanging ones accept it only until AGE 4.
        return !this.isHanging(state) || !isFullyGrown(state);
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Unripe hanging propagules always succeed; every other case uses the sapling's chance.
        return this.isHanging(state) ? !isFullyGrown(state) : super.isBonemealSuccess(level, random, pos, state);
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource randomSource, BlockPos pos, BlockState state) {
        // Standing or fully grown states take the sapling path through advanceTree.
        if (!this.isHanging(state) || isFullyGrown(state)) super.performBonemeal(level, randomSource, pos, state);
        else {
            // AGE moves up one from the passed-in state, e.g. from 2 to 3.
            level.setBlock(pos, state.cycle(AGE), 2);
            // When the previous AGE was above 0, one QUARTZPEACH_OF_TERRAVINE item also spawns at
            // the block's minimum corner and cannot be picked up for 10 ticks; the first bone meal
            // at AGE 0 drops nothing.
            if (state.getValue(AGE) > 0 && state.getValue(HANGING)) {
                level.setBlock(pos, state.cycle(AGE), -2);
                ItemEntity entityToSpawn = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), new ItemStack(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get()));
                entityToSpawn.setPickUpDelay(10);
                level.addFreshEntity(entityToSpawn);
            }
        }
    }

    private static boolean isHanging(BlockState state) {
        return state.getValue(HANGING);
    }

    private static boolean isFullyGrown(BlockState state) {
        return state.getValue(AGE) == 4;
    }

    public static BlockState createNewHangingPropagule() {
        return createNewHangingPropagule(0);
    }

    /**
     * stage becomes AGE, so it must lie between 0 and 4. The state is not checked against its
     * surroundings, so it must be placed under TERRAQUARTZ_LEAVES, or the next update from above
     * turns it to air.
     */
    public static BlockState createNewHangingPropagule(int stage) {
        return HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().defaultBlockState().setValue(HANGING, true).setValue(AGE, stage);
    }
}
