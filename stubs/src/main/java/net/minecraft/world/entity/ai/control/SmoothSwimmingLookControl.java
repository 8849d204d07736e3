// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class SmoothSwimmingLookControl extends LookControl {
    private final int maxYRotFromCenter;

    /**
     * Ignores maxYRotFromCenter, unlike Minecraft.
     */
    public SmoothSwimmingLookControl(Mob mob, int maxYRotFromCenter) { super(mob); this.maxYRotFromCenter = maxYRotFromCenter; }
}
