/*
 * Holds tag keys under the humbledless_world namespace for use in code. Creating a key registers
 * nothing. The blocks in each tag come from data pack tag files with the matching name.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class HumbledlessWorldTags {
	public static class Blocks{
		public static final TagKey<Block> HUMICE_ORE_REPLACE = tag("humice_ore_replace");
		public static final TagKey<Block> TERRAQUARTZ_PROPAGULE_CAN_PLACE = tag("terraquartz_propagule_can_place");
		public static final TagKey<Block> ZENTEREAU_CAN_STAY_ON = tag("zentereau_can_stay_on");
		public static final TagKey<Block> HAPHARAROOM_CAN_STAY_ON = tag("haphararoom_can_stay_on");

		/**
		 * Wraps the name in a humbledless_world resource location. For example,
		 * tag("humice_ore_replace") yields the block tag humbledless_world:humice_ore_replace.
		 */
		private static TagKey<Block> tag(String name) {
			return BlockTags.create(new ResourceLocation("humbledless_world", name));
		}
	}

	/**
	 * Items has only its helper and declares no tag constants.
	 */
	public static class Items{
		private static TagKey<Item> tag(String name) {
			return ItemTags.create(new ResourceLocation("humbledless_world", name));
		}
	}
}
