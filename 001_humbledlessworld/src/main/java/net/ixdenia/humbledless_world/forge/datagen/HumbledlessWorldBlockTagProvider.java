/*
 * Declares block tag memberships for the mod during data generation. The overridden m_6577_ opens
 * a builder with m_206424_ for each tag key. It then chains m_255245_ calls, or makes one
 * m_255179_ call, to list the member blocks, and some of those are vanilla Blocks. Most keys come
 * from BlockTags, four come from HumbledlessWorldTags.Blocks, and one is Forge's wooden-fences
 * tag. Each statement builds its own tag, and no tag key appears twice.
 */
package net.ixdenia.humbledless_world.forge.datagen;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldTags;

public class HumbledlessWorldBlockTagProvider extends BlockTagsProvider {
    /**
     * The namespace decides where the tag files are written. existingFileHelper may be null, as
     * its annotation allows, and lookupProvider is passed straight to the base class.
     */
    public HumbledlessWorldBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "humbledless_world", existingFileHelper);
    }
    /**
     * Builders that call replace(false) write tag files that merge with other packs' entries for
     * the same tag instead of overwriting them.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // This list matches the f_144286_ list below except for TERRAQUARTZ_ALTAR and
        // TERRAQUARTZ_BRICK_WALL, which appear only here. A block added to one list and not the other gets only one of the two tags.
        this.m_206424_(BlockTags.f_144282_).replace(false).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK.get()).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS.get())
                .m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB.get()).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS.get())
                .m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ.get()).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get()).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL.get())
                .m_255245_((Block) HumbledlessWorldBlocks.HUMICE.get()).m_255245_((Block) HumbledlessWorldBlocks.HUMICE_BRICKS.get()).m_255245_((Block) HumbledlessWorldBlocks.HUMICE_BRICK_SLAB.get())
                .m_255245_((Block) HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS.get()).m_255245_((Block) HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get())
                .m_255245_((Block) HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get()).m_255245_((Block) HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get());
        // This tag holds the wooden-set blocks of both woods: doors, logs, stripped logs and wood,
        // wood, planks, fences, gates, buttons, plates and trapdoors. Neither wood's slabs, stairs
        // or signs are listed.
        this.m_206424_(BlockTags.f_144280_).replace(false).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get())
                .m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()).m_255245_((Block) HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG.get())
                .m_255245_((Block) HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_WOOD.get()).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_WOOD.get())
                .m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_PLANKS.get()).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_FENCE.get())
                .m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_FENCE_GATE.get()).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_BUTTON.get())
                .m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_PRESSURE_PLATE.get()).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR.get())
                .m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_DOOR.get())
                .m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_LOG.get()).m_255245_((Block) HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG.get())
                .m_255245_((Block) HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_WOOD.get()).m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_WOOD.get())
                .m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_PLANKS.get()).m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_FENCE.get())
                .m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_FENCE_GATE.get()).m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_BUTTON.get())
                .m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_PRESSURE_PLATE.get()).m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR.get());
        // Only the two unstripped logs join this tag, so stripped logs and wood blocks are left
        // out of it.
        this.m_206424_(BlockTags.f_13106_).replace(false).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()).m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_LOG.get());
        // m_255179_ takes several blocks in one call, where the chains above pass one block per
        // call.
        this.m_206424_(BlockTags.f_13035_).replace(false).m_255179_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get(), (Block) HumbledlessWorldBlocks.ZENTEREAU_LEAVES.get());
        // Both doors appear here as well as in the wooden-set tag above.
        this.m_206424_(BlockTags.f_13103_).replace(false).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get()).m_255245_((Block) HumbledlessWorldBlocks.ZENTEREAU_DOOR.get());

        this.m_206424_(BlockTags.f_144286_).replace(false).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK.get()).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS.get())
                .m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB.get()).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS.get())
                .m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ.get())
                .m_255245_((Block) HumbledlessWorldBlocks.HUMICE.get()).m_255245_((Block) HumbledlessWorldBlocks.HUMICE_BRICKS.get()).m_255245_((Block) HumbledlessWorldBlocks.HUMICE_BRICK_SLAB.get())
                .m_255245_((Block) HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS.get()).m_255245_((Block) HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get())
                .m_255245_((Block) HumbledlessWorldBlocks.ENDERITE_IN_HUMICE.get()).m_255245_((Block) HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ.get());
        // The portal block is the only member here, and this builder does not call replace(false).
        this.m_206424_(BlockTags.f_13075_).m_255245_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_PORTAL_BLOCK.get());
        // Both brick walls, the same pair that get wall models from the state provider.
        this.m_206424_(BlockTags.f_13032_).m_255179_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL.get(), (Block) HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get());
        // Both trapdoors, the same pair that get trapdoor models from the state provider.
        this.m_206424_(BlockTags.f_13036_).m_255179_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR.get(), (Block) HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR.get());
        // A custom tag that holds humice and two vanilla blocks, so code reading
        // HUMICE_ORE_REPLACE sees all three.
        this.m_206424_(HumbledlessWorldTags.Blocks.HUMICE_ORE_REPLACE).m_255179_((Block) HumbledlessWorldBlocks.HUMICE.get(), Blocks.f_50287_, Blocks.f_50289_);
        // Vanilla blocks can be listed next to mod blocks because the call takes plain Block
        // values. Here that means terraquartz leaves plus four vanilla blocks.
        this.m_206424_(HumbledlessWorldTags.Blocks.TERRAQUARTZ_PROPAGULE_CAN_PLACE).m_255179_((Block) HumbledlessWorldBlocks.TERRAQUARTZ_LEAVES.get(), Blocks.f_50440_, Blocks.f_50129_, Blocks.f_152544_, Blocks.f_50546_);
        // Two mod blocks and three vanilla ones. Two of those vanilla blocks are also in
        // HUMICE_ORE_REPLACE.
        this.m_206424_(HumbledlessWorldTags.Blocks.ZENTEREAU_CAN_STAY_ON).m_255179_((Block) HumbledlessWorldBlocks.TERRAQUARTZ.get(), (Block) HumbledlessWorldBlocks.HUMICE.get(), Blocks.f_50352_, Blocks.f_50289_, Blocks.f_50287_);
        // HAPHARAROOM_BLOCK is a member of HAPHARAROOM_CAN_STAY_ON itself, next to humice,
        // terraquartz and six vanilla blocks.
        this.m_206424_(HumbledlessWorldTags.Blocks.HAPHARAROOM_CAN_STAY_ON).m_255179_((Block) HumbledlessWorldBlocks.HUMICE.get(), (Block) HumbledlessWorldBlocks.TERRAQUARTZ.get(), (Block) HumbledlessWorldBlocks.HAPHARAROOM_BLOCK.get(), Blocks.f_50352_, Blocks.f_50294_, Blocks.f_50288_, Blocks.f_50291_, Blocks.f_50289_, Blocks.f_50195_);

        // Both fences also join the Forge wooden-fences tag with replace(false), so other packs'
        // entries in that tag are kept.
        this.m_206424_(Tags.Blocks.FENCES_WOODEN).replace(false).m_255179_((Block) HumbledlessWorldBlocks.ZENTEREAU_FENCE.get(), (Block) HumbledlessWorldBlocks.TERRAQUARTZ_FENCE.get());
    }
}
