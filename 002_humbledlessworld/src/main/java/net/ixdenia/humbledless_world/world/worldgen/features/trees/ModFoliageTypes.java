package net.ixdenia.humbledless_world.world.worldgen.features.trees;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz.TerraquartzFoliagePlacer;

/**
 * TERRAQUARTZ_FOLIAGE_PLACER.get() throws until the registry events have bound it, so nothing may
 * ask a placer for its type before then.
 */
public class ModFoliageTypes {
    /**
     * Foliage placer types go through a deferred register; the holders below resolve only after it
     * is attached to the mod event bus and the registry events fire.
     */
    public static final DeferredRegister<FoliagePlacerType<?>> FOLIAGE_PLACER_REGISTRY = DeferredRegister.create(Registries.FOLIAGE_PLACER_TYPE, "humbledless_world");
    /**
     * Returned by TerraquartzFoliagePlacer.type(), which is how the placer's codec is found.
     */
    public static final DeferredHolder<FoliagePlacerType<?>, FoliagePlacerType<TerraquartzFoliagePlacer>> TERRAQUARTZ_FOLIAGE_PLACER = FOLIAGE_PLACER_REGISTRY.register("terraquartz_foliage_placer", () -> new FoliagePlacerType<>(TerraquartzFoliagePlacer.CODEC));
}
