// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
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
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Data provider for block states and models: run() calls registerStatesAndModels and keeps, per block,
 * the model its states use (registeredBlocks) and the models built (models().generatedModels). Nothing is written.
 */
public abstract class BlockStateProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    private final BlockModelProvider blockModels;
    public final Map<Block, ModelFile> registeredBlocks = new LinkedHashMap<>();
    public final Map<Block, ModelFile> blockItems = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output; this.modid = modid; this.blockModels = new BlockModelProvider(modid);
    }

    protected abstract void registerStatesAndModels();

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        registeredBlocks.clear(); blockItems.clear(); blockModels.generatedModels.clear();
        registerStatesAndModels();
        return CompletableFuture.completedFuture(null);
    }
    @Override public String getName() { return "Block States: " + modid; }

    public BlockModelProvider models() { return blockModels; }
    private String name(Block block) { return BuiltInRegistries.BLOCK.getKey(block).getPath(); }
    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return new ResourceLocation(id.getNamespace(), "block/" + id.getPath());
    }
    private static ResourceLocation extend(ResourceLocation rl, String suffix) { return new ResourceLocation(rl.getNamespace(), rl.getPath() + suffix); }

    public ModelFile cubeAll(Block block) { return models().cubeAll(name(block), blockTexture(block)); }
    public void simpleBlock(Block block, ModelFile model) { registeredBlocks.put(block, model); }
    public void simpleBlock(Block block) { simpleBlock(block, cubeAll(block)); }
    public void simpleBlockItem(Block block, ModelFile model) { blockItems.put(block, model); }
    public void simpleBlockWithItem(Block block, ModelFile model) { simpleBlock(block, model); simpleBlockItem(block, model); }

    public void logBlock(RotatedPillarBlock block) { axisBlock(block, blockTexture(block), extend(blockTexture(block), "_top")); }
    /**
     * Only the upright model is made; NeoForge's axisBlock also builds a horizontal one and maps
     * each axis to a model.
     */
    public void axisBlock(RotatedPillarBlock block, ResourceLocation side, ResourceLocation end) { simpleBlock(block, models().cubeColumn(name(block), side, end)); }
    public void stairsBlock(StairBlock block, ResourceLocation texture) {
        // One model stands for all states; NeoForge also builds the inner and outer stair models
        // and rotates them per facing and half.
        simpleBlock(block, models().getBuilder(name(block), "block/stairs").texture("side", texture).texture("top", texture).texture("bottom", texture));
    }
    public void slabBlock(SlabBlock block, ResourceLocation doubleSlab, ResourceLocation texture) {
        // One model, with the double slab kept as a texture; NeoForge builds bottom and top models
        // and uses doubleSlab as the double state's model.
        simpleBlock(block, models().getBuilder(name(block), "block/slab").texture("side", texture).texture("top", texture).texture("bottom", texture).texture("double", doubleSlab));
    }
    /**
     * Walls and fences get only their post model; NeoForge also builds side models and attaches
     * them per connection.
     */
    public void wallBlock(WallBlock block, ResourceLocation texture) { simpleBlock(block, models().singleTexture(name(block) + "_post", "block/template_wall_post", "wall", texture)); }
    public void fenceBlock(FenceBlock block, ResourceLocation texture) { simpleBlock(block, models().singleTexture(name(block) + "_post", "block/fence_post", "texture", texture)); }
    public void fenceGateBlock(FenceGateBlock block, ResourceLocation texture) { simpleBlock(block, models().singleTexture(name(block), "block/template_fence_gate", "texture", texture)); }
    public void pressurePlateBlock(PressurePlateBlock block, ResourceLocation texture) { simpleBlock(block, models().singleTexture(name(block), "block/pressure_plate_up", "texture", texture)); }
    public void buttonBlock(ButtonBlock block, ResourceLocation texture) { simpleBlock(block, models().singleTexture(name(block), "block/button", "texture", texture)); }
    public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
        // NeoForge builds all eight door models; only the bottom-left one is made here.
        simpleBlock(block, models().getBuilder(name(block), "block/door_bottom_left").texture("bottom", bottom).texture("top", top).renderType(renderType));
    }
    public void trapdoorBlock(TrapDoorBlock block, ResourceLocation texture, boolean orientable) {
        simpleBlock(block, models().singleTexture(name(block) + "_bottom", orientable ? "block/template_orientable_trapdoor_bottom" : "block/template_trapdoor_bottom", "texture", texture));
    }
    public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
        trapdoorBlock(block, texture, orientable);
        ((BlockModelBuilder) registeredBlocks.get(block)).renderType(renderType);
    }
    public void signBlock(StandingSignBlock sign, WallSignBlock wallSign, ResourceLocation texture) {
        ModelFile model = models().sign(name(sign), texture);
        simpleBlock(sign, model);
        simpleBlock(wallSign, model);
    }
}
