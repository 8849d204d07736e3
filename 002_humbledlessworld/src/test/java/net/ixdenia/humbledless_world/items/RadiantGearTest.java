/*
 * Equips the radiant elytra or the floweria mantle on a player the host ticks. Ticking puts
 * binding curse on each piece worn by a survival player, while the creative copy stays free of it.
 * The elytra's flight tick keeps flying and records a glide game event on every tenth tick. The
 * mantle adds its attribute bonuses only from the chest slot.
 */
package net.ixdenia.humbledless_world.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForgeMod;
import org.junit.jupiter.api.Test;

/** The radiant elytra and the floweria mantle, worn by a player the host ticks. */
class RadiantGearTest {
    /**
     * A new host for each test method, so players from one test don't carry into the next.
     */
    private final Host host = new Host();

    /**
     * One dirt block under (0, 64, 0) gives the player ground to stand on. instabuild is the
     * creative flag the curse depends on.
     */
    private ServerPlayer wearing(ItemStack chest, boolean creative) {
        host.level.setBlock(new BlockPos(0, 63, 0), Blocks.DIRT.defaultBlockState(), 3);
        ServerPlayer player = host.player(new BlockPos(0, 64, 0));
        player.getAbilities().instabuild = creative;
        player.setItemSlot(EquipmentSlot.CHEST, chest);
        return player;
    }

    @Test
    void elytraFliesAndIsCursedInASurvivalInventoryOnly() {
        ItemStack elytra = new ItemStack(HumbledlessWorldItems.RADIANT_ELYTRA.get());
        ItemStack creativeElytra = new ItemStack(HumbledlessWorldItems.RADIANT_ELYTRA.get());
        ServerPlayer player = wearing(elytra, false);
        // A second player on the same host, in creative, wears the other copy.
        wearing(creativeElytra, true);
        // The curse is applied on a tick, not when the stack is equipped.
        host.tick(1);
        assertEquals(1, elytra.getEnchantmentLevel(Enchantments.BINDING_CURSE));
        assertEquals(0, creativeElytra.getEnchantmentLevel(Enchantments.BINDING_CURSE));
        assertTrue(elytra.canElytraFly(player));
        // each flight tick goes on; every tenth one is heard as a glide
        host.level.recorded.clear();
        // The count starts at 0, so tick 8 is the ninth and records nothing.
        assertTrue(elytra.elytraFlightTick(player, 8));
        assertTrue(host.level.recorded.isEmpty());
        // Tick 9 is the tenth, so the glide event is recorded.
        assertTrue(elytra.elytraFlightTick(player, 9));
        assertEquals("gameEvent GameEvent{elytra_glide}", host.level.recorded.get(0));
    }

    @Test
    void mantleGivesItsModifiersInTheChestSlotAndIsCursed() {
        ItemStack mantle = new ItemStack(HumbledlessWorldItems.FLOWERIA_MANTLE.get());
        ServerPlayer player = wearing(mantle, false);
        // These baselines are read before any tick, while the modifiers from the chest slot aren't
        // applied yet.
        double speed = player.getAttributeValue(Attributes.MOVEMENT_SPEED);
        double armor = player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get());
        double swim = player.getAttributeValue(NeoForgeMod.SWIM_SPEED.value());
        // held in the hand it gives nothing
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(HumbledlessWorldItems.FLOWERIA_MANTLE.get()));
        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        host.tick(1);
        assertEquals(speed, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        player.setItemSlot(EquipmentSlot.CHEST, mantle);
        host.tick(1);
        // Worn on the chest, the mantle adds 0.1 movement speed, 5 humbledless armor and 1 swim
        // speed.
        assertEquals(speed + 0.1, player.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        assertEquals(armor + 5, player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_ARMOR.get()), 1e-6);
        assertEquals(swim + 1, player.getAttributeValue(NeoForgeMod.SWIM_SPEED.value()), 1e-6);
        // The player is in survival, so the ticks have cursed the mantle.
        assertEquals(1, mantle.getEnchantmentLevel(Enchantments.BINDING_CURSE));
    }
}
