/*
 * Generates item model files for the humbledless_world namespace during data generation.
 * registerModels calls one helper per item or block, and each helper picks the parent model to
 * use. Spawn eggs get a bare parent. Plain items get a flat model with one texture. Block items
 * inherit from a block model of the same name, with "_inventory" or "_bottom" added for some block
 * kinds. Every helper gets its model name and parent path from the same registry name, so the
 * block and item assets must share that name.
 */
package net.ixdenia.humbledless_world.forge.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.RegistryObject;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class HumbledlessWorldItemModelProvider extends ItemModelProvider {

    /**
     * Fixes the mod id so that modLoc resolves to the humbledless_world namespace and output files
     * land under it.
     */
    public HumbledlessWorldItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "humbledless_world", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        simpleEggItem(HumbledlessWorldItems.SKY_GUARDIAN_SPAWN_EGG);
        simpleEggItem(HumbledlessWorldItems.TERRAQUARTZ_KEEPER_SPAWN_EGG);
        simpleEggItem(HumbledlessWorldItems.WHISPERSAND_NOMAD_SPAWN_EGG);
        simpleEggItem(HumbledlessWorldItems.RADIANT_BRUTE_SPAWN_EGG);
        simpleEggItem(HumbledlessWorldItems.LUSHYBARA_SPAWN_EGG);
        simpleEggItem(HumbledlessWorldItems.CORALOOM_SERPENT_SPAWN_EGG);
        simpleItem(HumbledlessWorldItems.TERRAQUARTZ_HANGING_SIGN);
        simpleItem(HumbledlessWorldItems.ZENTEREAU_HANGING_SIGN);
        simpleItem(HumbledlessWorldItems.TERRAQUARTZ_LEAVES_PROPAGULE);
        simpleItem(HumbledlessWorldItems.TERRAQUARTZ_SIGN);
        simpleItem(HumbledlessWorldItems.ZENTEREAU_SIGN);
        simpleItem(HumbledlessWorldItems.HAPHARAROOM_FUNGUS);
        simpleItem(HumbledlessWorldItems.ENDERITE_NUGGET);
        simpleItem(HumbledlessWorldItems.ENDERITE_INGOT);
        simpleItem(HumbledlessWorldItems.TERRAQUARTZ_ESSENCE);
        simpleItem(HumbledlessWorldItems.STARLIGHT_GLINT);
        simpleItem(HumbledlessWorldItems.RADIANT_MEMBRANE);
        simpleItem(HumbledlessWorldItems.RADIANT_ELYTRA);
        simpleItem(HumbledlessWorldItems.FLOWERIA_MANTLE);
        simpleItem(HumbledlessWorldItems.HAPHARADILLO_SQUAMA);
        simpleItem(HumbledlessWorldItems.RADIANT_ZIRCON);
        simpleItem(HumbledlessWorldItems.TERRAQUARTZ_BRANCH);
        simpleItem(HumbledlessWorldItems.MOSSY_TERRAGOLD);
        simpleItem(HumbledlessWorldItems.QUARTZPEACH_OF_TERRAVINE);
        simpleItem(HumbledlessWorldItems.GUARDIAN_PULP);
        blockModel(HumbledlessWorldBlocks.TERRAQUARTZ_ABSORBER);
        blockModel(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS);
        blockModel(HumbledlessWorldBlocks.PLANTERA_FLOWER);
        blockModel(HumbledlessWorldBlocks.ZENTEREARIA_FLOWER);
        blockModel(HumbledlessWorldBlocks.TERRAQUARTZ_KERNEL);
        blockModel(HumbledlessWorldBlocks.TERRAQUARTZ_STAIRS);
        blockModel(HumbledlessWorldBlocks.ZENTEREAU_STAIRS);
        blockModel(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB);
        blockModel(HumbledlessWorldBlocks.TERRAQUARTZ_SLAB);
        blockModel(HumbledlessWorldBlocks.ZENTEREAU_SLAB);
        blockModel(HumbledlessWorldBlocks.TERRAQUARTZ_LOG);
        blockModel(HumbledlessWorldBlocks.ZENTEREAU_LOG);
        blockModel(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG);
        blockModel(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG);
        blockModel(HumbledlessWorldBlocks.HUMICE_BRICK_SLAB);
        blockModel(HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS);
        blockWallNFenceModel(HumbledlessWorldBlocks.HUMICE_BRICK_WALL);
        // Buttons go through the wall/fence helper, so each button needs a block model named
        // <name>_inventory beside it.
        blockWallNFenceModel(HumbledlessWorldBlocks.TERRAQUARTZ_BUTTON);
        blockWallNFenceModel(HumbledlessWorldBlocks.ZENTEREAU_BUTTON);
        blockModel(HumbledlessWorldBlocks.TERRAQUARTZ_PRESSURE_PLATE);
        blockModel(HumbledlessWorldBlocks.ZENTEREAU_PRESSURE_PLATE);
        blockModel(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE_GATE);
        blockModel(HumbledlessWorldBlocks.ZENTEREAU_FENCE_GATE);
        blockWallNFenceModel(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE);
        blockWallNFenceModel(HumbledlessWorldBlocks.ZENTEREAU_FENCE);
        blockTrapdoorModel(HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR);
        blockTrapdoorModel(HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR);
        blockWallNFenceModel(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL);
    }

    /**
     * Builds on item/generated and sets layer0 to humbledless_world:item/<name>, where <name>
     * comes from the same call on the id as the model name. For example, ENDERITE_INGOT yields a
     * model and a texture reference that both use the ingot's id, so the texture file must carry
     * that name.
     */
    private ItemModelBuilder simpleItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/generated")).texture("layer0",
                new ResourceLocation("humbledless_world", "item/" + item.getId().m_135815_()));
    }

    /**
     * Parents the model to the shared spawn egg template and sets no texture of its own.
     */
    private ItemModelBuilder simpleEggItem(RegistryObject<Item> item) {
        return withExistingParent(item.getId().m_135815_(),
                new ResourceLocation("item/template_spawn_egg"));
    }

    /**
     * The parent is resolved through withExistingParent, so block/<name> must already exist as a
     * model (checked by the ExistingFileHelper), or data generation fails for this entry.
     */
    public void blockModel(RegistryObject<? extends Block> block) {
        withExistingParent(getName(block.get()), modLoc("block/" + getName(block.get())));
    }

    /**
     * Points the item at the separate block/<name>_inventory model rather than the placed-block
     * model.
     */
    public void blockWallNFenceModel(RegistryObject<? extends Block> block) {
        withExistingParent(getName(block.get()), modLoc("block/" + getName(block.get()) + "_inventory"));
    }

    /**
     * Uses the block/<name>_bottom model as the item's parent.
     */
    public void blockTrapdoorModel(RegistryObject<? extends Block> block) {
        withExistingParent(getName(block.get()), modLoc("block/" + getName(block.get()) + "_bottom"));
    }

    /**
     * Returns the string that every block helper uses both as the item model name and inside the
     * parent path.
     */
    public String getName(Block block) {
        return block.m_204297_().m_205785_().m_135782_().m_135815_();
    }

}
