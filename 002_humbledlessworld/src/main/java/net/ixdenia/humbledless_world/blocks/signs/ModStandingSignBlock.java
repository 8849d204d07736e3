/*
 * Standing sign that creates this mod's sign block entity instead of the default one.
 */
package net.ixdenia.humbledless_world.blocks.signs;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.ixdenia.humbledless_world.blocks.blockentities.HumbledlessWorldSignBlockEntity;

public class ModStandingSignBlock extends StandingSignBlock {
    public ModStandingSignBlock(BlockBehaviour.Properties pProperties, WoodType pType) {
        // The parent constructor takes the wood type first, so the two arguments swap places here.
        super(pType, pProperties);
    }

    /**
     * Each placed sign gets its own new block entity at its position.
     */
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new HumbledlessWorldSignBlockEntity(pPos, pState);
    }
}
