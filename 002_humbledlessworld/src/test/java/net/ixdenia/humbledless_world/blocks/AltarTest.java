/*
 * Exercises the terraquartz altar by calling use and attack on its block state directly, as a
 * player's right- and left-clicks would, and checks hands, inventory, dropped items, advancements
 * and the altar's block entity. setUp zeroes the altar's shared timer, places the block with a
 * player two blocks east, sets both hands and returns the block entity that holds a pending craft
 * result. Tests wait 60 or 61 ticks between clicks so the cooldown has passed. drops() both reads
 * and clears item entities, so each call sees only what fell since the one before.
 */
package net.ixdenia.humbledless_world.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.blocks.blockentities.TerraquartzAltarBlockEntity;
import net.ixdenia.humbledless_world.entities.alive.SpiritOfHumbledlessEntity;
import net.ixdenia.humbledless_world.events.AdvancementsManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The terraquartz altar: crafting, the boss summon and the upgrades, driven by right- and left-clicks. */
class AltarTest {
    private final Host host = new Host();
    private final BlockPos altarPos = new BlockPos(0, 64, 0);
    /**
     * Cast to the mod's block class to reach its timer field, which setUp writes directly.
     */
    private final TerraquartzAltarBlock altar = (TerraquartzAltarBlock) HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get();
    private ServerPlayer player;

    /** Places the altar and a player beside it; the altar's cooldown lives on the shared block, so it starts over. */
    private TerraquartzAltarBlockEntity setUp(ItemLike off, ItemLike main) {
        // Here timer is reachable without reflection, unlike the absorber's private field, so a
        // plain assignment resets it.
        altar.timer = 0;
        host.level.setBlockAndUpdate(altarPos, altar.defaultBlockState());
        // Two blocks east keeps the player clear of the west, north and south spots summonWith
        // fills with absorbers.
        player = host.player(altarPos.east(2));
        player.setNoGravity(true);
        host.tick(1);
        hold(off, main);
        // Read after placing and ticking, so this is the entity of the altar just placed; a
        // craft's result waits in its item field.
        return (TerraquartzAltarBlockEntity) host.level.getBlockEntity(altarPos);
    }

    private void hold(ItemLike off, ItemLike main) {
        player.setItemInHand(InteractionHand.OFF_HAND, off == null ? ItemStack.EMPTY : new ItemStack(off));
        player.setItemInHand(InteractionHand.MAIN_HAND, main == null ? ItemStack.EMPTY : new ItemStack(main));
    }

    /**
     * Adds to the general inventory, not a hand; third ingredients and upgrade materials are taken
     * from there.
     */
    private void give(ItemLike... items) {
        for (ItemLike item : items) player.getInventory().add(new ItemStack(item));
    }

    /**
     * Does not tick, so callers can check hands and the block entity at once and then tick to the
     * moment the result drops.
     */
    private void rightClick() {
        host.level.getBlockState(altarPos).use(host.level, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(altarPos), Direction.UP, altarPos, false));
    }

    /** The items dropped since the last look; they are taken away. */
    private List<Item> drops() {
        // The list is built before discarding, and removed entities are filtered out, so one call
        // never counts items an earlier call already took.
        List<ItemEntity> drops = host.level.getAllEntities().stream().filter(e -> e instanceof ItemEntity && !e.isRemoved()).map(e -> (ItemEntity) e).toList();
        drops.forEach(ItemEntity::discard);
        return drops.stream().map(e -> e.getItem().getItem()).toList();
    }

    /**
     * Uses the current player field, so after a test swaps players it checks the new player's
     * progress.
     */
    private boolean done(ResourceLocation id) {
        return player.getAdvancements().getOrStartProgress(host.server.getAdvancements().get(id)).isDone();
    }

    @Test
    void aLongOnlinePlayersCraftLeavesAFreshPlayerOnlyTheThreeSecondCooldown() {
        // The first craft is by a player with a large tickCount; after 61 ticks a new player at
        // tickCount 0 tries the same craft, and an emptied main hand shows the altar accepted it.
        setUp(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get(), Items.STICK);
        player.tickCount = 100_000;
        rightClick();
        host.tick(61);
        player = host.player(altarPos.west(2));
        hold(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get(), Items.STICK);
        rightClick();
        assertTrue(player.getMainHandItem().isEmpty(), "the fresh player's craft runs");
    }

    @Test
    void craftsARecipeAndDropsTheResultSixtyServerTicksLater() {
        // Spark in the off hand with a stick in the main hand is the pair that yields the enderite
        // blockcaster.
        TerraquartzAltarBlockEntity altarEntity = setUp(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get(), Items.STICK);
        rightClick();
        assertTrue(player.getOffhandItem().isEmpty() && player.getMainHandItem().isEmpty(), "ingredients consumed");
        assertTrue(altarEntity.item.is(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()));
        assertTrue(done(AdvancementsManager.TERRAQUARTZ_ALTAR_ADV));
        // The result waits 60 ticks: nothing after 59, the blockcaster on the 60th, and the block
        // entity is empty once it has dropped.
        host.tick(59);
        assertEquals(List.of(), drops());
        host.tick(1);
        assertEquals(List.of(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()), drops());
        assertTrue(altarEntity.isEmpty());

        // A recipe with a third ingredient taken from the inventory, which also grants its advancement.
        host.tick(1);
        // The new result becomes the off-hand ingredient, paired with essence in the main hand.
        hold(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get(), HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get());
        give(HumbledlessWorldItems.STARLIGHT_GLINT.get());
        rightClick();
        // The starlight glint given to the inventory is the third ingredient and is consumed along
        // with both hands.
        assertFalse(player.getInventory().contains(new ItemStack(HumbledlessWorldItems.STARLIGHT_GLINT.get())));
        assertTrue(player.getOffhandItem().isEmpty() && player.getMainHandItem().isEmpty());
        assertTrue(done(AdvancementsManager.STARLIGHT_BLOCKCASTER));
        // 60 ticks after this click, matching the first craft's delay, the starlight blockcaster
        // drops.
        host.tick(60);
        assertEquals(List.of(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get()), drops());
    }

    @Test
    void aPairThatIsNoRecipeOrLacksItsThirdIngredientCraftsNothing() {
        // Spark and stick with the hands swapped is no recipe, so the hand each item is in
        // matters.
        TerraquartzAltarBlockEntity altarEntity = setUp(Items.STICK, HumbledlessWorldItems.HUMBLEDLESS_SPARK.get());
        rightClick();
        host.tick(61);
        // Blockcaster and essence is the recipe pair from the craft test, but with no starlight
        // glint in the inventory it crafts nothing.
        hold(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get(), HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get());
        rightClick();
        host.tick(61);
        assertTrue(altarEntity.isEmpty());
        assertEquals(List.of(), drops());
        // Both items are still in hand, so a craft that fails takes nothing from the player.
        assertTrue(player.getOffhandItem().is(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get()) && player.getMainHandItem().is(HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get()));
    }

    /** Absorbers of the given charges around the altar; then a right-click with the enderite blockcaster. */
    private List<SpiritOfHumbledlessEntity> summonWith(boolean creative, int... charges) {
        // Charges fill the spots in order west, north, south, so passing only two leaves the south
        // spot without an absorber.
        setUp(null, HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get());
        // instabuild is the creative-mode flag of player abilities.
        player.getAbilities().instabuild = creative;
        BlockPos[] spots = {altarPos.west(2), altarPos.north(2), altarPos.south(2)};
        for (int i = 0; i < charges.length; i++)
            host.level.setBlockAndUpdate(spots[i], HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get().defaultBlockState().setValue(TerraquartzAbsorberBlock.CHARGE, charges[i]));
        rightClick();
        // Collects every spirit in the level, not only those near the altar.
        return host.level.getAllEntities().stream().filter(e -> e instanceof SpiritOfHumbledlessEntity).map(e -> (SpiritOfHumbledlessEntity) e).toList();
    }

    @Test
    void chargedAbsorbersAroundTheAltarLetTheEnderiteBlockcasterSummonTheSpirit() {
        // Charges 3, 1 and 2 on the west, north and south spots: one spirit appears one block
        // above the altar and the altar block itself is cleared.
        List<SpiritOfHumbledlessEntity> spirits = summonWith(false, 3, 1, 2);
        assertEquals(1, spirits.size());
        assertEquals(altarPos.above(), spirits.get(0).blockPosition());
        assertTrue(host.level.getBlockState(altarPos).isAir(), "the summon clears the area");
    }

    @Test
    void aMissingAbsorberOrACreativePlayerSummonsNothing() {
        // Charges 1 and 3 with the south spot empty: no spirit, and the altar is still in place.
        assertEquals(List.of(), summonWith(false, 1, 3));
        assertTrue(host.level.getBlockState(altarPos).is(altar));
        // All three charges present, but a creative player summons nothing.
        assertEquals(List.of(), summonWith(true, 1, 2, 3), "nor does a creative player");
    }

    @Test
    void theAltarUpgradesTheRadiantBlockcasterAndTheSoulStealerBow() {
        // Radiant blockcaster in the main hand, with mossy terragold, haphararoom fungus and
        // guardian pulp in the inventory, gets FlowerUpgrade 1 in its tag and grants the upgrade
        // advancement.
        setUp(null, HumbledlessWorldItems.RADIANT_BLOCKCASTER.get());
        give(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get(), HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get(), HumbledlessWorldItems.GUARDIAN_PULP.get());
        rightClick();
        assertEquals(1, player.getMainHandItem().getTag().getInt("FlowerUpgrade"));
        assertTrue(done(AdvancementsManager.RADIANT_BLOCKCASTER_UPGRADE));
        assertFalse(player.getInventory().contains(new ItemStack(HumbledlessWorldItems.GUARDIAN_PULP.get())), "ingredients consumed");

        // Waits out the cooldown before the second upgrade on the same altar.
        host.tick(61);
        hold(null, HumbledlessWorldItems.SOUL_STEALER_BOW.get());
        // Essence, glint and starquartz shard in the inventory upgrade the soul stealer bow.
        give(HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get(), HumbledlessWorldItems.STARLIGHT_GLINT.get(), HumbledlessWorldItems.STARQUARTZ_SHARD.get());
        rightClick();
        assertFalse(player.getInventory().contains(new ItemStack(HumbledlessWorldItems.STARQUARTZ_SHARD.get())), "ingredients consumed");
        ItemStack bow = player.getMainHandItem();
        assertEquals(1, bow.getTag().getInt("FlowerUpgrade"));
        // BowAbility must be present; the test accepts any value up to 1.
        assertTrue(bow.getTag().contains("BowAbility") && bow.getTag().getInt("BowAbility") <= 1);
    }

    @Test
    void leftClickWithTheStarlightBlockcasterFlipsTheUpgradeModeOncePerCooldown() {
        // attack is the left-click path: the first swing sets isUpgradeMode, a second one at once
        // leaves it set, and one after 61 ticks turns it off.
        TerraquartzAltarBlockEntity altarEntity = setUp(null, HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get());
        host.level.getBlockState(altarPos).attack(host.level, altarPos, player);
        assertTrue(altarEntity.isUpgradeMode);
        host.level.getBlockState(altarPos).attack(host.level, altarPos, player);
        assertTrue(altarEntity.isUpgradeMode, "a held swing within 60 ticks does not flip it back");
        host.tick(61);
        host.level.getBlockState(altarPos).attack(host.level, altarPos, player);
        assertFalse(altarEntity.isUpgradeMode);
    }
}
