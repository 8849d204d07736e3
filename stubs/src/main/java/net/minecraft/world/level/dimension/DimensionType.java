// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.dimension;

/** The program only names dimension types by key; the type's settings come from its JSON. */
public final class DimensionType {
    /**
     * Fixed true here; Minecraft reads the setting.
     */
    public boolean hasSkyLight() { return true; }
}
