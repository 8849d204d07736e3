// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class MushroomBlock extends BushBlock implements BonemealableBlock {
    private final ResourceKey<ConfiguredFeature<?, ?>> feature;

    public MushroomBlock(ResourceKey<ConfiguredFeature<?, ?>> feature, Properties properties) { super(properties); this.feature = feature; }
    @Override protected MapCodec<MushroomBlock> codec() { return null; }
    @Override protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) { return state.isSolidRender(level, pos); }
    @Override public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.getBlockState(pos.below());
        // Minecraft first accepts any ground in the mushroom-grow block tag whatever the light;
        // this stub checks only light and canSustainPlant.
        return level.getRawBrightness(pos, 0) < 13 && below.canSustainPlant(level, pos.below(), net.minecraft.core.Direction.UP, this);
    }
    /** Replaces itself with the configured feature read from the level's registries; put back if that fails. */
    public boolean growMushroom(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        var holder = level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE).getHolder(feature);
        if (holder.isEmpty()) return false;
        level.removeBlock(pos, false);
        // Passes null as the chunk generator, where Minecraft passes the level's own generator.
        if (holder.get().value().place(level, null, random, pos)) return true;
        level.setBlock(pos, state, 3);
        return false;
    }
    @Override public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) { return true; }
    @Override public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return random.nextFloat() < 0.4; }
    @Override public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { growMushroom(level, pos, state, random); }
}
