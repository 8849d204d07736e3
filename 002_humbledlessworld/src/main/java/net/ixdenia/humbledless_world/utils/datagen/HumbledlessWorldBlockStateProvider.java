/*
 * Generates blockstate JSON, block models and, for some blocks, item models for the
 * humbledless_world blocks during NeoForge data generation. The base provider calls
 * registerStatesAndModels as the single entry point. It passes each registered block either to a
 * base-class builder (logs, doors, stairs, slabs, walls, trapdoors, fences, gates, plates,
 * buttons, signs) or to a local helper. The helpers get each block's registry path with name() and
 * build models through models(), so each model file they create is named after its block. A local
 * overload pair gives the ceiling and wall hanging signs one shared particle-only model.
 */
package net.ixdenia.humbledless_world.utils.datagen;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

public class HumbledlessWorldBlockStateProvider extends BlockStateProvider {
    public HumbledlessWorldBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // The mod id passed here is the namespace that models().cubeAll, cross and sign place
        // their model files under, and the one existing files are checked against.
        super(output, "humbledless_world", exFileHelper);
    }

    /**
     * The base provider runs this once; each call queues a blockstate and its models, which the
     * base class writes afterwards, so a block left out here gets no generated blockstate.
     */
    @Override
    protected void registerStatesAndModels() {
        // Leaves get a translucent cube_all model, for example model zentereau_leaves with texture
        // humbledless_world:block/zentereau_leaves, plus an item model.
        blockWithItemWithRenderType(HumbledlessWorldBlocks.ZENTEREAU_LEAVES);
        // Cross models draw the texture on two crossing planes with the cutout render type.
        crossWithItem(HumbledlessWorldBlocks.MOSSY_TERRAGOLD);
        crossWithItem(HumbledlessWorldBlocks.ZENTEREARIA_PLANT);
        // logBlock needs a RotatedPillarBlock; it uses block/<name> for the sides and
        // block/<name>_top for the ends, and the blockstate rotates the model by the axis
        // property.
        logBlock(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG.get());
        logBlock(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG.get());
        logBlock(HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get());
        logBlock(HumbledlessWorldBlocks.ZENTEREAU_LOG.get());
        blockWithItem(HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS);
        blockWithItem(HumbledlessWorldBlocks.TERRAQUARTZ_PLANKS);
        blockWithItem(HumbledlessWorldBlocks.ZENTEREAU_PLANKS);
        blockWithItem(HumbledlessWorldBlocks.TERRAQUARTZ);
        blockWithItem(HumbledlessWorldBlocks.HUMICE);
        // Doors take separate lower-half and upper-half textures, and cutout lets transparent
        // pixels in those textures show through.
        doorBlockWithRenderType(HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get(),new ResourceLocation("humbledless_world:block/terraquartz_door_down"), new ResourceLocation("humbledless_world:block/terraquartz_door_up"),"cutout");
        doorBlockWithRenderType(HumbledlessWorldBlocks.ZENTEREAU_DOOR.get(),new ResourceLocation("humbledless_world:block/zentereau_door_down"), new ResourceLocation("humbledless_world:block/zentereau_door_up"),"cutout");
        blockWithItem(HumbledlessWorldBlocks.HUMICE_BRICKS);
        blockWithItem(HumbledlessWorldBlocks.ENDERITE_IN_HUMICE);
        blockWithItem(HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ);
        blockWithItem(HumbledlessWorldBlocks.TERRAQUARTZ_WOOD);
        blockWithItem(HumbledlessWorldBlocks.ZENTEREAU_WOOD);
        blockWithItem(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_WOOD);
        blockWithItem(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_WOOD);
        // Stairs and the shapes that follow use one texture on every face; many reuse the planks
        // texture so they match their base block.
        stairsBlock(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS.get(), new ResourceLocation("humbledless_world:block/terraquartz_brick"));
        stairsBlock(HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS.get(), new ResourceLocation("humbledless_world:block/humice_bricks"));
        stairsBlock(HumbledlessWorldBlocks.TERRAQUARTZ_STAIRS.get(), new ResourceLocation("humbledless_world:block/terraquartz_planks"));
        stairsBlock(HumbledlessWorldBlocks.ZENTEREAU_STAIRS.get(), new ResourceLocation("humbledless_world:block/zentereau_planks"));
        // The first location is the model used for the double-slab state and must name an existing
        // model; the second is the slab face texture, here the same texture in each call.
        slabBlock(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB.get(), new ResourceLocation("humbledless_world:block/terraquartz_brick"), new ResourceLocation("humbledless_world:block/terraquartz_brick"));
        slabBlock(HumbledlessWorldBlocks.HUMICE_BRICK_SLAB.get(), new ResourceLocation("humbledless_world:block/humice_bricks"), new ResourceLocation("humbledless_world:block/humice_bricks"));
        slabBlock(HumbledlessWorldBlocks.TERRAQUARTZ_SLAB.get(), new ResourceLocation("humbledless_world:block/terraquartz_planks"), new ResourceLocation("humbledless_world:block/terraquartz_planks"));
        slabBlock(HumbledlessWorldBlocks.ZENTEREAU_SLAB.get(), new ResourceLocation("humbledless_world:block/zentereau_planks"), new ResourceLocation("humbledless_world:block/zentereau_planks"));
        wallBlock(HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL.get(), new ResourceLocation("humbledless_world:block/terraquartz_brick"));
        wallBlock(HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get(), new ResourceLocation("humbledless_world:block/humice_bricks"));
        // The true argument makes the trapdoor model orientable so its texture turns with its
        // facing; of the two trapdoors, only the zentereau one sets the cutout render type.
        trapdoorBlock(HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR.get(), new ResourceLocation("humbledless_world:block/terraquartz_trapdoor"), true);
        trapdoorBlockWithRenderType(HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR.get(), new ResourceLocation("humbledless_world:block/zentereau_trapdoor"), true, "cutout");
        fenceBlock(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE.get(), new ResourceLocation("humbledless_world:block/terraquartz_planks"));
        fenceBlock(HumbledlessWorldBlocks.ZENTEREAU_FENCE.get(), new ResourceLocation("humbledless_world:block/zentereau_planks"));
        fenceGateBlock(HumbledlessWorldBlocks.TERRAQUARTZ_FENCE_GATE.get(), new ResourceLocation("humbledless_world:block/terraquartz_planks"));
        fenceGateBlock(HumbledlessWorldBlocks.ZENTEREAU_FENCE_GATE.get(), new ResourceLocation("humbledless_world:block/zentereau_planks"));
        pressurePlateBlock(HumbledlessWorldBlocks.TERRAQUARTZ_PRESSURE_PLATE.get(), new ResourceLocation("humbledless_world:block/terraquartz_planks"));
        pressurePlateBlock(HumbledlessWorldBlocks.ZENTEREAU_PRESSURE_PLATE.get(), new ResourceLocation("humbledless_world:block/zentereau_planks"));
        buttonBlock(HumbledlessWorldBlocks.TERRAQUARTZ_BUTTON.get(), new ResourceLocation("humbledless_world:block/terraquartz_planks"));
        buttonBlock(HumbledlessWorldBlocks.ZENTEREAU_BUTTON.get(), new ResourceLocation("humbledless_world:block/zentereau_planks"));
        // The standing and wall sign share one model built from the planks texture.
        signBlock(HumbledlessWorldBlocks.TERRAQUARTZ_SIGN.get(), HumbledlessWorldBlocks.TERRAQUARTZ_WALL_SIGN.get(), new ResourceLocation("humbledless_world:block/terraquartz_planks"));
        signBlock(HumbledlessWorldBlocks.ZENTEREAU_SIGN.get(), HumbledlessWorldBlocks.ZENTEREAU_WALL_SIGN.get(), new ResourceLocation("humbledless_world:block/zentereau_planks"));
        hangingSignBlock(HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_SIGN.get(), HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_WALL_SIGN.get(), new ResourceLocation("humbledless_world:block/terraquartz_planks"));
        hangingSignBlock(HumbledlessWorldBlocks.ZENTEREAU_HANGING_SIGN.get(), HumbledlessWorldBlocks.ZENTEREAU_WALL_HANGING_SIGN.get(), new ResourceLocation("humbledless_world:block/zentereau_planks"));
    }
    /**
     * Builds a sign model named after the ceiling block, for example terraquartz_hanging_sign with
     * terraquartz_planks as its particle texture, then hands it to the ModelFile overload.
     */
    public void hangingSignBlock(CeilingHangingSignBlock signBlock, WallHangingSignBlock wallSignBlock, ResourceLocation texture) {
        ModelFile sign = models().sign(name(signBlock), texture);
        hangingSignBlock(signBlock, wallSignBlock, sign);
    }

    /**
     * simpleBlock maps every state of each block to this same model, so facing and attachment
     * properties never pick a different model.
     */
    public void hangingSignBlock(CeilingHangingSignBlock signBlock, WallHangingSignBlock wallSignBlock, ModelFile sign) {
        simpleBlock(signBlock, sign);
        simpleBlock(wallSignBlock, sign);
    }

    /**
     * Writes the blockstate, a cube_all block model and an item model; the texture is
     * block/<registry path> in the block's own namespace.
     */
    private void blockWithItem(DeferredHolder<? extends Block, ?> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }

    /**
     * Works like blockWithItem, but the model carries the translucent render type; in this class
     * it is used for the leaves.
     */
    private void blockWithItemWithRenderType(DeferredHolder<? extends Block, ?> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAllWithRenderType(blockRegistryObject.get(), "translucent"));
    }
    /**
     * The render type is set on the model builder, so the given string is written into the model
     * JSON itself.
     */
    public ModelFile cubeAllWithRenderType(Block block, String rendererType) {
        return models().cubeAll(name(block), blockTexture(block)).renderType(rendererType);
    }
    /**
     * Only simpleBlock is called, so unlike blockWithItem this writes the blockstate and block
     * model but no item model.
     */
    private void crossWithItem(DeferredHolder<? extends Block, ?> blockRegistryObject) {
        simpleBlock(blockRegistryObject.get(), cross(blockRegistryObject.get()));
    }
    /**
     * Reads the block's id from the vanilla block registry, so the block must already be
     * registered when data generation runs.
     */
    private ResourceLocation key(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block);
    }

    /**
     * Drops the namespace: humbledless_world:zentereau_leaves gives zentereau_leaves, which is
     * then used as the model file name.
     */
    private String name(Block block) {
        return key(block).getPath();
    }
    /**
     * Builds a cross model with block/<path> as its texture and the cutout render type.
     */
    public ModelFile cross(Block block) {
        return models().cross(name(block), blockTexture(block)).renderType("cutout");
    }
}
