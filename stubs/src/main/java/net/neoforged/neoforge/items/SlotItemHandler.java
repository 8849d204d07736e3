// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A menu slot backed by an item handler instead of a container. */
public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) { super(new SimpleContainer(0), index, xPosition, yPosition); this.itemHandler = itemHandler; this.index = index; }
    @Override public ItemStack getItem() { return itemHandler.getStackInSlot(index); }
    @Override public void set(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack); setChanged(); }
    @Override public void setChanged() { }
    @Override public boolean mayPlace(ItemStack stack) { return !stack.isEmpty() && itemHandler.isItemValid(index, stack); }
    @Override public int getMaxStackSize() { return itemHandler.getSlotLimit(index); }
    @Override public ItemStack remove(int amount) { return itemHandler.extractItem(index, amount, false); }
}
