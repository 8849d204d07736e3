// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

/**
 * On its probability, a leaf gets the provided block on one of the configured sides, where that many blocks are free;
 * no two placed blocks come within the exclusion radii of each other.
 */
public class AttachedToLeavesDecorator extends TreeDecorator {
    protected final float probability;
    protected final int exclusionRadiusXZ;
    protected final int exclusionRadiusY;
    protected final BlockStateProvider blockProvider;
    protected final int requiredEmptyBlocks;
    protected final List<Direction> directions;

    public AttachedToLeavesDecorator(float probability, int exclusionRadiusXZ, int exclusionRadiusY, BlockStateProvider blockProvider, int requiredEmptyBlocks, List<Direction> directions) {
        this.probability = probability; this.exclusionRadiusXZ = exclusionRadiusXZ; this.exclusionRadiusY = exclusionRadiusY;
        this.blockProvider = blockProvider; this.requiredEmptyBlocks = requiredEmptyBlocks; this.directions = directions;
    }

    @Override
    public void place(Context context) {
        Set<BlockPos> excluded = new HashSet<>();
        // Leaves are visited in list order; Minecraft visits a shuffled copy instead.
        for (BlockPos leaf : context.leaves()) {
            Direction side = directions.get(context.random().nextInt(directions.size()));
            BlockPos pos = leaf.relative(side);
            if (excluded.contains(pos) || context.random().nextFloat() >= probability || !free(context, leaf, side)) continue;
            for (int x = -exclusionRadiusXZ; x <= exclusionRadiusXZ; x++) for (int y = -exclusionRadiusY; y <= exclusionRadiusY; y++)
                for (int z = -exclusionRadiusXZ; z <= exclusionRadiusXZ; z++) excluded.add(pos.offset(x, y, z));
            context.setBlock(pos, blockProvider.getState(context.random(), pos));
        }
    }

    private boolean free(Context context, BlockPos leaf, Direction side) {
        for (int i = 1; i <= requiredEmptyBlocks; i++) if (!context.isAir(leaf.relative(side, i))) return false;
        return true;
    }
}
