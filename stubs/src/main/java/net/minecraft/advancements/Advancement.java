// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.advancements;

import java.util.List;

/** An advancement's criteria and requirements (each inner list: any one of its criteria). */
public record Advancement(List<String> criteria, List<List<String>> requirements) {
}
