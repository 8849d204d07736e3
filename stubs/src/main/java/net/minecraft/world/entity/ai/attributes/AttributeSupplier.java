// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes a type starts with and their base values. */
public class AttributeSupplier {
    private final Map<Attribute, Double> instances;

    public AttributeSupplier(Map<Attribute, Double> instances) { this.instances = Map.copyOf(instances); }
    public static Builder builder() { return new Builder(); }
    public boolean hasAttribute(Attribute attribute) { return instances.containsKey(attribute); }
    public double getBaseValue(Attribute attribute) {
        Double value = instances.get(attribute);
        if (value == null) throw new IllegalArgumentException("Can't find attribute " + attribute.getDescriptionId());
        return value;
    }
    /**
     * Returns the raw base value with no clamping, unlike Minecraft, where the supplier's getValue
     * goes through the attribute instance, which sanitizes the value into the attribute's range.
     */
    public double getValue(Attribute attribute) { return getBaseValue(attribute); }
    public AttributeInstance createInstance(Attribute attribute) {
        if (!hasAttribute(attribute)) return null;
        AttributeInstance instance = new AttributeInstance(attribute);
        instance.setBaseValue(instances.get(attribute));
        return instance;
    }
    Map<Attribute, Double> values() { return instances; }

    public static class Builder {
        private final Map<Attribute, Double> builder = new LinkedHashMap<>();

        public Builder() {}
        public Builder(AttributeSupplier attributeMap) { builder.putAll(attributeMap.instances); }
        public Builder add(Attribute attribute) { return add(attribute, attribute.getDefaultValue()); }
        public Builder add(Attribute attribute, double value) { builder.put(attribute, value); return this; }
        public boolean hasAttribute(Attribute attribute) { return builder.containsKey(attribute); }
        public AttributeSupplier build() { return new AttributeSupplier(builder); }
    }
}
