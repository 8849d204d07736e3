/*
 * Axe-type digging tool with a held use animation and an upgrade-dependent tooltip. Use starts a
 * custom animation that lasts until release, and does nothing else here. Repairs accept a mod
 * item, one vanilla item or whatever the tier allows. The tooltip checks the stack's
 * "FlowerUpgrade" value and shows either a combination hint or an inactive line.
 */
package net.ixdenia.humbledless_world.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class RadiantBlockcasterItem extends DiggerItem {
    private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;
    private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;

    public RadiantBlockcasterItem(Tier tier, Properties properties) {
        // Passes 3 attack damage and -2.8 attack speed to DiggerItem, along with the block tag
        // that sets where tier-based mining speed applies.
        super(3f, -2.8f, tier, BlockTags.f_144280_, properties);
        // Runs on every construction and hands this item plus ArmorItem.f_40376_ to the dispenser
        // registry.
        DispenserBlock.m_52672_(this, ArmorItem.f_40376_);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Axe actions are always reported, whatever is in the stack's data.
        return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.CUSTOM;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Starting use drives the CUSTOM animation for up to 72000 ticks. The result holder hands
        // back the same stack unchanged.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public boolean m_6832_(ItemStack oldStack, ItemStack newStack) {
        // STARLIGHT_GLINT and Items.f_42714_ are checked before the tier's own repair rule.
        return newStack.m_150930_(HumbledlessWorldItems.STARLIGHT_GLINT.get()) ||
                newStack.m_150930_(Items.f_42714_) || super.m_6832_(oldStack, newStack);
    }

    @Override
    public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        // Only a value of exactly 1 shows the combination lines. Any other value shows the
        // inactive line.
        if (itemstack.m_41784_().m_128451_("FlowerUpgrade") == 1) {
            list.add(Component.m_237115_("tip.humbledless_world.combination_to_transform").m_130940_(TITLE_FORMAT));
            list.add(Component.m_237115_("item.humbledless_world.radiant_blockcaster_combination")
                    .m_130940_(DESCRIPTION_FORMAT));
        } else
            list.add(Component.m_237115_("tip.humbledless_world.inactive_combination").m_130940_(TITLE_FORMAT));
        // Mod lines come first, and lines added by the superclass follow.
        super.m_7373_(itemstack, world, list, flag);
    }
}
