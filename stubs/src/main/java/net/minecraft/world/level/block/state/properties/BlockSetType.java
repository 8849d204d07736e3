// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * This holds only the name, unlike Minecraft's record.
 */
public record BlockSetType(String name) {
    private static final Map<String, BlockSetType> TYPES = new LinkedHashMap<>();
    public static final BlockSetType OAK = register(new BlockSetType("oak"));
    public static final BlockSetType MANGROVE = register(new BlockSetType("mangrove"));
    public static final BlockSetType IRON = register(new BlockSetType("iron"));

    public static BlockSetType register(BlockSetType type) { TYPES.put(type.name(), type); return type; }
    public static Stream<BlockSetType> values() { return TYPES.values().stream(); }
}
