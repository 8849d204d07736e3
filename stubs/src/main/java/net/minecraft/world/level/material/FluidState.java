// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid type;
    private final boolean source;

    FluidState(Fluid type, boolean source) { this.type = type; this.source = source; }
    public Fluid getType() { return type; }
    public boolean isSource() { return source; }
    public boolean isEmpty() { return type == Fluids.EMPTY; }
    public boolean is(Fluid fluid) { return type == fluid; }
    public boolean is(TagKey<Fluid> tag) { return net.minecraft.core.registries.BuiltInRegistries.FLUID.wrapAsHolder(type).is(tag); }
    /**
     * Here every non-source state gives 7, while the game reads the state's level, 1 to 8.
     */
    public int getAmount() { return isEmpty() ? 0 : source ? 8 : 7; }
    public BlockState createLegacyBlock() { return type.createLegacyBlock(this); }
}
