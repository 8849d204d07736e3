package net.ixdenia.humbledless_world.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * The screen of the mossy wanderer's trade menu: the menu's slots drawn over one background
 * texture, with tooltips for the hovered slot.
 */
public class WandererTradeScreen extends AbstractContainerScreen<WandererTradeMenu> {
    /**
     * Drawn from its top-left corner at the screen's image size, 176 by 166 unless changed, which
     * the slot positions in the menu fit.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("humbledless_world", "textures/gui/wanderer_trade.png");

    public WandererTradeScreen(WandererTradeMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // The background is centred: leftPos and topPos come from the screen and image sizes.
        guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // Drawn after super.render so the tooltip sits over the slots and items.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }
}
