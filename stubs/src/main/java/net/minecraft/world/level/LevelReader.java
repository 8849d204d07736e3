// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();
    int getSeaLevel();
    int getSkyDarken();
    DimensionType dimensionType();
    /** No light engine: the sky lights what sees it, blocks light themselves. */
    default int getRawBrightness(BlockPos pos, int darkening) {
        return Math.max(canSeeSky(pos) ? 15 - darkening : 0, getLightEmission(pos));
    }
    boolean canSeeSky(BlockPos pos);
    int getHeight(Heightmap.Types type, int x, int z);
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
}
