package net.ixdenia.humbledless_world.items;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

/**
 * Lights a Terraquartz portal the way flint and steel lights fire: using it on a block face fills
 * the empty space in front of that face with the portal block. Each lighting costs one point of
 * durability, so a fresh spark lights four portals before it breaks. The absorber only checks for
 * it in the off hand and leaves it unworn; the altar takes it as an ingredient.
 */
public class HumbledlessSparkItem extends Item {
    public HumbledlessSparkItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        BlockPos portalPos = context.getClickedPos().relative(context.getClickedFace());
        // Only empty space can be lit; clicking into a block that is in the way does nothing.
        if (!level.getBlockState(portalPos).isAir())
            return InteractionResult.FAIL;
        level.playSound(player, portalPos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0F, level.getRandom().nextFloat() * 0.4F + 0.8F);
        if (!level.isClientSide) {
            level.setBlock(portalPos, HumbledlessWorldBlocks.TERRAQUARTZ_PORTAL_BLOCK.get().defaultBlockState(), 11);
            ItemStack stack = context.getItemInHand();
            if (player != null)
                stack.hurtAndBreak(1, player, p -> p.broadcastBreakEvent(context.getHand()));
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
