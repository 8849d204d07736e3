// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.synth;

import net.minecraft.world.level.levelgen.DensityFunction;

/** The 3D terrain noise, kept as its settings; the stand-in samples no noise (0). */
public record BlendedNoise(double xzScale, double yScale, double xzFactor, double yFactor, double smearScaleMultiplier) implements DensityFunction {
    public static BlendedNoise createUnseeded(double xzScale, double yScale, double xzFactor, double yFactor, double smearScaleMultiplier) {
        return new BlendedNoise(xzScale, yScale, xzFactor, yFactor, smearScaleMultiplier);
    }
    @Override public double compute(FunctionContext context) { return 0.0; }
}
