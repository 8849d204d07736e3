// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** Builds block models by name; models are kept in generatedModels. */
public class BlockModelProvider {
    protected final String modid;
    public final Map<ResourceLocation, BlockModelBuilder> generatedModels = new LinkedHashMap<>();

    public BlockModelProvider(String modid) { this.modid = modid; }
    public BlockModelBuilder getBuilder(String name, String parent) {
        ResourceLocation id = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(modid, "block/" + name);
        // A later call for the same name gets the first call's builder and its parent is ignored;
        // NeoForge sets a builder's parent separately, through parent().
        return generatedModels.computeIfAbsent(id, k -> new BlockModelBuilder(k, parent));
    }
    public BlockModelBuilder singleTexture(String name, String parent, String key, ResourceLocation texture) { return getBuilder(name, parent).texture(key, texture); }
    public BlockModelBuilder cubeAll(String name, ResourceLocation texture) { return singleTexture(name, "block/cube_all", "all", texture); }
    public BlockModelBuilder cross(String name, ResourceLocation texture) { return singleTexture(name, "block/cross", "cross", texture); }
    public BlockModelBuilder sign(String name, ResourceLocation texture) { return getBuilder(name, null).texture("particle", texture); }
    public BlockModelBuilder cubeColumn(String name, ResourceLocation side, ResourceLocation end) {
        return getBuilder(name, "block/cube_column").texture("side", side).texture("end", end);
    }
}
