// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class TagManager {
    /** The folder a registry's tags live in: "tags/blocks", "tags/items", ..., else "tags/" + the registry's path. */
    public static String getTagDir(ResourceKey<? extends Registry<?>> registryKey) {
        String path = registryKey.location().getPath();
        return "tags/" + switch (path) { case "block", "item", "fluid", "entity_type", "game_event" -> path + "s"; default -> path; };
    }
}
