/*
 * Drives the enderite, starlight and radiant blockcasters with simulated clicks. A right-click
 * posts the NeoForge RightClickItem event and then, unless that event was cancelled, calls the
 * item's use. A left-click posts LeftClickEmpty. The static helpers are reused by the sword test.
 * A cast is a run of presses tracked in MouseCasterHudData. A finished cast moves the stack's
 * CustomModelData mode, and the mode decides the sphere shot, attack damage, harvesting, blocking
 * and which gear the radiant caster puts on. MouseCasterHudData and
 * EnderiteBlockcasterItem.damageModifier are static, so each test starts and ends with them reset.
 */
package net.ixdenia.humbledless_world.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.client.overlays.MouseCasterHudData;
import net.ixdenia.humbledless_world.entities.alive.WhispersandNomadEntity;
import net.ixdenia.humbledless_world.entities.technical.EnderiteBlockcasterSphereEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The three blockcasters, driven by clicks as the game posts them to PlayerManager and then calls the item. */
class BlockcastersTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own host and level.
     */
    private final Host host = new Host();

    /**
     * Runs both before and after each test. Static cast state left over from one test would
     * otherwise make the next test's press count start partway through a cast.
     */
    @BeforeEach @AfterEach
    void clearCast() {
        MouseCasterHudData.reset();
        // A leftover delay would also hold over from one test to the next.
        MouseCasterHudData.ticksDelay = 0;
        // Static damage value put back to 5, the mode-0 damage asserted below.
        EnderiteBlockcasterItem.damageModifier = 5;
    }

    /** A right-click in the air: the event, then (unless cancelled) the item's use; the button is let go at once. */
    static void rightClick(Player player) {
        // post returns the event itself, so isCanceled shows whether a listener, such as a cast in
        // progress, took the press.
        if (!NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND)).isCanceled())
            player.getMainHandItem().use(player.level(), player, InteractionHand.MAIN_HAND);
        // Releasing at once is what lets the enderite caster fire on release in mode 0.
        player.releaseUsingItem();
    }

    static void leftClick(Player player, int times) {
        // Posts nothing but the event. Left-clicks affect the item only through listeners.
        for (int i = 0; i < times; i++) NeoForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
    }

    /**
     * Lays a dirt floor at y 63 over x -3..3 and z -3..24, then puts the player standing on it at
     * (0, 64, 0) with a fresh stack of the item in the main hand.
     */
    private ServerPlayer holding(Item item) {
        for (int x = -3; x <= 3; x++)
            for (int z = -3; z <= 24; z++) host.level.setBlock(new BlockPos(x, 63, z), Blocks.DIRT.defaultBlockState(), 3);
        ServerPlayer player = host.player(new BlockPos(0, 64, 0));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        return player;
    }

    /**
     * getOrCreateTag adds an empty tag when there is none, and getDouble gives 0 for a missing
     * key. So an untouched caster reads as mode 0.
     */
    private static double mode(ItemStack stack) { return stack.getOrCreateTag().getDouble("CustomModelData"); }

    /**
     * Counts every sphere in the level, so each test relies on its own fresh host to start from
     * zero.
     */
    private long spheres() { return host.level.getAllEntities().stream().filter(e -> e instanceof EnderiteBlockcasterSphereEntity).count(); }

    /**
     * The event starts with canHarvest false, so true means a listener granted harvesting of
     * terraquartz to this player.
     */
    private static boolean canHarvest(Player player) {
        return NeoForge.EVENT_BUS.post(new PlayerEvent.HarvestCheck(player, HumbledlessWorldBlocks.TERRAQUARTZ.get().defaultBlockState(), false)).canHarvest();
    }

    @Test
    void enderiteCastCyclesTheModeReleaseInModeZeroFiresASphereAndModeTwoHarvests() {
        ServerPlayer player = holding(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get());
        ItemStack caster = player.getMainHandItem();
        // a cast: right-click, two left-clicks, right-click (four presses); its releases fire nothing
        rightClick(player);
        leftClick(player, 2);
        rightClick(player);
        assertEquals(1, mode(caster));
        assertEquals(0, spheres());
        // In mode 1 the held stack's attack-damage modifier is 8.
        assertEquals(8, player.getMainHandItem().getAttributeModifiers(EquipmentSlot.MAINHAND).get(Attributes.ATTACK_DAMAGE).iterator().next().getAmount());
        // A fresh stack reads 5, so the damage follows each stack's own mode and not a shared
        // value.
        assertEquals(5, new ItemStack(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()).getAttributeModifiers(EquipmentSlot.MAINHAND)
                .get(Attributes.ATTACK_DAMAGE).iterator().next().getAmount(), "another stack keeps its own mode's damage");
        // Mode 1 does not grant harvesting. Only mode 2 does, as checked below.
        assertFalse(canHarvest(player));
        // fewer than four presses change nothing
        rightClick(player);
        leftClick(player, 1);
        rightClick(player);
        assertEquals(1, mode(caster));
        // This left and right complete the cast begun by the presses above, moving the mode from 1
        // to 2.
        leftClick(player, 1);
        rightClick(player);
        assertEquals(2, mode(caster));
        assertTrue(canHarvest(player));
        rightClick(player);
        leftClick(player, 2);
        rightClick(player);
        // Mode wraps around from 2 back to 0.
        assertEquals(0, mode(caster));
        assertEquals(5, player.getMainHandItem().getAttributeModifiers(EquipmentSlot.MAINHAND).get(Attributes.ATTACK_DAMAGE).iterator().next().getAmount());
        // the press that ends the cast leaves no cast running, so its release in mode 0 fires the sphere
        assertEquals(1, spheres());
    }

    @Test
    void starlightCastCyclesTheModeAndModeOneBlocks() {
        ServerPlayer player = holding(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get());
        ItemStack caster = player.getMainHandItem();
        // left-clicks with no cast started count for nothing
        leftClick(player, 4);
        assertEquals(0, mode(caster));
        // For the starlight caster, a right-click followed by three left-clicks completes a cast.
        // Three casts step the mode 1, 2, 0, and the HUD shows no cast in progress after each.
        for (double expected : new double[] {1, 2, 0}) {
            rightClick(player);
            leftClick(player, 3);
            assertEquals(expected, mode(caster));
            assertFalse(MouseCasterHudData.isMouseCastingStarted());
        }
        // the nomad holds it in mode 1 and raises it as its shield
        WhispersandNomadEntity nomad = HumbledlessWorldEntities.WHISPERSAND_NOMAD.get().create(host.level);
        nomad.startUsingItem(InteractionHand.MAIN_HAND);
        assertTrue(nomad.isBlocking());
        player.startUsingItem(InteractionHand.MAIN_HAND);
        // The player's caster ended the loop in mode 0, so using it doesn't block.
        assertFalse(player.isBlocking());
    }

    @Test
    void radiantRightClickWearsAndRemovesItsGearAndLeftClickDashes() {
        // A first right-click puts the radiant elytra in the chest slot.
        ServerPlayer player = holding(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get());
        rightClick(player);
        assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).is(HumbledlessWorldItems.RADIANT_ELYTRA.get()));
        // during the cooldown another right-click leaves it on
        rightClick(player);
        assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).is(HumbledlessWorldItems.RADIANT_ELYTRA.get()));
        // looking straight ahead (yaw 0 faces +Z) the dash is 1.5 along Z and 0.25 up
        player.setXRot(0);
        player.setYRot(0);
        // 200 ticks let the right-click cooldown run out before the dash.
        host.tick(200);
        leftClick(player, 1);
        Vec3 dash = player.getDeltaMovement();
        // With pitch 0 and yaw 0 the whole horizontal part of the dash lies on +Z.
        assertEquals(1.5, dash.z, 1e-6);
        assertEquals(0.25, dash.y, 1e-6);
        assertTrue(player.getCooldowns().isOnCooldown(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get()));
        // After these 60 ticks, a right-click in mode 0 takes the elytra off again, leaving the
        // chest slot empty.
        host.tick(60);
        rightClick(player);
        assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).isEmpty());
        // mode 1 wears the mantle
        player.getMainHandItem().getOrCreateTag().putDouble("CustomModelData", 1);
        rightClick(player);
        assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).is(HumbledlessWorldItems.FLOWERIA_MANTLE.get()));
        // another chest item stays on: only the hint is shown
        host.tick(200);
        // Puts a saddle in the chest slot so the caster has foreign gear to deal with.
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.SADDLE));
        rightClick(player);
        assertTrue(player.getItemBySlot(EquipmentSlot.CHEST).is(Items.SADDLE));
        // The hint is sent to the action bar as a translatable component.
        assertEquals(Component.translatable("tip.humbledless_world.radiant_elytra"), player.actionBarMessages.get(0));
    }

    @Test
    void withTheMantleALeftClickTeleportsOntoGroundWithRoomToStand() {
        // Adds a thicker dirt slab, y 61..63 over x and z -20..20, around the small floor from
        // holding().
        ServerPlayer player = holding(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get());
        for (int x = -20; x <= 20; x++) for (int y = 61; y <= 63; y++) for (int z = -20; z <= 20; z++)
            host.level.setBlock(new BlockPos(x, y, z), Blocks.DIRT.defaultBlockState(), 2);
        // Wearing the mantle makes a left-click teleport instead of dash.
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(HumbledlessWorldItems.FLOWERIA_MANTLE.get()));
        int teleports = 0;
        // Each of the 400 tries resets the position and clears the cooldown. A try that leaves the
        // player on the start block is skipped. Every try that moves the player must land on feet
        // and head blocks that are both air, and at least one try must move the player.
        for (int i = 0; i < 400; i++) {
            player.moveTo(0.5, 64, 0.5);
            // Ticks only the cooldowns, 200 times, so the level and player stay unchanged between
            // tries.
            for (int t = 0; t < 200; t++) player.getCooldowns().tick();
            leftClick(player, 1);
            BlockPos feet = player.blockPosition();
            if (feet.equals(new BlockPos(0, 64, 0))) continue;
            teleports++;
            assertTrue(host.level.getBlockState(feet).isAir() && host.level.getBlockState(feet.above()).isAir(), "room to stand at " + feet);
        }
        assertTrue(teleports > 0);
    }
}
