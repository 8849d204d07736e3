/*
 * Implements the growing tip of the roots vine, which extends downward into air one block at a
 * time and leaves TERRAQUARTZ_ROOTS_PLANT body blocks behind it. BERRIES travels with the vine:
 * each new tip rolls an 11% chance of berries, and a tip that turns into body hands its BERRIES
 * value on. Bone meal here only adds berries and never lengthens the vine, and harvesting goes
 * through TerraquartzRoots.use.
 */
package net.ixdenia.humbledless_world.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.ixdenia.humbledless_world.Config;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class TerraquartzRootsFlower extends GrowingPlantHeadBlock implements BonemealableBlock, TerraquartzRoots {
    public static final MapCodec<TerraquartzRootsFlower> CODEC = simpleCodec(TerraquartzRootsFlower::new);

    public TerraquartzRootsFlower(BlockBehaviour.Properties properties) {
        // Grows downward with the shared SHAPE and has a 0.1 chance per random tick to grow.
        super(properties, Direction.DOWN, SHAPE, false, 0.1);
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0).setValue(BERRIES, false));
    }

    @Override
    protected MapCodec<? extends GrowingPlantHeadBlock> codec() {
        return CODEC;
    }

    /**
     * Always climbable like a ladder, for any living entity.
     */
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
        return true;
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        // Random ticks stop once AGE reaches 25, or whenever Config.OPTIMIZATION_MODE is on, which
        // halts growth for every tip.
        return state.getValue(AGE) < 25 && !Config.OPTIMIZATION_MODE();
    }

    @Override
    protected int getBlocksToGrowWhenBonemealed(RandomSource random) {
        return 1;
    }

    @Override
    protected boolean canGrowInto(BlockState state) {
        // Only air can be grown into, so any other block below ends the vine.
        return state.isAir();
    }

    @Override
    protected Block getBodyBlock() {
        return HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS_PLANT.get();
    }

    @Override
    protected BlockState updateBodyAfterConvertedFromHead(BlockState head, BlockState body) {
        // The body block left behind keeps the tip's berries, so growing never loses fruit.
        return body.setValue(BERRIES, head.getValue(BERRIES));
    }

    @Override
    protected BlockState getGrowIntoState(BlockState state, RandomSource random) {
        // The base state already carries the new age; each new tip then gets berries independently
        // with probability 0.11.
        return super.getGrowIntoState(state, random).setValue(BERRIES, random.nextFloat() < 0.11F);
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        // Picking the block gives the fruit item instead of the vine block.
        return new ItemStack(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get());
    }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return TerraquartzRoots.use(player, state, level, pos);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // BERRIES is added before super adds the inherited properties; the constructor's default
        // state needs all of them.
        super.createBlockStateDefinition(builder.add(BERRIES));
    }

    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        // Only a tip without berries accepts bone meal.
        return !state.getValue(BERRIES);
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource randomSource, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource randomSource, BlockPos pos, BlockState state) {
        // Sets BERRIES with flag 2; AGE and the vine's length stay unchanged.
        level.setBlock(pos, state.setValue(BERRIES, true), 2);
    }
}
