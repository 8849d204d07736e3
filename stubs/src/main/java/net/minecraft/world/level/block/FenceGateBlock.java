// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.WoodType;

/**
 * No facing, open or powered state here, unlike Minecraft's gate.
 */
public class FenceGateBlock extends Block {
    private final WoodType type;

    public FenceGateBlock(WoodType type, Properties properties) { super(properties); this.type = type; }
    public WoodType type() { return type; }
}
