// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ToolAction;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    protected static final UUID BASE_ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final UUID BASE_ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final int maxStackSize, maxDamage;
    private final Rarity rarity;
    private final boolean fireResistant;
    @Nullable private final FoodProperties foodProperties;
    @Nullable private final Item craftingRemainingItem;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize; maxDamage = properties.maxDamage; rarity = properties.rarity;
        fireResistant = properties.isFireResistant; foodProperties = properties.foodProperties; craftingRemainingItem = properties.craftingRemainingItem;
    }

    @Override public Item asItem() { return this; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public boolean canBeDepleted() { return maxDamage > 0; }
    /**
     * Returns the base rarity even for an enchanted stack, where the game raises common and
     * uncommon to rare and rare to epic.
     */
    public Rarity getRarity(ItemStack stack) { return rarity; }
    public boolean isFireResistant() { return fireResistant; }
    public boolean isEdible() { return foodProperties != null; }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // Starts eating whenever the item is food, without the game's check that the player can
        // eat right now.
        if (!isEdible()) return InteractionResultHolder.pass(stack);
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }
    /**
     * Only takes one from the stack, even in creative; the game's eat path also feeds the entity,
     * plays sounds and leaves a creative player's stack alone.
     */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { if (isEdible()) stack.shrink(1); return stack; }
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {}
    public UseAnim getUseAnimation(ItemStack stack) { return isEdible() ? UseAnim.EAT : UseAnim.NONE; }
    /**
     * Always 32 ticks for food, while the game gives fast food 16.
     */
    public int getUseDuration(ItemStack stack) { return isEdible() ? 32 : 0; }
    public void appendHoverText(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    public float getDestroySpeed(ItemStack stack, BlockState state) { return 1.0F; }
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) { return false; }
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public boolean isCorrectToolForDrops(BlockState state) { return false; }
    public int getEnchantmentValue() { return 0; }
    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) { return false; }
    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    // NeoForge's IItemExtension hooks
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return getDefaultAttributeModifiers(slot); }
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return isCorrectToolForDrops(state); }
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) { return false; }
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) { return false; }
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) { return false; }
    public boolean isPiglinCurrency(ItemStack stack) { return stack.is(Items.GOLD_INGOT); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean isFireResistant;
        FoodProperties foodProperties;
        Item craftingRemainingItem;

        public Properties food(FoodProperties food) { this.foodProperties = food; return this; }
        public Properties stacksTo(int size) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = size; return this;
        }
        public Properties defaultDurability(int durability) { return maxDamage == 0 ? durability(durability) : this; }
        public Properties durability(int durability) { this.maxDamage = durability; this.maxStackSize = 1; return this; }
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        public Properties fireResistant() { this.isFireResistant = true; return this; }
    }
}
