// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record WoodType(String name, BlockSetType setType, SoundType soundType, SoundType hangingSignSoundType, SoundEvent fenceGateClose, SoundEvent fenceGateOpen) {
    private static final Map<String, WoodType> TYPES = new LinkedHashMap<>();
    public static final WoodType OAK = register(new WoodType("oak", BlockSetType.OAK));
    public static final WoodType MANGROVE = register(new WoodType("mangrove", BlockSetType.MANGROVE));

    /**
     * Leaves both fence gate sounds null, while Minecraft's version fills in the standard fence
     * gate close and open sounds.
     */
    public WoodType(String name, BlockSetType setType) { this(name, setType, SoundType.WOOD, SoundType.HANGING_SIGN, null, null); }
    public static WoodType register(WoodType type) { TYPES.put(type.name(), type); return type; }
    public static Stream<WoodType> values() { return TYPES.values().stream(); }
}
