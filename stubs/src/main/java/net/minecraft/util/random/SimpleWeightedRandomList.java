// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import net.minecraft.util.RandomSource;

/** Entries with integer weights; a random value is picked in proportion to its weight. */
public class SimpleWeightedRandomList<E> {
    public record Entry<E>(E data, int weight) {}
    private final List<Entry<E>> entries;

    private SimpleWeightedRandomList(List<Entry<E>> entries) { this.entries = List.copyOf(entries); }
    public static <E> Builder<E> builder() { return new Builder<>(); }
    public List<Entry<E>> unwrap() { return entries; }
    public boolean isEmpty() { return entries.isEmpty(); }
    public Optional<E> getRandomValue(RandomSource random) {
        int total = entries.stream().mapToInt(Entry::weight).sum();
        if (total <= 0) return Optional.empty();
        int pick = random.nextInt(total);
        for (Entry<E> e : entries) { pick -= e.weight(); if (pick < 0) return Optional.of(e.data()); }
        return Optional.empty();
    }

    public static class Builder<E> {
        private final List<Entry<E>> entries = new ArrayList<>();
        public Builder<E> add(E data) { return add(data, 1); }
        public Builder<E> add(E data, int weight) { entries.add(new Entry<>(data, weight)); return this; }
        public SimpleWeightedRandomList<E> build() { return new SimpleWeightedRandomList<>(entries); }
    }
}
