/*
 * Gathers this mod's bootstrap methods for noise settings, density functions, configured features
 * and placed features into one registry set, which the provider writes out as built-in datapack
 * entries during data generation.
 */
package net.ixdenia.humbledless_world.world.dimension.settings;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.ixdenia.humbledless_world.world.worldgen.features.HumbledlessWorldFeatures;
import net.ixdenia.humbledless_world.world.worldgen.features.HumbledlessWorldPlacements;

public class HumbledlessWorldRegistryProvider extends DatapackBuiltinEntriesProvider {
    /**
     * Each add runs its bootstrap against that registry when the set is built, so keys like the
     * custom base noise exist there.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .add(Registries.NOISE_SETTINGS, HumbledlessWorldNoiseGeneratorSettings::bootstrap)
            .add(Registries.DENSITY_FUNCTION, HumbledlessWorldNoiseRouterData::bootstrap)
            .add(Registries.CONFIGURED_FEATURE, HumbledlessWorldFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, HumbledlessWorldPlacements::bootstrap);

    public HumbledlessWorldRegistryProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Only entries in the humbledless_world namespace are written; referenced vanilla keys
        // such as shift_x are not output.
        super(output, registries, BUILDER, Set.of("humbledless_world"));
    }
}
