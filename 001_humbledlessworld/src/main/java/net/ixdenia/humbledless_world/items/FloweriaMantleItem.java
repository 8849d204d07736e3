/*
 * Chest-slot wearable whose worn effect comes entirely from attribute modifiers. While worn it
 * adds movement speed, the mod's own armor attribute and, if Forge provides it, swim speed. While
 * it sits in a non-creative player's inventory, each tick it adds one enchantment at level 1 if
 * the stack lacks it.
 */
package net.ixdenia.humbledless_world.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.nio.charset.StandardCharsets;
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
import net.minecraftforge.common.ForgeMod;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;

public class FloweriaMantleItem extends Item implements Equipable {
    public static final UUID HUMBLEDLESS_BOOST = UUID.fromString("a2bd0596-8435-47c1-8b25-96670debb28f");
    /**
     * Derived from a fixed name through nameUUIDFromBytes, so it comes out the same on every run
     * and on every side.
     */
    public static final UUID SWIFTNESS = UUID.nameUUIDFromBytes("humbledless_world:floweria_mantle_swiftness".getBytes(StandardCharsets.UTF_8));
    public static final UUID SWIM_BOOST = UUID.fromString("ce008506-f364-4b44-a205-7ad605f1ac88");

    public FloweriaMantleItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
        // Checked every inventory tick, so removing the enchantment only lasts until the next tick
        // while a qualifying player holds the stack.
        if (itemStack.getEnchantmentLevel(Enchantments.f_44975_) == 0) {
            // Non-player holders and players for whom the checked call returns true are skipped.
            if (entity instanceof Player player && !player.m_7500_()) {
                itemStack.m_41663_(Enchantments.f_44975_, 1);
            }
        }
    }

    @Override
    public EquipmentSlot m_40402_() {
        return EquipmentSlot.CHEST;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        // Only the chest slot gets the boosts. Each modifier adds a flat amount: +0.1 speed, +5
        // mod armor and +1 swim speed.
        if (equipmentSlot == EquipmentSlot.CHEST) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.m_7167_(equipmentSlot));
            builder.put(Attributes.f_22279_, new AttributeModifier(SWIFTNESS, "Tool modifier", 0.1f, AttributeModifier.Operation.ADDITION));
            builder.put(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get(), new AttributeModifier(HUMBLEDLESS_BOOST, "Tool modifier", 5f, AttributeModifier.Operation.ADDITION));
            // Swim speed is added only when that Forge attribute is present, so the map can hold
            // two or three extra entries.
            if (ForgeMod.SWIM_SPEED.isPresent())
                builder.put(ForgeMod.SWIM_SPEED.get(), new AttributeModifier(SWIM_BOOST, "Tool modifier", 1f, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(equipmentSlot);
    }
}
