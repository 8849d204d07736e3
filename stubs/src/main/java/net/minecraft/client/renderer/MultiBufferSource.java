// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    static BufferSource immediate(BufferBuilder builder) { return new BufferSource(builder, new LinkedHashMap<>()); }

    /** Records the vertices drawn per render type; nothing is uploaded. */
    class BufferSource implements MultiBufferSource {
        protected final BufferBuilder builder;
        protected final Map<RenderType, BufferBuilder> fixedBuffers;

        protected BufferSource(BufferBuilder builder, Map<RenderType, BufferBuilder> fixedBuffers) { this.builder = builder; this.fixedBuffers = fixedBuffers; }

        /**
         * One builder per type; the game shares one and ends batches.
         */
        public VertexConsumer getBuffer(RenderType type) { return fixedBuffers.computeIfAbsent(type, t -> new BufferBuilder(256)); }
        public Map<RenderType, BufferBuilder> recorded() { return fixedBuffers; }
    }
}
