// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Draws the sign board as one quad with the sign material of the block's wood type (none registered: it fails, as the game does). */
public class SignRenderer implements BlockEntityRenderer<SignBlockEntity> {
    public SignRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void render(SignBlockEntity sign, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        WoodType woodType = SignBlock.getWoodType(sign.getBlockState().getBlock());
        // Sign text is never drawn; the game also renders the text of both sides.
        drawBoard(Sheets.getSignMaterial(woodType).buffer(buffer, RenderType::entityCutoutNoCull), packedLight, packedOverlay);
    }

    protected static void drawBoard(VertexConsumer consumer, int packedLight, int packedOverlay) {
        float[][] corners = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        for (float[] c : corners) consumer.vertex(c[0], c[1], 0.5F, 1.0F, 1.0F, 1.0F, 1.0F, c[0], c[1], packedOverlay, packedLight, 0.0F, 0.0F, 1.0F);
    }
}
