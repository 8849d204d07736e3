/*
 * Elytra that can always glide and, in a non-creative player's inventory, gains the binding curse.
 * Flight is allowed whatever the durability, and this flight tick uses no durability. On the
 * server it only emits the glide game event every tenth tick.
 */
package net.ixdenia.humbledless_world.items;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

public class RadiantElytraItem extends ElytraItem {
    public RadiantElytraItem(Properties properties) {
        super(properties);
    }

    /**
     * Returns true for every stack, so flight never depends on durability.
     */
    public static boolean isFlyEnabled(ItemStack stack) {
        return true;
    }

    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        return isFlyEnabled(stack);
    }

    @Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        if (!entity.level().isClientSide) {
            // The +1 shifts the count, so the event fires when flightTicks is 9, 19, 29 and so on.
            int i = flightTicks + 1;
            if (i % 10 == 0) {
                entity.gameEvent(GameEvent.ELYTRA_GLIDE);
            }
        }
        // Returning true keeps the entity gliding on every tick.
        return true;
    }

    @Override
    public void inventoryTick(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
        // Re-checked every inventory tick, so the curse is put back whenever a non-creative player
        // holds a stack without it.
        if (itemStack.getEnchantmentLevel(Enchantments.BINDING_CURSE) == 0) {
            if (entity instanceof Player player && !player.isCreative()) {
                itemStack.enchant(Enchantments.BINDING_CURSE, 1);
            }
        }
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.CHEST;
    }
}
