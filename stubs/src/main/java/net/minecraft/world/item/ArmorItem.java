// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item;

import net.minecraft.core.dispenser.DispenseItemBehavior;

/** Only the dispenser behaviour the program borrows: a dispensed item is handed back unchanged. */
public class ArmorItem extends Item {
    public static final DispenseItemBehavior DISPENSE_ITEM_BEHAVIOR = (source, stack) -> stack;

    private ArmorItem(Properties properties) { super(properties); }
}
