package net.ixdenia.humbledless_world.blocks.types;

import net.minecraft.world.level.block.state.properties.BlockSetType;

public class HumbledlessWorldBlockSetType {
    /**
     * Each set type is registered through BlockSetType's static helper so the name resolves when
     * wood types and blocks refer to it.
     */
    public static final BlockSetType TERRAQUARTZ = BlockSetType.m_272115_(new BlockSetType("terraquartz"));
    public static final BlockSetType ZENTEREAU = BlockSetType.m_272115_(new BlockSetType("zentereau"));
}
