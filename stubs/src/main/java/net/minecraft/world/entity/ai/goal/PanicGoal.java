// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

/** When hurt or burning, runs to a random spot within 5 blocks. */
public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected double posX, posY, posZ;
    protected boolean isRunning;

    public PanicGoal(PathfinderMob mob, double speedModifier) { this.mob = mob; this.speedModifier = speedModifier; setFlags(EnumSet.of(Flag.MOVE)); }
    @Override public boolean canUse() { return shouldPanic() && findRandomPosition(); }
    protected boolean shouldPanic() { return mob.getLastHurtByMob() != null || mob.isOnFire(); }
    protected boolean findRandomPosition() {
        posX = mob.getX() + mob.getRandom().nextInt(11) - 5;
        posY = mob.getY() + mob.getRandom().nextInt(9) - 4;
        posZ = mob.getZ() + mob.getRandom().nextInt(11) - 5;
        // Never fails here; the real goal fails when no random position is found.
        return true;
    }
    public boolean isRunning() { return isRunning; }
    @Override public void start() { mob.getNavigation().moveTo(posX, posY, posZ, speedModifier); isRunning = true; }
    @Override public void stop() { isRunning = false; }
    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone(); }
}
