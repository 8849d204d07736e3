// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    /** The buffer of the atlas's render type (the sprite covers the whole atlas here). */
    public VertexConsumer buffer(MultiBufferSource source, Function<ResourceLocation, RenderType> renderType) { return source.getBuffer(renderType.apply(atlasLocation)); }
}
