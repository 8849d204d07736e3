// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

/** Finds the nearest block that isValidTarget within range and walks to it. */
public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int nextStartTick, tryTicks;
    protected BlockPos blockPos = BlockPos.ZERO;
    private final int searchRange, verticalSearchRange;
    protected int verticalSearchStart;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) { this(mob, speedModifier, searchRange, 1); }
    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.mob = mob; this.speedModifier = speedModifier; this.searchRange = searchRange; this.verticalSearchRange = verticalSearchRange;
        setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        if (nextStartTick > 0) { --nextStartTick; return false; }
        nextStartTick = reducedTickDelay(200 + mob.getRandom().nextInt(200));
        return findNearestBlock();
    }
    @Override public boolean canContinueToUse() { return tryTicks >= -200 && tryTicks <= 1200 && isValidTarget(mob.level(), blockPos); }
    @Override public void start() { moveMobToBlock(); tryTicks = 0; }
    /**
     * Aims one block above getMoveToTarget, which by default is two above blockPos. Minecraft aims
     * one above blockPos itself.
     */
    protected void moveMobToBlock() { BlockPos p = getMoveToTarget(); mob.getNavigation().moveTo(p.getX() + 0.5, p.getY() + 1, p.getZ() + 0.5, speedModifier); }
    public double acceptedDistance() { return 1.0; }
    protected BlockPos getMoveToTarget() { return blockPos.above(); }
    @Override public boolean requiresUpdateEveryTick() { return true; }
    @Override
    public void tick() {
        BlockPos target = getMoveToTarget();
        if (!target.closerToCenterThan(mob.position(), acceptedDistance())) {
            ++tryTicks;
            if (shouldRecalculatePath()) mob.getNavigation().moveTo(target.getX() + 0.5, target.getY(), target.getZ() + 0.5, speedModifier);
        } else --tryTicks;
    }
    public boolean shouldRecalculatePath() { return tryTicks % 40 == 0; }
    /**
     * Keeps the nearest valid block in the full box, with offsets up to searchRange. Minecraft
     * spirals outward over offsets below searchRange, takes the first valid block, and skips
     * blocks outside the mob's restriction.
     */
    protected boolean findNearestBlock() {
        BlockPos origin = mob.blockPosition();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;
        for (int dy = verticalSearchStart - verticalSearchRange; dy <= verticalSearchRange; dy++)
            for (int dx = -searchRange; dx <= searchRange; dx++)
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    BlockPos p = origin.offset(dx, dy - 1, dz);
                    double d = p.distSqr(origin);
                    if (d < bestDist && isValidTarget(mob.level(), p)) { best = p; bestDist = d; }
                }
        if (best == null) return false;
        blockPos = best;
        return true;
    }
    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
