// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }
    public String getName() { return name; }
    public abstract Collection<T> getPossibleValues();
    public abstract String getName(T value);
    public abstract Optional<T> getValue(String name);

    @Override public boolean equals(Object o) {
        return this == o || o instanceof Property<?> p && p.getClass() == getClass() && p.name.equals(name) && p.getPossibleValues().equals(getPossibleValues());
    }
    @Override public int hashCode() { return 31 * name.hashCode() + getPossibleValues().hashCode(); }
    @Override public String toString() { return name + getPossibleValues(); }
}
