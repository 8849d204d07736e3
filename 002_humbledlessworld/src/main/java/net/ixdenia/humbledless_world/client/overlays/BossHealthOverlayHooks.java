/*
 * Draws a frame texture at the boss-bar rows for bars whose name contains a marker character and
 * whose color is one of four listed colors. Rows start at y = 12 and step by 19 scaled pixels, and
 * the loop stops once the next row would reach a third of the scaled screen height.
 */
package net.ixdenia.humbledless_world.client.overlays;

import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.BossEvent;

public class BossHealthOverlayHooks {
    private static final Set<BossEvent.BossBarColor> COLORED_INFO_FRAMES = Sets.newHashSet(BossEvent.BossBarColor.PURPLE, BossEvent.BossBarColor.GREEN, BossEvent.BossBarColor.RED, BossEvent.BossBarColor.PINK);
    private static final ResourceLocation BOSSBAR_FRAMES = new ResourceLocation("humbledless_world", "textures/gui/spirit_bossbar_frame.png");

    public static void render(Minecraft minecraft, Map<UUID, LerpingBossEvent> mapLerpingBossEvents, GuiGraphics guiGraphics) {
        if (!mapLerpingBossEvents.isEmpty()) {
            int i = minecraft.getWindow().getGuiScaledWidth();
            int j = 12;
            for (LerpingBossEvent lerpingBossEvent : mapLerpingBossEvents.values()) {
                // Centres the 183-pixel frame: with a scaled width of 320, k = 160 - 91 = 69.
                int k = i / 2 - 91;
                if (BossHealthOverlayHooks.shouldDisplayFrame(lerpingBossEvent))
                    guiGraphics.blit(BOSSBAR_FRAMES, k, j - 2, 0.0f, 0.0f, 183, 9, 183, 9);
                j += 19;
                // With getGuiScaledHeight() at 240 the limit is 80, so rows 12, 31, 50 and 69 are used and
                // the loop stops at 88.
                if (j >= minecraft.getWindow().getGuiScaledHeight() / 3)
                    break;
            }
        }
    }

    // Framed bars are the ones whose name carries the sunflower marker and uses one of the listed colors
    private static boolean shouldDisplayFrame(LerpingBossEvent lerpingBossEvent) {
        // Both tests must pass, so a listed color without the marker, or the marker on a BLUE,
        // WHITE or YELLOW bar, gets no frame.
        return lerpingBossEvent.getName().getString().contains("\ud83c\udf3b") && COLORED_INFO_FRAMES.contains(lerpingBossEvent.getColor());
    }
}
