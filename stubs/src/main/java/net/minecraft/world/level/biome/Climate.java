// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.biome;

public class Climate {
    /** A point in the climate space; the program only hands empty lists of them. */
    public record ParameterPoint() {}
}
