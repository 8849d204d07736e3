// Part of the stand-in host (stubs/): a plain stand-in for Mojang's libraries, written from the program's callers.
package com.mojang.datafixers.types;

/** A data-fixer type; the stand-in fixes no data, so none is ever built. */
public abstract class Type<A> {
}
