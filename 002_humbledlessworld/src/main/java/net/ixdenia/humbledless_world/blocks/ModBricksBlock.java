package net.ixdenia.humbledless_world.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Plain full brick block built by HumbledlessWorldBlocks.brick(); it adds nothing to Block and
 * exists so every brick variant shares one type.
 */
public class ModBricksBlock extends Block {
    /**
     * The properties pass to Block unchanged.
     */
    public ModBricksBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
