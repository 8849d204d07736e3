/*
 * Opens a Mossy Wanderer's trade menu on the server side by having a player interact with it. It
 * then builds the screen registered for that menu type and renders one frame, checking the
 * recorded draws. The first blit is the background, centred horizontally for a width of 176. Item
 * draws follow in slot order: the trade slots first, then 36 player inventory slots. Each ware
 * drawn must be the very stack the wanderer holds.
 */
package net.ixdenia.humbledless_world.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.blaze3d.vertex.BufferBuilder;
import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.MossyWanderer;
import net.ixdenia.humbledless_world.gui.WandererTradeMenu;
import net.ixdenia.humbledless_world.gui.WandererTradeScreen;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Right-clicking a Mossy Wanderer opens its trade menu; the screen registered for that menu draws its slots. */
class TradeScreenTest {
    @Test
    void theRegisteredScreenOpensOnAWanderersMenuAndDrawsItsSlots() {
        Host host = new Host();
        ServerPlayer player = host.player(BlockPos.ZERO);
        MossyWanderer wanderer = HumbledlessWorldEntities.MOSSY_WANDERER.get().create(host.level);
        // The wanderer is placed at a block centre next to the player before being added to the
        // level.
        wanderer.moveTo(1.5, 0, 0.5);
        host.level.addFreshEntity(wanderer);
        wanderer.interact(player, InteractionHand.MAIN_HAND);
        // The interaction must leave the wanderer's menu as the player's open container.
        WandererTradeMenu menu = assertInstanceOf(WandererTradeMenu.class, player.containerMenu);

        Minecraft minecraft = new Minecraft();
        WandererTradeScreen screen = assertInstanceOf(WandererTradeScreen.class,
                MenuScreens.getConstructor(HumbledlessWorldMenus.WANDERER_TRADE_MENU.get()).create(menu, player.getInventory(), Component.literal("")));
        minecraft.setScreen(screen);
        GuiGraphics graphics = new GuiGraphics(minecraft, MultiBufferSource.immediate(new BufferBuilder(256)));
        screen.render(graphics, 0, 0, 0.0F);

        GuiGraphics.Draw background = graphics.draws.stream().filter(d -> d.kind().equals("blit")).findFirst().orElseThrow();
        assertEquals("humbledless_world:textures/gui/wanderer_trade.png", background.what().toString());
        // Integer division: on a screen 320 wide, (320 - 176) / 2 puts the background at x 72.
        assertEquals((screen.width - 176) / 2, background.x());
        List<GuiGraphics.Draw> items = graphics.draws.stream().filter(d -> d.kind().equals("item")).toList();
        assertEquals(WandererTradeMenu.TRADE_SLOTS + 36, items.size());
        for (int i = 0; i < WandererTradeMenu.TRADE_SLOTS; i++) {
            // The wares the wanderer was stocked with when the menu opened, side by side in the top row.
            ItemStack ware = (ItemStack) items.get(i).what();
            assertFalse(ware.isEmpty());
            // assertSame means the screen draws the wanderer's own stack, not a copy of it.
            assertSame(wanderer.getCombinedInventory().getStackInSlot(i), ware);
            // Slots sit 18 apart from 62 inside the background's left edge, so slot 2 is at x +
            // 98.
            assertEquals(background.x() + 62 + i * 18, items.get(i).x());
            assertEquals(background.y() + 35, items.get(i).y());
        }
        // The last item drawn, the final player slot, sits 142 below the background's top.
        assertEquals(background.y() + 142, items.get(items.size() - 1).y());
    }
}
