// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidType;

/** One fluid object stands for both the source and the flowing form. */
public class FlowingFluid extends Fluid {
    private final FluidState source = new FluidState(this, true);
    private final Supplier<BlockState> block;

    public FlowingFluid(FluidType fluidType, Supplier<BlockState> block) { super(fluidType); this.block = block; }
    /**
     * The falling flag is ignored here, unlike Minecraft, which sets the FALLING property on the
     * source state.
     */
    public FluidState getSource(boolean falling) { return source; }
    @Override public boolean isSource(FluidState state) { return state.isSource(); }
    @Override protected BlockState createLegacyBlock(FluidState state) { return block.get(); }
}
