// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
    BlockEntity getBlockEntity(BlockPos pos);
    BlockState getBlockState(BlockPos pos);
    default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    default int getLightEmission(BlockPos pos) { return getBlockState(pos).getLightEmission(); }

    @SuppressWarnings("unchecked")
    default <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) {
        BlockEntity be = getBlockEntity(pos);
        return be != null && be.getType() == type ? Optional.of((T) be) : Optional.empty();
    }

    /** Walks the ray in small steps and stops at the first block whose outline (or fluid) it enters. */
    default BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo(), d = to.subtract(from);
        int steps = Math.max(1, (int) Math.ceil(d.length() * 8));
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(d.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(p.x, p.y, p.z);
            BlockState state = getBlockState(pos);
            boolean hit = !context.getBlockShape(state, this, pos).isEmpty()
                    && context.getBlockShape(state, this, pos).bounds().move(pos).inflate(1.0E-7).contains(p);
            if (hit || context.getFluid().canPick(getFluidState(pos))) {
                // Hit point is the sampled point and the face opposes the ray's largest axis (a +x
                // ray gives WEST); the game returns the exact entry point and the face crossed.
                return new BlockHitResult(p, nearest(-d.x, -d.y, -d.z), pos, false);
            }
        }
        // The miss face points along the ray here; the game uses the direction of from minus to.
        return BlockHitResult.miss(to, nearest(d.x, d.y, d.z), BlockPos.containing(to.x, to.y, to.z));
    }
    private static Direction nearest(double x, double y, double z) {
        Direction best = Direction.NORTH; double bestDot = Double.NEGATIVE_INFINITY;
        for (Direction dir : Direction.values()) {
            double dot = x * dir.getStepX() + y * dir.getStepY() + z * dir.getStepZ();
            if (dot > bestDot) { best = dir; bestDot = dot; }
        }
        return best;
    }
}
