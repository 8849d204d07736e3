/*
 * Tests the Zentereria Brutie's bartering, refusals, breeding on guardian pulp and handling of
 * trapdoors. meadow lays the floor and sets the player field, so it must run before anything that
 * uses the player. brutie spawns one at a given point. drops and babies read item entities and
 * baby bruties back from the level. walkToward sets up a walk through a trapdoor's block, and open
 * reads that trapdoor's state.
 */
package net.ixdenia.humbledless_world.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.entities.alive.ZentereariaBrutieEntity;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldEntities;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

/** The brutie barters an enderite ingot for items of its tag, refuses other items, breeds on guardian pulp and opens trapdoors in its way. */
class ZentereariaBrutieTest {
    private final Host host = new Host();
    /**
     * Null until meadow sets it.
     */
    private ServerPlayer player;

    private ZentereariaBrutieEntity brutie(double x, double z) {
        ZentereariaBrutieEntity brutie = HumbledlessWorldEntities.ZENTEREARIA_BRUTIE.get().create(host.level);
        brutie.moveTo(x, 64, z);
        host.level.addFreshEntity(brutie);
        return brutie;
    }

    private void meadow() {
        // Wide enough that its strolls never walk it off the edge.
        for (int dx = -30; dx <= 30; dx++) for (int dz = -30; dz <= 30; dz++)
            host.level.setBlock(new BlockPos(dx, 63, dz), Blocks.GRASS_BLOCK.defaultBlockState(), 2);
        player = host.player(new BlockPos(2, 64, 0));
    }

    /**
     * Whole stacks rather than item types, so the barter test can check how many were dropped.
     */
    private List<ItemStack> drops() {
        return host.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity && !e.isRemoved()).map(e -> ((ItemEntity) e).getItem()).toList();
    }

    @Test
    void takesAnEnderiteIngotAndDropsItemsOfItsTagSixtyTicksLater() {
        meadow();
        ZentereariaBrutieEntity brutie = brutie(0.5, 0.5);
        // A stack of 3, so taking exactly one shows as the 2 left in hand.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HumbledlessWorldItems.ENDERITE_INGOT.get(), 3));
        brutie.interact(player, InteractionHand.MAIN_HAND);
        assertEquals(2, player.getMainHandItem().getCount());
        assertTrue(brutie.getMainHandItem().is(HumbledlessWorldItems.ENDERITE_INGOT.get()));
        // An accepted ingot does not start the denying animation, unlike the refusal test.
        assertFalse(brutie.denying.isStarted());
        // Nothing drops in the first 59 ticks; the 60th tick brings exactly one stack.
        host.tick(59);
        assertEquals(List.of(), drops());
        host.tick(1);
        List<ItemStack> drops = drops();
        assertEquals(1, drops.size());
        assertTrue(BuiltInRegistries.ITEM.wrapAsHolder(drops.get(0).getItem()).is(HumbledlessWorldTags.Items.BRUTIE_CAN_DROP), drops.get(0).toString());
        // The dropped count is between 2 and 5 inclusive, and the ingot has left its hand.
        assertTrue(drops.get(0).getCount() >= 2 && drops.get(0).getCount() <= 5);
        assertTrue(brutie.getMainHandItem().isEmpty());
    }

    @Test
    void refusesAnyOtherItem() {
        meadow();
        ZentereariaBrutieEntity brutie = brutie(0.5, 0.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SHEARS));
        brutie.interact(player, InteractionHand.MAIN_HAND);
        // A refused item starts the denying animation, and the player keeps the shears.
        assertTrue(brutie.denying.isStarted());
        assertTrue(player.getMainHandItem().is(Items.SHEARS));
        assertTrue(brutie.getMainHandItem().isEmpty());
        // 61 ticks is one past the 60 a barter takes, and still nothing drops.
        host.tick(61);
        assertEquals(List.of(), drops());
    }

    @Test
    void guardianPulpBreedsIt() {
        meadow();
        // Its strolls and looks around outrank breeding and may lead a pair apart, so a few seeded pairs get their chance.
        for (int pair = 0; pair < 5 && babies() == 0; pair++) {
            ZentereariaBrutieEntity mother = brutie(0.5, 0.5), father = brutie(1.5, 1.5);
            // Seeds 0 and 1 for the first pair, 2 and 3 for the next, and so on, so each pair acts
            // differently but the same way on every run.
            mother.getRandom().setSeed(2 * pair);
            father.getRandom().setSeed(2 * pair + 1);
            host.tick(1);
            for (ZentereariaBrutieEntity parent : List.of(mother, father)) {
                // A fresh single pulp for each parent; feeding uses it up, which leaves the hand
                // empty.
                player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(HumbledlessWorldItems.GUARDIAN_PULP.get()));
                parent.interact(player, InteractionHand.MAIN_HAND);
                assertTrue(parent.isInLove());
                assertTrue(player.getMainHandItem().isEmpty());
            }
            // Up to 600 ticks per pair; both loops stop as soon as any baby appears, so the count
            // should be exactly 1.
            for (int i = 0; i < 600 && babies() == 0; i++) host.tick(1);
        }
        assertEquals(1, babies());
    }

    private long babies() {
        // Counts only baby bruties, not their parents.
        return host.level.getAllEntities().stream().filter(e -> e instanceof ZentereariaBrutieEntity b && b.isBaby()).count();
    }

    /** A brutie walking east with the given trapdoor ahead at head height; returns where the trapdoor is. */
    private BlockPos walkToward(Block trapdoorBlock) {
        meadow();
        ZentereariaBrutieEntity brutie = brutie(0.5, 0.5);
        // One block east of the brutie standing at (0.5, 64, 0.5), and one block above its feet.
        BlockPos trapdoor = new BlockPos(1, 65, 0);
        host.level.setBlock(trapdoor, trapdoorBlock.defaultBlockState(), 3);
        brutie.getRandom().setSeed(6); // its strolls and looks around come the same way each run
        brutie.setYRot(-90); // facing east, toward the trapdoor
        // A path to 8.5, eight blocks east, so the brutie's way leads through the trapdoor's
        // block.
        brutie.getNavigation().moveTo(8.5, 64, 0.5, 1.0);
        // A single tick: the first check expects the trapdoor to be open already.
        host.tick(1);
        return trapdoor;
    }

    private boolean open(BlockPos trapdoor) {
        return host.level.getBlockState(trapdoor).getValue(TrapDoorBlock.OPEN);
    }

    @Test
    void opensATrapdoorInItsWayAndClosesItAfterwards() {
        BlockPos trapdoor = walkToward(HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR.get());
        assertTrue(open(trapdoor));
        // 25 ticks later the brutie has shut it again.
        host.tick(25);
        assertFalse(open(trapdoor));
    }

    @Test
    void leavesAnIronTrapdoorShut() {
        // The same setup leaves an iron trapdoor closed.
        assertFalse(open(walkToward(Blocks.IRON_TRAPDOOR)));
    }
}
