package net.ixdenia.humbledless_world.client.player_managers.overlays;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ixdenia.humbledless_world.client.player_managers.GreennessBarData;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;

/**
 * Runs after every GUI render on the client. The static player is dereferenced whenever
 * isShouldBeDisplayed returns true, so it must be set by then.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class GreennessBarOverlay {
    public static Player player;
    private static final ResourceLocation GREENNESS_OVERLAY = new ResourceLocation("humbledless_world", "textures/gui/greenness_outline.png");

    @SubscribeEvent
    public static void eventHandler(RenderGuiEvent.Post event) {
        int w = event.getWindow().getGuiScaledWidth();
        int h = event.getWindow().getGuiScaledHeight();
        if (GreennessBarData.isShouldBeDisplayed(player)) {
            // Depth testing and depth writes are off and alpha blending is on, so the full-screen
            // texture layers translucently over what is already drawn.
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
            RenderSystem.defaultBlendFunc();
            RenderSystem.enableBlend();
            RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                    GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            // The attribute value becomes the overlay's alpha: 0 hides it and 1 shows it fully.
            RenderSystem.setShaderColor(1f, 1f, 1f,
                    (float) player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()));
            // Stretched to w by h, so the image's own resolution does not matter.
            event.getGuiGraphics().blit(GREENNESS_OVERLAY, 0, 0, -90, 0.0f, 0.0f, w, h, w, h);
        }
    }
}
