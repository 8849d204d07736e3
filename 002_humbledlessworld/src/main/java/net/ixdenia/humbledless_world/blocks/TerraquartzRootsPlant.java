/*
 * Implements the body segments of the roots vine, which sit behind the TERRAQUARTZ_ROOTS tip and
 * keep their own BERRIES value. A segment turned back into a tip hands its berries over, so
 * together with TerraquartzRootsFlower fruit survives conversion in both directions. Harvesting
 * goes through TerraquartzRoots.use, and bone meal only adds berries.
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
import net.minecraft.world.level.block.GrowingPlantBodyBlock;
import net.minecraft.world.level.block.GrowingPlantHeadBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class TerraquartzRootsPlant extends GrowingPlantBodyBlock implements BonemealableBlock, TerraquartzRoots {
    public static final MapCodec<TerraquartzRootsPlant> CODEC = simpleCodec(TerraquartzRootsPlant::new);

    public TerraquartzRootsPlant(BlockBehaviour.Properties properties) {
        // Uses the same downward direction and shape as the tip so the column stays continuous.
        super(properties, Direction.DOWN, SHAPE, false);
        this.registerDefaultState(this.stateDefinition.any().setValue(BERRIES, false));
    }

    @Override
    protected MapCodec<? extends GrowingPlantBodyBlock> codec() {
        return CODEC;
    }

    @Override
    public boolean isLadder(BlockState state, LevelReader level, BlockPos pos, LivingEntity entity) {
        // Always climbable, for any living entity.
        return true;
    }

    @Override
    protected GrowingPlantHeadBlock getHeadBlock() {
        // The cast requires TERRAQUARTZ_ROOTS to be a GrowingPlantHeadBlock; any other block type
        // throws ClassCastException here.
        return (GrowingPlantHeadBlock) HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS.get();
    }

    @Override
    protected BlockState updateHeadAfterConvertedFromBody(BlockState state, BlockState replace) {
        // Copies this segment's berries onto the new tip state so fruit is not lost when the
        // segment becomes the tip.
        return replace.setValue(BERRIES, state.getValue(BERRIES));
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader getter, BlockPos position, BlockState state) {
        // Pick-block gives the fruit item, matching the tip.
        return new ItemStack(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get());
    }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        return TerraquartzRoots.use(player, state, level, pos);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // BERRIES must be registered for the constructor's default state to be valid.
        super.createBlockStateDefinition(builder.add(BERRIES));
    }

    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        // Segments that already have berries refuse bone meal.
        return !state.getValue(BERRIES);
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource randomSource, BlockPos pos, BlockState state) {
        // Always succeeds once the target is valid.
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource randomSource, BlockPos pos, BlockState state) {
        // Adds berries only; the vine never grows from a body segment.
        level.setBlock(pos, state.setValue(BERRIES, true), 2);
    }
}
