/*
 * Picks the greenness bar textures and decides whether the bar is shown for a player.
 */
package net.ixdenia.humbledless_world.client.overlays;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;

public class GreennessBarData {
    private static final ResourceLocation BAR_BACKGROUND = new ResourceLocation("humbledless_world", "textures/gui/greeness_bars/greeness_bar_background.png");
    private static final ResourceLocation BAR = new ResourceLocation("humbledless_world", "textures/gui/greeness_bars/greeness_bar.png");

    /**
     * State 0, or any value other than 1 and 2, falls back to the shared MouseCasterHudData.EMPTY
     * texture.
     */
    public static ResourceLocation getBarTexture(int state) {
        return switch (state) {
            case 1 -> BAR;
            case 2 -> BAR_BACKGROUND;
            default -> MouseCasterHudData.EMPTY;
        };
    }

    /**
     * The null player check runs first, so a missing player gives false instead of a call on null.
     */
    public static boolean isShouldBeDisplayed(Player player) {
        return player != null && player.getAttribute(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()) != null &&
                player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) > 0;
    }
}
