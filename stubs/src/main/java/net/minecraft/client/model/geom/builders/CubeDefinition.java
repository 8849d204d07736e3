// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    final String comment;
    final float x, y, z, w, h, d;
    final CubeDeformation grow;
    final boolean mirror;
    final int texU, texV;

    CubeDefinition(String comment, float texU, float texV, float x, float y, float z, float w, float h, float d, CubeDeformation grow, boolean mirror) {
        this.comment = comment; this.texU = (int) texU; this.texV = (int) texV;
        this.x = x; this.y = y; this.z = z; this.w = w; this.h = h; this.d = d; this.grow = grow; this.mirror = mirror;
    }

    public ModelPart.Cube bake(int texW, int texH) {
        return new ModelPart.Cube(texU, texV, x, y, z, w, h, d, grow.growX, grow.growY, grow.growZ, mirror, texW, texH);
    }
}
