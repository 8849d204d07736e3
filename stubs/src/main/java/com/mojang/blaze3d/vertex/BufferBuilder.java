// Part of the stand-in host (stubs/): a plain stand-in for Mojang's libraries, written from the program's callers.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

/** Records every finished vertex instead of uploading it. */
public class BufferBuilder implements VertexConsumer {
    public record Vertex(float x, float y, float z, int r, int g, int b, int a, float u, float v, int overlay, int light, float nx, float ny, float nz) {}

    public final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, u, v, nx, ny, nz;
    private int r = 255, g = 255, b = 255, a = 255, overlay, light;

    /**
     * The capacity is ignored here; the library's BufferBuilder allocates a native byte buffer of
     * that size.
     */
    public BufferBuilder(int capacity) {}

    public VertexConsumer vertex(double x, double y, double z) { this.x = (float) x; this.y = (float) y; this.z = (float) z; return this; }
    public VertexConsumer color(int r, int g, int b, int a) { this.r = r; this.g = g; this.b = b; this.a = a; return this; }
    public VertexConsumer uv(float u, float v) { this.u = u; this.v = v; return this; }
    public VertexConsumer overlayCoords(int u, int v) { this.overlay = u | v << 16; return this; }
    public VertexConsumer uv2(int u, int v) { this.light = u | v << 16; return this; }
    public VertexConsumer normal(float x, float y, float z) { nx = x; ny = y; nz = z; return this; }
    public void endVertex() { vertices.add(new Vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz)); }
}
