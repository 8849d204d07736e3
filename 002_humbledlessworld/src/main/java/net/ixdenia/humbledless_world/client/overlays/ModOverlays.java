package net.ixdenia.humbledless_world.client.overlays;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.gui.overlay.IGuiOverlay;
import net.ixdenia.humbledless_world.Config;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;

/**
 * The mod's GUI overlays, registered above all vanilla overlays by ClientEvents. Both read the
 * local player from the GUI on every frame. Config offsets are taken from the centre of the
 * scaled screen.
 */
public class ModOverlays {
    private static final ResourceLocation GREENNESS_OUTLINE = new ResourceLocation("humbledless_world", "textures/gui/greenness_outline.png");
    /**
     * The fill below is cut from this width, so it must match the bar texture's width.
     */
    private static final int BAR_WIDTH = 182;
    private static final int BAR_HEIGHT = 5;
    private static final int LETTER_SIZE = 16;

    /**
     * Runs on every GUI render on the client while the local player is set.
     */
    public static final IGuiOverlay GREENNESS_OVERLAY = (gui, guiGraphics, partialTick, w, h) -> {
        Player player = gui.getMinecraft().player;
        if (GreennessBarData.isShouldBeDisplayed(player)) {
            // This is read once, so the alpha and the fill width use the same value in a frame.
            float cause = (float) player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get());
            // Depth testing and depth writes are off and alpha blending is on, so the full-screen
            // texture layers translucently over what is already drawn.
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.defaultBlendFunc();
            RenderSystem.enableBlend();
            RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                    GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            // The attribute value becomes the overlay's alpha: 0 hides it and 1 shows it fully.
            RenderSystem.setShaderColor(1f, 1f, 1f, cause);
            // Stretched to w by h, so the image's own resolution does not matter.
            guiGraphics.blit(GREENNESS_OUTLINE, 0, 0, -90, 0.0f, 0.0f, w, h, w, h);
            // The bar is drawn opaque: the background first, then the bar cut to the cause value
            // (0 to 1), at the configured offset from the screen centre.
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            // x and y are the bar's top-left corner. With w = 320 and an offset of -91, x is 69
            // and the bar is centred.
            int x = w / 2 + Config.X_COORDINATE_OF_GREENNESS_OVERLAY();
            int y = h / 2 + Config.Y_COORDINATE_OF_GREENNESS_OVERLAY();
            guiGraphics.blit(GreennessBarData.getBarTexture(2), x, y, 0.0f, 0.0f, BAR_WIDTH, BAR_HEIGHT, BAR_WIDTH, BAR_HEIGHT);
            // The cast truncates: a cause of 0.5 fills 91 pixels and 0.999 fills 181. The texture
            // width stays 182, so the left part is cut rather than squeezed.
            guiGraphics.blit(GreennessBarData.getBarTexture(1), x, y, 0.0f, 0.0f, (int) (cause * BAR_WIDTH), BAR_HEIGHT, BAR_WIDTH, BAR_HEIGHT);
            // Blend, depth writes and depth test are put back, so overlays drawn later start from
            // the usual state. These must stay paired with the changes above.
            RenderSystem.disableBlend();
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
        }
    };

    /**
     * Shows the mouse button of the spell combo in progress (L or R) at the configured offset from
     * the screen centre; once doubleLetter is set the letter is shown a second time beside it.
     */
    public static final IGuiOverlay MOUSE_CASTER_OVERLAY = (gui, guiGraphics, partialTick, w, h) -> {
        if (gui.getMinecraft().player != null && MouseCasterHudData.isMouseCastingStarted()) {
            int x = w / 2 + Config.X_COORDINATE_OF_OVERLAY();
            int y = h / 2 + Config.Y_COORDINATE_OF_OVERLAY();
            // Blending lets the letter texture's transparent pixels show what is beneath. It is
            // turned off again after drawing.
            RenderSystem.enableBlend();
            // Before any button is set, buttonPressed is 0 and this draws the empty texture.
            guiGraphics.blit(MouseCasterHudData.buttonLocation(), x, y, 0.0f, 0.0f, LETTER_SIZE, LETTER_SIZE, LETTER_SIZE, LETTER_SIZE);
            if (MouseCasterHudData.doubleLetter)
                guiGraphics.blit(MouseCasterHudData.buttonLocation(), x + LETTER_SIZE, y, 0.0f, 0.0f, LETTER_SIZE, LETTER_SIZE, LETTER_SIZE, LETTER_SIZE);
            RenderSystem.disableBlend();
        }
    };
}
