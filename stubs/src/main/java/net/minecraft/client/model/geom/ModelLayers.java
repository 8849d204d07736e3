// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/** The vanilla layer locations the program or the host's vanilla renderers bake. */
public class ModelLayers {
    public static final ModelLayerLocation EVOKER_FANGS = register("evoker_fangs");
    public static final ModelLayerLocation PLAYER = register("player");
    public static final ModelLayerLocation PLAYER_SLIM = register("player_slim");

    private static ModelLayerLocation register(String path) { return new ModelLayerLocation(new ResourceLocation("minecraft", path), "main"); }
}
