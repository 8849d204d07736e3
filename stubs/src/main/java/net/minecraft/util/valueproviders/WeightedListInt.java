// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;

public class WeightedListInt extends IntProvider {
    private final SimpleWeightedRandomList<IntProvider> distribution;

    public WeightedListInt(SimpleWeightedRandomList<IntProvider> distribution) { this.distribution = distribution; }
    @Override public int sample(RandomSource random) { return distribution.getRandomValue(random).orElseThrow(IllegalStateException::new).sample(random); }
    @Override public int getMinValue() { return distribution.unwrap().stream().mapToInt(w -> w.data().getMinValue()).min().orElse(0); }
    @Override public int getMaxValue() { return distribution.unwrap().stream().mapToInt(w -> w.data().getMaxValue()).max().orElse(0); }
}
