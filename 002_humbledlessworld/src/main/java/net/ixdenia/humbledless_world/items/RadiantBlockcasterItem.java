/*
 * An axe-type digger that mines blocks tagged as mineable with an axe and allows only axe tool
 * actions. It can be held in use indefinitely with a custom animation. Besides its tier's
 * material, it is repaired with two extra items, and its tooltip depends on an integer
 * "FlowerUpgrade" tag. Its constructor also registers a dispenser behaviour for the item.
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.neoforge.common.ToolAction;
import net.neoforged.neoforge.common.ToolActions;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class RadiantBlockcasterItem extends DiggerItem {
    /**
     * Gray is used for the tooltip headings and blue for the combination description line.
     */
    private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;
    private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;
    public RadiantBlockcasterItem(Tier tier,Properties properties) {
        // The 3 attack damage is added to the tier's own bonus, and -2.8 lowers the attack speed.
        super(3, -2.8f, tier, BlockTags.MINEABLE_WITH_AXE,properties);
        // Dispensers equip this item onto an entity in front as they would armor; the registration
        // runs each time an instance is constructed.
        DispenserBlock.registerBehavior(this, ArmorItem.DISPENSE_ITEM_BEHAVIOR);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Axe actions such as stripping are allowed, and every other action is refused.
        return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.CUSTOM;
    }

    @Override
    public int getUseDuration(ItemStack stack) {
        // 72000 ticks keeps the item in use until the player releases it.
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
        ItemStack itemstack = entity.getItemInHand(hand);
        // The item enters use on every right-click and the result is consumed, so the use carries
        // on while the button is held.
        entity.startUsingItem(hand);
        return InteractionResultHolder.consume(itemstack);
    }

    @Override
    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
        // Starlight glint and phantom membrane always repair it; any other item falls back to the
        // tier's repair ingredient.
        return repair.is(HumbledlessWorldItems.STARLIGHT_GLINT.get())||repair.is(Items.PHANTOM_MEMBRANE)||super.isValidRepairItem(toRepair,repair);
    }

    @Override
    public void appendHoverText(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
        // Only a FlowerUpgrade value of exactly 1 shows the combination heading and description.
        // Any other value, including a missing key read as 0, shows the inactive line, and
        // getOrCreateTag adds an empty tag to an untagged stack.
        if(itemstack.getOrCreateTag().getInt("FlowerUpgrade")==1){
            list.add(Component.translatable("tip.humbledless_world.combination_to_transform").withStyle(TITLE_FORMAT));
            list.add(Component.translatable("item.humbledless_world.radiant_blockcaster_combination").withStyle(DESCRIPTION_FORMAT));
        }else list.add(Component.translatable("tip.humbledless_world.inactive_combination").withStyle(TITLE_FORMAT));
        // The parent's tooltip lines are appended after these.
        super.appendHoverText(itemstack, world, list, flag);
    }
}
