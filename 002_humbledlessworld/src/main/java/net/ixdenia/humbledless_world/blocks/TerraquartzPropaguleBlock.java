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

/**
 * A sapling that is either planted (HANGING false) or hangs under terraquartz leaves and ages from
 * 0 to 4.
 */
public class TerraquartzPropaguleBlock extends SaplingBlock implements SimpleWaterloggedBlock {
    public static final MapCodec<TerraquartzPropaguleBlock> CODEC = simpleCodec(TerraquartzPropaguleBlock::new);
    public static final IntegerProperty AGE = BlockStateProperties.AGE_4;
    /**
     * One shape per AGE value, 0 to 4. Each grows down from the top of the block: the bottom edge
     * goes 13, 10, 7, 3, 0.
     */
    private static final VoxelShape[] SHAPE_PER_AGE = new VoxelShape[]{Block.box(7.0, 13.0, 7.0, 9.0, 16.0, 9.0), Block.box(7.0, 10.0, 7.0, 9.0, 16.0, 9.0), Block.box(7.0, 7.0, 7.0, 9.0, 16.0, 9.0), Block.box(7.0, 3.0, 7.0, 9.0, 16.0, 9.0), Block.box(7.0, 0.0, 7.0, 9.0, 16.0, 9.0)};
    private static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final BooleanProperty HANGING = BlockStateProperties.HANGING;

    public TerraquartzPropaguleBlock(BlockBehaviour.Properties provider) {
        super(ModTreeGrowers.TERRAQUARTZ, provider);
        // The new default state is planted, age 0, stage 0 and dry.
        this.registerDefaultState(this.stateDefinition.any().setValue(STAGE, 0).setValue(AGE, 0).setValue(WATERLOGGED, false).setValue(HANGING, false));
    }

    @Override
    protected MapCodec<? extends SaplingBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> p_153071_) {
        p_153071_.add(STAGE, AGE).add(WATERLOGGED, HANGING);
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter p_153062_, BlockPos p_153063_) {
        // Besides the sapling's usual soil, any block tagged TERRAQUARTZ_PROPAGULE_CAN_PLACE
        // counts as a valid base.
        return super.mayPlaceOn(state, p_153062_, p_153063_) || state.is(HumbledlessWorldTags.Blocks.TERRAQUARTZ_PROPAGULE_CAN_PLACE);
    }

    @Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext p_153047_) {
        // The block is waterlogged only when the placement spot holds water source fluid.
        FluidState fluidstate = p_153047_.getLevel().getFluidState(p_153047_.getClickedPos());
        boolean flag = fluidstate.getType() == Fluids.WATER;
        // Hand-placed propagules start at AGE 2. The AGE shape is used only while hanging.
        return super.getStateForPlacement(p_153047_).setValue(WATERLOGGED, flag).setValue(AGE, 2);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter p_153055_, BlockPos p_153056_, CollisionContext p_153057_) {
        Vec3 vec3 = state.getOffset(p_153055_, p_153056_);
        VoxelShape shape;
        // Planted propagules always use the full-height shape, whatever their AGE.
        if (!state.getValue(HANGING)) {
            shape = SHAPE_PER_AGE[4];
        } else shape = SHAPE_PER_AGE[state.getValue(AGE)];
        // Applies the state's random offset so the shape matches the rendered position.
        return shape.move(vec3.x, vec3.y, vec3.z);
    }

    @Override
    public boolean canSurvive(BlockState p_153037_, LevelReader p_153038_, BlockPos p_153039_) {
        // A hanging propagule must have terraquartz leaves directly above it. A planted one uses
        // the sapling rules.
        return isHanging(p_153037_) ? p_153038_.getBlockState(p_153039_.above()).is(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get()) : super.canSurvive(p_153037_, p_153038_, p_153039_);
    }

    @Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState p_57186_, LevelAccessor p_57187_, BlockPos state1, BlockPos p_57189_) {
        // Schedules a water tick so that a waterlogged block keeps its water flowing.
        if (state.getValue(WATERLOGGED)) {
            p_57187_.scheduleTick(state1, Fluids.WATER, Fluids.WATER.getTickDelay(p_57187_));
        }
        // Turns into air when the block above changes and support is gone.
        return direction == Direction.UP && !state.canSurvive(p_57187_, state1) ? Blocks.AIR.defaultBlockState() : super.updateShape(state, direction, p_57186_, p_57187_, state1, p_57189_);
    }

    @Override
    public FluidState getFluidState(BlockState p_57195_) {
        return p_57195_.getValue(WATERLOGGED).booleanValue() ? Fluids.WATER.getSource(false) : super.getFluidState(p_57195_);
    }

    @Override
    public void randomTick(BlockState state, ServerLevel p_222001_, BlockPos p_222002_, RandomSource p_222003_) {
        // Planted propagules try to advance the sapling about 1 time in 7. Hanging ones age one
        // step per random tick until they reach age 4.
        if (!isHanging(state)) {
            if (p_222003_.nextInt(7) == 0) this.advanceTree(p_222001_, p_222002_, state, p_222003_);
        } else if (!isFullyGrown(state)) p_222001_.setBlock(p_222002_, state.cycle(AGE), 2);
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader p_256194_, BlockPos p_256522_, BlockState p_255809_) {
        // Bone meal is accepted except by a hanging propagule that is fully grown.
        return !this.isHanging(p_255809_) || !isFullyGrown(p_255809_);
    }

    @Override
    public boolean isBonemealSuccess(Level p_221998_, RandomSource p_221999_, BlockPos p_222000_, BlockState p_222001_) {
        // A hanging propagule always succeeds until it reaches age 4. A planted one defers to the
        // sapling's own odds.
        return this.isHanging(p_222001_) ? !isFullyGrown(p_222001_) : super.isBonemealSuccess(p_221998_, p_221999_, p_222000_, p_222001_);
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource randomSource, BlockPos pos, BlockState state) {
        // A planted or fully grown propagule grows as a sapling. Otherwise bone meal ages it one
        // step.
        if (!this.isHanging(state) || isFullyGrown(state)) super.performBonemeal(level, randomSource, pos, state);
        else {
            level.setBlock(pos, state.cycle(AGE), 2);
            // Uses the AGE from before this call, so a propagule at age 0 drops nothing on its
            // first bone meal.
            if (state.getValue(AGE) > 0 && state.getValue(HANGING)) {
                level.setBlock(pos, state.cycle(AGE), -2);
                ItemEntity entityToSpawn = new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), new ItemStack(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get()));
                // A pickup delay of 10 ticks.
                entityToSpawn.setPickUpDelay(10);
                level.addFreshEntity(entityToSpawn);
            }
        }
    }

    private static boolean isHanging(BlockState state) {
        return state.getValue(HANGING);
    }

    private static boolean isFullyGrown(BlockState state) {
        // AGE 4 is the last entry in SHAPE_PER_AGE.
        return state.getValue(AGE) == 4;
    }

    public static BlockState createNewHangingPropagule() {
        return createNewHangingPropagule(0);
    }

    public static BlockState createNewHangingPropagule(int stage) {
        // The stage must lie within AGE's range of 0 to 4, or the property set fails.
        return HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().defaultBlockState().setValue(HANGING, true).setValue(AGE, stage);
    }
}
