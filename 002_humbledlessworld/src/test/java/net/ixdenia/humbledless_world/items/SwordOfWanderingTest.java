/*
 * Uses the sword of wandering through the shared click helpers in BlockcastersTest. A plain
 * right-click opens a normal portal a few blocks ahead and starts a cooldown that blocks a second
 * portal. A cast of one left-click and four right-clicks opens a nether-mode portal. The cast
 * state in MouseCasterHudData is static, so it is reset around each test.
 */
package net.ixdenia.humbledless_world.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.client.overlays.MouseCasterHudData;
import net.ixdenia.humbledless_world.entities.technical.WanderingPortalEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The sword of wandering: right-clicks as the game posts them; the portal opens where the player looks. */
class SwordOfWanderingTest {
    /**
     * A new host for each test, so the portal counts start at zero.
     */
    private final Host host = new Host();

    /**
     * Without this, a cast left running by an earlier test would swallow the first right-click
     * here.
     */
    @BeforeEach @AfterEach
    void clearCast() {
        MouseCasterHudData.reset();
        MouseCasterHudData.ticksDelay = 0;
    }

    /**
     * Puts the player at (0, 64, 0) facing the default yaw 0, which is +Z, with no floor built
     * under them.
     */
    private ServerPlayer swordsman() {
        ServerPlayer player = host.player(new BlockPos(0, 64, 0));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HumbledlessWorldItems.SWORD_OF_WANDERING.get()));
        return player;
    }

    private List<WanderingPortalEntity> portals() {
        return host.level.getAllEntities().stream().filter(e -> e instanceof WanderingPortalEntity).map(e -> (WanderingPortalEntity) e).toList();
    }

    @Test
    void rightClickOpensAPortalAheadThenCoolsDown() {
        ServerPlayer player = swordsman();
        // The helper posts the event and then calls use, as the game does.
        BlockcastersTest.rightClick(player);
        assertEquals(1, portals().size());
        // looking along +Z from eye height 65.62: three blocks ahead is block (0, 65, 3); the portal stands one above
        assertEquals(new Vec3(0, 66, 3), portals().get(0).position());
        assertFalse(portals().get(0).isNetherMode());
        assertTrue(player.getCooldowns().isOnCooldown(HumbledlessWorldItems.SWORD_OF_WANDERING.get()));
        // The second click falls in the cooldown and adds no portal.
        BlockcastersTest.rightClick(player);
        assertEquals(1, portals().size());
    }

    @Test
    void castOfALeftAndFourRightClicksOpensANetherModePortal() {
        ServerPlayer player = swordsman();
        BlockcastersTest.leftClick(player, 1);
        // These three right-clicks, with the left-click before them, don't finish the cast. Each
        // one is taken by the cast, so no plain portal opens.
        for (int i = 0; i < 3; i++) BlockcastersTest.rightClick(player);
        // no portal while the cast runs
        assertEquals(0, portals().size());
        // The fourth right-click finishes the cast and opens the portal in nether mode.
        BlockcastersTest.rightClick(player);
        assertEquals(1, portals().size());
        assertTrue(portals().get(0).isNetherMode());
    }
}
