// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

/** A named sprite covering its whole texture. */
public class TextureAtlasSprite {
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }
    /**
     * Fixed here; Minecraft gives atlas-relative bounds.
     */
    public float getU0() { return 0.0F; }
    public float getU1() { return 1.0F; }
    public float getV0() { return 0.0F; }
    public float getV1() { return 1.0F; }
}
