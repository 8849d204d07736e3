// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.advancements.critereon;

import java.util.Optional;

public interface MinMaxBounds<T extends Number> {
    Optional<T> min();
    Optional<T> max();

    record Ints(Optional<Integer> min, Optional<Integer> max) implements MinMaxBounds<Integer> {
        public static final Ints ANY = new Ints(Optional.empty(), Optional.empty());

        public static Ints exactly(int value) { return new Ints(Optional.of(value), Optional.of(value)); }
        public static Ints atLeast(int min) { return new Ints(Optional.of(min), Optional.empty()); }
        public boolean matches(int value) { return min.map(m -> m <= value).orElse(true) && max.map(m -> value <= m).orElse(true); }
    }
}
