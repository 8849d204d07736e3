// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen;

public interface DensityFunction {
    double compute(FunctionContext context);

    default DensityFunction squeeze() { return new DensityFunctions.Mapped("squeeze", this); }

    interface FunctionContext {
        int blockY();
    }
}
