/*
 * Places each of the four sign blocks of the two wood types and builds the renderer registered for
 * its block entity type. It renders each sign once and expects four vertices in total. The count
 * is summed over every buffer the immediate source recorded, so the render type a renderer picks
 * does not affect the check. The sign's id is the failure message, naming which sign fell short.
 */
package net.ixdenia.humbledless_world.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.registries.DeferredBlock;
import org.junit.jupiter.api.Test;

/** The client setup adds both wood types to the sign sheets, so every sign of both woods renders. */
class SignRenderTest {
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void everySignOfBothWoodsRendersWithItsMaterial() {
        Host host = new Host();
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context(new EntityModelSet(), new ItemRenderer());
        List<DeferredBlock<? extends Block>> signs = List.of(HumbledlessWorldBlocks.TERRAQUARTZ_SIGN, HumbledlessWorldBlocks.TERRAQUARTZ_HANGING_SIGN,
                HumbledlessWorldBlocks.ZENTEREAU_SIGN, HumbledlessWorldBlocks.ZENTEREAU_HANGING_SIGN);
        for (int i = 0; i < signs.size(); i++) {
            // Signs are spaced two apart along x, so each one gets its own position and block
            // entity.
            BlockPos pos = new BlockPos(i * 2, 64, 0);
            host.level.setBlockAndUpdate(pos, signs.get(i).get().defaultBlockState());
            BlockEntity sign = host.level.getBlockEntity(pos);
            // Raw types let the provider map's wildcard-typed entry be used. The type comes from
            // the placed sign, so a hanging sign gets the hanging-sign renderer.
            BlockEntityRenderer renderer = BlockEntityRenderers.PROVIDERS.get(sign.getType()).create(context);
            MultiBufferSource.BufferSource buffer = MultiBufferSource.immediate(new BufferBuilder(256));
            renderer.render(sign, 0.0F, new PoseStack(), buffer, 15728880, OverlayTexture.NO_OVERLAY);
            assertEquals(4, buffer.recorded().values().stream().mapToInt(b -> b.vertices.size()).sum(), signs.get(i).getId().toString());
        }
    }
}
