package net.ixdenia.humbledless_world.items;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.ixdenia.humbledless_world.entities.technical.SoulStealerBowEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

/**
 * A bow that shoots soul stealer arrows, and only those, as SoulStealerBowEntity. Once upgraded at
 * the altar ("FlowerUpgrade" 1) its "BowAbility" picks a bonus: 0 adds damage, 1 adds knockback.
 */
public class SoulStealerBowItem extends BowItem {
    /**
     * Ability 0 raises this to 4.
     */
    private static final double BASE_DAMAGE = 2.0;

    public SoulStealerBowItem(Properties properties) {
        super(properties);
    }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() {
        return stack -> stack.is(HumbledlessWorldItems.SOUL_STEALER_ARROW.get());
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player))
            return;
        // getProjectile goes through getAllSupportedProjectiles, so only soul stealer arrows
        // count; a creative player can shoot with none.
        ItemStack ammo = player.getProjectile(stack);
        if (ammo.isEmpty() && !player.isCreative())
            return;
        // The draw strength grows with the ticks held, as for a vanilla bow; a tap shoots nothing.
        float power = getPowerForTime(this.getUseDuration(stack) - timeLeft);
        // Power is below 0.1 for a 2-tick hold (0.07) and above it for 3 ticks (about 0.11), so
        // the bow must be held at least 3 ticks.
        if (power < 0.1)
            return;
        if (!level.isClientSide) {
            double damage = BASE_DAMAGE;
            int knockback = 0;
            // Missing tags read as 0: a plain bow has no upgrade, and an upgraded bow without
            // "BowAbility" gets the damage bonus. getOrCreateTag adds an empty tag to the stack.
            if (stack.getOrCreateTag().getInt("FlowerUpgrade") == 1) {
                if (stack.getOrCreateTag().getInt("BowAbility") == 0)
                    damage += 2;
                else
                    knockback = 2;
            }
            SoulStealerBowEntity.shoot(level, player, level.getRandom(), power, damage, knockback);
            // Each shot costs one durability point.
            stack.hurtAndBreak(1, player, p -> p.broadcastBreakEvent(player.getUsedItemHand()));
            // Creative players keep their arrows.
            if (!player.isCreative()) {
                ammo.shrink(1);
                if (ammo.isEmpty())
                    player.getInventory().removeItem(ammo);
            }
        }
    }
}
