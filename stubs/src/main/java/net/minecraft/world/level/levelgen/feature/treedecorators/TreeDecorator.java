// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.treedecorators;

/** Decorators are kept as data; the stand-in's tree feature does not run them yet. */
public abstract class TreeDecorator {
}
