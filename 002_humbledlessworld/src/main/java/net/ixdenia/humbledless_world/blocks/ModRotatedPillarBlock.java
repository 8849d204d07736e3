/*
 * Defines a pillar block that never reports itself flammable. When an axe is used on it, it turns
 * the terraquartz and zentereau logs and woods into their stripped forms along the same axis.
 */
package net.ixdenia.humbledless_world.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ToolAction;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

import org.jetbrains.annotations.Nullable;

public class ModRotatedPillarBlock extends RotatedPillarBlock {
    public ModRotatedPillarBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Reports non-flammable for every face and state.
     */
    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return false;
    }

    @Nullable
    @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ToolAction toolAction, boolean simulate) {
        // The check is on the held item being an AxeItem, not on toolAction. Copying AXIS keeps a
        // log that lies along X lying along X after stripping. Stripped variants are not listed,
        // so they and any other block fall through to the superclass.
        if (context.getItemInHand().getItem() instanceof AxeItem) {
            if (state.is(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()))
                return (HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG.get().defaultBlockState().setValue(AXIS,state.getValue(AXIS)));
            if (state.is(HumbledlessWorldBlocks.TERRAQUARTZ_WOOD.get()))
                return (HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_WOOD.get().defaultBlockState().setValue(AXIS,state.getValue(AXIS)));
            if (state.is(HumbledlessWorldBlocks.ZENTEREAU_LOG.get()))
                return (HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG.get().defaultBlockState().setValue(AXIS,state.getValue(AXIS)));
            if (state.is(HumbledlessWorldBlocks.ZENTEREAU_WOOD.get()))
                return (HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_WOOD.get().defaultBlockState().setValue(AXIS,state.getValue(AXIS)));
        }
        return super.getToolModifiedState(state, context, toolAction, simulate);
    }
}
