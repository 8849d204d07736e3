// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.items.wrapper;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/** Several handlers seen as one: their slots follow each other in the given order. */
public class CombinedInvWrapper implements IItemHandlerModifiable {
    protected final IItemHandlerModifiable[] itemHandler;

    public CombinedInvWrapper(IItemHandlerModifiable... itemHandler) { this.itemHandler = itemHandler; }
    private IItemHandlerModifiable handlerOf(int[] slot) {
        for (IItemHandlerModifiable h : itemHandler) { if (slot[0] < h.getSlots()) return h; slot[0] -= h.getSlots(); }
        // A slot past the end throws here, and a negative slot reaches the first handler, while
        // NeoForge's wrapper sends both to an empty handler.
        throw new IndexOutOfBoundsException("Slot out of range");
    }
    @Override public int getSlots() { int n = 0; for (IItemHandlerModifiable h : itemHandler) n += h.getSlots(); return n; }
    @Override public ItemStack getStackInSlot(int slot) { int[] s = {slot}; return handlerOf(s).getStackInSlot(s[0]); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { int[] s = {slot}; handlerOf(s).setStackInSlot(s[0], stack); }
    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) { int[] s = {slot}; return handlerOf(s).insertItem(s[0], stack, simulate); }
    @Override public ItemStack extractItem(int slot, int amount, boolean simulate) { int[] s = {slot}; return handlerOf(s).extractItem(s[0], amount, simulate); }
    @Override public int getSlotLimit(int slot) { int[] s = {slot}; return handlerOf(s).getSlotLimit(s[0]); }
    @Override public boolean isItemValid(int slot, ItemStack stack) { int[] s = {slot}; return handlerOf(s).isItemValid(s[0], stack); }
}
