/*
 * Loads the wanderer's trade options from the shipped JSON through TradeOptionsReader. It checks
 * the ten item-and-count pairs and that the returned list rejects additions.
 */
package net.ixdenia.humbledless_world.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.gui.options.TradeOptionsReader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The wanderer's trade options, read from the shipped data/humbledless_world/trade_data.json. */
class TradeDataTest {
    @Test
    void readsTheShippedOptionsIntoAFixedList() {
        new Host();
        // The host has to exist first, so the item ids in the JSON resolve against the registry.
        List<ItemStack> options = TradeOptionsReader.loadTradeData();
        // shuffled on every load, so compared in sorted order
        assertEquals(List.of("humbledless_world:enderite_nugget 3", "humbledless_world:guardian_pulp 4", "humbledless_world:haphararoom_fungus 2",
                "humbledless_world:mossy_terragold 2", "humbledless_world:quartzpeach_of_terravine 4", "humbledless_world:sapling_terraquartz_tree 1",
                "humbledless_world:soul_stealer_arrow 8", "humbledless_world:terraquartz_leaves_propagule 1", "humbledless_world:zenterearia_flower 3",
                "minecraft:phantom_membrane 2"),
                options.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()) + " " + s.getCount()).sorted().toList());
        // The returned list is unmodifiable, so callers can't append to it.
        assertThrows(UnsupportedOperationException.class, () -> options.add(ItemStack.EMPTY));
    }
}
