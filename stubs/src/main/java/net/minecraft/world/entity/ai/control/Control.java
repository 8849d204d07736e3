// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.ai.control;

public interface Control {
    default float rotateTowards(float from, float to, float maxDelta) {
        float delta = net.minecraft.util.Mth.wrapDegrees(to - from);
        return from + Math.max(-maxDelta, Math.min(maxDelta, delta));
    }
}
