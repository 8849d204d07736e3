/*
 * A mode-switching tool whose current mode is stored on the stack as a number under
 * "CustomModelData": 0, 1 or 2. Right-click use starts the use animation and, once the HUD's press
 * counter reaches 4, advances the mode, resets the HUD state and plays a sound. Mode 2 turns the
 * tool into a pickaxe with real mining speed, and every other mode makes it a sword with minimal
 * mining speed. The slot-only attribute method reads the shared static damage value, while the
 * stack-aware override works out damage from the stack's own mode.
 */
package net.ixdenia.humbledless_world.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.ixdenia.humbledless_world.client.player_managers.MouseCasterHudData;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

/**
 * The anonymous Tier below supplies fixed numbers and a repair ingredient made from one enderite
 * ingot stack.
 */
public class EnderiteBlockcasterItem extends TieredItem {
    /**
     * Read whenever the default mainhand modifiers are built. It becomes 8 when use steps the mode up and 5
     * when it wraps to 0.
     */
    public static float damageModifier = 5f;
    /**
     * A fixed UUID keeps the reach modifier identifiable across rebuilds. The same string is also
     * used for HUMBLEDLESS_BOOST in FloweriaMantleItem, where it sits on a different attribute.
     */
    public static final UUID REACH_MOD = UUID.fromString("a2bd0596-8435-47c1-8b25-96670debb28f");

    public EnderiteBlockcasterItem() {
        super(new Tier() {
            public int m_6609_() {
                return 684;
            }

            public float m_6624_() {
                return 15.0F;
            }

            public float m_6631_() {
                return 0f;
            }

            public int m_6604_() {
                return 4;
            }

            public int m_6601_() {
                return 15;
            }

            public Ingredient m_6282_() {
                return Ingredient.m_43927_(new ItemStack(HumbledlessWorldItems.ENDERITE_INGOT.get()));
            }
        }, new Item.Properties().m_41486_());
    }

    /**
     * Only mode 2 exposes pickaxe actions. Modes 0 and 1, and any other stored value, fall back to
     * sword actions.
     */
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        if (!(stack.m_41784_().m_128459_("CustomModelData") == 2)) {
            return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
        } else {
            return ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction);
        }
    }

    /**
     * Outside mode 2, every block mines at 0.05. In mode 2, a block in any of the three listed
     * tags gets 15 and any other block gets 10.
     */
    public float m_8102_(ItemStack itemstack, BlockState blockstate) {
        if (!(itemstack.m_41784_().m_128459_("CustomModelData") == 2)) {
            return 0.05f;
        } else {
            return List.of(BlockTags.f_144282_, BlockTags.f_144280_, BlockTags.f_144281_).stream().anyMatch(blockstate::m_204336_) ? 15.0f : 10.0f;
        }
    }

    public boolean m_6813_(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        // Costs one durability per mined block whatever the mode. The callback gets the entity and
        // the MAINHAND slot for when the stack breaks.
        itemstack.m_41622_(1, entity, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        player.m_6672_(hand);
        // The mode only changes when the client-side HUD counter reaches 4. Otherwise use just
        // starts and nothing else changes.
        if (MouseCasterHudData.getCountOfTimesButtonPressed() >= 4) {
            // Values 0 and 1 step up, and anything above 1 wraps to 0. Trace: 0→1 and 1→2 set
            // damage 8, and 2→0 sets 5.
            if (!(itemStack.m_41784_().m_128459_("CustomModelData") > 1)) {
                itemStack.m_41784_().m_128347_("CustomModelData", itemStack.m_41784_().m_128459_("CustomModelData") + 1);
                damageModifier = 8f;
            } else {
                itemStack.m_41784_().m_128347_("CustomModelData", 0);
                damageModifier = 5f;
            }
            // Clearing the counter and the flag means the next switch needs another four presses.
            MouseCasterHudData.reset();
            MouseCasterHudData.doubleLetter = false;
            // The (int) casts truncate toward zero, so for example x = -0.7 becomes 0, not -1.
            world.m_247517_(player, new BlockPos((int) player.m_20185_(), (int) player.m_20186_(), (int) player.m_20189_()),
                    SoundEvents.f_12049_, SoundSource.HOSTILE);
        }
        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public UseAnim m_6164_(ItemStack itemstack) {
        // Mode 0 uses the bow pose, mode 1 the block pose and mode 2 none.
        if (itemstack.m_41784_().m_128459_("CustomModelData") == 0) {
            return UseAnim.BOW;
        }
        if (itemstack.m_41784_().m_128459_("CustomModelData") == 1) {
            return UseAnim.BLOCK;
        }
        return UseAnim.NONE;
    }

    @Override
    public int m_8105_(ItemStack itemstack) {
        // 72000 ticks is long enough that the use never finishes by itself in practice. The player
        // releases it instead.
        return 72000;
    }

    @Override
    public int m_6473_() {
        return 10;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.m_7167_(equipmentSlot));
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", damageModifier, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
            if (ForgeMod.ENTITY_REACH.isPresent())
                builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(REACH_MOD, "Tool modifier", 2d, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.m_7167_(equipmentSlot);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        if (equipmentSlot != EquipmentSlot.MAINHAND)
            return super.getAttributeModifiers(equipmentSlot, stack);
        // Damage comes from this stack's mode: modes 1 and 2 give 8, while mode 0 and any other
        // value give 5. The base entries come from the slot-only superclass method.
        double mode = stack.m_41784_().m_128459_("CustomModelData");
        float damage = (mode == 1 || mode == 2) ? 8f : 5f;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.putAll(super.m_7167_(equipmentSlot));
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Tool modifier", damage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
        if (ForgeMod.ENTITY_REACH.isPresent())
            builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(REACH_MOD, "Tool modifier", 2d, AttributeModifier.Operation.ADDITION));
        return builder.build();
    }
}
