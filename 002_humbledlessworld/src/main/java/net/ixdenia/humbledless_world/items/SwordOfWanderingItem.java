package net.ixdenia.humbledless_world.items;

import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;

/**
 * A plain iron-tier sword. Its abilities (the Wandering Portal on right-click and the nether-mode
 * toggle cast) live in PlayerManager, which checks for this item.
 */
public class SwordOfWanderingItem extends SwordItem {
    /**
     * Iron's attack bonus of 2 gives 1 + 3 + 2 = 6 damage.
     */
    public SwordOfWanderingItem(Properties properties) {
        // Vanilla sword values: +3 attack damage on top of the tier bonus and an attack speed of
        // -2.4. The durability of 1080 set on the properties wins over the tier's own uses.
        super(Tiers.IRON, 3, -2.4f, properties);
    }
}
