// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Fixed-width metrics: 6 pixels a character, 9 a line. */
public class Font {
    public final int lineHeight = 9;

    /**
     * Minecraft measures each glyph.
     */
    public int width(String text) { return text.length() * 6; }
    public int width(Component text) { return width(text.getString()); }
}
