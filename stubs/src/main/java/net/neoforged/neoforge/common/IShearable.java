// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.common;

/** Marks what shears can act on (the program's shearable mobs); its hooks keep their defaults here. */
public interface IShearable {
}
