// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.items.wrapper;

import java.util.Arrays;
import java.util.List;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemStackHandler;

/** The entity's equipment slots of one type (hands or armor), in slot index order. */
public abstract class EntityEquipmentInvWrapper implements IItemHandlerModifiable {
    protected final LivingEntity entity;
    protected final List<EquipmentSlot> slots;

    protected EntityEquipmentInvWrapper(LivingEntity entity, EquipmentSlot.Type type) {
        this.entity = entity;
        this.slots = Arrays.stream(EquipmentSlot.values()).filter(s -> s.getType() == type).sorted((a, b) -> a.getIndex() - b.getIndex()).toList();
    }
    @Override public int getSlots() { return slots.size(); }
    @Override public ItemStack getStackInSlot(int slot) { return entity.getItemBySlot(slots.get(slot)); }
    /**
     * NeoForge's wrapper skips the call when the slot already holds a matching stack; this stub
     * always calls setItemSlot.
     */
    @Override public void setStackInSlot(int slot, ItemStack stack) { entity.setItemSlot(slots.get(slot), stack); }
    @Override public int getSlotLimit(int slot) { return slots.get(slot).getType() == EquipmentSlot.Type.ARMOR ? 1 : 64; }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }
    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { return Handlers.insertInto(this, slot, stack, simulate); }
    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { return Handlers.extractFrom(this, slot, amount, simulate); }

    /** Reaches ItemStackHandler's shared insert/extract rules. */
    private static class Handlers extends ItemStackHandler {
        static ItemStack insertInto(IItemHandlerModifiable h, int slot, ItemStack stack, boolean simulate) { return ItemStackHandler.insert(h, slot, stack, simulate); }
        static ItemStack extractFrom(IItemHandlerModifiable h, int slot, int amount, boolean simulate) { return ItemStackHandler.extract(h, slot, amount, simulate); }
    }
}
