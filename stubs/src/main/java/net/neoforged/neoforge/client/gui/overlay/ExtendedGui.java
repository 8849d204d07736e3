// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

/** The in-game GUI the overlays are drawn for. */
public class ExtendedGui {
    private final Minecraft minecraft;

    public ExtendedGui(Minecraft minecraft) { this.minecraft = minecraft; }

    public Minecraft getMinecraft() { return minecraft; }
}
