package net.ixdenia.humbledless_world.items;

import net.minecraft.world.item.Item;

/**
 * The spark: the catalyst an absorber is charged with, held in the off hand and left unworn, and
 * an altar ingredient that the altar uses up.
 */
public class HumbledlessSparkItem extends Item {
    /**
     * No behaviour of its own; everything comes from the registered properties.
     */
    public HumbledlessSparkItem(Properties properties) {
        super(properties);
    }
}
