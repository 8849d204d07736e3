/*
 * Creates and registers the terraquartz and zentereau block set types when the class is
 * initialized, for use by the matching wood types.
 */
package net.ixdenia.humbledless_world.blocks.types;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class HumbledlessWorldBlockSetType {
    public static final BlockSetType TERRAQUARTZ = BlockSetType.register(new BlockSetType("terraquartz"));
    public static final BlockSetType ZENTEREAU = BlockSetType.register(new BlockSetType("zentereau"));
}
