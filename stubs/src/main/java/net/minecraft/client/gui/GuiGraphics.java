// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Records every draw call, with the shader colour set at the time. */
public class GuiGraphics {
    public record Draw(String kind, Object what, int x, int y, int width, int height, List<Float> shaderColor) {}

    public final List<Draw> draws = new ArrayList<>();
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();

    /**
     * The buffer argument is ignored and nothing is drawn. Unlike the game's GuiGraphics, each
     * draw call here only appends a Draw to draws.
     */
    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource buffer) { this.minecraft = minecraft; }

    private void record(String kind, Object what, int x, int y, int w, int h) { float[] c = RenderSystem.getShaderColor();
        draws.add(new Draw(kind, what, x, y, w, h, List.of(c[0], c[1], c[2], c[3]))); }

    public PoseStack pose() { return pose; }
    public int guiWidth() { return minecraft.getWindow().getGuiScaledWidth(); }
    public int guiHeight() { return minecraft.getWindow().getGuiScaledHeight(); }

    public void blit(ResourceLocation tex, int x, int y, int u, int v, int w, int h) { record("blit", tex, x, y, w, h); }
    public void blit(ResourceLocation tex, int x, int y, int blitOffset, int u, int v, int w, int h) { record("blit", tex, x, y, w, h); }
    public void blit(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) { record("blit", tex, x, y, w, h); }
    public void blit(ResourceLocation tex, int x, int y, int blitOffset, float u, float v, int w, int h, int texW, int texH) { record("blit", tex, x, y, w, h); }
    public void blit(ResourceLocation tex, int x, int y, int w, int h, float u, float v, int uW, int vH, int texW, int texH) { record("blit", tex, x, y, w, h); }
    /**
     * The game's fill swaps reversed corners before drawing. Here, x2 < x1 or y2 < y1 gives a
     * negative width or height in the recorded Draw.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) { record("fill", color, x1, y1, x2 - x1, y2 - y1); }
    public int drawString(Font font, String text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }
    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) { record("text", text, x, y, font.width(text), font.lineHeight); return x + font.width(text); }
    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text.getString(), x, y, color, true); }
    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text.getString(), x, y, color, shadow); }
    public void renderItem(ItemStack stack, int x, int y) { record("item", stack, x, y, 16, 16); }
}
