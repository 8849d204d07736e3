/*
 * Registers the terraquartz and zentereau wood types, each built on the block set type of the same
 * name.
 */
package net.ixdenia.humbledless_world.blocks.types;

import net.minecraft.world.level.block.state.properties.WoodType;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldSoundEvents;

public class HumbledlessWorldWoodType {
    public static WoodType TERRAQUARTZ = WoodType.register(new WoodType("terraquartz", HumbledlessWorldBlockSetType.TERRAQUARTZ));
    /**
     * Zentereau also passes sound events in this order: ZENTEREAU twice, then the close event,
     * then the open event.
     */
    public static WoodType ZENTEREAU = WoodType.register(new WoodType("zentereau", HumbledlessWorldBlockSetType.ZENTEREAU,
            HumbledlessWorldSoundEvents.ZENTEREAU, HumbledlessWorldSoundEvents.ZENTEREAU,
            HumbledlessWorldSoundEvents.BLOCK_ZENTEREAU_CLOSE, HumbledlessWorldSoundEvents.BLOCK_ZENTEREAU_OPEN));
}
