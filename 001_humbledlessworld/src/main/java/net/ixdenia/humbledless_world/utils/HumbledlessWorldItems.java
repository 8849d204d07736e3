/*
 * Declares the mod's items through one Forge DeferredRegister, ITEMS, and keeps each one as a
 * public RegistryObject field that other code can read once registration has run. Each field hands
 * ITEMS a supplier instead of an Item, so nothing is built while the class loads. The suppliers
 * run when Forge fires the item registry event, which only reaches them after ITEMS has been
 * attached to the mod event bus. Material items are anonymous Item subclasses whose m_7373_
 * override appends styled lines after the superclass's own. Block items go through block and
 * stackableBlock, which take the item name from the block's registry id and call get() on the
 * block only inside the supplier.
 */
package net.ixdenia.humbledless_world.utils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ixdenia.humbledless_world.items.EnderiteBlockcasterItem;
import net.ixdenia.humbledless_world.items.FloweriaMantleItem;
import net.ixdenia.humbledless_world.items.HumbledlessSparkItem;
import net.ixdenia.humbledless_world.items.RadiantBlockcasterItem;
import net.ixdenia.humbledless_world.items.RadiantElytraItem;
import net.ixdenia.humbledless_world.items.SoulStealerBowItem;
import net.ixdenia.humbledless_world.items.StarlightBlockcasterItem;
import net.ixdenia.humbledless_world.items.SwordOfWanderingItem;

public class HumbledlessWorldItems {
	/**
	 * Blue style for the body or hint lines appended by the overrides; it is read only when an
	 * override runs, never during registration.
	 */
	private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;
	/**
	 * Gray style for the heading lines in the same overrides, so each item's lines alternate gray
	 * heading and blue body.
	 */
	private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;

	/**
	 * The namespace string must match the mod id, because every translation key below is prefixed
	 * with humbledless_world. Keep this field above every RegistryObject field: static
	 * initializers run top to bottom and each one calls ITEMS.register, so a field moved above it
	 * would dereference a null ITEMS.
	 */
	public static final DeferredRegister<net.minecraft.world.item.Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "humbledless_world");
	/**
	 * A dedicated subclass built with Rarity.RARE plus the values 1 and 1080 passed along the
	 * property chain. The supplier runs once when the registry event fires; get() on this field
	 * before that point fails.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> SWORD_OF_WANDERING = ITEMS.register("sword_of_wandering",
			() -> new SwordOfWanderingItem(new net.minecraft.world.item.Item.Properties().m_41497_(Rarity.RARE).m_41487_(1).m_41503_(1080)));

	/**
	 * Unlike most materials here, it takes no Rarity; it gets the value 4 and the no-argument
	 * m_41486_ call, which the elytra, mantle and boss artifacts also use.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> HUMBLEDLESS_SPARK = ITEMS.register("humbledless_spark",
			() -> new HumbledlessSparkItem(new net.minecraft.world.item.Item.Properties().m_41503_(4).m_41486_()));
	/**
	 * Anonymous subclass with a four-line tooltip layout that the next two materials repeat: gray
	 * heading, a spacer from CommonComponents, gray usage heading, then the item's own blue hint.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_ESSENCE = ITEMS.register("terraquartz_essence",
			() -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties().m_41497_(Rarity.RARE).m_41486_()) {
				@Override
				public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
					// Super runs first so the base lines stay on top and the mod's lines are
					// appended after them; with super dropped, those base lines would vanish.
					super.m_7373_(itemstack, world, list, flag);
					list.add(Component.m_237115_("item.humbledless_world.material_trip").m_130940_(TITLE_FORMAT));
					// A shared constant from CommonComponents placed between the two headings, so
					// the material block and the usage block stay apart in the list.
					list.add(CommonComponents.f_237098_);
					list.add(Component.m_237115_("item.humbledless_world.usage").m_130940_(TITLE_FORMAT));
					// The only line that differs between the three materials; its key chooses the
					// hint text shown for this item.
					list.add(Component.m_237115_("item.humbledless_world.terraquartz_essence_hint").m_130940_(DESCRIPTION_FORMAT));
				}
			});
	/**
	 * Same layout as TERRAQUARTZ_ESSENCE, but built with Rarity.EPIC and its own
	 * radiant_membrane_hint key.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> RADIANT_MEMBRANE = ITEMS.register("radiant_membrane",
			() -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties().m_41497_(Rarity.EPIC).m_41486_()) {
				@Override
				public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
					super.m_7373_(itemstack, world, list, flag);
					list.add(Component.m_237115_("item.humbledless_world.material_trip").m_130940_(TITLE_FORMAT));
					list.add(CommonComponents.f_237098_);
					list.add(Component.m_237115_("item.humbledless_world.usage").m_130940_(TITLE_FORMAT));
					list.add(Component.m_237115_("item.humbledless_world.radiant_membrane_hint").m_130940_(DESCRIPTION_FORMAT));
				}
			});
	/**
	 * Rarity.EPIC like the membrane, but its hint line uses the terraquartz_essence_hint key, so
	 * editing that translation changes this tooltip and TERRAQUARTZ_ESSENCE's together.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> STARLIGHT_GLINT = ITEMS.register("starlight_glint",
			() -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties().m_41497_(Rarity.EPIC).m_41486_()) {
				@Override
				public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
					super.m_7373_(itemstack, world, list, flag);
					list.add(Component.m_237115_("item.humbledless_world.material_trip").m_130940_(TITLE_FORMAT));
					list.add(CommonComponents.f_237098_);
					list.add(Component.m_237115_("item.humbledless_world.usage").m_130940_(TITLE_FORMAT));
					list.add(Component.m_237115_("item.humbledless_world.terraquartz_essence_hint").m_130940_(DESCRIPTION_FORMAT));
				}
			});
	/**
	 * Plain Item instances with default properties and no override, so they show only whatever the
	 * base class adds.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> ENDERITE_ORE = ITEMS.register("enderite_ore",
			() -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
	public static final RegistryObject<net.minecraft.world.item.Item> ENDERITE_INGOT = ITEMS.register("enderite_ingot",
			() -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
	public static final RegistryObject<net.minecraft.world.item.Item> ENDERITE_NUGGET = ITEMS.register("enderite_nugget",
			() -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties()));
	/**
	 * A vanilla ArrowItem built directly with default properties; nothing here overrides its
	 * behaviour.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> SOUL_STEALER_ARROW = ITEMS.register("soul_stealer_arrow",
			() -> new ArrowItem(new net.minecraft.world.item.Item.Properties()));
	/**
	 * The value 514 is passed through the property chain. Any bow logic lives in
	 * SoulStealerBowItem, since no override is added here.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> SOUL_STEALER_BOW = ITEMS.register("soul_stealer_bow",
			() -> new SoulStealerBowItem(new net.minecraft.world.item.Item.Properties().m_41503_(514)));
	/**
	 * EnderiteBlockcasterItem is built with its no-argument constructor, unlike the other two
	 * blockcasters, which receive a Tiers value and properties, so its tier and properties are
	 * settled inside that class. The override appends two lines with no spacer: a gray combination
	 * heading and the blue enderite combination text.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> ENDERITE_BLOCKCASTER = ITEMS.register("enderite_blockcaster",
			() -> new EnderiteBlockcasterItem() {
				@Override
				public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
					super.m_7373_(itemstack, world, list, flag);
					// This tip.* heading key is shared with STARLIGHT_BLOCKCASTER, so changing its
					// translation changes both items.
					list.add(Component.m_237115_("tip.humbledless_world.combination_to_transform").m_130940_(TITLE_FORMAT));
					list.add(Component.m_237115_("item.humbledless_world.enderite_blockcaster_combination").m_130940_(DESCRIPTION_FORMAT));
				}
			});
	/**
	 * Gets Tiers.IRON, Rarity.RARE and 789, plus the same two-line combination override as the
	 * enderite variant, pointed at its own starlight key.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> STARLIGHT_BLOCKCASTER = ITEMS.register("starlight_blockcaster",
			() -> new StarlightBlockcasterItem(Tiers.IRON, new net.minecraft.world.item.Item.Properties().m_41497_(Rarity.RARE).m_41503_(789)) {
				@Override
				public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
					super.m_7373_(itemstack, world, list, flag);
					list.add(Component.m_237115_("tip.humbledless_world.combination_to_transform").m_130940_(TITLE_FORMAT));
					list.add(Component.m_237115_("item.humbledless_world.starlight_blockcaster_combination").m_130940_(DESCRIPTION_FORMAT));
				}
			}
	);
	/**
	 * Gets Tiers.DIAMOND and 649, and has no anonymous override, so no combination lines are
	 * appended at this point.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> RADIANT_BLOCKCASTER = ITEMS.register("radiant_blockcaster",
			() -> new RadiantBlockcasterItem(Tiers.DIAMOND, new net.minecraft.world.item.Item.Properties().m_41497_(Rarity.RARE).m_41503_(649)));
	/**
	 * Same property calls as FLOWERIA_MANTLE, m_41486_ and m_41487_ with 1, only in a different
	 * order.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> RADIANT_ELYTRA = ITEMS.register("radiant_elytra",
			() -> new RadiantElytraItem(new net.minecraft.world.item.Item.Properties().m_41486_().m_41487_(1)));

	/**
	 * The three boss artifacts have identical overrides that append one blue line from
	 * tip.humbledless_world.boss_artifacts. They differ only in registry name, so one translation
	 * edit changes all three tooltips.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> HAPHARADILLO_SQUAMA = ITEMS.register("hapharadillo_squama",
			() -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties().m_41486_().m_41497_(Rarity.RARE)) {
				@Override
				public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
					super.m_7373_(itemstack, world, list, flag);
					// No gray heading and no spacer here: after the base lines comes only the
					// single blue line.
					list.add(Component.m_237115_("tip.humbledless_world.boss_artifacts").m_130940_(DESCRIPTION_FORMAT));
				}
			});
	public static final RegistryObject<net.minecraft.world.item.Item> RADIANT_ZIRCON = ITEMS.register("radiant_zircon",
			() -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties().m_41486_().m_41497_(Rarity.RARE)) {
				@Override
				public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
					super.m_7373_(itemstack, world, list, flag);
					list.add(Component.m_237115_("tip.humbledless_world.boss_artifacts").m_130940_(DESCRIPTION_FORMAT));
				}
			});
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_BRANCH = ITEMS.register("terraquartz_branch",
			() -> new net.minecraft.world.item.Item(new net.minecraft.world.item.Item.Properties().m_41486_().m_41497_(Rarity.RARE)) {
				@Override
				public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
					super.m_7373_(itemstack, world, list, flag);
					list.add(Component.m_237115_("tip.humbledless_world.boss_artifacts").m_130940_(DESCRIPTION_FORMAT));
				}
			});
	/**
	 * Gets no Rarity; its behaviour is defined in FloweriaMantleItem.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> FLOWERIA_MANTLE = ITEMS.register("floweria_mantle",
			() -> new FloweriaMantleItem(new net.minecraft.world.item.Item.Properties().m_41486_().m_41487_(1)));

	//blocks
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_LOG = block(HumbledlessWorldBlocks.TERRAQUARTZ_LOG);
	/**
	 * Like the log above, each block(...) entry names its item after the block's registry id. Two
	 * entries resolving to the same id would register one name twice, which DeferredRegister
	 * rejects.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_DOOR = block(HumbledlessWorldBlocks.TERRAQUARTZ_DOOR);
	public static final RegistryObject<net.minecraft.world.item.Item> STRIPPED_TERRAQUARTZ_LOG = block(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_PLANKS = block(HumbledlessWorldBlocks.TERRAQUARTZ_PLANKS);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_WOOD = block(HumbledlessWorldBlocks.TERRAQUARTZ_WOOD);
	public static final RegistryObject<net.minecraft.world.item.Item> STRIPPED_TERRAQUARTZ_WOOD = block(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_WOOD);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_TRAPDOOR = block(HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_FENCE = block(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_FENCE_GATE = block(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE_GATE);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_STAIRS = block(HumbledlessWorldBlocks.TERRAQUARTZ_STAIRS);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_SLAB = block(HumbledlessWorldBlocks.TERRAQUARTZ_SLAB);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_BUTTON = block(HumbledlessWorldBlocks.TERRAQUARTZ_BUTTON);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_PRESSURE_PLATE = block(HumbledlessWorldBlocks.TERRAQUARTZ_PRESSURE_PLATE);
	/**
	 * The helper's second argument, 16 here, goes into m_41487_ on the BlockItem's properties;
	 * both woods pass 16 for their sign and hanging sign.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_SIGN = stackableBlock(HumbledlessWorldBlocks.TERRAQUARTZ_SIGN, 16);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_HANGING_SIGN = stackableBlock(HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_SIGN, 16);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_LEAVES = block(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_KERNEL = block(HumbledlessWorldBlocks.TERRAQUARTZ_KERNEL);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_LEAVES = block(HumbledlessWorldBlocks.ZENTEREAU_LEAVES);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_LOG = block(HumbledlessWorldBlocks.ZENTEREAU_LOG);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_DOOR = block(HumbledlessWorldBlocks.ZENTEREAU_DOOR);
	public static final RegistryObject<net.minecraft.world.item.Item> STRIPPED_ZENTEREAU_LOG = block(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_PLANKS = block(HumbledlessWorldBlocks.ZENTEREAU_PLANKS);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_WOOD = block(HumbledlessWorldBlocks.ZENTEREAU_WOOD);
	public static final RegistryObject<net.minecraft.world.item.Item> STRIPPED_ZENTEREAU_WOOD = block(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_WOOD);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_TRAPDOOR = block(HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_FENCE = block(HumbledlessWorldBlocks.ZENTEREAU_FENCE);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_FENCE_GATE = block(HumbledlessWorldBlocks.ZENTEREAU_FENCE_GATE);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_STAIRS = block(HumbledlessWorldBlocks.ZENTEREAU_STAIRS);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_SLAB = block(HumbledlessWorldBlocks.ZENTEREAU_SLAB);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_BUTTON = block(HumbledlessWorldBlocks.ZENTEREAU_BUTTON);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_PRESSURE_PLATE = block(HumbledlessWorldBlocks.ZENTEREAU_PRESSURE_PLATE);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_SIGN = stackableBlock(HumbledlessWorldBlocks.ZENTEREAU_SIGN, 16);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREAU_HANGING_SIGN = stackableBlock(HumbledlessWorldBlocks.ZENTEREAU_HANGING_SIGN, 16);
	/**
	 * The brick, stone, ore and plant entries below follow the same one-block-one-item pattern,
	 * with default properties and no tooltip lines.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_BRICK = block(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_ALTAR = block(HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_ABSORBER = block(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_BRICK_WALL = block(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_CHISELED_BRICKS = block(HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_BRICK_STAIRS = block(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_BRICK_SLAB = block(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ = block(HumbledlessWorldBlocks.TERRAQUARTZ);
	public static final RegistryObject<net.minecraft.world.item.Item> ENDERITE_IN_TERRAQUARTZ = block(HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ);
	public static final RegistryObject<net.minecraft.world.item.Item> HUMICE = block(HumbledlessWorldBlocks.HUMICE);
	public static final RegistryObject<net.minecraft.world.item.Item> HUMICE_BRICKS = block(HumbledlessWorldBlocks.HUMICE_BRICKS);
	public static final RegistryObject<net.minecraft.world.item.Item> HUMICE_BRICK_STAIRS = block(HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS);
	public static final RegistryObject<net.minecraft.world.item.Item> HUMICE_BRICK_SLAB = block(HumbledlessWorldBlocks.HUMICE_BRICK_SLAB);
	public static final RegistryObject<net.minecraft.world.item.Item> HUMICE_BRICK_WALL = block(HumbledlessWorldBlocks.HUMICE_BRICK_WALL);
	public static final RegistryObject<net.minecraft.world.item.Item> ENDERITE_IN_HUMICE = block(HumbledlessWorldBlocks.ENDERITE_IN_HUMICE);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_LEAVES_PROPAGULE = block(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES_PROPAGULE);
	public static final RegistryObject<net.minecraft.world.item.Item> SAPLING_TERRAQUARTZ_TREE = block(HumbledlessWorldBlocks.SAPLING_TERRAQUARTZ_TREE);
	public static final RegistryObject<net.minecraft.world.item.Item> MOSSY_TERRAGOLD = block(HumbledlessWorldBlocks.MOSSY_TERRAGOLD);

	/**
	 * ItemNameBlockItem places TERRAQUARTZ_ROOTS yet registers under quartzpeach_of_terravine, its
	 * own name rather than the block's path, which block() would have used. The FoodProperties
	 * builder receives 2 and 1f and is attached through m_41489_; the root block is fetched only
	 * when the supplier runs.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> QUARTZPEACH_OF_TERRAVINE = ITEMS.register("quartzpeach_of_terravine",
			() -> new ItemNameBlockItem(HumbledlessWorldBlocks.TERRAQUARTZ_ROOTS.get(),
					new net.minecraft.world.item.Item.Properties().
							m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(1f).m_38767_())));

	/**
	 * Places the same GUARDIAN_FLOWER block that the guardian_flower item further down places.
	 * Both can exist because this one registers as guardian_pulp, so the names don't clash. Its
	 * food builder differs from the quartzpeach only in the float, 2f against 1f.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> GUARDIAN_PULP = ITEMS.register("guardian_pulp",
			() -> new ItemNameBlockItem(HumbledlessWorldBlocks.GUARDIAN_FLOWER.get(),
					new net.minecraft.world.item.Item.Properties().
							m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(2f).m_38767_())));


	public static final RegistryObject<net.minecraft.world.item.Item> GUARDIAN_PLANT = block(HumbledlessWorldBlocks.GUARDIAN_PLANT);
	public static final RegistryObject<net.minecraft.world.item.Item> GUARDIAN_FLOWER = block(HumbledlessWorldBlocks.GUARDIAN_FLOWER);
	/**
	 * The registered name comes from the ZENTEREARIA_PLANT block's id, not from this field's own
	 * spelling.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTERARIA_PLANT = block(HumbledlessWorldBlocks.ZENTEREARIA_PLANT);
	public static final RegistryObject<net.minecraft.world.item.Item> PLANTERA_FLOWER = block(HumbledlessWorldBlocks.PLANTERA_FLOWER);
	public static final RegistryObject<net.minecraft.world.item.Item> ZENTEREARIA_FLOWER = block(HumbledlessWorldBlocks.ZENTEREARIA_FLOWER);


	/**
	 * Fungus and stem blocks get ordinary BlockItems with default properties, like every other
	 * block() entry.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> HAPHARAROOM_BLOCK = block(HumbledlessWorldBlocks.HAPHARAROOM_BLOCK);
	public static final RegistryObject<net.minecraft.world.item.Item> HAPHARAROOM_FUNGUS = block(HumbledlessWorldBlocks.HAPHARAROOM_FUNGUS);
	public static final RegistryObject<net.minecraft.world.item.Item> HAPHARAROOM_STEM = block(HumbledlessWorldBlocks.HAPHARAROOM_STEM);
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_PORTAL_BLOCK = block(HumbledlessWorldBlocks.TERRAQUARTZ_PORTAL_BLOCK);

	//spawn eggs
	public static final RegistryObject<net.minecraft.world.item.Item> SKY_GUARDIAN_SPAWN_EGG = ITEMS.register("sky_guardian_spawn_egg",
			() -> new ForgeSpawnEggItem(HumbledlessWorldEntities.SKY_GUARDIAN, 9433559, 10890612, new net.minecraft.world.item.Item.Properties()));
	/**
	 * Like the sky guardian egg above, each ForgeSpawnEggItem receives the entity RegistryObject
	 * itself and not its get(), so the entity type does not have to exist while items are
	 * registered. The two ints fill the constructor's two colour parameters.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> TERRAQUARTZ_KEEPER_SPAWN_EGG = ITEMS.register("terraquartz_keeper_spawn_egg",
			() -> new ForgeSpawnEggItem(HumbledlessWorldEntities.TERRAQUARTZ_KEEPER, 12345, 894731, new net.minecraft.world.item.Item.Properties()));
	public static final RegistryObject<net.minecraft.world.item.Item> WHISPERSAND_NOMAD_SPAWN_EGG = ITEMS.register("whispersand_nomad_spawn_egg",
			() -> new ForgeSpawnEggItem(HumbledlessWorldEntities.WHISPERSAND_NOMAD, 18496, 98765, new net.minecraft.world.item.Item.Properties()));
	/**
	 * Uses the whispersand nomad's pair of colour ints in reverse order.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> RADIANT_BRUTE_SPAWN_EGG = ITEMS.register("radiant_brute_spawn_egg",
			() -> new ForgeSpawnEggItem(HumbledlessWorldEntities.RADIANT_BRUTE, 98765, 18496, new net.minecraft.world.item.Item.Properties()));
	public static final RegistryObject<net.minecraft.world.item.Item> LUSHYBARA_SPAWN_EGG = ITEMS.register("lushybara_spawn_egg",
			() -> new ForgeSpawnEggItem(HumbledlessWorldEntities.LUSHYBARA, 777888, 112233, new net.minecraft.world.item.Item.Properties()));
	/**
	 * Coraloom serpent egg, the last of the spawn eggs; it follows the same pattern as the rest.
	 */
	public static final RegistryObject<net.minecraft.world.item.Item> CORALOOM_SERPENT_SPAWN_EGG = ITEMS.register("coraloom_serpent_spawn_egg",
			() -> new ForgeSpawnEggItem(HumbledlessWorldEntities.CORALOOM_SERPENT, 1509940, 7550255, new net.minecraft.world.item.Item.Properties()));

	/**
	 * Builds a BlockItem with default properties and registers it under a name from the block's
	 * registry id, via m_135815_, so the item and block share that name. Example:
	 * TERRAQUARTZ_PLANKS passes its RegistryObject, and the item is registered under that block's
	 * id path.
	 */
	private static RegistryObject<net.minecraft.world.item.Item> block(RegistryObject<Block> block) {
		// getId() can be read during class loading, but block.get() sits inside the lambda because
		// the block only exists after the block registry has been filled. Calling it eagerly here
		// would fail when the field initializers run.
		return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new net.minecraft.world.item.Item.Properties()));
	}

	/**
	 * Same as block(), except that the int is passed to m_41487_ on the item's properties; callers
	 * here always pass 16.
	 */
	private static RegistryObject<net.minecraft.world.item.Item> stackableBlock(RegistryObject<Block> block, int stack) {
		// The stack value is captured by the lambda and applied only when the supplier builds the
		// item during registration.
		return ITEMS.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new net.minecraft.world.item.Item.Properties().m_41487_(stack)));
	}
}
