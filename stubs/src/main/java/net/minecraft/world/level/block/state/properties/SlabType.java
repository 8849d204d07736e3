// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block.state.properties;

/** Which half of the block a slab fills, or both. */
public enum SlabType { TOP, BOTTOM, DOUBLE }
