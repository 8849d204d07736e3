/*
 * Drives the terraquartz absorber through its use method as a player's right-click would, then
 * reads the block's CHARGE property to see what the click did. Each click sets both hands, calls
 * use on the placed state, and waits 61 ticks, one past the three-second (60-tick) cooldown, so
 * the next click is not refused. Setup zeroes that cooldown, places the block and a player one
 * block east, and ticks once before any click.
 */
package net.ixdenia.humbledless_world.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The terraquartz absorber: the spark in the off hand and an item in the main hand charge it; a right-click takes the item back. */
class AbsorberTest {
    private final Host host = new Host();
    private final BlockPos pos = new BlockPos(0, 64, 0);
    /**
     * Reassigned by the cooldown test to a second player; rightClick always acts through whichever
     * player is here.
     */
    private ServerPlayer player;

    @BeforeEach
    void setUp() throws ReflectiveOperationException {
        // The absorber's cooldown is a field of the one shared block; each test starts it over.
        var timer = TerraquartzAbsorberBlock.class.getDeclaredField("timer");
        // The field is private, so it is opened before setInt writes 0 on the registered block
        // instance, the same one the placed state below belongs to.
        timer.setAccessible(true);
        timer.setInt(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get(), 0);
        host.level.setBlockAndUpdate(pos, HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get().defaultBlockState());
        player = host.player(pos.east());
        // Without gravity the player stays beside the block through the ticks each click waits.
        player.setNoGravity(true);
        host.tick(1);
    }

    /**
     * A null item means an empty hand. The hit aims at the block's centre on its top face. The 61
     * ticks after use let the cooldown run out, so the returned CHARGE is the result of this click
     * and the next click is accepted.
     */
    private int rightClick(Item off, Item main) {
        player.setItemInHand(InteractionHand.OFF_HAND, off == null ? ItemStack.EMPTY : new ItemStack(off));
        player.setItemInHand(InteractionHand.MAIN_HAND, main == null ? ItemStack.EMPTY : new ItemStack(main));
        host.level.getBlockState(pos).use(host.level, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        host.tick(61);
        return host.level.getBlockState(pos).getValue(TerraquartzAbsorberBlock.CHARGE);
    }

    /** The items dropped since the last look; they are taken away. */
    private List<Item> drops() {
        // Filtering out removed entities means items discarded by an earlier call are not counted
        // again even if the level still lists them; the list is built before discarding so the
        // returned items are the ones just found.
        List<ItemEntity> drops = host.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity && !e.isRemoved()).map(e -> (ItemEntity) e).toList();
        drops.forEach(ItemEntity::discard);
        return drops.stream().map(e -> e.getItem().getItem()).toList();
    }

    @Test
    void eachItemChargesItsLevelAndARightClickGivesItBack() {
        Item spark = HumbledlessWorldItems.HUMBLEDLESS_SPARK.get();
        List<Item> items = List.of(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get(), HumbledlessWorldItems.RADIANT_ZIRCON.get(), HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get());
        // Charge n comes from the nth item: branch gives 1, zircon 2, squama 3. Each round empties
        // the block with a bare-handed click before the next item, so every charge starts from 0.
        for (int charge = 1; charge <= 3; charge++) {
            Item item = items.get(charge - 1);
            assertEquals(charge, rightClick(spark, item), item + " charges");
            assertTrue(player.getMainHandItem().isEmpty() && player.getOffhandItem().is(spark), "the item is taken, the spark stays");
            // An empty-handed click sets CHARGE back to 0 and drops the stored item next to the
            // block.
            assertEquals(0, rightClick(null, null));
            assertEquals(List.of(item), drops(), "the item comes back");
        }
    }

    @Test
    void aLongOnlinePlayersUseLeavesAFreshPlayerOnlyTheThreeSecondCooldown() {
        // The first player has a large tickCount; the second, new and at tickCount 0, reaching
        // CHARGE 0 shows the first click's cooldown ended within the 61 ticks regardless of that
        // count.
        player.tickCount = 100_000;
        assertEquals(1, rightClick(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get(), HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get()));
        player = host.player(pos.west());
        player.setNoGravity(true);
        assertEquals(0, rightClick(null, null));
    }

    @Test
    void withoutTheSparkInTheOffHandNothingCharges() {
        // The branch that charged to 1 in the first test charges nothing with an empty off hand.
        assertEquals(0, rightClick(null, HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get()));
    }
}
