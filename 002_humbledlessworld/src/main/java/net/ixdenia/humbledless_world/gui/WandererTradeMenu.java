package net.ixdenia.humbledless_world.gui;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.ixdenia.humbledless_world.entities.alive.MossyWanderer;
import net.ixdenia.humbledless_world.gui.options.TradeOptionsReader;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldMenus;

/**
 * The Mossy Wanderer's trade menu: the wanderer's three custom slots hold its wares, above the
 * player's inventory. Items move freely both ways between the two.
 */
public class WandererTradeMenu extends AbstractContainerMenu {
    /**
     * Only the first three slots of the wanderer's combined inventory (its custom slots) are
     * shown; its hands and armor stay out of the menu.
     */
    public static final int TRADE_SLOTS = 3;
    /**
     * Null when the buffer is missing or its entity id does not resolve to a MossyWanderer in this
     * player's level; stillValid then never closes the menu.
     */
    @Nullable
    public final MossyWanderer wanderer;
    /**
     * Backs slots 0 to 2. For a wanderer it is its combined inventory, so menu slot i is that
     * inventory's slot i.
     */
    private final IItemHandlerModifiable internal;

    public WandererTradeMenu(int id, Inventory inventory, FriendlyByteBuf extraData) {
        super(HumbledlessWorldMenus.WANDERER_TRADE_MENU.get(), id);
        Level level = inventory.player.level();
        MossyWanderer boundWanderer = null;
        // The buffer holds the player's block position, a 0 byte and the wanderer's entity id, in
        // the order MossyWanderer.mobInteract writes them. Only the id is needed here.
        if (extraData != null) {
            // These reads discard their values but must stay in the written order, or the var int
            // would be read from the wrong offset.
            extraData.readBlockPos();
            extraData.readByte();
            if (level.getEntity(extraData.readVarInt()) instanceof MossyWanderer found)
                boundWanderer = found;
        }
        this.wanderer = boundWanderer;
        // Without a wanderer (it was gone before the menu opened) the slots are backed by a
        // throwaway handler, so the menu still opens but trades nothing.
        this.internal = this.wanderer != null ? this.wanderer.getCombinedInventory() : new ItemStackHandler(TRADE_SLOTS);
        // A wanderer whose wares are all gone is restocked when the menu opens on the server: the
        // offers come back shuffled, so it gets a random three of them.
        if (!level.isClientSide() && this.wanderer != null && isStockEmpty()) {
            List<ItemStack> offers = TradeOptionsReader.loadTradeData();
            // A null result leaves the slots empty, and fewer than three offers leaves the rest
            // empty. Each offer is copied so trading never changes the loaded list's stacks.
            if (offers != null)
                for (int i = 0; i < TRADE_SLOTS && i < offers.size(); i++)
                    this.internal.setStackInSlot(i, offers.get(i).copy());
        }
        // Slot indices: 0 to 2 are the wanderer's, 3 to 29 the main inventory, 30 to 38 the
        // hotbar; quickMoveStack splits on TRADE_SLOTS.
        for (int i = 0; i < TRADE_SLOTS; i++)
            this.addSlot(new SlotItemHandler(this.internal, i, 62 + i * 18, 35));
        // The player's main inventory, then the hotbar, at the usual container positions.
        for (int row = 0; row < 3; row++)
            for (int column = 0; column < 9; column++)
                this.addSlot(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
        // Inventory indices 0 to 8 are the hotbar; the main rows above use 9 to 35, e.g. row 1,
        // column 2 is index 20, drawn at x 44, y 102.
        for (int column = 0; column < 9; column++)
            this.addSlot(new Slot(inventory, column, 8 + column * 18, 142));
    }

    /**
     * Only the trade slots count, so items in hands or armor never stop a restock.
     */
    private boolean isStockEmpty() {
        for (int i = 0; i < TRADE_SLOTS; i++)
            if (!this.internal.getStackInSlot(i).isEmpty())
                return false;
        return true;
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu closes once the wanderer dies, leaves, or the player walks more than 8 blocks
        // away from it.
        return this.wanderer == null || this.wanderer.isAlive() && this.wanderer.distanceToSqr(player) <= 64;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // The index counts slots in the order the constructor added them.
        Slot slot = this.slots.get(index);
        if (!slot.hasItem())
            return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        // Shift-clicking a ware sends it to the player's inventory (hotbar first, from the end);
        // shift-clicking the player's item offers it in the wanderer's slots.
        if (index < TRADE_SLOTS) {
            if (!this.moveItemStackTo(stack, TRADE_SLOTS, this.slots.size(), true))
                return ItemStack.EMPTY;
        } else if (!this.moveItemStackTo(stack, 0, TRADE_SLOTS, false)) {
            // Returning EMPTY when nothing moved ends the shift-click.
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty())
            slot.setByPlayer(ItemStack.EMPTY);
        else
            slot.setChanged();
        slot.onTake(player, stack);
        // A non-empty result makes the caller repeat the move while the slot still holds the same
        // item.
        return original;
    }
}
