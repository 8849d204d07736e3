/*
 * A bush-type stalk segment with a full-height, 6 pixel wide box, allowed on ZENTEREAU_CAN_STAY_ON
 * ground or on another segment of the same block, so segments stack into a column.
 */
package net.ixdenia.humbledless_world.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;

/**
 * One segment of a zenterearia stalk. ZentereariaFlowerFeature stacks these 3 to 12 high, so a
 * segment stands on zentereau ground or on another segment.
 */
public class ZentereariaPlant extends BushBlock {
    public static final MapCodec<ZentereariaPlant> CODEC = simpleCodec(ZentereariaPlant::new);
    /**
     * It runs from 0 to 16 in y, the whole block height, so stacked segments form one unbroken
     * column 6 pixels thick.
     */
    private static final VoxelShape SHAPE = Block.box(5.0, 0.0, 5.0, 11.0, 16.0, 11.0);

    public ZentereariaPlant(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // state.is(this) lets a segment rest on another segment; the bloom is a different block,
        // so a segment cannot stand on a flower.
        return state.is(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON) || state.is(this);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
