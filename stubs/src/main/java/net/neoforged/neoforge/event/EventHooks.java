// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.HitResult;

public class EventHooks {
    /** True when a listener cancels the impact; the stand-in has no impact listeners. */
    public static boolean onProjectileImpact(Projectile projectile, HitResult ray) { return false; }
}
