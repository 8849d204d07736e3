// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0), PLANT = new MapColor(7, 31744), COLOR_MAGENTA = new MapColor(16, 11685080),
            COLOR_CYAN = new MapColor(23, 5013401), COLOR_PURPLE = new MapColor(24, 8339378), COLOR_BLUE = new MapColor(25, 3361970),
            COLOR_GREEN = new MapColor(27, 6717235), COLOR_LIGHT_GREEN = new MapColor(19, 8376108), COLOR_BLACK = new MapColor(29, 1644825),
            TERRACOTTA_GREEN = new MapColor(49, 4936495);
    public final int id, col;

    private MapColor(int id, int col) { this.id = id; this.col = col; }
}
