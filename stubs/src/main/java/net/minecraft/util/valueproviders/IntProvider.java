// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.util.valueproviders;

import com.mojang.serialization.Codec;
import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public static final Codec<IntProvider> CODEC = new Codec.Primitive<>("int_provider");

    /**
     * Bounds are ignored here, unlike the game's codec, which rejects values outside them.
     */
    public static Codec<IntProvider> codec(int minInclusive, int maxInclusive) { return CODEC; }
    public abstract int sample(RandomSource random);
    public abstract int getMinValue();
    public abstract int getMaxValue();
}
