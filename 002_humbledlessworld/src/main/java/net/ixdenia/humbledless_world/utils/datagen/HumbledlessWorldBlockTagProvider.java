/*
 * Builds block tag files for the humbledless_world blocks during NeoForge data generation. The
 * base provider calls addTags, which adds blocks to vanilla tool, tier and shape tags, to a common
 * wooden-fence tag, and to tags from HumbledlessWorldTags. Those mod tags mix mod blocks with
 * vanilla terracotta, soil and similar blocks. Each tag() call returns a builder for one tag. The
 * listed blocks are merged with whatever entries that tag gets from other data packs.
 */
package net.ixdenia.humbledless_world.utils.datagen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;

public class HumbledlessWorldBlockTagProvider extends BlockTagsProvider {
    /**
     * The lookup future is handed to the base class, which waits for it before calling addTags;
     * the existing file helper may be null, as the annotation allows.
     */
    public HumbledlessWorldBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "humbledless_world", existingFileHelper);
    }
    /**
     * Each block is taken from its holder with get(), so every listed block must be registered
     * before this method runs.
     */
    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Pickaxe-mineable marks the pickaxe as the correct tool; replace(false) writes replace
        // false into the JSON, so entries from vanilla and other packs stay in the tag.
        this.tag(BlockTags.MINEABLE_WITH_PICKAXE)
                .replace(false)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get())
                .add(HumbledlessWorldBlocks.HUMICE.get())
                .add(HumbledlessWorldBlocks.HUMICE_BRICKS.get())
                .add(HumbledlessWorldBlocks.HUMICE_BRICK_SLAB.get())
                .add(HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS.get())
                .add(HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get())
                .add(HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get())
                .add(HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get());
        // A block may sit in several tags: the doors and trapdoors added to the axe tag here are
        // also added to DOORS and TRAPDOORS below.
        this.tag(BlockTags.MINEABLE_WITH_AXE)
                .replace(false)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get())
                .add(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG.get())
                .add(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_WOOD.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_WOOD.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_PLANKS.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE_GATE.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_BUTTON.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_PRESSURE_PLATE.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_DOOR.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_LOG.get())
                .add(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG.get())
                .add(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_WOOD.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_WOOD.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_PLANKS.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_FENCE.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_FENCE_GATE.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_BUTTON.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_PRESSURE_PLATE.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR.get());
        // Vanilla code that checks the log tag, such as the leaf decay distance, counts these two
        // logs.
        this.tag(BlockTags.LOGS)
                .replace(false)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_LOG.get());
        // add takes varargs, so passing two blocks in one call gives the same result as two
        // chained add calls.
        this.tag(BlockTags.LEAVES)
                .replace(false)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get(), HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get());
        this.tag(BlockTags.DOORS)
                .replace(false)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get())
                .add(HumbledlessWorldBlocks.ZENTEREAU_DOOR.get());
        // These are the pickaxe stone blocks, so they need at least a stone pickaxe to drop; the
        // altar and the terraquartz brick wall are mineable by pickaxe but not listed here.
        this.tag(BlockTags.NEEDS_STONE_TOOL)
                .replace(false)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS.get())
                .add(HumbledlessWorldBlocks.TERRAQUARTZ.get())
                .add(HumbledlessWorldBlocks.HUMICE.get())
                .add(HumbledlessWorldBlocks.HUMICE_BRICKS.get())
                .add(HumbledlessWorldBlocks.HUMICE_BRICK_SLAB.get())
                .add(HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS.get())
                .add(HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get())
                .add(HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get())
                .add(HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get());
        // From here on replace(false) is not called, but the builder's replace flag already
        // defaults to false, so these tags merge in the same way.
        this.tag(BlockTags.PORTALS)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_PORTAL_BLOCK.get());
        this.tag(BlockTags.WALLS)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL.get(), HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get());
        this.tag(BlockTags.TRAPDOORS)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR.get(), HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR.get());
        // Tags declared in HumbledlessWorldTags can hold vanilla blocks as well as mod blocks;
        // this one holds humice and two terracotta colours.
        this.tag(HumbledlessWorldTags.Blocks.HUMICE_ORE_REPLACE)
                .add(HumbledlessWorldBlocks.HUMICE.get(), Blocks.WHITE_TERRACOTTA, Blocks.MAGENTA_TERRACOTTA);
        // Terraquartz leaves and four vanilla ground blocks go into the propagule placement tag.
        this.tag(HumbledlessWorldTags.Blocks.TERRAQUARTZ_PROPAGULE_CAN_PLACE)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get(), Blocks.GRASS_BLOCK, Blocks.CLAY, Blocks.MOSS_BLOCK, Blocks.COARSE_DIRT);
        // Two mod stones and three vanilla terracottas make up the zentereau ground tag.
        this.tag(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON)
                .add(HumbledlessWorldBlocks.TERRAQUARTZ.get(), HumbledlessWorldBlocks.HUMICE.get(), Blocks.TERRACOTTA, Blocks.MAGENTA_TERRACOTTA, Blocks.WHITE_TERRACOTTA);
        // The haphararoom block is listed in its own ground tag, next to the mod stones, several
        // terracottas and mycelium.
        this.tag(HumbledlessWorldTags.Blocks.HAPHARAROOM_CAN_STAY_ON)
                .add(HumbledlessWorldBlocks.HUMICE.get(),HumbledlessWorldBlocks.TERRAQUARTZ.get(),HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get(), Blocks.TERRACOTTA, Blocks.GRAY_TERRACOTTA, Blocks.ORANGE_TERRACOTTA, Blocks.YELLOW_TERRACOTTA, Blocks.MAGENTA_TERRACOTTA, Blocks.MYCELIUM);
        // This common tag is shared across mods, so any code that looks up wooden fences through
        // it sees both fences.
        this.tag(Tags.Blocks.FENCES_WOODEN)
                .replace(false)
                .add(HumbledlessWorldBlocks.ZENTEREAU_FENCE.get(), HumbledlessWorldBlocks.TERRAQUARTZ_FENCE.get());
    }
}
