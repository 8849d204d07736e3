// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/** Colour and the bold/italic/underlined flags; immutable, each with... gives a new style. */
public record Style(Integer color, boolean bold, boolean italic, boolean underlined) {
    public static final Style EMPTY = new Style(null, false, false, false);

    public Integer getColor() { return color; }
    public Style withColor(int rgb) { return new Style(rgb, bold, italic, underlined); }
    public Style withColor(ChatFormatting f) { return f.isColor() ? withColor(f.getColor()) : this; }
    public Style withBold(Boolean b) { return new Style(color, b, italic, underlined); }
    public Style withItalic(Boolean i) { return new Style(color, bold, i, underlined); }
    public Style withUnderlined(Boolean u) { return new Style(color, bold, italic, u); }
    public Style applyFormat(ChatFormatting f) {
        return switch (f) {
            case BOLD -> withBold(true); case ITALIC -> withItalic(true); case UNDERLINE -> withUnderlined(true);
            case RESET -> EMPTY; default -> withColor(f);
        };
    }
}
