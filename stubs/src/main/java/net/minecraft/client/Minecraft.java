// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

/** The client singleton: the last one constructed is getInstance(). Fields keep what the host sets. */
public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Font font = new Font();
    private final Window window;
    private float partialTick;

    public Minecraft(Window window) { this.window = window; instance = this; }
    public Minecraft() { this(new Window(854, 480)); }

    public static Minecraft getInstance() { return instance; }

    public Window getWindow() { return window; }
    /**
     * Always 0 here; Minecraft returns the current frame's partial tick.
     */
    public float getPartialTick() { return partialTick; }
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }
}
