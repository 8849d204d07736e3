/*
 * Fires the soul stealer bow by starting use, ticking the host for the draw time and releasing. A
 * one-tick draw shoots nothing. A 20-tick draw spawns a SoulStealerBowEntity with base damage 2,
 * uses one arrow, and with the FlowerUpgrade tag set to 1 the damage is 4. With no arrows nothing
 * is shot.
 */
package net.ixdenia.humbledless_world.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.technical.SoulStealerBowEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The soul stealer bow: drawn by the use the game starts on a right-click, held while the host ticks, released. */
class SoulStealerBowTest {
    private final Host host = new Host();

    /**
     * Adds arrows only for a positive count, since the 0 case tests an inventory with no arrows in
     * it.
     */
    private ServerPlayer archer(int arrows) {
        host.level.setBlock(new BlockPos(0, 63, 0), Blocks.DIRT.defaultBlockState(), 3);
        ServerPlayer player = host.player(new BlockPos(0, 64, 0));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HumbledlessWorldItems.SOUL_STEALER_BOW.get()));
        if (arrows > 0) player.getInventory().add(new ItemStack(HumbledlessWorldItems.SOUL_STEALER_ARROW.get(), arrows));
        return player;
    }

    /**
     * The ticks between use and release are the draw time the bow measures at release.
     */
    private void drawAndRelease(ServerPlayer player, int ticks) {
        player.getMainHandItem().use(host.level, player, InteractionHand.MAIN_HAND);
        host.tick(ticks);
        player.releaseUsingItem();
    }

    /**
     * Lists the shots in the level's entity order, so get(1) is the second one fired.
     */
    private List<SoulStealerBowEntity> shots() {
        return host.level.getAllEntities().stream().filter(e -> e instanceof SoulStealerBowEntity).map(e -> (SoulStealerBowEntity) e).toList();
    }

    @Test
    void drawnAndReleasedItShootsASoulStealerArrow() {
        ServerPlayer player = archer(8);
        // a tap shoots nothing
        drawAndRelease(player, 1);
        assertEquals(0, shots().size());
        drawAndRelease(player, 20);
        assertEquals(1, shots().size());
        // Base damage of an unupgraded 20-tick shot.
        assertEquals(2.0, shots().get(0).getBaseDamage());
        // One of the eight arrows is used, leaving 7.
        assertEquals(7, player.getProjectile(player.getMainHandItem()).getCount());
        // upgraded with the damage ability, the shot hits harder
        player.getMainHandItem().getOrCreateTag().putInt("FlowerUpgrade", 1);
        drawAndRelease(player, 20);
        // The upgrade doubles the base damage, from 2.0 to 4.0.
        assertEquals(4.0, shots().get(1).getBaseDamage());
    }

    @Test
    void withoutArrowsItDrawsAndShootsNothing() {
        ServerPlayer player = archer(0);
        drawAndRelease(player, 20);
        assertFalse(player.isUsingItem());
        // With no ammunition the release spawns no arrow entity.
        assertEquals(0, shots().size());
    }
}
