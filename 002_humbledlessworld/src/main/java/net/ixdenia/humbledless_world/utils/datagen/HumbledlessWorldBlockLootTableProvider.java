/*
 * Builds the block loot tables for this mod's blocks during data generation. The base class calls
 * generate(), which registers one table per block, either through the stock helpers (dropSelf,
 * dropOther, slab, door, leaves and ore tables) or through the private builders further down.
 * Those builders share the tool conditions that the static block assembles from the silk touch and
 * shears tests. getKnownBlocks hands the base class every block in the mod's block registry, so
 * the generated tables are matched against that list.
 */
package net.ixdenia.humbledless_world.utils.datagen;

import java.util.Set;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.Holder;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.ixdenia.humbledless_world.blocks.GuardianFlowerBlock;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class HumbledlessWorldBlockLootTableProvider extends BlockLootSubProvider {
    protected static final LootItemCondition.Builder HAS_SILK_TOUCH;
    protected static final LootItemCondition.Builder HAS_SHEARS;
    private static final LootItemCondition.Builder HAS_NO_SHEARS_OR_SILK_TOUCH;
    private static final LootItemCondition.Builder HAS_SHEARS_OR_SILK_TOUCH;

    /**
     * The empty set means no block counts as explosion resistant, so the stock helpers add their
     * explosion conditions to every table. Passing every feature flag keeps flag-gated items from
     * being filtered out.
     */
    public HumbledlessWorldBlockLootTableProvider() {
        super(Set.of(), FeatureFlags.REGISTRY.allFlags());
    }

    @Override
    protected void generate() {
        // Each dropSelf table yields one copy of the block's own item.
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_PLANKS.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get());
        this.dropSelf(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_WOOD.get());
        this.dropSelf(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_WOOD.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE_GATE.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_STAIRS.get());
        // The slab table doubles the drop when the broken block is a double slab.
        this.add(HumbledlessWorldBlocks.TERRAQUARTZ_SLAB.get(), this::createSlabItemTable);
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_PRESSURE_PLATE.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_BUTTON.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_SIGN.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_SIGN.get());

        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_PLANKS.get());
        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_LOG.get());
        this.dropSelf(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG.get());
        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_WOOD.get());
        this.dropSelf(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_WOOD.get());
        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_FENCE_GATE.get());
        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_FENCE.get());
        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_STAIRS.get());
        this.add(HumbledlessWorldBlocks.ZENTEREAU_SLAB.get(), this::createSlabItemTable);
        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_PRESSURE_PLATE.get());
        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_BUTTON.get());
        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_HANGING_SIGN.get());
        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_SIGN.get());

        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS.get());
        this.add(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB.get(), this::createSlabItemTable);
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR.get());
        this.dropSelf(HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR.get());
        this.dropSelf(HumbledlessWorldBlocks.HUMICE.get());
        this.dropSelf(HumbledlessWorldBlocks.HUMICE_BRICKS.get());
        this.dropSelf(HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS.get());
        this.add(HumbledlessWorldBlocks.HUMICE_BRICK_SLAB.get(), this::createSlabItemTable);
        this.dropSelf(HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ.get());
        this.dropSelf(HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get());

        this.dropSelf(HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get());
        this.dropSelf(HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get());

        // Dropping air still registers a table for the block, but breaking it yields nothing.
        this.dropOther(HumbledlessWorldBlocks.TERRAQUARTZ_PORTAL_BLOCK.get(), Items.AIR);
        this.dropOther(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get(), Items.AIR);
        this.dropOther(HumbledlessWorldBlocks.PLANTERA_FLOWER.get(), Items.AIR);
        this.dropOther(HumbledlessWorldBlocks.ZENTEREARIA_PLANT.get(), Items.AIR);
        // This flower always yields the guardian pulp item, whatever tool is used, instead of its
        // own item.
        this.dropOther(HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get(), HumbledlessWorldItems.GUARDIAN_PULP.get());
        this.dropOther(HumbledlessWorldBlocks.GUARDIAN_PLANT.get(), Items.AIR);
        this.dropOther(HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS.get(), Items.AIR);
        this.dropOther(HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS_PLANT.get(), Items.AIR);
        // Both the mushroom block and its stem drop the fungus item, not themselves.
        this.dropOther(HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get(), HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get());
        this.dropOther(HumbledlessWorldBlocks.HAPHARAROOM_STEM.get(), HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get());

        // The lambda's argument is not used; the registry entry it fetches again is the same
        // block.
        this.add(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get(), (block) -> {
            return createGuardianFlowerDrop(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get());
        });

        // The stock door table only drops from the lower half, so a two-block door yields one
        // item.
        this.add(HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get(), (block) -> {
            return this.createDoorTable(HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get());
        });
        this.add(HumbledlessWorldBlocks.ZENTEREAU_DOOR.get(), (block) -> {
            return this.createDoorTable(HumbledlessWorldBlocks.ZENTEREAU_DOOR.get());
        });

        // The stock leaves table drops the leaves with shears or silk touch. Otherwise it rolls
        // the sapling with the vanilla fortune chances, plus a chance of sticks.
        this.add(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get(), (block) -> {
            return this.createLeavesDrops(block, HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get(), NORMAL_LEAVES_SAPLING_CHANCES);
        });

        // With silk touch the ore block drops itself; otherwise it drops the ore item, scaled by
        // fortune.
        this.add(HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get(), (block) -> {
            return createOreDrop(HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get(), HumbledlessWorldItems.ENDERITE_ORE.get());
        });

        this.add(HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get(), (block) -> {
            return createOreDrop(HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get(), HumbledlessWorldItems.ENDERITE_ORE.get());
        });

        // Shears drop the block itself; any other tool goes through the 5% essence roll in
        // createFlowerDrops.
        this.add(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get(), (block) -> {
            return createFlowerDrops(block, HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get());
        });

        this.add(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get(), (block) -> {
             // A single chance of 1.0 is used for every fortune level, but the sapling slot in
             // createZentereauLeavesDrops is air, so that roll yields nothing.
             return createZentereauLeavesDrops(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get(), 1.0F);
        });
        this.add(HumbledlessWorldBlocks.TERRAQUARTZ_KERNEL.get(), (block) -> {
             return createKernelDrop(HumbledlessWorldBlocks.TERRAQUARTZ_KERNEL.get());
        });
    }

    /**
     * Silk touch drops the block itself; any other tool, or none, drops the given item.
     */
    private LootTable.Builder silkTouchNeeded(Block block, Item item) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(((LootPoolSingletonContainer.Builder<?>) LootItem.lootTableItem(block).when(HAS_SILK_TOUCH)).otherwise(LootItem.lootTableItem(item))));
    }

    /**
     * Without shears, the item drops with a 5% chance. Fortune then adds a uniform 0 to level
     * extra items, so at Fortune III a successful roll gives 1 to 4. Explosion decay can still
     * reduce the stack.
     */
    private LootTable.Builder createFlowerDrops(Block block, Item item) {
        return createShearsDispatchTable(block, (LootPoolEntryContainer.Builder<?>) this.applyExplosionDecay(block, ((LootPoolSingletonContainer.Builder<?>) LootItem.lootTableItem(item).when(LootItemRandomChanceCondition.randomChance(0.05F))).apply(ApplyBonusCount.addUniformBonusCount(Enchantments.BLOCK_FORTUNE, 1))));
    }

    /**
     * The pool's block-state condition gates the whole pool, so one pulp drops only when AGE is
     * exactly 5. At any other age the table yields nothing, with or without a tool.
     */
    private static LootTable.Builder createGuardianFlowerDrop(Block block) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(HumbledlessWorldItems.GUARDIAN_PULP.get())).when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(GuardianFlowerBlock.AGE, 5))));
    }

    /**
     * The pool rolls once over two entries of equal default weight, so it yields a nugget or a
     * peach, each half the time. Nothing drops when the block's PERSISTENT property is true.
     */
    private static LootTable.Builder createKernelDrop(Block block) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(HumbledlessWorldItems.ENDERITE_NUGGET.get())).add(LootItem.lootTableItem(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get())).when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(BlockStateProperties.PERSISTENT,false))));
    }

    /**
     * The stock leaves table is used with air as the sapling, so it supplies the shears or silk
     * touch self-drop and sticks. The extra pool runs only without shears or silk touch. It must
     * survive the explosion check and then passes with the fortune-indexed chance, 0.5% at no
     * fortune and 0.84% at Fortune III. Levels above the table use the last value, 2.5%.
     */
    protected LootTable.Builder createZentereauLeavesDrops(Block block, float... chances) {
        return this.createLeavesDrops(block, Blocks.AIR, chances).withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).when(HAS_NO_SHEARS_OR_SILK_TOUCH).add(this.applyExplosionCondition(block, LootItem.lootTableItem(HumbledlessWorldItems.GUARDIAN_PULP.get())).when(BonusLevelTableCondition.bonusLevelFlatChance(Enchantments.BLOCK_FORTUNE, 0.005F, 0.0056F, 0.00625F, 0.0084F, 0.025F))));
    }

    static {
        // The fields are assigned in order because the combined conditions read the two basic
        // ones. Silk touch matches any tool that has the enchantment at level 1 or higher.
        HAS_SILK_TOUCH = MatchTool.toolMatches(ItemPredicate.Builder.item().hasEnchantment(new EnchantmentPredicate(Enchantments.SILK_TOUCH, MinMaxBounds.Ints.atLeast(1))));
        HAS_SHEARS = MatchTool.toolMatches(ItemPredicate.Builder.item().of(Items.SHEARS));
        HAS_SHEARS_OR_SILK_TOUCH = HAS_SHEARS.or(HAS_SILK_TOUCH);
        // Inverting the either-or test gives the condition for bare hands or any other tool.
        HAS_NO_SHEARS_OR_SILK_TOUCH = HAS_SHEARS_OR_SILK_TOUCH.invert();
    }

    /**
     * Every entry in the mod's block registry is listed, so each registered block is expected to
     * have a table from generate().
     */
    protected Iterable<Block> getKnownBlocks() {
        return HumbledlessWorldBlocks.BLOCKS.getEntries().stream().map(Holder::value).toList();
    }
}
