// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** No path search: heads straight for the target (a position, or an entity followed as it moves) through the move control. */
public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    @Nullable private Vec3 targetPos;
    @Nullable private Entity targetEntity;
    protected double speedModifier;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }

    /**
     * Always true; the real navigation returns false when no path can be built.
     */
    public boolean moveTo(double x, double y, double z, double speed) { targetEntity = null; targetPos = new Vec3(x, y, z); speedModifier = speed; return true; }
    public boolean moveTo(Entity entity, double speed) { targetEntity = entity; targetPos = entity.position(); speedModifier = speed; return true; }
    public boolean isDone() { return targetPos == null; }
    public void stop() { targetPos = null; targetEntity = null; }
    public void setCanFloat(boolean canFloat) {}
    public boolean canFloat() { return false; }

    public void tick() {
        if (targetPos == null) return;
        if (targetEntity != null) {
            if (!targetEntity.isAlive()) { stop(); return; }
            targetPos = targetEntity.position();
        }
        double dx = targetPos.x - mob.getX(), dz = targetPos.z - mob.getZ(), dy = targetPos.y - mob.getY();
        double reach = Math.max(0.5, mob.getBbWidth() / 2.0);
        if (dx * dx + dz * dz < reach * reach && (canFly() ? Math.abs(dy) < 1.0 : true)) { if (targetEntity == null) stop(); mob.getMoveControl().setWantedPosition(mob.getX(), mob.getY(), mob.getZ(), 0); return; }
        mob.getMoveControl().setWantedPosition(targetPos.x, targetPos.y, targetPos.z, speedModifier);
    }
    protected boolean canFly() { return false; }
}
