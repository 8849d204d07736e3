/*
 * Checks that starting the mod through the test host leaves its blocks, items, entity, menu,
 * world-gen pieces and creative tab in the game's registries, and that a player added to the level
 * carries the mod's two attributes. Each test builds its own Host, so these checks run against a
 * new server made after the launcher's single start.
 */
package net.ixdenia.humbledless_world;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import org.junit.jupiter.api.Test;

/** The start: the launcher loads the mod as the README's start command does, and its registrations land. */
class StartTest {
    /**
     * JUnit creates a new instance for each test method, so this field gives every test its own
     * server and overworld.
     */
    private final Host host = new Host();

    /**
     * Builds the id from the mod's namespace and the given path; on failure the message names both
     * the path and the registry key it was looked up in.
     */
    private static void assertRegistered(Registry<?> registry, String path) {
        assertTrue(registry.containsKey(new ResourceLocation(HumbledlessWorld.MODID, path)), path + " in " + registry.key());
    }

    @Test
    void registersTheModsContentAndGivesThePlayerItsAttributes() {
        assertRegistered(BuiltInRegistries.BLOCK, "terraquartz_altar");
        assertRegistered(BuiltInRegistries.ITEM, "terraquartz_altar");
        assertRegistered(BuiltInRegistries.ENTITY_TYPE, "spirit_of_humbledless");
        assertRegistered(BuiltInRegistries.BLOCK_ENTITY_TYPE, "terraquartz_altar");
        assertRegistered(BuiltInRegistries.MENU, "wanderer_trade_menu");
        assertRegistered(BuiltInRegistries.FEATURE, "whispersand_mushrooms");
        assertRegistered(BuiltInRegistries.FOLIAGE_PLACER_TYPE, "terraquartz_foliage_placer");
        assertRegistered(BuiltInRegistries.TRUNK_PLACER_TYPE, "terraquartz_trunk_placer");
        assertRegistered(BuiltInRegistries.CREATIVE_MODE_TAB, "humbledless_world_tab");

        // getAttribute gives null for an attribute the player's attribute map does not have, so
        // non-null here means both attributes are attached to players, not only registered.
        ServerPlayer player = host.player(BlockPos.ZERO);
        assertNotNull(player.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()));
        assertNotNull(player.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()));
    }
}
