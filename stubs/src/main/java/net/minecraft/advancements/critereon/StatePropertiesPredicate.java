// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.advancements.critereon;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** Matches block states whose named properties have the given values. */
public record StatePropertiesPredicate(Map<String, String> properties) {
    /**
     * Matching is by exact value name only. The game's predicate can also match a property against
     * a range of values.
     */
    public boolean matches(BlockState state) {
        for (Map.Entry<String, String> e : properties.entrySet()) {
            boolean found = false;
            for (Property<?> property : state.getValues().keySet())
                if (property.getName().equals(e.getKey())) { found = true; if (!valueName(state, property).equals(e.getValue())) return false; }
            if (!found) return false;
        }
        return true;
    }
    private static <T extends Comparable<T>> String valueName(BlockState state, Property<T> property) { return property.getName(state.getValue(property)); }

    public static class Builder {
        private final Map<String, String> properties = new LinkedHashMap<>();

        public static Builder properties() { return new Builder(); }
        public Builder hasProperty(Property<?> property, String value) { properties.put(property.getName(), value); return this; }
        public Builder hasProperty(Property<Integer> property, int value) { return hasProperty(property, Integer.toString(value)); }
        public Builder hasProperty(Property<Boolean> property, boolean value) { return hasProperty(property, Boolean.toString(value)); }
        public StatePropertiesPredicate build() { return new StatePropertiesPredicate(Map.copyOf(properties)); }
    }
}
