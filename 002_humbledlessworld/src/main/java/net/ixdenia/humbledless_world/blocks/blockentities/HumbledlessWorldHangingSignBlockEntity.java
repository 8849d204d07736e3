/*
 * Gives the mod's hanging sign its own block entity type: getType returns the mod's registered
 * hanging-sign entry in place of the inherited one, while all other behavior comes from the
 * vanilla superclass.
 */
package net.ixdenia.humbledless_world.blocks.blockentities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.HangingSignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlockEntities;

public class HumbledlessWorldHangingSignBlockEntity extends HangingSignBlockEntity {
    public HumbledlessWorldHangingSignBlockEntity(BlockPos pos, BlockState state) {
        super(pos,state);
    }

    public BlockEntityType<?> getType() {
        return HumbledlessWorldBlockEntities.HANGING_SIGN_BLOCK_ENTITIES.get();
    }
}
