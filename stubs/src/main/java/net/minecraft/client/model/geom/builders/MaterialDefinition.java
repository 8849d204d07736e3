// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.model.geom.builders;

public class MaterialDefinition {
    final int xTexSize, yTexSize;

    public MaterialDefinition(int xTexSize, int yTexSize) { this.xTexSize = xTexSize; this.yTexSize = yTexSize; }
}
