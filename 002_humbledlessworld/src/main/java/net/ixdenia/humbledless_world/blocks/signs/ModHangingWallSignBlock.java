/*
 * A wall-mounted hanging sign of a given wood type that creates this mod's hanging sign block
 * entity instead of the vanilla one.
 */
package net.ixdenia.humbledless_world.blocks.signs;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.ixdenia.humbledless_world.blocks.blockentities.HumbledlessWorldHangingSignBlockEntity;

public class ModHangingWallSignBlock extends WallHangingSignBlock {
    public ModHangingWallSignBlock(BlockBehaviour.Properties pProperties, WoodType pType) {
        // The superclass takes the wood type first, so the two arguments are passed in reverse
        // order.
        super(pType, pProperties);
    }

    /**
     * The wall variant of the hanging sign uses the same block entity type as the ceiling one.
     */
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new HumbledlessWorldHangingSignBlockEntity(pPos, pState);
    }
}
