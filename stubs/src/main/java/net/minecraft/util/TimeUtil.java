// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public class TimeUtil {
    /** A uniform number of ticks between the two durations in seconds (20 ticks a second). */
    public static UniformInt rangeOfSeconds(int minSeconds, int maxSeconds) { return UniformInt.of(minSeconds * 20, maxSeconds * 20); }
}
