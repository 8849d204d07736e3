// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.event.entity;

import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Adds attributes to types that already have an attribute set (vanilla or created by a mod). */
public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> entityAttributes;

    public EntityAttributeModificationEvent(Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> entityAttributes) { this.entityAttributes = entityAttributes; }
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute, double value) {
        AttributeSupplier.Builder attributes = entityAttributes.get(entityType);
        if (attributes == null) throw new IllegalStateException("Tried to add attribute to an entity type without attributes: " + entityType);
        attributes.add(attribute, value);
    }
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) { add(entityType, attribute, attribute.getDefaultValue()); }
    public boolean has(EntityType<? extends LivingEntity> entityType, Attribute attribute) { AttributeSupplier.Builder b = entityAttributes.get(entityType); return b != null && b.hasAttribute(attribute); }
}
