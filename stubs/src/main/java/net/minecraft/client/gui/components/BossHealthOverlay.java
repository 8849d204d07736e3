// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.gui.components;

import com.google.common.collect.Maps;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/** Draws one bar and name per boss event, 19 pixels apart from y = 12, down to a third of the screen. */
public class BossHealthOverlay {
    private static final ResourceLocation BARS = new ResourceLocation("textures/gui/bars.png");
    private final Minecraft minecraft;
    final Map<UUID, LerpingBossEvent> events = Maps.newLinkedHashMap();

    public BossHealthOverlay(Minecraft minecraft) { this.minecraft = minecraft; }

    public void render(GuiGraphics guiGraphics) {
        int width = guiGraphics.guiWidth(), y = 12;
        for (LerpingBossEvent event : events.values()) {
            int x = width / 2 - 91;
            // Only the filled part; Minecraft also draws the empty bar beneath.
            guiGraphics.blit(BARS, x, y, 0, 0, (int) (event.getProgress() * 183.0F), 5);
            guiGraphics.drawString(minecraft.font, event.getName(), width / 2 - minecraft.font.width(event.getName()) / 2, y - 9, 0xFFFFFF);
            y += 19;
            if (y >= guiGraphics.guiHeight() / 3) break;
        }
    }

    public void update(LerpingBossEvent event) { events.put(event.getId(), event); }
}
