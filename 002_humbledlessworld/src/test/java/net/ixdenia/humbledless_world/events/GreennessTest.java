/*
 * Tests the greenness counters through the event bus. Helpers place a player on a dirt block, then
 * post block-break events or have fresh victims take 100 damage until the static
 * PlayerManager.greennessCause map shows a target value. The single test checks, in order: no gain
 * outside the dimension, gains inside it, delayed health loss at greenness 9, per-player
 * separation, and resets on dimension change.
 */
package net.ixdenia.humbledless_world.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Greenness: breaks and kills in the dimension raise it (a 1-in-8 roll each), high greenness hurts, leaving resets it. */
class GreennessTest {
    private final Host host = new Host();

    /**
     * Running on both sides keeps leftovers of the static maps from leaking into or out of any
     * test.
     */
    @BeforeEach @AfterEach
    void resetCounters() {
        PlayerManager.greennessCause.clear();
        PlayerManager.timeSinceWentToHumbledless.clear();
    }

    private static int greenness(ServerPlayer player) { return PlayerManager.greennessCause.getOrDefault(player.getUUID(), 0); }

    private ServerPlayer playerIn(ServerLevel level) {
        level.setBlock(new BlockPos(0, 63, 0), Blocks.DIRT.defaultBlockState(), 3);
        ServerPlayer player = new ServerPlayer(host.server, level, "Steve");
        player.moveTo(0.5, 64, 0.5);
        level.addFreshEntity(player);
        return player;
    }

    /** Breaks blocks until greenness reaches the target (or the tries run out). */
    private static void breakUntil(ServerPlayer player, int target, int tries) {
        // Stopping once the target is reached lands greenness on the target, since each event adds
        // at most one. The try limit bounds the random rolls, so a missing gain shows up as a
        // failed assertion instead of an endless loop.
        for (int i = 0; i < tries && greenness(player) < target; i++)
            NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player.level(), BlockPos.ZERO, Blocks.DIRT.defaultBlockState(), player));
    }

    /** Kills fresh victims until greenness reaches the target. */
    private void killUntil(ServerPlayer killer, int target) {
        for (int i = 0; i < 400 && greenness(killer) < target; i++)
            new ServerPlayer(host.server, killer.serverLevel(), "Victim").hurt(killer.damageSources().playerAttack(killer), 100);
    }

    @Test
    void breaksAndKillsInTheDimensionRaiseGreennessWhichHurtsAboveEightUntilThePlayerLeaves() {
        ServerPlayer outside = playerIn(host.level);
        // Up to 150 tries makes a zero result here very unlikely to be luck alone.
        breakUntil(outside, 1, 150);
        killUntil(outside, 1);
        assertEquals(0, greenness(outside));

        ServerPlayer player = playerIn(host.server.getLevel(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL));
        ServerPlayer other = playerIn(player.serverLevel());
        breakUntil(player, 1, 400);
        assertEquals(1, greenness(player));
        killUntil(player, 2);
        assertEquals(2, greenness(player));
        breakUntil(player, 8, 2000);
        assertEquals(8, greenness(player));
        // Sixty ticks at greenness 8 leave health full and the time counter at 60.
        host.tick(60);
        assertEquals(player.getMaxHealth(), player.getHealth());
        assertEquals(60, PlayerManager.timeSinceWentToHumbledless.get(player.getUUID()));
        breakUntil(player, 9, 400);
        // Health is still full 59 ticks after reaching 9, and drops on the next tick.
        host.tick(59);
        assertEquals(player.getMaxHealth(), player.getHealth());
        host.tick(1);
        assertTrue(player.getHealth() < player.getMaxHealth());

        assertEquals(0, greenness(other), "each player has their own greenness");

        // a change between other dimensions, or another player leaving, keeps the counters; leaving the dimension resets them
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, Level.NETHER, Level.OVERWORLD));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(other, HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, Level.OVERWORLD));
        assertEquals(9, greenness(player));
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, Level.OVERWORLD));
        assertEquals(0, greenness(player));
        assertEquals(0, PlayerManager.timeSinceWentToHumbledless.get(player.getUUID()));
        // Leaving also brings the HUMBLEDLESS_CAUSE attribute back to 0, besides both counters.
        assertEquals(0, player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()));
    }
}
