// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.ToolAction;
import net.neoforged.neoforge.common.ToolActions;

public class AxeItem extends DiggerItem {
    public AxeItem(Tier tier, float attackDamage, float attackSpeed, Properties properties) {
        super(attackDamage, attackSpeed, tier, BlockTags.MINEABLE_WITH_AXE, properties);
    }
    @Override public boolean canPerformAction(ItemStack stack, ToolAction toolAction) { return ToolActions.DEFAULT_AXE_ACTIONS.contains(toolAction); }
    /** Strips the clicked block: it becomes the state its block gives for AXE_STRIP, if any. */
    @Override public net.minecraft.world.InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
        // The game also scrapes, unwaxes, plays a sound and wears the axe.
        net.minecraft.world.level.block.state.BlockState stripped = context.getLevel().getBlockState(context.getClickedPos())
                .getToolModifiedState(context, ToolActions.AXE_STRIP, false);
        if (stripped == null) return net.minecraft.world.InteractionResult.PASS;
        context.getLevel().setBlock(context.getClickedPos(), stripped, 11);
        return net.minecraft.world.InteractionResult.sidedSuccess(context.getLevel().isClientSide);
    }
}
