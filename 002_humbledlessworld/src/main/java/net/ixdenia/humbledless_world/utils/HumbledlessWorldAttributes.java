/*
 * Registers two ranged attributes under the humbledless_world namespace through a deferred
 * register, which has to be attached to the mod event bus for the entries to exist.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HumbledlessWorldAttributes {
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(Registries.ATTRIBUTE, "humbledless_world");
    /**
     * Armor defaults to 4 and is clamped to 1 through 20, while the cause attribute defaults to 0
     * within 0 through 1.
     */
    public static final DeferredHolder<Attribute, RangedAttribute> HUMBLEDLESS_ARMOR = HumbledlessWorldAttributes.ATTRIBUTES.register("generic.humbledless_armor",
            () -> new RangedAttribute("attribute.name.generic.humbledless_armor", 4d, 1, 20.0));
    public static final DeferredHolder<Attribute, RangedAttribute> HUMBLEDLESS_CAUSE = HumbledlessWorldAttributes.ATTRIBUTES.register("generic.humbledless_cause",
            () -> new RangedAttribute("attribute.name.generic.humbledless_cause", 0d, 0, 1.0));
}
