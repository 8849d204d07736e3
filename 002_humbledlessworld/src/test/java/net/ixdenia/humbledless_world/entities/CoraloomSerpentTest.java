/*
 * Exercises the coraloom serpent in a Host level: saddling and riding a grown serpent, keeping
 * saddle and size through a save and load, and dropping the saddle on death. It also checks that a
 * small serpent refuses the saddle, and that air runs down on land and refills in water. serpent()
 * creates serpents until the randomly rolled size matches and only adds that one to the level.
 * playerWith lays a dirt floor and places a player holding the given stack beside the spawn point.
 * Each test calls playerWith before serpent so the floor exists when the serpent is added.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.CoraloomSerpentEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** A grown serpent takes a saddle, carries and follows its rider and drops the saddle on death; on land its air runs down. */
class CoraloomSerpentTest {
    private final Host host = new Host();

    /** A new serpent of the given size (its constructor rolls a grown one about one time in four). */
    private CoraloomSerpentEntity serpent(int size) {
        // The 200-try cap turns a size that never comes up into a clear assertion failure instead
        // of an endless loop.
        for (int i = 0; i < 200; i++) {
            CoraloomSerpentEntity serpent = HumbledlessWorldEntities.CORALOOM_SERPENT.get().create(host.level);
            // Serpents of the wrong size are dropped without being added, so the level holds only
            // the chosen one.
            if (serpent.getMobSize() != size) continue;
            serpent.moveTo(0.5, 64, 0.5);
            host.level.addFreshEntity(serpent);
            return serpent;
        }
        throw new AssertionError("no serpent of size " + size);
    }

    private ServerPlayer playerWith(ItemStack stack) {
        // A 61 by 61 dirt floor at y 63 gives the player (and the serpent at y 64) ground to stand
        // on; flag 2 sends the change to clients without neighbour updates.
        for (int dx = -30; dx <= 30; dx++) for (int dz = -30; dz <= 30; dz++)
            host.level.setBlock(new BlockPos(dx, 63, dz), Blocks.DIRT.defaultBlockState(), 2);
        ServerPlayer player = host.player(new BlockPos(2, 64, 0));
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player;
    }

    @Test
    void aGrownSerpentIsSaddledRiddenSteeredAndDropsItsSaddle() {
        ServerPlayer player = playerWith(new ItemStack(Items.SADDLE));
        CoraloomSerpentEntity serpent = serpent(2);
        // A size 2 serpent has 48 health, twice the 24 of the size 1 one in the next test.
        assertEquals(48, serpent.getMaxHealth(), 1.0E-4);
        assertEquals(48, serpent.getHealth(), 1.0E-4);
        // The first use with a saddle in hand saddles the serpent and consumes the stack, leaving
        // the hand empty.
        assertTrue(serpent.interact(player, InteractionHand.MAIN_HAND).consumesAction());
        assertTrue(serpent.isSaddled());
        assertTrue(player.getMainHandItem().isEmpty());

        // The second use, now with an empty hand, mounts the player rather than saddling again.
        serpent.interact(player, InteractionHand.MAIN_HAND);
        assertEquals(serpent, player.getVehicle());
        assertEquals(player, serpent.getControllingPassenger());
        // After one tick the serpent takes the rider's yaw of 135 exactly, which shows the rider
        // steers it.
        player.setYRot(135);
        host.tick(1);
        assertEquals(135, serpent.getYRot(), 1.0E-4);
        // The rider sits above the top of the serpent's bounding box.
        assertTrue(player.getY() > serpent.getY() + serpent.getBbHeight());

        // A save into a fresh entity of the same type must keep both the saddle and the grown
        // size.
        CompoundTag saved = serpent.saveWithoutId(new CompoundTag());
        CoraloomSerpentEntity loaded = HumbledlessWorldEntities.CORALOOM_SERPENT.get().create(host.level);
        loaded.load(saved);
        assertTrue(loaded.isSaddled());
        assertEquals(2, loaded.getMobSize());

        // 1000 generic damage is far over 48 health, so it dies, and its saddle must lie in the
        // level as an item entity.
        serpent.hurt(serpent.damageSources().generic(), 1000);
        assertTrue(host.level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(Items.SADDLE)));
    }

    @Test
    void aSmallSerpentTakesNoSaddleAndAnUnsaddledOneNoRider() {
        ServerPlayer player = playerWith(new ItemStack(Items.SADDLE));
        CoraloomSerpentEntity serpent = serpent(1);
        assertEquals(24, serpent.getMaxHealth(), 1.0E-4);
        // A small serpent passes on the saddle: it stays unsaddled, the saddle stays in hand and
        // no riding starts.
        assertEquals(InteractionResult.PASS, serpent.interact(player, InteractionHand.MAIN_HAND));
        assertFalse(serpent.isSaddled());
        assertTrue(player.getMainHandItem().is(Items.SADDLE));
        assertFalse(player.isPassenger());
        // An unsaddled serpent leaves no saddle item when it dies.
        serpent.hurt(serpent.damageSources().generic(), 1000);
        assertTrue(host.level.getAllEntities().stream().noneMatch(e -> e instanceof ItemEntity item && item.getItem().is(Items.SADDLE)));
    }

    @Test
    void onLandItsAirRunsDownAndInWaterItFillsUp() {
        playerWith(ItemStack.EMPTY);
        CoraloomSerpentEntity serpent = serpent(1);
        // 100 ticks on land take one air a tick from the full 8000, leaving 7900.
        host.tick(100);
        assertEquals(8000 - 100, serpent.getAirSupply());
        // A 7 by 3 by 7 block of water at y 70 to 72, above the floor, into which the serpent is
        // moved at y 71.
        for (int dx = -3; dx <= 3; dx++) for (int dy = 0; dy < 3; dy++) for (int dz = -3; dz <= 3; dz++)
            host.level.setBlock(new BlockPos(dx, 70 + dy, dz), Blocks.WATER.defaultBlockState(), 2);
        serpent.moveTo(0.5, 71, 0.5);
        host.tick(2);
        // Two ticks in water bring its air back to the full 8000.
        assertEquals(8000, serpent.getAirSupply());
    }
}
