// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item.enchantment;

public class Enchantment {
    final String id; // its path under minecraft:, the key stacks store
    private final int maxLevel;
    private final boolean curse;

    Enchantment(String id, int maxLevel, boolean curse) { this.id = id; this.maxLevel = maxLevel; this.curse = curse; }
    public String getDescriptionId() { return "enchantment.minecraft." + id; }
}
