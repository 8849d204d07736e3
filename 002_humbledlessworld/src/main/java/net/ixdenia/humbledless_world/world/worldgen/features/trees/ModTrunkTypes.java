package net.ixdenia.humbledless_world.world.worldgen.features.trees;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz.TerraquartzTrunkPlacer;

/**
 * Tree configurations store humbledless_world:terraquartz_trunk_placer as the trunk placer type,
 * so renaming it stops existing configurations from decoding.
 */
public class ModTrunkTypes {
    /**
     * Trunk placer types go through a deferred register; the holders below resolve only after it
     * is attached to the mod event bus and the registry events fire.
     */
    public static final DeferredRegister<TrunkPlacerType<?>> TRUNK_TYPE_REGISTRY = DeferredRegister.create(Registries.TRUNK_PLACER_TYPE, "humbledless_world");
    /**
     * Returned by TerraquartzTrunkPlacer.type(), which is how the placer's codec is found.
     */
    public static final DeferredHolder<TrunkPlacerType<?>, TrunkPlacerType<TerraquartzTrunkPlacer>> TERRAQUARTZ_TRUNK_PLACER = TRUNK_TYPE_REGISTRY.register("terraquartz_trunk_placer", () -> new TrunkPlacerType<>(TerraquartzTrunkPlacer.CODEC));
}
