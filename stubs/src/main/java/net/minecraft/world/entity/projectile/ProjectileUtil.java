// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    /**
     * What the entity hits moving by its velocity this tick: the nearest hittable entity whose box the
     * swept box touches, else a non-air block at the end point, else a miss.
     */
    public static HitResult getHitResultOnMoveVector(Entity projectile, Predicate<Entity> filter) {
        Vec3 motion = projectile.getDeltaMovement(), from = projectile.position(), to = from.add(motion);
        AABB swept = projectile.getBoundingBox().expandTowards(motion).inflate(1.0E-7);
        Entity best = null;
        double bestDist = Double.MAX_VALUE;
        for (Entity e : projectile.level().getEntities(projectile, swept, filter)) {
            double d = e.distanceToSqr(from);
            if (d < bestDist) { best = e; bestDist = d; }
        }
        if (best != null) return new EntityHitResult(best);
        // Only the end point's block is tested; Minecraft clips the whole path, so fast arrows
        // here can pass through blocks.
        BlockPos pos = BlockPos.containing(to);
        Direction face = Direction.UP;
        for (Direction d : Direction.values()) if (-(d.getStepX() * motion.x + d.getStepY() * motion.y + d.getStepZ() * motion.z) > -(face.getStepX() * motion.x + face.getStepY() * motion.y + face.getStepZ() * motion.z)) face = d;
        if (!projectile.level().getBlockState(pos).isAir()) return new BlockHitResult(to, face, pos, false);
        return BlockHitResult.miss(to, face, pos);
    }
    /** Turns the entity's yaw and pitch part of the way toward its direction of motion. */
    public static void rotateTowardsMovement(Entity entity, float factor) {
        Vec3 motion = entity.getDeltaMovement();
        if (motion.lengthSqr() == 0.0) return;
        double horizontal = motion.horizontalDistance();
        float yRot = (float) (Mth.atan2(motion.z, motion.x) * Mth.RAD_TO_DEG) + 90.0F;
        float xRot = (float) (Mth.atan2(horizontal, motion.y) * Mth.RAD_TO_DEG) - 90.0F;
        entity.setXRot(Mth.lerp(factor, entity.xRotO, xRot));
        entity.setYRot(Mth.lerp(factor, entity.yRotO, yRot));
    }
}
