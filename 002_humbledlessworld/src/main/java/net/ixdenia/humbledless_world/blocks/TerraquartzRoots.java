/*
 * Shares the outline, the BERRIES property and the harvest action between the tip and body blocks
 * of the roots vine; both delegate their use handler to the static use here.
 */
package net.ixdenia.humbledless_world.blocks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public interface TerraquartzRoots {
    /**
     * A 14x14-pixel column spanning the full block height.
     */
    VoxelShape SHAPE = Block.box(1.0, 0.0, 1.0, 15.0, 16.0, 15.0);
    BooleanProperty BERRIES = BlockStateProperties.BERRIES;

    static InteractionResult use(@Nullable Entity entity, BlockState state, Level level, BlockPos pos) {
        // Harvests only when BERRIES is set; otherwise PASS lets the interaction move on to other
        // handlers.
        if (state.getValue(BERRIES)) {
            Block.popResource(level, pos, new ItemStack(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get(), 1));
            // Pitch varies randomly between 0.8 and 1.2 on each pick.
            float f = Mth.randomBetween(level.random, 0.8F, 1.2F);
            level.playSound(null, pos, SoundEvents.CAVE_VINES_PICK_BERRIES, SoundSource.BLOCKS, 1.0F, f);
            BlockState blockstate = state.setValue(BERRIES, false);
            // Clears BERRIES with flag 2 so clients see the emptied block.
            level.setBlock(pos, blockstate, 2);
            // entity may be null, in which case the event carries no source entity; it always
            // carries the new state.
            level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(entity, blockstate));
            // Gives SUCCESS on the client and CONSUME on the server.
            return InteractionResult.sidedSuccess(level.isClientSide);
        } else return InteractionResult.PASS;
    }
}
