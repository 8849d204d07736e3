/*
 * Generates block-state, block model and item model JSON for the mod's blocks during data
 * generation. registerStatesAndModels runs down a fixed list of blocks and picks a builder for
 * each shape: cube, cross, log, door, stairs, slab, wall, trapdoor, fence, gate, plate, button or
 * sign. The private helpers take a RegistryObject, call get() on it, and pass the block to the
 * inherited simpleBlock or simpleBlockWithItem. key and name turn a block into the model name used
 * by the custom cube and cross builders.
 */
package net.ixdenia.humbledless_world.forge.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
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
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

public class HumbledlessWorldBlockStateProvider extends BlockStateProvider {
    public HumbledlessWorldBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        // Every generated file is written under the humbledless_world namespace, and the helper
        // lets the base class check that referenced textures and parent models exist.
        super(output, "humbledless_world", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // The leaves get a cube model that carries the translucent render type, plus an item
        // model.
        blockWithItemWithRenderType(HumbledlessWorldBlocks.ZENTEREAU_LEAVES);
        // The cross helper writes only a block state and a cutout cross model, so these two calls
        // produce no item model.
        crossWithItem(HumbledlessWorldBlocks.MOSSY_TERRAGOLD);
        crossWithItem(HumbledlessWorldBlocks.ZENTEREARIA_PLANT);
        // logBlock builds an axis-rotated state. The sides use the block's own texture and the
        // ends use the same path with _top appended. The cast throws ClassCastException during
        // generation if the registered block is not a RotatedPillarBlock.
        logBlock(((RotatedPillarBlock) HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_LOG.get()));
        logBlock(((RotatedPillarBlock) HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_LOG.get()));
        logBlock(((RotatedPillarBlock) HumbledlessWorldBlocks.TERRAQUARTZ_LOG.get()));
        logBlock(((RotatedPillarBlock) HumbledlessWorldBlocks.ZENTEREAU_LOG.get()));
        // Each of these gets a cube model with one texture, block/<registry name>, on all six
        // faces, plus an item model parented to it.
        blockWithItem(HumbledlessWorldBlocks.TERRAQUARTZ_CHISELED_BRICKS);
        blockWithItem(HumbledlessWorldBlocks.TERRAQUARTZ_PLANKS);
        blockWithItem(HumbledlessWorldBlocks.ZENTEREAU_PLANKS);
        blockWithItem(HumbledlessWorldBlocks.TERRAQUARTZ);
        blockWithItem(HumbledlessWorldBlocks.HUMICE);
        // A door takes separate bottom and top textures and the cutout render type, and the door
        // builder derives all of its hinge and open or closed models from these two.
        doorBlockWithRenderType((DoorBlock) HumbledlessWorldBlocks.TERRAQUARTZ_DOOR.get(),
                new ResourceLocation("humbledless_world", "block/terraquartz_door_down"),
                new ResourceLocation("humbledless_world", "block/terraquartz_door_up"), "cutout");
        doorBlockWithRenderType((DoorBlock) HumbledlessWorldBlocks.ZENTEREAU_DOOR.get(),
                new ResourceLocation("humbledless_world", "block/zentereau_door_down"),
                new ResourceLocation("humbledless_world", "block/zentereau_door_up"), "cutout");

        blockWithItem(HumbledlessWorldBlocks.HUMICE_BRICKS);
        blockWithItem(HumbledlessWorldBlocks.ENDERITE_IN_HUMICE);
        blockWithItem(HumbledlessWorldBlocks.ENDERITE_IN_TERRAQUARTZ);
        blockWithItem(HumbledlessWorldBlocks.TERRAQUARTZ_WOOD);
        blockWithItem(HumbledlessWorldBlocks.ZENTEREAU_WOOD);
        blockWithItem(HumbledlessWorldBlocks.STRIPPED_TERRAQUARTZ_WOOD);
        blockWithItem(HumbledlessWorldBlocks.STRIPPED_ZENTEREAU_WOOD);
        // Stairs reuse the texture of the matching full block, so terraquartz stairs share
        // block/terraquartz_planks with the planks.
        stairsBlock((StairBlock) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_STAIRS.get(), new ResourceLocation("humbledless_world", "block/terraquartz_brick"));
        stairsBlock((StairBlock) HumbledlessWorldBlocks.HUMICE_BRICK_STAIRS.get(), new ResourceLocation("humbledless_world", "block/humice_bricks"));
        stairsBlock((StairBlock) HumbledlessWorldBlocks.TERRAQUARTZ_STAIRS.get(), new ResourceLocation("humbledless_world", "block/terraquartz_planks"));
        stairsBlock((StairBlock) HumbledlessWorldBlocks.ZENTEREAU_STAIRS.get(), new ResourceLocation("humbledless_world", "block/zentereau_planks"));
        // For a slab, the first location names the existing model used for the double slab and the
        // second names the texture. That model must already exist, or the existing-file check
        // fails.
        slabBlock((SlabBlock) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_SLAB.get(), new ResourceLocation("humbledless_world", "block/terraquartz_brick"), new ResourceLocation("humbledless_world", "block/terraquartz_brick"));
        slabBlock((SlabBlock) HumbledlessWorldBlocks.HUMICE_BRICK_SLAB.get(), new ResourceLocation("humbledless_world", "block/humice_bricks"), new ResourceLocation("humbledless_world", "block/humice_bricks"));
        slabBlock((SlabBlock) HumbledlessWorldBlocks.TERRAQUARTZ_SLAB.get(), new ResourceLocation("humbledless_world", "block/terraquartz_planks"), new ResourceLocation("humbledless_world", "block/terraquartz_planks"));
        slabBlock((SlabBlock) HumbledlessWorldBlocks.ZENTEREAU_SLAB.get(), new ResourceLocation("humbledless_world", "block/zentereau_planks"), new ResourceLocation("humbledless_world", "block/zentereau_planks"));
        wallBlock((WallBlock) HumbledlessWorldBlocks.TERRAQUARTZ_BRICK_WALL.get(), new ResourceLocation("humbledless_world", "block/terraquartz_brick"));
        wallBlock((WallBlock) HumbledlessWorldBlocks.HUMICE_BRICK_WALL.get(), new ResourceLocation("humbledless_world", "block/humice_bricks"));
        // The true flag makes the trapdoor orientable. Only the zentereau trapdoor gets an
        // explicit cutout render type.
        trapdoorBlock((TrapDoorBlock) HumbledlessWorldBlocks.TERRAQUARTZ_TRAPDOOR.get(), new ResourceLocation("humbledless_world", "block/terraquartz_trapdoor"), true);
        trapdoorBlockWithRenderType((TrapDoorBlock) HumbledlessWorldBlocks.ZENTEREAU_TRAPDOOR.get(), new ResourceLocation("humbledless_world", "block/zentereau_trapdoor"), true, "cutout");
        // Fences, gates, plates and buttons each take one texture, from which the builder derives
        // all of their part models.
        fenceBlock((FenceBlock) HumbledlessWorldBlocks.TERRAQUARTZ_FENCE.get(), new ResourceLocation("humbledless_world", "block/terraquartz_planks"));
        fenceBlock((FenceBlock) HumbledlessWorldBlocks.ZENTEREAU_FENCE.get(), new ResourceLocation("humbledless_world", "block/zentereau_planks"));
        fenceGateBlock((FenceGateBlock) HumbledlessWorldBlocks.TERRAQUARTZ_FENCE_GATE.get(), new ResourceLocation("humbledless_world", "block/terraquartz_planks"));
        fenceGateBlock((FenceGateBlock) HumbledlessWorldBlocks.ZENTEREAU_FENCE_GATE.get(), new ResourceLocation("humbledless_world", "block/zentereau_planks"));
        pressurePlateBlock((PressurePlateBlock) HumbledlessWorldBlocks.TERRAQUARTZ_PRESSURE_PLATE.get(), new ResourceLocation("humbledless_world", "block/terraquartz_planks"));
        pressurePlateBlock((PressurePlateBlock) HumbledlessWorldBlocks.ZENTEREAU_PRESSURE_PLATE.get(), new ResourceLocation("humbledless_world", "block/zentereau_planks"));
        buttonBlock((ButtonBlock) HumbledlessWorldBlocks.TERRAQUARTZ_BUTTON.get(), new ResourceLocation("humbledless_world", "block/terraquartz_planks"));
        buttonBlock((ButtonBlock) HumbledlessWorldBlocks.ZENTEREAU_BUTTON.get(), new ResourceLocation("humbledless_world", "block/zentereau_planks"));
        // A standing sign and its wall variant share one model built from the planks texture.
        signBlock((StandingSignBlock) HumbledlessWorldBlocks.TERRAQUARTZ_SIGN.get(), (WallSignBlock) HumbledlessWorldBlocks.TERRAQUARTZ_WALL_SIGN.get(), new ResourceLocation("humbledless_world", "block/terraquartz_planks"));
        signBlock((StandingSignBlock) HumbledlessWorldBlocks.ZENTEREAU_SIGN.get(), (WallSignBlock) HumbledlessWorldBlocks.ZENTEREAU_WALL_SIGN.get(), new ResourceLocation("humbledless_world", "block/zentereau_planks"));
    }

    /**
     * Writes a cube_all block state and model for the block and an item model that points at it.
     * Both get() calls return the same registered block.
     */
    private void blockWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAll(blockRegistryObject.get()));
    }

    /**
     * Same as blockWithItem, except the cube model is built by cubeAllWithRenderType with
     * translucent.
     */
    private void blockWithItemWithRenderType(RegistryObject<Block> blockRegistryObject) {
        simpleBlockWithItem(blockRegistryObject.get(), cubeAllWithRenderType(blockRegistryObject.get(), "translucent"));
    }

    /**
     * Builds a cube_all model named after the block, with block/<name> as its texture. renderType
     * then stores the given string, such as translucent, in the model JSON.
     */
    public ModelFile cubeAllWithRenderType(Block block, String rendererType) {
        BlockModelBuilder builder = models().cubeAll(name(block), this.blockTexture(block));
        return builder.renderType(rendererType);
    }

    /**
     * Every state of the block points at the cross model. No item model is written.
     */
    private void crossWithItem(RegistryObject<Block> blockRegistryObject) {
        simpleBlock(blockRegistryObject.get(), cross(blockRegistryObject.get()));
    }

    /**
     * Looks the block up in the Forge block registry. name, and through it both custom model
     * builders, depend on this key.
     */
    private ResourceLocation key(Block block) {
        return ForgeRegistries.BLOCKS.getKey(block);
    }

    /**
     * The model name comes from the block's registry key through m_135815_, so the custom models
     * are named after the registered block.
     */
    private String name(Block block) {
        return key(block).m_135815_();
    }

    /**
     * Builds a cross model that uses block/<name> as its texture and marks it cutout.
     */
    public ModelFile cross(Block block) {
        return this.models().cross(this.name(block), this.blockTexture(block)).renderType("cutout");
    }

}
