// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

/**
 * Right-clicking does not put it on here, since use is not overridden, unlike the game, which
 * swaps it into the chest slot.
 */
public class ElytraItem extends Item implements Equipable {
    public ElytraItem(Properties properties) { super(properties); }
    public static boolean isFlyEnabled(ItemStack stack) { return stack.getDamageValue() < stack.getMaxDamage() - 1; }
    @Override public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) { return repair.is(Items.PHANTOM_MEMBRANE); }
    @Override public boolean canElytraFly(ItemStack stack, LivingEntity entity) { return isFlyEnabled(stack); }
    @Override public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        if (!entity.level().isClientSide && (flightTicks + 1) % 20 == 0) stack.hurtAndBreak(1, entity, e -> e.broadcastBreakEvent(EquipmentSlot.CHEST));
        return true;
    }
    @Override public EquipmentSlot getEquipmentSlot() { return EquipmentSlot.CHEST; }
}
