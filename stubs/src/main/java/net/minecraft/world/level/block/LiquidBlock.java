// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    protected final FlowingFluid fluid;

    public LiquidBlock(FlowingFluid fluid, Properties properties) { super(properties); this.fluid = fluid; }
    /**
     * Always the source state here; Minecraft picks the fluid state from the block's LEVEL
     * property.
     */
    @Override public FluidState getFluidState(BlockState state) { return fluid.getSource(false); }
    @Override public RenderShape getRenderShape(BlockState state) { return RenderShape.INVISIBLE; }
}
