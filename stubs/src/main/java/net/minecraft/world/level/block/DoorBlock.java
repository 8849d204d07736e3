// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * No facing, open, hinge or half state here, unlike Minecraft's door.
 */
public class DoorBlock extends Block {
    private final BlockSetType type;

    public DoorBlock(BlockSetType type, Properties properties) { super(properties); this.type = type; }
    public BlockSetType type() { return type; }
}
