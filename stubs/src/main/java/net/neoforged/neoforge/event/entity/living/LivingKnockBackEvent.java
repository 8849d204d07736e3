// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.ICancellableEvent;

/** Listeners may change the knockback's strength and direction, or cancel it. */
public class LivingKnockBackEvent extends LivingEvent implements ICancellableEvent {
    /**
     * Unlike NeoForge, there are no setters, so these values stay as constructed.
     */
    private float strength;
    private double ratioX, ratioZ;

    public LivingKnockBackEvent(LivingEntity target, float strength, double ratioX, double ratioZ) { super(target); this.strength = strength; this.ratioX = ratioX; this.ratioZ = ratioZ; }
    public float getStrength() { return strength; }
    public double getRatioX() { return ratioX; }
    public double getRatioZ() { return ratioZ; }
}
