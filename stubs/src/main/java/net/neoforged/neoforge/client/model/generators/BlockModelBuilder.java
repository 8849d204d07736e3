// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** A block model kept as its parent, textures and render type. */
public class BlockModelBuilder extends ModelFile {
    private final String parent;
    private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();
    private String renderType;

    public BlockModelBuilder(ResourceLocation location, String parent) { super(location); this.parent = parent; }
    /**
     * Any texture is accepted; NeoForge throws when no known resource pack has it.
     */
    public BlockModelBuilder texture(String key, ResourceLocation texture) { textures.put(key, texture); return this; }
    public BlockModelBuilder renderType(String renderType) { this.renderType = renderType; return this; }
    public String getParent() { return parent; }
    public String getRenderType() { return renderType; }
}
