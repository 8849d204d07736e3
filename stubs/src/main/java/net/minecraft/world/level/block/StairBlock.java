// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/**
 * No state properties here, unlike Minecraft.
 */
public class StairBlock extends Block {
    protected final Block base;
    protected final BlockState baseState;

    public StairBlock(BlockState baseState, Properties properties) { super(properties); this.base = baseState.getBlock(); this.baseState = baseState; }
}
