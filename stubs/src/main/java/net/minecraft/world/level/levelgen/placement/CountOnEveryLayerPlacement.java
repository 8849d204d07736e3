// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.placement;

import java.util.stream.IntStream;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.levelgen.Heightmap;

/** Stand-in: count positions spread over the chunk, each on the top surface (the stand-in does not look for lower layers). */
public class CountOnEveryLayerPlacement extends PlacementModifier {
    private final IntProvider count;

    private CountOnEveryLayerPlacement(IntProvider count) { this.count = count; }
    public static CountOnEveryLayerPlacement of(IntProvider count) { return new CountOnEveryLayerPlacement(count); }
    public static CountOnEveryLayerPlacement of(int count) { return of(ConstantInt.of(count)); }
    @Override public Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos) {
        return IntStream.range(0, count.sample(random)).mapToObj(i -> {
            int x = pos.getX() + random.nextInt(16), z = pos.getZ() + random.nextInt(16);
            return new BlockPos(x, context.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z), z);
        });
    }
}
