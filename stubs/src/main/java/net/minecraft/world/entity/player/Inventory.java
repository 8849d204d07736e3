// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** The player's 36 main slots (0-8 the hotbar), 4 armour slots (feet first) and the off hand, as one container. */
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public final List<ItemStack> items = sized(INVENTORY_SIZE);
    public final List<ItemStack> armor = sized(4);
    public final List<ItemStack> offhand = sized(1);
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }
    private static List<ItemStack> sized(int size) { return new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }

    public static boolean isHotbarSlot(int slot) { return slot >= 0 && slot < 9; }
    public ItemStack getSelected() { return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY; }
    public int getFreeSlot() { for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i; return -1; }
    /**
     * Minecraft tries the selected hotbar slot and the off hand first; this stub scans only the
     * main slots from 0.
     */
    public int getSlotWithRemainingSpace(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            ItemStack s = items.get(i);
            if (!s.isEmpty() && ItemStack.isSameItemSameTags(s, stack) && s.isStackable() && s.getCount() < Math.min(s.getMaxStackSize(), getMaxStackSize())) return i;
        }
        return -1;
    }

    /** Merges onto matching stacks, then fills empty slots; what does not fit stays in the given stack. */
    public boolean add(ItemStack stack) { return add(-1, stack); }
    /**
     * Unlike Minecraft, an occupied slot is refused even if its stack matches, and creative
     * players do not absorb items that do not fit.
     */
    public boolean add(int slot, ItemStack stack) {
        if (stack.isEmpty()) return false;
        if (slot >= 0) { if (!items.get(slot).isEmpty()) return false; items.set(slot, stack.copyWithCount(stack.getCount())); stack.setCount(0); return true; }
        int before = stack.getCount();
        for (int i; !stack.isEmpty() && stack.isStackable() && (i = getSlotWithRemainingSpace(stack)) >= 0; ) {
            ItemStack there = items.get(i);
            int moved = Math.min(stack.getCount(), Math.min(there.getMaxStackSize(), getMaxStackSize()) - there.getCount());
            there.grow(moved); stack.shrink(moved);
        }
        for (int i; !stack.isEmpty() && (i = getFreeSlot()) >= 0; ) items.set(i, stack.split(stack.getMaxStackSize()));
        return stack.getCount() < before;
    }

    public void removeItem(ItemStack stack) {
        for (List<ItemStack> list : compartments) for (int i = 0; i < list.size(); i++) if (list.get(i) == stack) { list.set(i, ItemStack.EMPTY); return; }
    }
    public boolean contains(ItemStack stack) {
        for (List<ItemStack> list : compartments) for (ItemStack s : list) if (!s.isEmpty() && ItemStack.isSameItemSameTags(s, stack)) return true;
        return false;
    }

    /** max -1 removes every matching item, 0 only counts them, n removes up to n; the crafting grid is searched after the inventory. */
    public int clearOrCountMatchingItems(Predicate<ItemStack> predicate, int max, Container craftSlots) {
        // Minecraft also clears or counts the stack carried on the cursor of the open menu; this
        // stub does not.
        int done = clearOrCount(this, predicate, max, 0);
        return clearOrCount(craftSlots, predicate, max, done);
    }
    private static int clearOrCount(Container container, Predicate<ItemStack> predicate, int max, int done) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack s = container.getItem(i);
            if (s.isEmpty() || !predicate.test(s)) continue;
            if (max == 0) { done += s.getCount(); continue; }
            int take = max < 0 ? s.getCount() : Math.min(max - done, s.getCount());
            if (take <= 0) break;
            s.shrink(take); done += take;
            if (s.isEmpty()) container.setItem(i, ItemStack.EMPTY);
        }
        return done;
    }

    /** Gives every carried stack its inventory tick. */
    public void tick() {
        for (List<ItemStack> list : compartments)
            for (int i = 0; i < list.size(); i++) list.get(i).inventoryTick(player.level(), player, i, selected == i);
    }

    private List<ItemStack> compartment(int[] slot) {
        for (List<ItemStack> list : compartments) { if (slot[0] < list.size()) return list; slot[0] -= list.size(); }
        return null;
    }
    @Override public int getContainerSize() { return items.size() + armor.size() + offhand.size(); }
    @Override public boolean isEmpty() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::isEmpty)); }
    @Override public ItemStack getItem(int slot) { int[] s = {slot}; List<ItemStack> l = compartment(s); return l == null ? ItemStack.EMPTY : l.get(s[0]); }
    @Override public void setItem(int slot, ItemStack stack) { int[] s = {slot}; List<ItemStack> l = compartment(s); if (l != null) l.set(s[0], stack); }
    @Override public ItemStack removeItem(int slot, int amount) {
        ItemStack s = getItem(slot);
        if (s.isEmpty()) return ItemStack.EMPTY;
        ItemStack part = s.split(amount);
        if (s.isEmpty()) setItem(slot, ItemStack.EMPTY);
        return part;
    }
    @Override public ItemStack removeItemNoUpdate(int slot) { ItemStack s = getItem(slot); setItem(slot, ItemStack.EMPTY); return s; }
    @Override public void setChanged() {}
    /**
     * Minecraft accepts any player within 8 blocks of the owner while the owner is not removed;
     * this stub accepts only the owner.
     */
    @Override public boolean stillValid(Player player) { return player == this.player; }
    @Override public void clearContent() { compartments.forEach(l -> Collections.fill(l, ItemStack.EMPTY)); }
}
