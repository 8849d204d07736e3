/*
 * Reads the creative tabs as built at start. The mod's tab must hold 75 distinct items, with a
 * fixed first three and last five, and no spawn eggs. The vanilla spawn-egg tab must list exactly
 * the mod's seven eggs, in a fixed order.
 */
package net.ixdenia.humbledless_world.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTabs;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import org.junit.jupiter.api.Test;

/** The creative tabs as the launcher builds them at start: the mod's own tab and what it adds to the spawn-egg tab. */
class TabsTest {
    /**
     * Turns a tab's display stacks into their items, so lists can be compared with the registry
     * holders' items.
     */
    private static List<Item> entries(CreativeModeTab tab) { return tab.getDisplayItems().stream().map(ItemStack::getItem).toList(); }

    @Test
    void theModsTabListsItsEntriesInOrderAndTheSpawnEggsGoToTheVanillaTab() {
        // Tabs are filled during the host's start, so it must exist before getDisplayItems is
        // read.
        new Host();
        CreativeModeTab tab = HumbledlessWorldTabs.HUMBLEDLESS_WORLD_TAB.get();
        List<Item> items = entries(tab);
        // With the distinct count below, there are 75 entries and no duplicates.
        assertEquals(75, items.size());
        assertEquals(75, items.stream().distinct().count());
        // Blocks are compared through asItem(), since a tab lists the block item rather than the
        // block.
        assertEquals(List.of(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get(), HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get().asItem(),
                HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get().asItem()), items.subList(0, 3));
        // subList(70, 75) is indices 70 to 74, the last five of the 75.
        assertEquals(List.of(HumbledlessWorldItems.SOUL_STEALER_BOW.get(), HumbledlessWorldItems.SWORD_OF_WANDERING.get(),
                HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get(), HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get(),
                HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()), items.subList(70, 75));
        // the eggs go only to the spawn-egg tab
        assertTrue(items.stream().noneMatch(item -> item instanceof SpawnEggItem));
        // The whole list is compared, so an extra or reordered egg in that tab fails the test.
        assertEquals(List.of(HumbledlessWorldItems.SKY_GUARDIAN_SPAWN_EGG.get(), HumbledlessWorldItems.TERRAQUARTZ_KEEPER_SPAWN_EGG.get(),
                HumbledlessWorldItems.MOSSY_WANDERER_SPAWN_EGG.get(), HumbledlessWorldItems.WHISPERSAND_NOMAD_SPAWN_EGG.get(),
                HumbledlessWorldItems.RADIANT_BRUTE_SPAWN_EGG.get(), HumbledlessWorldItems.LUSHYBARA_SPAWN_EGG.get(),
                HumbledlessWorldItems.CORALOOM_SERPENT_SPAWN_EGG.get()), entries(BuiltInRegistries.CREATIVE_MODE_TAB.get(CreativeModeTabs.SPAWN_EGGS)));
    }
}
