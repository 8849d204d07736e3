// Part of the stand-in host (stubs/): a plain stand-in for Mojang's libraries, written from the program's callers.
package com.mojang.blaze3d.vertex;

/** Receives vertices element by element; see BufferBuilder for the recording one. */
public interface VertexConsumer {
    VertexConsumer vertex(double x, double y, double z);
    VertexConsumer color(int r, int g, int b, int a);
    VertexConsumer uv(float u, float v);
    VertexConsumer overlayCoords(int u, int v);
    VertexConsumer uv2(int u, int v);
    VertexConsumer normal(float x, float y, float z);
    void endVertex();

    default VertexConsumer color(float r, float g, float b, float a) { return color((int) (r * 255f), (int) (g * 255f), (int) (b * 255f), (int) (a * 255f)); }
    default VertexConsumer uv2(int packed) { return uv2(packed & 0xFFFF, packed >> 16 & 0xFFFF); }
    default VertexConsumer overlayCoords(int packed) { return overlayCoords(packed & 0xFFFF, packed >> 16 & 0xFFFF); }

    default void vertex(float x, float y, float z, float r, float g, float b, float a, float u, float v, int overlay, int light, float nx, float ny, float nz) {
        vertex(x, y, z); color(r, g, b, a); uv(u, v); overlayCoords(overlay); uv2(light); normal(nx, ny, nz); endVertex();
    }
}
