/*
 * Works as vanilla leaves with an added GROWN flag and a bonemeal action that grows a propagule.
 * Bonemeal places a hanging propagule in the air directly below. A random tick marks the leaves
 * GROWN when a propagule hangs beneath them and then passes on to vanilla leaf ticking.
 */
package net.ixdenia.humbledless_world.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.ixdenia.humbledless_world.Config;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

public class TerraquartzLeavesBlock extends LeavesBlock implements BonemealableBlock {
    public static final BooleanProperty GROWN = BooleanProperty.create("grown");

    public TerraquartzLeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Distance 7 is the vanilla leaves value for not being connected to a log, and GROWN
        // starts out false.
        this.registerDefaultState(this.stateDefinition.any().setValue(DISTANCE, 7).setValue(PERSISTENT, Boolean.valueOf(false)).setValue(WATERLOGGED, Boolean.valueOf(false)).setValue(GROWN, Boolean.valueOf(false)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The inherited DISTANCE, PERSISTENT and WATERLOGGED are listed here instead of calling
        // super, then GROWN is added. Leaving any of them out would make the constructor's
        // setValue calls fail.
        builder.add(new Property[]{DISTANCE, PERSISTENT, WATERLOGGED}).add(GROWN);
    }
    @Override
    public boolean isValidBonemealTarget(LevelReader pLevel, BlockPos pPos, BlockState pState) {
        // Only air below counts, so the propagule placed by performBonemeal never replaces another
        // block.
        return pLevel.getBlockState(pPos.below()).isAir();
    }
    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        // Every bonemeal use on a valid target grows a propagule, with no random chance.
        return true;
    }

    @Override
    public boolean isRandomlyTicking(BlockState state) {
        // Random ticks run only for detached, non-persistent leaves, and none run at all when
        // Config.OPTIMIZATION_MODE() is true.
        return state.getValue(DISTANCE) == 7 && !state.getValue(PERSISTENT) && !Config.OPTIMIZATION_MODE();
    }
    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().defaultBlockState().setValue(GROWN, Boolean.TRUE);
        // Flag 2 sends the new block to clients without triggering neighbour updates.
        level.setBlock(pos.below(),TerraquartzPropaguleBlock.createNewHangingPropagule(), 2);
    }
    @Override
    public void randomTick(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource random) {
        if(pLevel.getBlockState(pPos.below()).is(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get())){
            pLevel.setBlock(pPos, pState.setValue(GROWN,Boolean.TRUE), 2);
        }
        super.randomTick(pState, pLevel, pPos, random);
    }
}
