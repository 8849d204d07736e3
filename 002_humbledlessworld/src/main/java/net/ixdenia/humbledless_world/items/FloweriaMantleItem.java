/*
 * A chest-slot wearable that, while worn, adds movement speed, a mod-defined armor attribute and
 * swim speed. While it sits in a non-creative player's inventory, it enchants itself with Curse of
 * Binding once, so it cannot be taken off after being equipped. The modifiers come only from the
 * chest slot, and other slots fall back to the parent's defaults.
 */
package net.ixdenia.humbledless_world.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;

public class FloweriaMantleItem extends Item implements Equipable {
    /**
     * Fixed ids let each modifier be recognised and replaced on re-equip instead of being added a
     * second time.
     */
    public static final UUID HUMBLEDLESS_BOOST= UUID.fromString("a2bd0596-8435-47c1-8b25-96670debb28f");
    public static final UUID SWIFTNESS=UUID.fromString("a089685c-39d7-3012-8b3c-f25dfbdb08d9");
    public static final UUID SWIM_BOOST=UUID.fromString("ce008506-f364-4b44-a205-7ad605f1ac88");

    public FloweriaMantleItem(Properties properties) {
        super(properties);
    }

    @Override
    public void inventoryTick(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
        if(itemStack.getEnchantmentLevel(Enchantments.BINDING_CURSE)==0)
            if(entity instanceof Player player&&!player.isCreative())itemStack.enchant(Enchantments.BINDING_CURSE,1);
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        // The chest slot is where Equipable puts the item on use, and it is the slot that receives
        // the modifiers below.
        return EquipmentSlot.CHEST;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot equipmentSlot) {
        // The speed bonus is a flat addition: a player's base movement speed of 0.1 becomes 0.2,
        // and swim speed gains 1.
        if (equipmentSlot == EquipmentSlot.CHEST){
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.getDefaultAttributeModifiers(equipmentSlot));
            builder.put(Attributes.MOVEMENT_SPEED, new AttributeModifier(SWIFTNESS, "Tool modifier", 0.1f, AttributeModifier.Operation.ADDITION));
            builder.put(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), new AttributeModifier(HUMBLEDLESS_BOOST, "Tool modifier", 5, AttributeModifier.Operation.ADDITION));
            builder.put(NeoForgeMod.SWIM_SPEED.value(), new AttributeModifier(SWIM_BOOST, "Tool modifier", 1, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getDefaultAttributeModifiers(equipmentSlot);
    }
}
