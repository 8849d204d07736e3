// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.flag;

import java.util.Arrays;
import java.util.Set;

public final class FeatureFlagSet {
    private final Set<FeatureFlag> flags;

    private FeatureFlagSet(Set<FeatureFlag> flags) { this.flags = flags; }
    public static FeatureFlagSet of(FeatureFlag... flags) { return new FeatureFlagSet(Set.copyOf(Arrays.asList(flags))); }
    public boolean contains(FeatureFlag flag) { return flags.contains(flag); }
}
