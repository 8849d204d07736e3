// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.featuresize;

/** The free space a tree needs around its trunk; kept as data. */
public abstract class FeatureSize {
}
