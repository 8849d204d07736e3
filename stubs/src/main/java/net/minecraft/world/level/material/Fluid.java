// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Fluid {
    private final FluidState defaultState = new FluidState(this, false);
    private final FluidType fluidType;

    protected Fluid(FluidType fluidType) { this.fluidType = fluidType; }
    public FluidState defaultFluidState() { return defaultState; }
    public FluidType getFluidType() { return fluidType; }
    /**
     * Always 5 here for every fluid, unlike Minecraft, where lava waits longer.
     */
    public int getTickDelay(LevelReader level) { return 5; }
    public boolean isSource(FluidState state) { return false; }
    protected abstract BlockState createLegacyBlock(FluidState state);
}
