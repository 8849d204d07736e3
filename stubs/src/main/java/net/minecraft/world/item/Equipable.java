// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item;

import javax.annotation.Nullable;
import net.minecraft.world.entity.EquipmentSlot;

public interface Equipable {
    EquipmentSlot getEquipmentSlot();

    /**
     * Equipable blocks held as block items give null here, unlike the game.
     */
    @Nullable
    static Equipable get(ItemStack stack) { return stack.getItem() instanceof Equipable equipable ? equipable : null; }
}
