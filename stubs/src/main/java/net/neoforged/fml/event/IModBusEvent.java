// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.fml.event;

/** Marks the events fired on a mod's own bus. */
public interface IModBusEvent {
}
