// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Declares only some of Minecraft's noise keys; the public class has many more, such as erosion
 * and ridge.
 */
public class Noises {
    public static final ResourceKey<NormalNoise.NoiseParameters> TEMPERATURE = key("temperature");
    public static final ResourceKey<NormalNoise.NoiseParameters> VEGETATION = key("vegetation");
    public static final ResourceKey<NormalNoise.NoiseParameters> CONTINENTALNESS = key("continentalness");
    public static final ResourceKey<NormalNoise.NoiseParameters> SURFACE = key("surface");
    public static final ResourceKey<NormalNoise.NoiseParameters> CALCITE = key("calcite");
    public static final ResourceKey<NormalNoise.NoiseParameters> GRAVEL = key("gravel");
    public static final ResourceKey<NormalNoise.NoiseParameters> POWDER_SNOW = key("powder_snow");
    public static final ResourceKey<NormalNoise.NoiseParameters> PACKED_ICE = key("packed_ice");
    public static final ResourceKey<NormalNoise.NoiseParameters> ICE = key("ice");

    private static ResourceKey<NormalNoise.NoiseParameters> key(String name) { return ResourceKey.create(Registries.NOISE, new ResourceLocation(name)); }
}
