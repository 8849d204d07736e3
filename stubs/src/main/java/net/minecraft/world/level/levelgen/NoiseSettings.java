// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen;

/**
 * create does no checks here, unlike Minecraft, whose create throws on an invalid height range.
 */
public record NoiseSettings(int minY, int height, int noiseSizeHorizontal, int noiseSizeVertical) {
    public static NoiseSettings create(int minY, int height, int noiseSizeHorizontal, int noiseSizeVertical) { return new NoiseSettings(minY, height, noiseSizeHorizontal, noiseSizeVertical); }
}
