/*
 * Builds the block loot tables for the blocks registered in HumbledlessWorldBlocks, as a
 * BlockLootSubProvider. m_245660_ registers one table per block: a large group goes through
 * m_245724_ with the block alone, a second group through m_246125_ paired with an item, and the
 * rest through m_246481_ with a lambda that calls one of the private builders below. Those
 * builders chain LootTable, LootPool and LootItem builders and share the static tool conditions
 * declared at the top of the class. getKnownBlocks supplies the set of blocks the base class works
 * with.
 */
package net.ixdenia.humbledless_world.forge.datagen;

import java.util.Set;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.registries.RegistryObject;
import net.ixdenia.humbledless_world.blocks.GuardianFlowerBlock;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class HumbledlessWorldBlockLootTableProvider extends BlockLootSubProvider {
	/**
	 * Tool condition built by MatchTool over an ItemPredicate that holds an EnchantmentPredicate
	 * on Enchantments.f_44985_ with a MinMaxBounds.Ints bound from 1. silkTouchNeeded uses it
	 * directly, and it is combined into the two conditions below.
	 */
	protected static final LootItemCondition.Builder HAS_SILK_TOUCH = MatchTool.m_81997_(ItemPredicate.Builder.m_45068_()
			.m_45071_(new EnchantmentPredicate(Enchantments.f_44985_, MinMaxBounds.Ints.m_55386_(1))));
	/**
	 * Tool condition matching the item Items.f_42574_; its only use is as an input to
	 * HAS_SHEARS_OR_SILK_TOUCH.
	 */
	protected static final LootItemCondition.Builder HAS_SHEARS = MatchTool
			.m_81997_(ItemPredicate.Builder.m_45068_().m_151445_(Items.f_42574_));
	/**
	 * Static fields initialise top to bottom, so HAS_SHEARS and HAS_SILK_TOUCH must stay declared
	 * above this line; moved below, they would still be null when m_285888_ combines them.
	 */
	private final static LootItemCondition.Builder HAS_SHEARS_OR_SILK_TOUCH = HAS_SHEARS.m_285888_(HAS_SILK_TOUCH);
	/**
	 * Derived from HAS_SHEARS_OR_SILK_TOUCH by m_81807_, and used only as the condition on the
	 * extra pool in createZentereauLeavesDrops.
	 */
	private final static LootItemCondition.Builder HAS_NO_SHEARS_OR_SILK_TOUCH = HAS_SHEARS_OR_SILK_TOUCH.m_81807_();

	public HumbledlessWorldBlockLootTableProvider() {
		super(Set.of(), FeatureFlags.f_244280_.m_247355_());
	}

	/**
	 * Every block here comes from RegistryObject.get(), so the mod's registries must be filled
	 * before this method runs, or the lookups fail.
	 */
	@Override
	protected void m_245660_() {
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_PLANKS.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get());
		this.m_245724_(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_WOOD.get());
		this.m_245724_(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_WOOD.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE_GATE.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_STAIRS.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_SLAB.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_PRESSURE_PLATE.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_BUTTON.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_SIGN.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_SIGN.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_PLANKS.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_LOG.get());
		this.m_245724_(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_WOOD.get());
		this.m_245724_(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_WOOD.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_FENCE_GATE.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_FENCE.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_STAIRS.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_SLAB.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_PRESSURE_PLATE.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_BUTTON.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_HANGING_SIGN.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_SIGN.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR.get());
		this.m_245724_(HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR.get());
		this.m_245724_(HumbledlessWorldBlocks.HUMICE.get());
		this.m_245724_(HumbledlessWorldBlocks.HUMICE_BRICKS.get());
		this.m_245724_(HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS.get());
		this.m_245724_(HumbledlessWorldBlocks.HUMICE_BRICK_SLAB.get());
		this.m_245724_(HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ.get());
		this.m_245724_(HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get());
		this.m_245724_(HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get());
		this.m_245724_(HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS.get());
		// From here on m_246125_ pairs each block with an item: Items.f_41852_ for most,
		// GUARDIAN_PULP for ZENTEREARIA_FLOWER, and HAPHARAROOM_FUNGUS for the HAPHARAROOM block
		// and stem.
		this.m_246125_(HumbledlessWorldBlocks.TERRAQUARTZ_PORTAL_BLOCK.get(), Items.f_41852_);
		this.m_246125_(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER.get(), Items.f_41852_);
		this.m_246125_(HumbledlessWorldBlocks.PLANTERA_FLOWER.get(), Items.f_41852_);
		this.m_246125_(HumbledlessWorldBlocks.ZENTEREARIA_PLANT.get(), Items.f_41852_);
		this.m_246125_(HumbledlessWorldBlocks.ZENTEREARIA_FLOWER.get(), HumbledlessWorldItems.GUARDIAN_PULP.get());
		this.m_246125_(HumbledlessWorldBlocks.GUARDIAN_PLANT.get(), Items.f_41852_);
		this.m_246125_(HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS.get(), Items.f_41852_);
		this.m_246125_(HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS_PLANT.get(), Items.f_41852_);
		this.m_246125_(HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get(), HumbledlessWorldItems.HAPHARAROOM_FUNGUS.get());
		this.m_246125_(HumbledlessWorldBlocks.HAPHARAROOM_STEM.get(), HumbledlessWorldItems.HAPHARAROOM_FUNGUS.get());
		// The remaining blocks get custom tables through lambdas. Most ignore the lambda parameter
		// and fetch the same block again from its RegistryObject, so the builder receives the
		// block being registered either way.
		this.m_246481_(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get(), (block) -> createGuardianFlowerDrop(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get()));
		this.m_246481_(HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get(), block -> m_247398_(HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get()));
		this.m_246481_(HumbledlessWorldBlocks.ZENTEREAU_DOOR.get(), block -> m_247398_(HumbledlessWorldBlocks.ZENTEREAU_DOOR.get()));
		// Reuses m_246047_ with the sapling block and the chance array f_244509_, the same helper
		// that createZentereauLeavesDrops starts from.
		this.m_246481_(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get(),
				(block) -> m_246047_(block, HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE.get(), f_244509_));
		// Both enderite blocks pass ENDERITE_ORE to m_246109_, so their two tables differ only in
		// the source block.
		this.m_246481_(HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get(),
				(block) -> m_246109_(HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get(), HumbledlessWorldItems.ENDERITE_ORE.get()));
		this.m_246481_(HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get(),
				(block) -> m_246109_(HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get(), HumbledlessWorldItems.ENDERITE_ORE.get()));
		// MOSSY_TERRAGOLD uses the flower builder, with TERRAQUARTZ_ESSENCE as the chance-based
		// item.
		this.m_246481_(HumbledlessWorldBlocks.MOSSY_TERRAGOLD.get(),
				(block) -> createFlowerDrops(block, HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get()));
		// The single 1.0F goes through the varargs chances parameter and is forwarded unchanged to
		// m_246047_.
		this.m_246481_(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get(),
				(block) -> createZentereauLeavesDrops(HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get(), 1.0F));
		this.m_246481_(HumbledlessWorldBlocks.TERRAQUARTZ_KERNEL.get(),
				(block) -> createKernelDrop(HumbledlessWorldBlocks.TERRAQUARTZ_KERNEL.get()));
	}

	/**
	 * One pool whose first entry is the block itself, gated by HAS_SILK_TOUCH and joined by
	 * m_7170_ to a plain entry for the given item. The pool's condition checks sit on the block
	 * entry only, not on the item entry.
	 */
	private LootTable.Builder silkTouchNeeded(Block block, Item item) {
		return LootTable.m_79147_()
				.m_79161_(
						LootPool.m_79043_().m_79076_(((LootPoolSingletonContainer.Builder<?>)LootItem.m_79579_(block)
										.m_79080_(HAS_SILK_TOUCH))
										.m_7170_(LootItem.m_79579_(item))));
	}
	/**
	 * The item entry passes its LootItemRandomChanceCondition only 5% of the time, about 1 break
	 * in 20. ApplyBonusCount with Enchantments.f_44987_ and 1 then adjusts the count. The entry is
	 * wrapped by m_246108_ and then m_247184_ with the block, so both of those helpers shape the
	 * final table.
	 */
	private LootTable.Builder createFlowerDrops(Block block, Item item) {
		return m_247184_(
				block,
				this.m_246108_(
						block,
						((LootPoolSingletonContainer.Builder<?>)LootItem.m_79579_(item)
								.m_79080_(LootItemRandomChanceCondition.m_81927_(0.05F)))
								.m_79078_(ApplyBonusCount.m_79921_(Enchantments.f_44987_, 1))
				)
		);
	}
	/**
	 * One pool with a single GUARDIAN_PULP entry. The pool-level condition compares the broken
	 * block's GuardianFlowerBlock.AGE with 5, so a flower in any other AGE state yields nothing
	 * from this table.
	 */
	private static LootTable.Builder createGuardianFlowerDrop(Block block) {
		return LootTable.m_79147_()
				.m_79161_(
						LootPool.m_79043_()
								.m_79076_(LootItem.m_79579_(HumbledlessWorldItems.GUARDIAN_PULP.get()))
								.m_79080_(
										LootItemBlockStatePropertyCondition.m_81769_(block)
												.m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67694_(GuardianFlowerBlock.AGE, 5))
										)
				);
	}
	/**
	 * Both items sit in one pool with the default single roll and equal default weights, so each
	 * break that passes the condition gives exactly one of them, with even odds. The pool
	 * condition requires BlockStateProperties.f_61447_ to be false on the broken block; otherwise
	 * the table drops nothing.
	 */
	private static LootTable.Builder createKernelDrop(Block block) {
		return LootTable.m_79147_()
				.m_79161_(
						LootPool.m_79043_()
								.m_79076_(LootItem.m_79579_(HumbledlessWorldItems.ENDERITE_NUGGET.get()))
								.m_79076_(LootItem.m_79579_(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get()))
								.m_79080_(
										LootItemBlockStatePropertyCondition.m_81769_(block)
												.m_81784_(StatePropertiesPredicate.Builder.m_67693_().m_67703_(BlockStateProperties.f_61447_, false))
								)
				);
	}
	
	/**
	 * Starts from m_246047_ with Blocks.f_50016_ in the sapling position, then appends a pool that
	 * rolls once, only when HAS_NO_SHEARS_OR_SILK_TOUCH holds. BonusLevelTableCondition picks the
	 * chance by the level of Enchantments.f_44987_, capped at the last index. Level 0 gives 0.005
	 * (1 in 200), level 2 gives 0.00625, and level 4 or higher gives 0.025 (1 in 40). The entry is
	 * wrapped by m_247733_ with the block.
	 */
	protected LootTable.Builder createZentereauLeavesDrops(Block block, float... chances) {
		return this.m_246047_(block, Blocks.f_50016_, chances).m_79161_(LootPool.m_79043_().m_165133_(ConstantValue.m_165692_(1.0F))
				.m_79080_(HAS_NO_SHEARS_OR_SILK_TOUCH)
				.m_79076_(this.m_247733_(block, LootItem.m_79579_(HumbledlessWorldItems.GUARDIAN_PULP.get()))
						.m_79080_(BonusLevelTableCondition.m_81517_(Enchantments.f_44987_,
								new float[]{0.005F, 0.0056F, 0.00625F, 0.0084F, 0.025F}))));
	}

	/**
	 * Maps each entry of HumbledlessWorldBlocks.BLOCKS to its Block and returns the stream's
	 * iterator as the Iterable. The stream is built when this method runs, so the registry must
	 * already be populated.
	 */
	@Override
	protected Iterable<Block> getKnownBlocks() {
		return HumbledlessWorldBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
	}
}
