// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int xTexOffs, yTexOffs;
    private boolean mirror;

    public static CubeListBuilder create() { return new CubeListBuilder(); }

    public CubeListBuilder texOffs(int u, int v) { xTexOffs = u; yTexOffs = v; return this; }
    public CubeListBuilder mirror() { return mirror(true); }
    public CubeListBuilder mirror(boolean mirror) { this.mirror = mirror; return this; }

    public CubeListBuilder addBox(String name, float x, float y, float z, float w, float h, float d, CubeDeformation grow) {
        cubes.add(new CubeDefinition(name, xTexOffs, yTexOffs, x, y, z, w, h, d, grow, mirror)); return this;
    }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, CubeDeformation grow) { return addBox(null, x, y, z, w, h, d, grow); }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d) { return addBox(null, x, y, z, w, h, d, CubeDeformation.NONE); }
    public CubeListBuilder addBox(float x, float y, float z, float w, float h, float d, boolean mirror) {
        cubes.add(new CubeDefinition(null, xTexOffs, yTexOffs, x, y, z, w, h, d, CubeDeformation.NONE, mirror)); return this;
    }

    public List<CubeDefinition> getCubes() { return List.copyOf(cubes); }
}
