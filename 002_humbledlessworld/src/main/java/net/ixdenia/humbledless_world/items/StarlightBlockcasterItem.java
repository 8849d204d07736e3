package net.ixdenia.humbledless_world.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.common.ToolAction;
import net.neoforged.neoforge.common.ToolActions;
import net.ixdenia.humbledless_world.client.overlays.MouseCasterHudData;
import net.ixdenia.humbledless_world.entities.technical.EnderiteBlockcasterSphereEntity;
import net.ixdenia.humbledless_world.events.PlayerManager;

/**
 * The upgraded enderite blockcaster. Like it, the mode is kept in the stack's "CustomModelData"
 * tag: 0 casts a sphere on release, 1 blocks like a shield and 2 mines. The mode is cycled by a
 * left-click cast in PlayerManager, not by use().
 */
public class StarlightBlockcasterItem extends TieredItem {
    public StarlightBlockcasterItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        // Mode 1 offers shield actions, so a player or mob using it in that mode really blocks.
        // Mode 2 offers pickaxe actions and mode 0 sword actions.
        if (stack.getOrCreateTag().getDouble("CustomModelData") == 1)
            return ToolActions.DEFAULT_SHIELD_ACTIONS.contains(toolAction);
        if (stack.getOrCreateTag().getDouble("CustomModelData") == 2)
            return ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction);
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public float getDestroySpeed(ItemStack itemstack, BlockState blockstate) {
        // As with the enderite blockcaster: in mode 2, blocks in the pickaxe, axe or hoe tags break
        // at speed 15 and other blocks at 10; in other modes blocks barely break.
        if (itemstack.getOrCreateTag().getDouble("CustomModelData") == 2)
            return List.of(BlockTags.MINEABLE_WITH_PICKAXE, BlockTags.MINEABLE_WITH_AXE, BlockTags.MINEABLE_WITH_HOE).stream().anyMatch(blockstate::is) ? 15 : 10;
        else return 0.05f;
    }

    @Override
    public boolean mineBlock(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        // Each block mined costs one durability in every mode; returning true awards the item-used
        // statistic.
        itemstack.hurtAndBreak(1, entity, i -> i.broadcastBreakEvent(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Mode 0 casts a sphere on release, as the enderite blockcaster does, unless a mouse-casting
        // sequence is in progress.
        if (timeLeft > 60 && stack.getOrCreateTag().getDouble("CustomModelData") == 0 && !MouseCasterHudData.isMouseCastingStarted()) {
            // On the client nothing is spawned; only the server adds the sphere.
            if (entity.level() instanceof ServerLevel serverLevel) {
                EnderiteBlockcasterSphereEntity sphere = new EnderiteBlockcasterSphereEntity(serverLevel, entity, "playerOwned");
                // The sphere is offset by PlayerManager's vectors for a distance of 2 at the
                // entity's yaw, and half a block above its feet.
                sphere.moveTo(entity.getX() + PlayerManager.getXVector(2, entity.getYRot()), entity.getY() + 0.5, entity.getZ() + PlayerManager.getZVector(2, entity.getYRot()));
                serverLevel.addFreshEntity(sphere);
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        // Use starts in every mode, which is what lets mode 0 release a cast and mode 1 block.
        // CONSUME skips the hand swing.
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(itemStack);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack itemstack) {
        // Mode 0 shows a bow draw while held, mode 1 a raised shield.
        if (itemstack.getOrCreateTag().getDouble("CustomModelData") == 0)
            return UseAnim.BOW;
        if (itemstack.getOrCreateTag().getDouble("CustomModelData") == 1)
            return UseAnim.BLOCK;
        else return UseAnim.NONE;
    }

    @Override
    public int getUseDuration(ItemStack itemstack) {
        // Use runs until the player (or the nomad holding its shield up) lets go.
        return 72000;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot equipmentSlot) {
        // Only the main hand gives damage, speed and reach; other slots get the defaults.
        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.getDefaultAttributeModifiers(equipmentSlot));
            // Between the enderite blockcaster's two damage values, with the same speed.
            builder.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Tool modifier", 6, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_UUID, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
            // Adds 2 blocks of entity reach while held in the main hand, like the enderite one and
            // under its UUID.
            builder.put(NeoForgeMod.ENTITY_REACH.value(), new AttributeModifier(EnderiteBlockcasterItem.REACH_MOD, "Tool modifier", 2, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getDefaultAttributeModifiers(equipmentSlot);
    }
}
