/*
 * Declares the mod's single creative inventory tab through a deferred register. The whole tab is
 * built inside a supplier, so nothing exists until the register fires. Inside it, the icon
 * supplier and the contents lambda look up items only when Minecraft asks for them, which is after
 * the item registry is filled. The contents lambda hands items to the output one at a time, in a
 * fixed order.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class HumbledlessWorldTabs {
	/**
	 * Uses the vanilla creative-tab registry key and the humbledless_world namespace, so the tab
	 * id becomes humbledless_world:humbledless_world_tab. Nothing is created until
	 * CREATIVE_MODE_TABS is attached to the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, "humbledless_world");

	/**
	 * The title is a translatable component, so its text comes from a language file entry for
	 * "creativetab.humbledless_world_tab". The icon is a default stack of the terraquartz brick
	 * item, resolved each time the supplier is asked.
	 */
	public static final RegistryObject<CreativeModeTab> HUMBLEDLESS_WORLD_TAB = CREATIVE_MODE_TABS.register("humbledless_world_tab", () -> CreativeModeTab.builder()
			.withTabsBefore(CreativeModeTabs.f_256797_)
			.m_257941_(Component.m_237115_("creativetab.humbledless_world_tab"))
			.m_257737_(() -> HumbledlessWorldItems.TERRAQUARTZ_BRICK.get().m_7968_())
			.m_257501_((parameters, output) -> {
				// Each get() resolves a RegistryObject, and an unregistered entry throws when the
				// tab contents are built. The call order is the order the items appear in the tab,
				// so add new items at the spot where they should show.
				output.m_246326_(HumbledlessWorldItems.HUMBLEDLESS_SPARK.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_ALTAR.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_ABSORBER.get());
				output.m_246326_(HumbledlessWorldItems.ENDERITE_IN_TERRAQUARTZ.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_BRICK.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_CHISELED_BRICKS.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_BRICK_WALL.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_BRICK_STAIRS.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_BRICK_SLAB.get());
				// Humice follows the same pattern as the terraquartz stone set above: the
				// enderite-bearing variant, the base block, the bricks, then wall, stairs and
				// slab.
				output.m_246326_(HumbledlessWorldItems.ENDERITE_IN_HUMICE.get());
				output.m_246326_(HumbledlessWorldItems.HUMICE.get());
				output.m_246326_(HumbledlessWorldItems.HUMICE_BRICKS.get());
				output.m_246326_(HumbledlessWorldItems.HUMICE_BRICK_WALL.get());
				output.m_246326_(HumbledlessWorldItems.HUMICE_BRICK_STAIRS.get());
				output.m_246326_(HumbledlessWorldItems.HUMICE_BRICK_SLAB.get());
				// Haphararoom pieces and the plant and foliage entries come next. They end with
				// the sapling, just before the terraquartz wood set.
				output.m_246326_(HumbledlessWorldItems.HAPHARAROOM_BLOCK.get());
				output.m_246326_(HumbledlessWorldItems.HAPHARAROOM_STEM.get());
				output.m_246326_(HumbledlessWorldItems.HAPHARAROOM_FUNGUS.get());
				output.m_246326_(HumbledlessWorldItems.GUARDIAN_FLOWER.get());
				output.m_246326_(HumbledlessWorldItems.MOSSY_TERRAGOLD.get());
				output.m_246326_(HumbledlessWorldItems.GUARDIAN_PULP.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREARIA_FLOWER.get());
				output.m_246326_(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_KERNEL.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_LEAVES.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_LEAVES_PROPAGULE.get());
				output.m_246326_(HumbledlessWorldItems.SAPLING_TERRAQUARTZ_TREE.get());
				// The terraquartz wood set runs log, wood, the stripped forms, planks, then shaped
				// and redstone pieces, then the two signs. The zentereau set below repeats this
				// same sequence after its leaves.
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_LOG.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_WOOD.get());
				output.m_246326_(HumbledlessWorldItems.STRIPPED_TERRAQUARTZ_LOG.get());
				output.m_246326_(HumbledlessWorldItems.STRIPPED_TERRAQUARTZ_WOOD.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_PLANKS.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_STAIRS.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_SLAB.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_FENCE.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_FENCE_GATE.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_DOOR.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_TRAPDOOR.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_PRESSURE_PLATE.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_BUTTON.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_SIGN.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_HANGING_SIGN.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_LEAVES.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_LOG.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_WOOD.get());
				output.m_246326_(HumbledlessWorldItems.STRIPPED_ZENTEREAU_LOG.get());
				output.m_246326_(HumbledlessWorldItems.STRIPPED_ZENTEREAU_WOOD.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_PLANKS.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_STAIRS.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_SLAB.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_FENCE.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_FENCE_GATE.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_DOOR.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_TRAPDOOR.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_PRESSURE_PLATE.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_BUTTON.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_SIGN.get());
				output.m_246326_(HumbledlessWorldItems.ZENTEREAU_HANGING_SIGN.get());
				// Ore, nugget and ingot come first here, followed by the other material items.
				output.m_246326_(HumbledlessWorldItems.ENDERITE_ORE.get());
				output.m_246326_(HumbledlessWorldItems.ENDERITE_NUGGET.get());
				output.m_246326_(HumbledlessWorldItems.ENDERITE_INGOT.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_ESSENCE.get());
				output.m_246326_(HumbledlessWorldItems.STARLIGHT_GLINT.get());
				output.m_246326_(HumbledlessWorldItems.RADIANT_MEMBRANE.get());
				output.m_246326_(HumbledlessWorldItems.HAPHARADILLO_SQUAMA.get());
				output.m_246326_(HumbledlessWorldItems.RADIANT_ZIRCON.get());
				output.m_246326_(HumbledlessWorldItems.TERRAQUARTZ_BRANCH.get());
				// The arrow is listed just before the bow, and the three blockcaster items close
				// the tab.
				output.m_246326_(HumbledlessWorldItems.SOUL_STEALER_ARROW.get());
				output.m_246326_(HumbledlessWorldItems.SOUL_STEALER_BOW.get());
				output.m_246326_(HumbledlessWorldItems.SWORD_OF_WANDERING.get());
				output.m_246326_(HumbledlessWorldItems.ENDERITE_BLOCKCASTER.get());
				output.m_246326_(HumbledlessWorldItems.STARLIGHT_BLOCKCASTER.get());
				output.m_246326_(HumbledlessWorldItems.RADIANT_BLOCKCASTER.get());
			}).m_257652_()
	);
}
