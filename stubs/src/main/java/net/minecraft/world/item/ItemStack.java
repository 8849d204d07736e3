// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ToolAction;

/** An item, a count and a tag. */
public final class ItemStack {
    /**
     * Encodes only id and Count, so a tag is lost through this codec; the game's codec also
     * carries an optional tag.
     */
    public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.<Item>xmap(id -> BuiltInRegistries.ITEM.get(new ResourceLocation(id)), item -> String.valueOf(BuiltInRegistries.ITEM.getKey(item))).fieldOf("id").forGetter(ItemStack::getItem),
            Codec.INT.fieldOf("Count").forGetter(ItemStack::getCount)).apply(i, ItemStack::new));
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
    public ItemStack(Holder<Item> holder) { this(holder.value(), 1); }
    public ItemStack(Holder<Item> holder, int count) { this(holder.value(), count); }

    public static ItemStack of(CompoundTag nbt) {
        Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(nbt.getString("id")));
        ItemStack stack = new ItemStack(item, nbt.getByte("Count"));
        if (nbt.contains("tag")) stack.tag = nbt.getCompound("tag").copy();
        return stack;
    }
    public CompoundTag save(CompoundTag nbt) {
        nbt.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        nbt.putByte("Count", (byte) count);
        if (tag != null) nbt.put("tag", tag.copy());
        return nbt;
    }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    public ItemStack split(int amount) { ItemStack part = copyWithCount(Math.min(amount, count)); shrink(part.count); return part; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }
    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamageableItem(); }
    public Rarity getRarity() { return getItem().getRarity(this); }

    @Nullable public CompoundTag getTag() { return tag; }
    public CompoundTag getOrCreateTag() { if (tag == null) tag = new CompoundTag(); return tag; }

    public boolean isDamageableItem() { return getItem().canBeDepleted(); }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public int getDamageValue() { return tag == null ? 0 : tag.getInt("Damage"); }
    public void setDamageValue(int damage) { getOrCreateTag().putInt("Damage", Math.max(0, damage)); }
    /**
     * Applies the full amount on either side and regardless of Unbreaking, unlike the game, which
     * damages only on the server, lets Unbreaking skip damage and awards the broken-item stat.
     */
    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) {
        if (!isDamageableItem() || (entity instanceof Player player && player.isCreative())) return;
        setDamageValue(getDamageValue() + amount);
        if (getDamageValue() >= getMaxDamage()) { onBroken.accept(entity); shrink(1); setDamageValue(0); }
    }

    public void enchant(Enchantment enchantment, int level) {
        ListTag list = getOrCreateTag().getList("Enchantments", 10);
        list.add(EnchantmentHelper.storeEnchantment(EnchantmentHelper.getEnchantmentId(enchantment), level));
        tag.put("Enchantments", list);
    }
    public ListTag getEnchantmentTags() { return tag != null ? tag.getList("Enchantments", 10) : new ListTag(); }
    public boolean hasFoil() { return isEnchanted(); }
    public boolean isEnchanted() { return !getEnchantmentTags().isEmpty(); }
    public int getEnchantmentLevel(Enchantment enchantment) { return EnchantmentHelper.getTagEnchantmentLevel(enchantment, this); }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    /**
     * Hands straight to the item, without the game's adventure-mode placement check or its
     * item-used stat.
     */
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) { return getItem().interactLivingEntity(this, player, target, hand); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { if (!isEmpty()) getItem().inventoryTick(this, level, entity, slot, selected); }
    public UseAnim getUseAnimation() { return getItem().getUseAnimation(this); }
    public int getUseDuration() { return getItem().getUseDuration(this); }
    public float getDestroySpeed(BlockState state) { return getItem().getDestroySpeed(this, state); }
    /**
     * Drops the item's result; the game awards an item-used stat when it is true.
     */
    public void mineBlock(Level level, BlockState state, BlockPos pos, Player player) { getItem().mineBlock(this, level, state, pos, player); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) { return getItem().getAttributeModifiers(slot, this); }
    public boolean canPerformAction(ToolAction toolAction) { return getItem().canPerformAction(this, toolAction); }
    public boolean canElytraFly(LivingEntity entity) { return getItem().canElytraFly(this, entity); }
    public boolean elytraFlightTick(LivingEntity entity, int flightTicks) { return getItem().elytraFlightTick(this, entity, flightTicks); }
    public boolean isPiglinCurrency() { return getItem().isPiglinCurrency(this); }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || a.getCount() == b.getCount() && isSameItemSameTags(a, b);
    }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return isSameItem(a, b) && java.util.Objects.equals(a.tag, b.tag); }
    @Override public String toString() { return getCount() + " " + BuiltInRegistries.ITEM.getKey(getItem()); }
}
