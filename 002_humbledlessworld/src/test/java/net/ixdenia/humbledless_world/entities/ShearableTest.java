/*
 * Tests shearing for two mob types through one shared setup. onMeadow lays a wide floor, spawns
 * the mob, and places a player holding shears beside it. Each test then shears by calling interact
 * and reads the dropped items back from the level. It checks that a second shear gives CONSUME and
 * no drops, that the shorn state survives a save and load, and that the coat regrows within the
 * tick budget. onMeadow sets the player field that every other step uses, so it must run first in
 * each test.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.BooleanSupplier;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.HapharadilloEntity;
import net.ixdenia.humbledless_world.entities.alive.LushybaraEntity;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** Shearing a Lushybara or a Hapharadillo gives its drops and leaves it shorn until its coat regrows. */
class ShearableTest {
    private final Host host = new Host();
    /**
     * Null until onMeadow sets it; regrow discards this player from the level, but the tests still
     * pass the same object to interact afterwards.
     */
    private ServerPlayer player;

    /**
     * Returns the mob it was given, so a test can wrap the create call in it and keep the typed
     * result.
     */
    private <T extends Mob> T onMeadow(T mob) {
        // Wide enough that its strolls never walk it off the edge.
        for (int dx = -30; dx <= 30; dx++) for (int dz = -30; dz <= 30; dz++)
            host.level.setBlock(new BlockPos(dx, 63, dz), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
        mob.moveTo(0.5, 64, 0.5);
        host.level.addFreshEntity(mob);
        // One block east of the mob and holding shears, so interact takes the shearing path.
        player = host.player(new BlockPos(1, 64, 0));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SHEARS));
        return mob;
    }

    /**
     * The item type of each ItemEntity still in the level, in the order getAllEntities gives them;
     * the Lushybara test compares against an ordered list, so that order matters.
     */
    private List<Item> drops() {
        return host.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity && !e.isRemoved()).map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    /**
     * Discards every item entity, so the next drops call sees only what the next interaction adds.
     */
    private void discardDrops() {
        host.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).forEach(e -> e.discard());
    }

    /** A new mob of the same type loaded from this one's save data, as a chunk reload does. */
    @SuppressWarnings("unchecked")
    private <T extends Mob> T reloaded(T mob) {
        // The copy is never added to the level; it exists only to show that the shorn state is
        // written to and read back from save data.
        T copy = (T) mob.getType().create(host.level);
        copy.load(mob.saveWithoutId(new CompoundTag()));
        return copy;
    }

    /** Ticks until the coat is back and returns the ticks it took; the player leaves first, so the mob soon stops strolling about. */
    private int regrow(BooleanSupplier shorn) {
        player.discard();
        int ticks = 0;
        // Ends when shorn turns false or after 4000 ticks; a timeout returns 4000, which the
        // callers' "< 4000" check rejects.
        while (shorn.getAsBoolean() && ticks < 4000) { host.tick(1); ticks++; }
        return ticks;
    }

    @Test
    void shearingALushybaraGivesMossAndAPropaguleUntilItRegrows() {
        LushybaraEntity lushybara = onMeadow(HumbledlessWorldEntities.LUSHYBARA.get().create(host.level));
        assertEquals(InteractionResult.SUCCESS, lushybara.interact(player, InteractionHand.MAIN_HAND));
        assertTrue(lushybara.isEntityShorn());
        assertEquals(List.of(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get().asItem(), HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get().asItem()), drops());
        // Shearing once costs the shears exactly 1 point of durability.
        assertEquals(1, player.getMainHandItem().getDamageValue());
        discardDrops();
        // Shearing an already shorn mob gives CONSUME rather than SUCCESS, and the empty drop list
        // that follows shows nothing was added.
        assertEquals(InteractionResult.CONSUME, lushybara.interact(player, InteractionHand.MAIN_HAND));
        assertEquals(List.of(), drops());
        assertTrue(reloaded(lushybara).isEntityShorn());
        int ticks = regrow(lushybara::isEntityShorn);
        // The lower bound of 290 ticks shows the coat does not come back at once.
        assertTrue(ticks > 290 && ticks < 4000, "regrew after " + ticks);
        assertEquals(InteractionResult.SUCCESS, lushybara.interact(player, InteractionHand.MAIN_HAND));
    }

    @Test
    void shearingAHapharadilloGivesFungusMaybeASquamaAndItsAdvancement() {
        HapharadilloEntity hapharadillo = onMeadow(HumbledlessWorldEntities.HAPHARADILLO.get().create(host.level));
        boolean squama = false;
        // Up to 40 shears, each on a new Hapharadillo after the first, until one drops a squama;
        // the new ones are never added to the level, and the test expects at least one squama in
        // 40 tries.
        for (int i = 0; i < 40 && !squama; i++) {
            HapharadilloEntity next = i == 0 ? hapharadillo : HumbledlessWorldEntities.HAPHARADILLO.get().create(host.level);
            assertEquals(InteractionResult.SUCCESS, next.interact(player, InteractionHand.MAIN_HAND));
            assertTrue(next.isEntityShorn());
            List<Item> drops = drops();
            assertEquals(HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get().asItem(), drops.get(0));
            // The fungus always comes first; a squama, when it drops, makes a second item, so the
            // size must be 2 with one and 1 without.
            squama = drops.contains(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get());
            assertEquals(squama ? 2 : 1, drops.size());
            discardDrops();
        }
        assertTrue(squama);
        // The advancement is looked up by its key on the server and must be complete for this
        // player after the shears above.
        assertTrue(player.getAdvancements().getOrStartProgress(player.server.getAdvancements().get(AdvancementsManager.HAPHARADILLO_ADV)).isDone());
        // The refusal, reload and regrowth checks run only on the first Hapharadillo, the one in
        // the level.
        assertEquals(InteractionResult.CONSUME, hapharadillo.interact(player, InteractionHand.MAIN_HAND));
        assertEquals(List.of(), drops());
        assertTrue(reloaded(hapharadillo).isEntityShorn());
        int ticks = regrow(hapharadillo::isEntityShorn);
        assertTrue(ticks > 290 && ticks < 4000, "regrew after " + ticks);
        assertEquals(InteractionResult.SUCCESS, hapharadillo.interact(player, InteractionHand.MAIN_HAND));
    }
}
