/*
 * Defines tag keys for blocks and items in the humbledless_world namespace; each key only names a
 * tag, and its members come from data-pack tag files under that namespace, loaded when data
 * reloads.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class HumbledlessWorldTags {

    public static class Blocks {
        public static final TagKey<Block> HUMICE_ORE_REPLACE = tag("humice_ore_replace");
        public static final TagKey<Block> TERRAQUARTZ_PROPAGULE_CAN_PLACE = tag("terraquartz_propagule_can_place");
        public static final TagKey<Block> ZENTEREAU_CAN_STAY_ON = tag("zentereau_can_stay_on");
        public static final TagKey<Block> HAPHARAROOM_CAN_STAY_ON = tag("haphararoom_can_stay_on");

        /**
         * Builds humbledless_world:<name>, so the fields above become ids such as
         * humbledless_world:humice_ore_replace.
         */
        private static TagKey<Block> tag(String name) {
            return BlockTags.create(new ResourceLocation("humbledless_world", name));
        }
    }

    public static class Items {
        public static final TagKey<Item> BRUTIE_CAN_DROP = tag("brutie_can_drop");

        /**
         * Same pattern for item tags; name must be a valid lowercase resource path.
         */
        private static TagKey<Item> tag(String name) {
            return ItemTags.create(new ResourceLocation("humbledless_world", name));
        }
    }
}
