// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.FluidType;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid(new FluidType("block.minecraft.air")) {
        @Override protected BlockState createLegacyBlock(FluidState state) { return Blocks.AIR.defaultBlockState(); }
    });
    public static final FlowingFluid WATER = register("water", new FlowingFluid(new FluidType("block.minecraft.water"), () -> Blocks.WATER.defaultBlockState()));
    /**
     * Lava's block is air in this stub, whereas in the game lava fluid states become lava blocks.
     */
    public static final FlowingFluid LAVA = register("lava", new FlowingFluid(new FluidType("block.minecraft.lava"), () -> Blocks.AIR.defaultBlockState()));

    private static <T extends Fluid> T register(String id, T fluid) { return Registry.register(BuiltInRegistries.FLUID, new ResourceLocation(id), fluid); }
}
