// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/** Density functions kept as a tree of records; noises sample 0 (no terrain generation in the stand-in). */
public final class DensityFunctions {
    private DensityFunctions() {}

    public static DensityFunction zero() { return constant(0.0); }
    public static DensityFunction constant(double value) { return new Constant(value); }
    public static DensityFunction yClampedGradient(int fromY, int toY, double fromValue, double toValue) { return new YClampedGradient(fromY, toY, fromValue, toValue); }
    public static DensityFunction lerp(DensityFunction delta, double start, DensityFunction end) { return new Lerp(delta, start, end); }
    public static DensityFunction mul(DensityFunction a, DensityFunction b) { return new Mul(a, b); }
    public static DensityFunction interpolated(DensityFunction input) { return new Mapped("interpolated", input); }
    public static DensityFunction blendDensity(DensityFunction input) { return new Mapped("blend_density", input); }
    public static DensityFunction shiftedNoise2d(DensityFunction shiftX, DensityFunction shiftZ, double xzScale, Holder<NormalNoise.NoiseParameters> noise) { return new ShiftedNoise(shiftX, shiftZ, xzScale, noise); }

    public record Constant(double value) implements DensityFunction {
        @Override public double compute(FunctionContext c) { return value; }
    }
    public record YClampedGradient(int fromY, int toY, double fromValue, double toValue) implements DensityFunction {
        @Override public double compute(FunctionContext c) { double t = Mth.clamp((double) (c.blockY() - fromY) / (toY - fromY), 0.0, 1.0); return fromValue + t * (toValue - fromValue); }
    }
    public record Lerp(DensityFunction delta, double start, DensityFunction end) implements DensityFunction {
        @Override public double compute(FunctionContext c) { double d = delta.compute(c); return start + d * (end.compute(c) - start); }
    }
    public record Mul(DensityFunction a, DensityFunction b) implements DensityFunction {
        @Override public double compute(FunctionContext c) { return a.compute(c) * b.compute(c); }
    }
    /** interpolated / blend_density pass the input through; squeeze clamps to [-1, 1] and softens it. */
    public record Mapped(String type, DensityFunction input) implements DensityFunction {
        @Override public double compute(FunctionContext c) {
            double v = input.compute(c);
            if (!type.equals("squeeze")) return v;
            double x = Mth.clamp(v, -1.0, 1.0);
            return x / 2.0 - x * x * x / 24.0;
        }
    }
    public record ShiftedNoise(DensityFunction shiftX, DensityFunction shiftZ, double xzScale, Holder<NormalNoise.NoiseParameters> noise) implements DensityFunction {
        /**
         * Always gives 0 in this stub, while Minecraft samples the noise at x and z, offset by
         * shiftX and shiftZ and scaled by xzScale.
         */
        @Override public double compute(FunctionContext c) { return 0.0; }
    }
    public record HolderHolder(Holder<DensityFunction> function) implements DensityFunction {
        @Override public double compute(FunctionContext c) { return function.value().compute(c); }
    }
}
