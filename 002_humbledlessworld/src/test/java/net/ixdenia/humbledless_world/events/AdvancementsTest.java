package net.ixdenia.humbledless_world.events;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** AdvancementsManager grants the mod's advancements (their JSON ships in the resources) and nothing else. */
class AdvancementsTest {
    @Test
    void grantsEachListedAdvancementAndNothingForAnUnlistedId() {
        Host host = new Host();
        ServerPlayer player = host.player(BlockPos.ZERO);
        // Each id must resolve on the server, which needs its JSON in the resources, and be done
        // after a single call.
        for (ResourceLocation id : List.of(AdvancementsManager.HUMBLEDLESS_WORLD_ADV, AdvancementsManager.SPIRIT_OF_HUMBLEDLESS,
                AdvancementsManager.SPIRIT_OF_HUMBLEDLESS_ADVANCED, AdvancementsManager.TERRAQUARTZ_ALTAR_ADV, AdvancementsManager.PLANTERA_ADV,
                AdvancementsManager.HAPHARADILLO_ADV, AdvancementsManager.SKY_GUARDIAN_ADV, AdvancementsManager.STARLIGHT_BLOCKCASTER,
                AdvancementsManager.RADIANT_BLOCKCASTER, AdvancementsManager.RADIANT_BLOCKCASTER_UPGRADE)) {
            AdvancementsManager.addAdvancement(player, id);
            // The message names the failing id.
            assertTrue(player.getAdvancements().getOrStartProgress(host.server.getAdvancements().get(id)).isDone(), id.toString());
        }
        // an id not on the list is never looked up (looking it up would fail: no such advancement)
        assertDoesNotThrow(() -> AdvancementsManager.addAdvancement(player, new ResourceLocation("humbledless_world", "not_an_advancement")));
    }
}
