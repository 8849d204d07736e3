package net.ixdenia.humbledless_world.world.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;

/**
 * Keys of the mod's dimension. Both share the id humbledless_world:humbledless_world, which is
 * also the name of the dimension and dimension_type data files and of the client effects.
 */
public class HumbledlessWorldDimension {
    /**
     * The dimension type. Compared with level.dimensionTypeId(); keys are interned, so == works
     * as well as equals.
     */
    public static final ResourceKey<DimensionType> HUMBLEDLESS_WORLD = ResourceKey.create(Registries.DIMENSION_TYPE, new ResourceLocation("humbledless_world", "humbledless_world"));
    /**
     * The level itself, as named by /execute in humbledless_world:humbledless_world. Compared with
     * level.dimension().
     */
    public static final ResourceKey<Level> HUMBLEDLESS_WORLD_LEVEL = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("humbledless_world", "humbledless_world"));
}
