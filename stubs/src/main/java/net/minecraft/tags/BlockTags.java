// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> DIRT = bind("dirt");
    public static final TagKey<Block> DOORS = bind("doors");
    public static final TagKey<Block> LEAVES = bind("leaves");
    public static final TagKey<Block> LOGS = bind("logs");
    public static final TagKey<Block> MINEABLE_WITH_AXE = bind("mineable/axe");
    public static final TagKey<Block> MINEABLE_WITH_HOE = bind("mineable/hoe");
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = bind("mineable/pickaxe");
    public static final TagKey<Block> NEEDS_STONE_TOOL = bind("needs_stone_tool");
    public static final TagKey<Block> PORTALS = bind("portals");
    public static final TagKey<Block> TRAPDOORS = bind("trapdoors");
    public static final TagKey<Block> WALLS = bind("walls");

    private static TagKey<Block> bind(String name) { return create(new ResourceLocation(name)); }
    public static TagKey<Block> create(ResourceLocation name) { return TagKey.create(Registries.BLOCK, name); }
}
