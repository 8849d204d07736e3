// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.TickEvent;

/**
 * A player: its hands and armour are slots of its Inventory; it has abilities (instabuild means creative),
 * item cooldowns, and records the messages sent to it. Its tick posts the player tick events around the
 * living tick, as the host does.
 */
public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** Stand-in record of what was sent to this player: chat/system messages and action-bar messages. */
    public final List<Component> messages = new ArrayList<>(), actionBarMessages = new ArrayList<>();
    public int experienceLevel;

    public Player(Level level, BlockPos pos, float yRot, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        this.containerMenu = inventoryMenu;
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Minecraft also adds the luck attribute; this stub does not.
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1F)
                .add(Attributes.ATTACK_SPEED);
    }

    public Inventory getInventory() { return inventory; }
    /** The ammunition a projectile weapon would shoot: a supported stack in either hand, else the first in the inventory. */
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof net.minecraft.world.item.ProjectileWeaponItem item)) return ItemStack.EMPTY;
        java.util.function.Predicate<ItemStack> supported = item.getAllSupportedProjectiles();
        if (supported.test(getOffhandItem())) return getOffhandItem();
        if (supported.test(getMainHandItem())) return getMainHandItem();
        for (int i = 0; i < inventory.getContainerSize(); ++i) if (supported.test(inventory.getItem(i))) return inventory.getItem(i);
        // Minecraft gives a creative player a fresh arrow here instead of nothing.
        return ItemStack.EMPTY;
    }
    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    public boolean isCreative() { return abilities.instabuild; }
    @Override public boolean isSpectator() { return false; }
    @Override public Component getName() { return Component.literal(name); }
    @Override public void sendSystemMessage(Component message) { messages.add(message); }
    public void displayClientMessage(Component message, boolean actionBar) { (actionBar ? actionBarMessages : messages).add(message); }
    public OptionalInt openMenu(@Nullable MenuProvider provider) { return OptionalInt.empty(); }
    public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) { return openMenu(provider); }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }
    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.setItem(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        // Unlike Minecraft, this tick has no food, sleep or attack-strength updates and does not
        // close menus that are no longer valid.
        cooldowns.tick();
        inventory.tick();
        NeoForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
    @Override
    public boolean isInvulnerableTo(DamageSource source) { return super.isInvulnerableTo(source) || abilities.invulnerable && !source.is(net.minecraft.world.damagesource.DamageTypes.FELL_OUT_OF_WORLD); }
    /** Hits the target with the attack damage attribute as a player attack. */
    public void attack(Entity target) {
        if (!target.isAttackable() || target.skipAttackInteraction(this)) return;
        // Unlike Minecraft, there are no critical hits, knockback, enchantment bonuses, sweeping
        // or attack-strength scaling.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        target.hurt(damageSources().playerAttack(this), damage);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        // Minecraft also saves the inventory, food, score and more; this stub keeps only the level
        // and abilities.
        tag.putInt("XpLevel", experienceLevel);
        abilities.addSaveData(tag);
    }
    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        experienceLevel = tag.getInt("XpLevel");
        abilities.loadSaveData(tag);
    }
}
