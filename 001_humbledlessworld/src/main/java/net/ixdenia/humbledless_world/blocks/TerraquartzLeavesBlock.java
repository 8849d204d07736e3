/*
 * Defines a leaves block that adds its own GROWN flag to the inherited state and, when m_214148_
 * runs, places a hanging propagule from TerraquartzPropaguleBlock at the m_7495_ neighbour of its
 * position. Whether m_6724_ reports true depends on f_54418_, f_54419_ and
 * Config.OPTIMIZATION_MODE together.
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
import net.ixdenia.humbledless_world.Config;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

public class TerraquartzLeavesBlock extends LeavesBlock implements BonemealableBlock {
    /**
     * Registered in m_7926_ and set to false in the constructor's default state.
     */
    public static final BooleanProperty GROWN = BooleanProperty.m_61465_("grown");

    public TerraquartzLeavesBlock(BlockBehaviour.Properties provider) {
        super(provider);
        // Default state: f_54418_ at 7, both inherited booleans false and GROWN false; every
        // property set here must be one that m_7926_ registers.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54418_, 7).m_61124_(f_54419_, false).m_61124_(f_221367_, false).m_61124_(GROWN, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers the three inherited properties plus GROWN; dropping any of them leaves the
        // constructor setting a property the state does not have.
        builder.m_61104_(f_54418_, f_54419_, f_221367_).m_61104_(GROWN);
    }

    @Override
    public boolean m_7370_(LevelReader p_153011_, BlockPos p_153012_, BlockState p_153013_, boolean p_153014_) {
        // Result comes only from m_60795_ on the state found at the m_7495_ neighbour of
        // p_153012_.
        return p_153011_.m_8055_(p_153012_.m_7495_()).m_60795_();
    }

    @Override
    public boolean m_214167_(Level level, RandomSource randomSource, BlockPos pos, BlockState state) {
        // Always true, whatever the random source gives.
        return true;
    }

    @Override
    public boolean m_6724_(BlockState state) {
        // Example: f_54418_ equal to 7 with f_54419_ false gives true, unless
        // Config.OPTIMIZATION_MODE is on, which makes it false for every state.
        return state.m_61143_(f_54418_) == 7 && !state.m_61143_(f_54419_) && !Config.OPTIMIZATION_MODE.get();
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource randomSource, BlockPos pos, BlockState state) {
        HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get().m_49966_().m_61124_(GROWN, true);
        // Writes a hanging propagule at AGE 0, from createNewHangingPropagule, over whatever
        // occupies pos.m_7495_(), with update flag 2.
        level.m_7731_(pos.m_7495_(), TerraquartzPropaguleBlock.createNewHangingPropagule(), 2);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        super.m_213898_(state, level, pos, random);
        if (level.m_8055_(pos.m_7495_()).m_60713_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get()))
            state.m_61124_(GROWN, true);
    }
}
