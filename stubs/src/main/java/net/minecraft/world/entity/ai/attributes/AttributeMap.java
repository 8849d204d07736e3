// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }
    public AttributeInstance getInstance(Attribute attribute) { return attributes.computeIfAbsent(attribute, supplier::createInstance); }
    public boolean hasAttribute(Attribute attribute) { return attributes.get(attribute) != null || supplier.hasAttribute(attribute); }
    public double getValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance != null ? instance.getValue() : supplier.getValue(attribute);
    }
    public double getBaseValue(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        return instance != null ? instance.getBaseValue() : supplier.getBaseValue(attribute);
    }
}
