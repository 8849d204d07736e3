// Part of the stand-in host (stubs/): a plain stand-in for Mojang's libraries, written from the program's callers.
package com.mojang.blaze3d.platform;

public final class Window {
    private final int width, height;
    /**
     * Always 1 here, unlike Minecraft.
     */
    private double guiScale = 1.0;

    public Window(int width, int height) { this.width = width; this.height = height; }

    public int getGuiScaledWidth() { return (int) Math.ceil(width / guiScale); }
    public int getGuiScaledHeight() { return (int) Math.ceil(height / guiScale); }
}
