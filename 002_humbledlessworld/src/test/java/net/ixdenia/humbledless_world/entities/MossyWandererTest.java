/*
 * Covers the Mossy Wanderer: its trade menu filled from the trade data, its repeated sitting and
 * standing, the wandering portal a hit may open, and the spawner that brings one to a player.
 * wanderer() lays a grass field and adds one wanderer at its centre, and tickUntil advances the
 * host until a condition holds or a tick limit runs out. Because ServerLevelMixin's injection is
 * not woven into ServerLevel here, wanderersAfterCustomSpawners calls its handler directly through
 * reflection. The spawner test drives it through the shared
 * PlayerManager.timeSinceWentToHumbledless counter.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.MossyWanderer;
import net.ixdenia.humbledless_world.entities.technical.WanderingPortalEntity;
import net.ixdenia.humbledless_world.events.PlayerManager;
import net.ixdenia.humbledless_world.gui.WandererTradeMenu;
import net.ixdenia.humbledless_world.gui.options.TradeOptionsReader;
import net.ixdenia.humbledless_world.mixin.ServerLevelMixin;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The Mossy Wanderer trades, sits and stands, escapes through a wandering portal, and its spawner (through ServerLevelMixin) brings it. */
class MossyWandererTest {
    private final Host host = new Host();

    /**
     * A 49 by 49 grass field at y 63 gives the wanderer ground to stroll and sit on.
     */
    private MossyWanderer wanderer() {
        for (int x = -24; x <= 24; x++) for (int z = -24; z <= 24; z++) host.level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
        MossyWanderer wanderer = HumbledlessWorldEntities.MOSSY_WANDERER.get().create(host.level);
        wanderer.moveTo(0.5, 64, 0.5);
        host.level.addFreshEntity(wanderer);
        return wanderer;
    }

    /**
     * Checks before each tick and stops as soon as the condition holds; the final check's result
     * is returned so the caller can assert it with a message.
     */
    private boolean tickUntil(BooleanSupplier done, int max) {
        for (int i = 0; i < max && !done.getAsBoolean(); i++) host.tick(1);
        return done.getAsBoolean();
    }

    @Test
    void rightClickOpensTheTradeMenuWithOffersFromTheTradeData() {
        MossyWanderer wanderer = wanderer();
        ServerPlayer player = host.player(new BlockPos(1, 64, 0));
        assertTrue(wanderer.interact(player, InteractionHand.MAIN_HAND).consumesAction());
        WandererTradeMenu menu = assertInstanceOf(WandererTradeMenu.class, player.containerMenu);
        assertSame(wanderer, menu.wanderer);
        // Offers are compared as "count item" strings, so a slot matches an offer on item and
        // count alone, whatever other data the stacks carry.
        List<String> offers = TradeOptionsReader.loadTradeData().stream().map(s -> s.getCount() + " " + s.getItem()).toList();
        // Each of the TRADE_SLOTS slots must show one of the loaded offers, though not all offers
        // need to appear.
        for (int i = 0; i < WandererTradeMenu.TRADE_SLOTS; i++) {
            ItemStack ware = menu.getSlot(i).getItem();
            assertTrue(offers.contains(ware.getCount() + " " + ware.getItem()), ware + " is one of the offers");
        }
    }

    @Test
    void sitsDownAndStandsUpAgain() {
        // Between its sits it plays its idle animations, which leave it free to sit again.
        MossyWanderer wanderer = wanderer();
        for (int round = 0; round < 3; round++) {
            // Up to 700 ticks for each change of pose; three rounds show it can sit again after
            // standing.
            assertTrue(tickUntil(wanderer::isSitting, 700), "it sits down");
            assertEquals(Pose.SITTING, wanderer.getPose());
            // Sitting lowers its bounding box from 1.8 to 1 block, as the stand-up check below
            // shows.
            assertEquals(1.0F, wanderer.getBbHeight(), "sitting it is 1 block tall");
            assertTrue(wanderer.getNavigation().isDone(), "a sitting wanderer does not stroll");
            assertTrue(tickUntil(() -> !wanderer.isSitting(), 700), "it stands up");
            assertEquals(1.8F, wanderer.getBbHeight());
        }
        // Removed so it takes no further part in the level.
        wanderer.discard();
    }

    @Test
    void aHitMayOpenAWanderingPortalItEscapesThrough() {
        MossyWanderer wanderer = wanderer();
        ServerPlayer player = host.player(new BlockPos(3, 64, 0));
        host.tick(1);
        List<WanderingPortalEntity> portals = List.of();
        // Up to 40 hits, stopping at the first portal found within 3 blocks of the wanderer's box;
        // at even odds per hit, 40 misses in a row are practically impossible.
        for (int i = 0; i < 40 && portals.isEmpty(); i++) {
            player.attack(wanderer);
            portals = host.level.getEntitiesOfClass(WanderingPortalEntity.class, wanderer.getBoundingBox().inflate(3));
        }
        assertEquals(1, portals.size(), "half of the hits open a portal");
        // The portal opens exactly 2 blocks from the wanderer's position at the moment of the hit.
        assertEquals(2, Math.sqrt(portals.get(0).distanceToSqr(wanderer.position())), 1e-6, "two blocks ahead of it");
        assertTrue(wanderer.getDeltaMovement().horizontalDistance() > 1, "it dashes into the portal");
        // 25 ticks later the portal and the wanderer must both be removed from the level.
        host.tick(25);
        assertTrue(portals.get(0).isRemoved() && wanderer.isRemoved(), "both are gone after 25 ticks");
    }

    /** Runs ServerLevelMixin's injection as its target ServerLevel.tickCustomSpawners returns (mixins are not woven here). */
    private static long wanderersAfterCustomSpawners(ServerLevel level) throws Exception {
        // An anonymous subclass whose getLevel returns the given level, so the handler works on
        // that level as it would inside a ServerLevel.
        ServerLevelMixin mixin = new ServerLevelMixin() {
            @Override
            public ServerLevel getLevel() {
                return level;
            }
        };
        // The handler is private, so it is found by its exact parameter list (two booleans and a
        // CallbackInfo) and opened for the call.
        Method tickSpawner = ServerLevelMixin.class.getDeclaredMethod("tickSpawner", boolean.class, boolean.class, CallbackInfo.class);
        tickSpawner.setAccessible(true);
        // Both flags are passed as true, with a non-cancellable CallbackInfo named after the
        // target method.
        tickSpawner.invoke(mixin, true, true, new CallbackInfo("tickCustomSpawners", false));
        // Counts every wanderer in the level, so the count includes wanderers from earlier calls.
        return level.getAllEntities().stream().filter(e -> e instanceof MossyWanderer).count();
    }

    @Test
    void theSpawnerBringsOneToAPlayerLongInTheDimensionAndNotBefore() throws Exception {
        ServerLevel humbledless = host.server.getLevel(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL);
        // The player is made directly in the dimension's level rather than through host.player, so
        // the dimension counter applies to it.
        ServerPlayer player = new ServerPlayer(host.server, humbledless, "Steve");
        player.moveTo(0.5, 80, 0.5);
        humbledless.setBlock(new BlockPos(0, 79, 0), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
        humbledless.addFreshEntity(player);
        // The live shared map from player UUID to ticks spent in the dimension; the test writes to
        // it to skip the wait.
        Map<UUID, Integer> time = PlayerManager.timeSinceWentToHumbledless;
        host.tick(20);
        // 20 ticks in the dimension give a count of exactly 20.
        assertEquals(20, time.get(player.getUUID()), "the counter runs while the player is in the dimension");
        time.put(player.getUUID(), 24000);
        // At exactly 24000, twenty spawner runs bring none, so the counter must go past 24000.
        for (int i = 0; i < 20; i++) assertEquals(0, wanderersAfterCustomSpawners(humbledless), "not before the counter passes 24000");
        time.put(player.getUUID(), Integer.MAX_VALUE);
        // With the counter surely past the limit, the spawner runs until a visit resets the
        // counter to 0, up to 20 times.
        for (int i = 0; i < 20 && time.get(player.getUUID()) != 0; i++) wanderersAfterCustomSpawners(humbledless);
        // One more run after the reset still finds exactly one, so a reset counter brings no
        // second wanderer.
        assertEquals(1, wanderersAfterCustomSpawners(humbledless), "one came");
        assertEquals(0, time.get(player.getUUID()), "a visit resets the counter");
        Entity wanderer = humbledless.getAllEntities().stream().filter(e -> e instanceof MossyWanderer).findFirst().orElseThrow();
        // The player is at y 80, so y 90 to 97 is 10 to 17 blocks above it, and the x offset from
        // 0.5 is at most 10.
        assertTrue(wanderer.getY() >= 90 && wanderer.getY() <= 97 && Math.abs(wanderer.getX() - 0.5) <= 10, "10 to 17 blocks above, up to 10 off");
        // The arrival is announced as the first action bar message the player received.
        assertEquals(Component.translatable("trader.humbledless_world.mossy_wanderer.appeared"), player.actionBarMessages.get(0));
    }
}
