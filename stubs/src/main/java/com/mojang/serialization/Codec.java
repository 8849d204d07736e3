// Part of the stand-in host (stubs/): a plain stand-in for Mojang's libraries, written from the program's callers.
package com.mojang.serialization;

import java.util.List;
import java.util.function.Function;

/** Describes how a value is stored: its fields, lists and primitives; the stand-in keeps the description only. */
public interface Codec<A> {
    Codec<String> STRING = new Primitive<>("string");
    Codec<Integer> INT = new Primitive<>("int");

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
    default Codec<List<A>> listOf() { return new Primitive<>("list"); }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return new Primitive<>("mapped"); }

    static <A> Codec<A> unit(A value) { return new Primitive<>("unit"); }
    /**
     * Both ranges ignore bounds; the library rejects values outside.
     */
    static Codec<Integer> intRange(int min, int max) { return INT; }
    static Codec<Float> floatRange(float min, float max) { return new Primitive<>("float"); }

    record Primitive<A>(String kind) implements Codec<A> {}
}
