package net.ixdenia.humbledless_world.world.dimension.settings;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseSettings;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

/**
 * Noise settings of the dimension, referenced by the dimension JSON as
 * humbledless_world:humbledless_world. Terrain comes from the floating-worlds router and blocks
 * from the surface rules.
 */
public class HumbledlessWorldNoiseGeneratorSettings {
    /**
     * Same id as the dimension keys but in the noise settings registry, so they do not collide.
     */
    public static final ResourceKey<NoiseGeneratorSettings> HUMBLEDLESS_WORLD_NOISE = ResourceKey.create(Registries.NOISE_SETTINGS, new ResourceLocation("humbledless_world", "humbledless_world"));

    public static void bootstrap(BootstapContext<NoiseGeneratorSettings> context) {
        HolderGetter<DensityFunction> densityFunctions = context.lookup(Registries.DENSITY_FUNCTION);
        HolderGetter<NormalNoise.NoiseParameters> noises = context.lookup(Registries.NOISE);
        // The world spans y -64 to 319; both -64 and 384 are multiples of 16, as noise settings
        // require. The size arguments count quarter-blocks, so cells are 8 blocks wide and 4 high.
        // The trailing flags, in order: mob generation on, aquifers off, ore veins off, and the
        // non-legacy random source.
        context.register(HUMBLEDLESS_WORLD_NOISE, new NoiseGeneratorSettings(
                // World from y -64, 384 blocks high, the range the router's slide is built for.
                // Cells are 2 blocks wide and 1 block high, as for floating islands.
                NoiseSettings.create(-64, 384, 2, 1),
                // Terraquartz is the stone the islands are made of; the surface rules cover it.
                HumbledlessWorldBlocks.TERRAQUARTZ.get().defaultBlockState(),
                Blocks.WATER.defaultBlockState(),
                HumbledlessWorldNoiseRouterData.floatingworlds(densityFunctions, noises),
                // The router leaves the preliminary surface at zero, so the rules must not wait
                // for it.
                HumbledlessWorldSurfaceRuleData.humbledless_worldLike(false),
                List.of(),
                // Sea level 63: below it water fills the gaps between the lower landmasses, where
                // corals grow and coraloom serpents spawn.
                63,
                false,
                // No aquifers and no ore veins; ores come only from the placed features.
                false,
                false,
                false));
    }
}
