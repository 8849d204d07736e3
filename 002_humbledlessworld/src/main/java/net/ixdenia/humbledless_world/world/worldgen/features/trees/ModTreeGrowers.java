package net.ixdenia.humbledless_world.world.worldgen.features.trees;

import java.util.Optional;

import net.minecraft.world.level.block.grower.TreeGrower;
import net.ixdenia.humbledless_world.world.worldgen.features.HumbledlessWorldFeatures;

/**
 * The mega and flower slots stay empty, so saplings never grow a two-by-two tree and nearby
 * flowers change nothing.
 */
public class ModTreeGrowers {
    /**
     * Grows the regular terraquartz tree, and with a 10% chance the extra rare one built on the
     * terraquartz trunk and foliage placers. The name must be unique among tree growers.
     */
    public static final TreeGrower TERRAQUARTZ = new TreeGrower("terraquartz", 0.1F,
            Optional.empty(), Optional.empty(),
            Optional.of(HumbledlessWorldFeatures.TERRAQUARTZ_TREE), Optional.of(HumbledlessWorldFeatures.TERRAQUARTZ_TREE_EXTRA_RARE),
            Optional.empty(), Optional.empty());
}
