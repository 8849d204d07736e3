// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/** In water it moves like a flyer toward the wanted position; out of water it walks. */
public class SmoothSwimmingMoveControl extends MoveControl {
    private final int maxTurnX, maxTurnY;
    private final float inWaterSpeedModifier, outsideWaterSpeedModifier;
    private final boolean applyGravity;

    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
        this.maxTurnX = maxTurnX; this.maxTurnY = maxTurnY;
        this.inWaterSpeedModifier = inWaterSpeedModifier; this.outsideWaterSpeedModifier = outsideWaterSpeedModifier;
        this.applyGravity = applyGravity;
    }

    /**
     * maxTurnX, maxTurnY and applyGravity are stored but unused here, unlike Minecraft.
     */
    @Override
    public void tick() {
        if (operation == Operation.MOVE_TO && mob.isInWater()) {
            double dy = wantedY - mob.getY();
            double speed = speedModifier * inWaterSpeedModifier;
            super.tick();
            mob.setSpeed((float) (mob.getSpeed() * inWaterSpeedModifier));
            mob.setYya(dy > 0 ? (float) speed : dy < 0 ? (float) -speed : 0.0F);
        } else {
            if (operation == Operation.MOVE_TO) speedModifier *= outsideWaterSpeedModifier;
            super.tick();
            mob.setYya(0.0F);
        }
    }
}
