package net.ixdenia.humbledless_world.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The terraquartz portal block: the creative tab's icon and a member of the portals tag.
 */
public class TerraquartzPortalBlock extends Block {
    /**
     * It has no behaviour of its own. The given properties decide everything.
     */
    public TerraquartzPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
