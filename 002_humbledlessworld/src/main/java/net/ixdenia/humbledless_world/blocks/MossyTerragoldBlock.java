/*
 * A bush-type block whose selection and collision box is a 6 by 10 by 6 pixel pillar centred on
 * the block. getShape moves that box by the state's offset, so the box follows the random shift
 * the plant is drawn with. PlanteraFlowerBlock inherits this shape.
 */
package net.ixdenia.humbledless_world.blocks;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Small moss plant that grows on dirt-like ground; it is also an altar ingredient.
 */
public class MossyTerragoldBlock extends BushBlock {
    public static final MapCodec<MossyTerragoldBlock> CODEC = simpleCodec(MossyTerragoldBlock::new);
    /**
     * In pixels out of 16: 5 to 11 on x and z gives 6 wide, and 0 to 10 gives 10 tall.
     */
    private static final VoxelShape SHAPE = Block.box(5.0, 0.0, 5.0, 11.0, 10.0, 11.0);

    public MossyTerragoldBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        Vec3 offset = state.getOffset(level, pos);
        return SHAPE.move(offset.x, offset.y, offset.z);
    }
}
