// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity;

import java.util.function.Consumer;

/** Remembers the tick an animation started at; models read the time elapsed since. */
public class AnimationState {
    private long lastTime = Long.MAX_VALUE;
    private long accumulatedTime;

    public void startIfStopped(int tickCount) { if (!isStarted()) start(tickCount); }
    public void animateWhen(boolean condition, int tickCount) { if (condition) startIfStopped(tickCount); else stop(); }
    public void start(int tickCount) { lastTime = tickCount * 1000L / 20L; accumulatedTime = 0; }
    public void stop() { lastTime = Long.MAX_VALUE; }
    public void ifStarted(Consumer<AnimationState> action) { if (isStarted()) action.accept(this); }
    public void updateTime(float ageInTicks, float speed) {
        if (isStarted()) { long now = (long) (ageInTicks * 1000F / 20F); accumulatedTime += (long) ((now - lastTime) * speed); lastTime = now; }
    }
    public long getAccumulatedTime() { return accumulatedTime; }
    public boolean isStarted() { return lastTime != Long.MAX_VALUE; }
}
