// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacerType;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.minecraft.world.level.material.Fluid;

/** The game's registries, kept in the registry of registries under their keys. */
public class BuiltInRegistries {
    /**
     * Nothing here is ever frozen, so registration still works after startup; the game freezes the
     * built-in registries once bootstrap ends.
     */
    public static final Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(new ResourceLocation("root")));
    public static final Registry<Attribute> ATTRIBUTE = registry(Registries.ATTRIBUTE);
    public static final Registry<Block> BLOCK = registry(new Registry<>(Registries.BLOCK, new ResourceLocation("air")));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = registry(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = registry(Registries.CREATIVE_MODE_TAB);
    public static final Registry<EntityType<?>> ENTITY_TYPE = registry(Registries.ENTITY_TYPE);
    public static final Registry<Feature<?>> FEATURE = registry(Registries.FEATURE);
    public static final Registry<Fluid> FLUID = registry(Registries.FLUID);
    public static final Registry<FoliagePlacerType<?>> FOLIAGE_PLACER_TYPE = registry(Registries.FOLIAGE_PLACER_TYPE);
    public static final Registry<Item> ITEM = registry(new Registry<>(Registries.ITEM, new ResourceLocation("air")));
    public static final Registry<MenuType<?>> MENU = registry(Registries.MENU);
    public static final Registry<MobEffect> MOB_EFFECT = registry(Registries.MOB_EFFECT);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = registry(Registries.PARTICLE_TYPE);
    public static final Registry<Potion> POTION = registry(Registries.POTION);
    public static final Registry<SoundEvent> SOUND_EVENT = registry(Registries.SOUND_EVENT);
    public static final Registry<TrunkPlacerType<?>> TRUNK_PLACER_TYPE = registry(Registries.TRUNK_PLACER_TYPE);

    private static <T> Registry<T> registry(Registry<T> registry) { return Registry.register(REGISTRY, registry.key().location(), registry); }

    /** Also used by the host for the data-driven registries (biomes, features, ...). */
    public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        // A missing key gets a new empty registry added to the root, so data-driven registries sit
        // beside the built-in ones; the game keeps them out of this root.
        @SuppressWarnings("unchecked") Registry<T> known = (Registry<T>) REGISTRY.get(key.location());
        return known != null ? known : Registry.register(REGISTRY, key.location(), new Registry<>(key));
    }
}
