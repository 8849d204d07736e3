/*
 * Builds a cave-free terrain noise router for a dimension. A custom blended 3D noise is registered
 * as a density function, then looked up again by key. It is faded at the top and bottom of the
 * height range, post-processed, and placed in the router's final density slot, with vanilla
 * temperature and vegetation as the only other live inputs. bootstrap must register the custom key
 * before floatingworlds resolves it.
 */
package net.ixdenia.humbledless_world.world.dimension.settings;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunctions;
import net.minecraft.world.level.levelgen.NoiseRouter;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.synth.BlendedNoise;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class HumbledlessWorldNoiseRouterData {
    /**
     * Without a namespace these keys resolve to vanilla minecraft shift_x and shift_z.
     */
    private static final ResourceKey<DensityFunction> SHIFT_X = createKey("shift_x");
    private static final ResourceKey<DensityFunction> SHIFT_Z = createKey("shift_z");

    private static final ResourceKey<DensityFunction> BASE_3D_NOISE_WORLD = createKey("humbledless_world:base_3d_noise");

    private static ResourceKey<DensityFunction> createKey(String pLocation) {
        return ResourceKey.create(Registries.DENSITY_FUNCTION, new ResourceLocation(pLocation));
    }

    public static void bootstrap(BootstapContext<DensityFunction> pContext) {
        // Unseeded blended noise used as the raw density: horizontal and vertical scale,
        // horizontal and vertical factor, then smear multiplier.
        pContext.register(BASE_3D_NOISE_WORLD, BlendedNoise.createUnseeded(0.4, 0.375, 64.0, 128.0, 6.0));
    }

    protected static NoiseRouter floatingworlds(HolderGetter<DensityFunction> densityFunctions, HolderGetter<NormalNoise.NoiseParameters> noiseParameters) {
        return noNewCaves(densityFunctions, noiseParameters, slideEndLike(getFunction(densityFunctions, BASE_3D_NOISE_WORLD), -64, 320));
    }

    private static DensityFunction getFunction(HolderGetter<DensityFunction> pDensityFunctions, ResourceKey<DensityFunction> pKey) {
        // getOrThrow throws if the key is absent from the lookup; the holder wrapper refers to the
        // registry entry rather than a copy.
        return new DensityFunctions.HolderHolder(pDensityFunctions.getOrThrow(pKey));
    }

    // Fades the density towards the given targets near the top and the bottom of the height range
    private static DensityFunction slide(DensityFunction pRandomDensity, int pMinY, int pMaxY, int pTopStart, int pTopEnd, double pTopTarget, int pBottomStart, int pBottomEnd, double pBottomTarget) {
        // With slideEndLike's values the top gradient runs from 1.0 at y=-64+320-64=192 to 0.1 at
        // y=-64+320+184=440; lerp gives the input density at 1 and the target at 0, so density is
        // untouched up to y=192 and pulled toward -24 above.
        DensityFunction densityfunction1 = DensityFunctions.yClampedGradient(pMinY + pMaxY - pTopStart, pMinY + pMaxY - pTopEnd, 1.0, 0.1);
        DensityFunction densityfunction2 = DensityFunctions.lerp(densityfunction1, pTopTarget, pRandomDensity);
        // Bottom gradient runs from 0 at y=-60 to 1 at y=-32, so density is exactly -0.24 at or
        // below y=-60 and unchanged from y=-32 up.
        DensityFunction densityfunction3 = DensityFunctions.yClampedGradient(pMinY + pBottomStart, pMinY + pBottomEnd, 0.0, 1.0);
        DensityFunction densityfunction4 = DensityFunctions.lerp(densityfunction3, pBottomTarget, densityfunction2);
        return densityfunction4;
    }

    private static DensityFunction slideEndLike(DensityFunction pRandomDensity, int pMinY, int pMaxY) {
        return slide(pRandomDensity, pMinY, pMaxY, 64, -184, -24.0, 4, 32, -0.24);
    }

    private static DensityFunction postProcess(DensityFunction pDensity) {
        DensityFunction densityfunction1 = DensityFunctions.blendDensity(pDensity);
        // Blended and interpolated, scaled by 0.64, then squeeze clamps to [-1,1] and softens the
        // extremes.
        return DensityFunctions.mul(DensityFunctions.interpolated(densityfunction1), DensityFunctions.constant(0.64)).squeeze();
    }

    private static NoiseRouter noNewCaves(HolderGetter<DensityFunction> pDensityFunctions, HolderGetter<NormalNoise.NoiseParameters> pNoiseParameters, DensityFunction pFinalDensity) {
        DensityFunction densityfunction = getFunction(pDensityFunctions, SHIFT_X);
        DensityFunction densityfunction1 = getFunction(pDensityFunctions, SHIFT_Z);
        // Both climate noises share the vanilla shift functions and horizontal scale 0.325.
        DensityFunction densityfunction2 = DensityFunctions.shiftedNoise2d(densityfunction, densityfunction1, 0.325, pNoiseParameters.getOrThrow(Noises.TEMPERATURE));
        DensityFunction densityfunction3 = DensityFunctions.shiftedNoise2d(densityfunction, densityfunction1, 0.325, pNoiseParameters.getOrThrow(Noises.VEGETATION));
        DensityFunction densityfunction5 = postProcess(pFinalDensity);
        // NoiseRouter slots are positional: only temperature (5th), vegetation (6th) and final
        // density (12th) get real functions; barrier, fluid, lava, continents, erosion, depth,
        // ridges, initial density and vein slots are zero.
        return new NoiseRouter(DensityFunctions.zero(), DensityFunctions.zero(), DensityFunctions.zero(), DensityFunctions.zero(), densityfunction2, densityfunction3, DensityFunctions.zero(), DensityFunctions.zero(), DensityFunctions.zero(), DensityFunctions.zero(), DensityFunctions.zero(), densityfunction5, DensityFunctions.zero(), DensityFunctions.zero(), DensityFunctions.zero());

    }

}
