/*
 * Generates item tag files for the humbledless_world namespace by adding mod items to four
 * existing item tags. The constructor hands the superclass a lookup taken from the given block tag
 * provider, so that provider has to be built first. MOSSY_TERRAGOLD is added to two different
 * tags.
 */
package net.ixdenia.humbledless_world.forge.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class HumbledlessWorldItemTagProvider extends ItemTagsProvider {
    public HumbledlessWorldItemTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, BlockTagsProvider provider, ExistingFileHelper exFileHelper) {
        // The lookup future is passed through unchanged, and tag contents are resolved against it
        // when the provider runs.
        super(output, lookupProvider, provider.m_274426_(), "humbledless_world", exFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // replace(false) makes the written tag merge with other packs' entries for the same tag
        // instead of overriding them.
        m_206424_(ItemTags.f_13149_).replace(false).m_255179_(
                HumbledlessWorldItems.TERRAQUARTZ_LEAVES_PROPAGULE.get(),
                HumbledlessWorldItems.MOSSY_TERRAGOLD.get(),
                HumbledlessWorldItems.ZENTEREARIA_FLOWER.get());
        m_206424_(ItemTags.f_13168_).m_255179_(
                HumbledlessWorldItems.ZENTEREAU_PLANKS.get(),
                HumbledlessWorldItems.TERRAQUARTZ_PLANKS.get());
        // All four log variants, stripped and unstripped, go into one tag, so any of them matches
        // recipes that test that tag.
        m_206424_(ItemTags.f_13182_).m_255179_(
                HumbledlessWorldItems.STRIPPED_TERRAQUARTZ_LOG.get(),
                HumbledlessWorldItems.STRIPPED_ZENTEREAU_LOG.get(),
                HumbledlessWorldItems.TERRAQUARTZ_LOG.get(),
                HumbledlessWorldItems.ZENTEREAU_LOG.get());
        // Uses a different builder method from the calls above, with a single item.
        m_206424_(ItemTags.f_271449_).m_255245_(
                HumbledlessWorldItems.MOSSY_TERRAGOLD.get()
        );
    }
}
