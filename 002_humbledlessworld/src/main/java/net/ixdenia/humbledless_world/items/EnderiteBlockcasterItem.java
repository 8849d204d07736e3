/*
 * A tiered tool whose behaviour depends on a mode number kept as the double "CustomModelData" in
 * the stack's tag: 0, 1 or 2. Using the item advances the mode once the HUD's button counter
 * reaches four, and the mode then picks the allowed tool actions, mining speed, use animation and
 * attack damage. Releasing the item in mode 0 spawns a sphere entity in front of the holder. The
 * main-hand attack damage is rebuilt from each stack's own mode, and reach and attack speed stay
 * fixed.
 */
package net.ixdenia.humbledless_world.items;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.NeoForgeMod;
import net.neoforged.neoforge.common.ToolAction;
import net.neoforged.neoforge.common.ToolActions;
import net.ixdenia.humbledless_world.client.overlays.MouseCasterHudData;
import net.ixdenia.humbledless_world.entities.technical.EnderiteBlockcasterSphereEntity;
import net.ixdenia.humbledless_world.events.PlayerManager;

public class EnderiteBlockcasterItem extends TieredItem {
    /**
     * Static, so it is shared by every stack of this item; the attack damage a held stack applies
     * is worked out from that stack's own mode.
     */
    public static float damageModifier=5;
    /**
     * A fixed id keeps this reach modifier identifiable, so it is replaced rather than stacked
     * when the same id is applied again.
     */
    public static final UUID REACH_MOD= UUID.fromString("a2bd0596-8435-47c1-8b25-96670debb28f");

    public EnderiteBlockcasterItem(Tier tier,Properties properties) {
        super(tier,properties);
    }

    /**
     * getOrCreateTag gives a fresh stack an empty tag, and a missing key reads as 0.0, so a new
     * stack starts in mode 0 with sword actions; only mode 2 allows pickaxe actions.
     */
    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        if(stack.getOrCreateTag().getDouble("CustomModelData")==2)
            return ToolActions.DEFAULT_PICKAXE_ACTIONS.contains(toolAction);
        else return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    /**
     * In mode 2, blocks tagged as mineable with a pickaxe, axe or hoe break at speed 15 and other
     * blocks at 10. Modes 0 and 1 return 0.05, which makes breaking very slow.
     */
    @Override
    public float getDestroySpeed(ItemStack itemstack, BlockState blockstate) {
        if(itemstack.getOrCreateTag().getDouble("CustomModelData")==2)
            return List.of(BlockTags.MINEABLE_WITH_PICKAXE,BlockTags.MINEABLE_WITH_AXE,BlockTags.MINEABLE_WITH_HOE).stream().anyMatch(blockstate::is)?15:10;
        else return 0.05f;
    }

    /**
     * Every mined block costs 1 durability in every mode, and a breaking stack fires the main-hand
     * break event.
     */
    @Override
    public boolean mineBlock(ItemStack itemstack, Level world, BlockState blockstate, BlockPos pos, LivingEntity entity) {
        itemstack.hurtAndBreak(1, entity, i -> i.broadcastBreakEvent(EquipmentSlot.MAINHAND));
        return true;
    }

    /**
     * timeLeft counts down from the use duration of 72000, so timeLeft > 60 means the item was
     * held for fewer than 71940 ticks. The sphere spawns only in mode 0, only while HUD mouse
     * casting has not started, and only on the server.
     */
    @Override
    public void releaseUsing(ItemStack stack,Level level,LivingEntity entity,int timeLeft) {
        if(timeLeft>60){
            if(stack.getOrCreateTag().getDouble("CustomModelData") ==0&&!MouseCasterHudData.isMouseCastingStarted()){
                if(entity.level() instanceof ServerLevel serverLevel) {
                    EnderiteBlockcasterSphereEntity sphere = new EnderiteBlockcasterSphereEntity(serverLevel, entity,"playerOwned");
                    // The sphere is placed 2 blocks out along the holder's yaw and half a block
                    // above the feet.
                    sphere.moveTo(entity.getX() + PlayerManager.getXVector(2, entity.getYRot()), entity.getY() + 0.5, entity.getZ() + PlayerManager.getZVector(2, entity.getYRot()));
                    serverLevel.addFreshEntity(sphere);
                }
            }
        }
    }

    /**
     * startUsingItem runs on every use so that releaseUsing fires later. The mode changes only
     * when the HUD counter is 4 or more and cycles 0→1→2→0: from mode 1 the value is not > 1, so
     * it becomes 2 and the damage is set to 8; from mode 2 it resets to 0 and the damage to 5.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);
        player.startUsingItem(hand);
        if (MouseCasterHudData.getCountOfTimesButtonPressed() >= 4) {
            if (!(itemStack.getOrCreateTag().getDouble("CustomModelData") > 1)) {
                itemStack.getOrCreateTag().putDouble("CustomModelData", itemStack.getOrCreateTag().getDouble("CustomModelData") + 1);
                damageModifier=8.f;
            } else {
                itemStack.getOrCreateTag().putDouble("CustomModelData", 0);
                damageModifier=5.f;
            }
            // Clearing the HUD state means the next mode change needs a fresh run of button
            // presses.
            MouseCasterHudData.reset();
            MouseCasterHudData.doubleLetter=false;
            // Casting to int truncates toward zero, so x = -0.5 gives block 0, not -1.
            level.playSound(player, new BlockPos((int) player.getX(), (int) player.getY(), (int) player.getZ()), SoundEvents.ILLUSIONER_CAST_SPELL, SoundSource.HOSTILE);
        }
        return InteractionResultHolder.consume(itemStack);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack itemstack) {
        // Mode 0 shows the bow-draw pose, mode 1 the blocking pose, and mode 2 (or any other
        // value) no animation.
        if(itemstack.getOrCreateTag().getDouble("CustomModelData")==0)
            return UseAnim.BOW;
        if(itemstack.getOrCreateTag().getDouble("CustomModelData")==1)
            return UseAnim.BLOCK;
        else return UseAnim.NONE;
    }

    @Override
    public int getUseDuration(ItemStack itemstack) {
        // 72000 ticks keeps the item in use until it is released, and it is the starting value
        // that releaseUsing's timeLeft counts down from.
        return 72000;
    }

    @Override
    public int getEnchantmentValue() {
        return 10;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot equipmentSlot) {
        // In the main hand, the parent's modifiers get attack damage from the shared static value,
        // attack speed -2.4 and reach +2. Other slots get only the parent's modifiers.
        if (equipmentSlot == EquipmentSlot.MAINHAND){
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.getDefaultAttributeModifiers(equipmentSlot));
            builder.put(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Tool modifier", damageModifier, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_UUID, "Tool modifier", -2.4, AttributeModifier.Operation.ADDITION));
            builder.put(NeoForgeMod.ENTITY_REACH.value(), new AttributeModifier(REACH_MOD, "Tool modifier", 2, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getDefaultAttributeModifiers(equipmentSlot);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack stack) {
        if (equipmentSlot != EquipmentSlot.MAINHAND)
            return super.getAttributeModifiers(equipmentSlot, stack);
        // Damage is 5 in mode 0 and 8 in modes 1 and 2, taken from this stack's own mode.
        final float damage = stack.getTag() != null && stack.getTag().getDouble("CustomModelData") != 0 ? 8.f : 5.f;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // Every ATTACK_DAMAGE entry, including any from the parent, is swapped for the stack-based
        // value, and all other modifiers pass through unchanged.
        getDefaultAttributeModifiers(equipmentSlot).forEach((attribute, modifier) -> builder.put(attribute, attribute == Attributes.ATTACK_DAMAGE ? new AttributeModifier(BASE_ATTACK_DAMAGE_UUID, "Tool modifier", damage, AttributeModifier.Operation.ADDITION) : modifier));
        return builder.build();
    }
}
