package net.ixdenia.humbledless_world.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/**
 * The client setup registers the soul stealer bow's "pull" and "pulling" predicates (vanilla gives them to the plain
 * bow only); they follow the draw of the stack being used, and read 0 for another stack or no holder.
 */
class ItemPropertiesTest {
    @Test
    void theSoulStealerBowsPullPredicatesFollowTheDraw() {
        Host host = new Host();
        ServerPlayer player = host.player(BlockPos.ZERO);
        ItemStack bow = new ItemStack(HumbledlessWorldItems.SOUL_STEALER_BOW.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, bow);
        // This gives the bow ammunition so that use can start a draw.
        player.getInventory().add(new ItemStack(HumbledlessWorldItems.SOUL_STEALER_ARROW.get(), 4));
        ItemPropertyFunction pull = ItemProperties.getProperty(bow, new ResourceLocation("pull"));
        ItemPropertyFunction pulling = ItemProperties.getProperty(bow, new ResourceLocation("pulling"));
        // Before use, no draw is running.
        assertEquals(0.0F, pulling.call(bow, null, player, 0));

        bow.use(host.level, player, InteractionHand.MAIN_HAND);
        host.tick(10);
        // After 10 ticks of use the pull is 0.5, half of a full 20-tick draw.
        assertEquals(0.5F, pull.call(bow, null, player, 0), 1e-6F);
        assertEquals(1.0F, pulling.call(bow, null, player, 0));
        // The copy is an equal but separate stack. The predicates only follow the stack actually
        // in use, so it reads 0.
        ItemStack other = bow.copy();
        assertEquals(0.0F, pull.call(other, null, player, 0));
        assertEquals(0.0F, pulling.call(other, null, player, 0));
        // An item frame or a dropped bow has no holder.
        assertEquals(0.0F, pull.call(bow, null, null, 0));
        assertEquals(0.0F, pulling.call(bow, null, null, 0));
    }
}
