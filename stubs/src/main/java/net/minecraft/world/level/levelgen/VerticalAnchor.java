// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen;

public interface VerticalAnchor {
    /**
     * Takes no argument here, unlike Minecraft's resolveY, which needs a WorldGenerationContext.
     */
    int resolveY();

    static VerticalAnchor absolute(int y) { return new Absolute(y); }

    record Absolute(int y) implements VerticalAnchor {
        @Override public int resolveY() { return y; }
    }
}
