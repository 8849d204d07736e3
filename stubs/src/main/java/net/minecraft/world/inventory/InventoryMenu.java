// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** The player's own menu: here only its 2x2 crafting grid, which inventory look-ups also search. */
public class InventoryMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    public final boolean active;
    private final Player owner;

    /**
     * No slots are added here, unlike the game's menu.
     */
    public InventoryMenu(Inventory inventory, boolean active, Player owner) { super(null, 0); this.active = active; this.owner = owner; }
    public CraftingContainer getCraftSlots() { return craftSlots; }
    @Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
    @Override public boolean stillValid(Player player) { return true; }
}
