/*
 * A bush-type block that may stand on any block in the ZENTEREAU_CAN_STAY_ON tag or on a
 * zenterearia stalk segment, with a fixed 10 by 12 by 10 pixel box.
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
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;

/**
 * The zenterearia bloom. ZentereariaFlowerFeature puts it on top of a stalk or straight onto
 * zentereau ground, so it stays on either.
 */
public class ZentereariaFlower extends BushBlock {
    public static final MapCodec<ZentereariaFlower> CODEC = simpleCodec(ZentereariaFlower::new);
    /**
     * From 3 to 13 on x and z it is 10 pixels wide and centred, and it is 12 of 16 pixels tall;
     * unlike the mossy terragold box, it is never shifted by an offset.
     */
    private static final VoxelShape SHAPE = Block.box(3.0, 0.0, 3.0, 13.0, 12.0, 13.0);

    public ZentereariaFlower(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
        // The tag covers the ground case and the plant check covers the stalk-top case; on any
        // other block below, the bloom cannot be placed or stay.
        return state.is(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON) || state.is(HumbledlessWorldBlocks.ZENTEREARIA_PLANT.get());
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
}
