// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Minecraft can also name the property and look it up per state; this stub cannot.
 */
public class RandomizedIntStateProvider extends BlockStateProvider {
    private final BlockStateProvider source;
    private final IntegerProperty property;
    private final IntProvider values;

    public RandomizedIntStateProvider(BlockStateProvider source, IntegerProperty property, IntProvider values) { this.source = source; this.property = property; this.values = values; }
    @Override public BlockState getState(RandomSource random, BlockPos pos) { return source.getState(random, pos).setValue(property, values.sample(random)); }
}
