// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/** The common "forge" tags. */
public class Tags {
    public static class Blocks {
        public static final TagKey<Block> FENCES_WOODEN = BlockTags.create(new ResourceLocation("forge", "fences/wooden"));
    }
}
