package net.ixdenia.humbledless_world.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.ixdenia.humbledless_world.client.model.SoulStealerArrowModel;
import net.ixdenia.humbledless_world.entities.technical.SoulStealerBowEntity;

/**
 * Draws the arrow shot by the soul stealer bow with SoulStealerArrowModel, turned along its
 * flight the way the vanilla arrow is, and shaking after it sticks.
 */
public class SoulStealerBowRenderer extends EntityRenderer<SoulStealerBowEntity> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world", "textures/entity/soul_stealer_arrow.png");
    /**
     * Built once per renderer from the baked layer and reused for every arrow.
     */
    private final SoulStealerArrowModel<SoulStealerBowEntity> model;

    public SoulStealerBowRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new SoulStealerArrowModel<>(context.bakeLayer(SoulStealerArrowModel.LAYER_LOCATION));
    }

    @Override
    public void render(SoulStealerBowEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Matched by the pop before super, so the flight rotations and shake do not reach super's
        // drawing.
        poseStack.pushPose();
        // Yaw and pitch interpolated between ticks, as for the vanilla arrow, whose length then
        // lies along X.
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.lerp(partialTicks, entity.yRotO, entity.getYRot()) - 90.0F));
        poseStack.mulPose(Axis.ZP.rotationDegrees(Mth.lerp(partialTicks, entity.xRotO, entity.getXRot())));
        // After it hits, the arrow wobbles with a shrinking swing while shakeTime runs down.
        float shake = (float) entity.shakeTime - partialTicks;
        if (shake > 0.0F)
            poseStack.mulPose(Axis.ZP.rotationDegrees(-Mth.sin(shake * 3.0F) * shake));
        // The model stands upright in model space, spanning -4 to 12 pixels on its Y axis. The
        // usual model flip turns it right way up, the offset centres it on the entity, and the
        // quarter turn about Z lays it along X.
        poseStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        poseStack.translate(0.0F, -0.25F, 0.0F);
        // The texture is taken through getTextureLocation, so an override there changes what is
        // drawn.
        VertexConsumer vertexConsumer = buffer.getBuffer(this.model.renderType(this.getTextureLocation(entity)));
        this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.popPose();
        // Called after the pop, so super draws in the entity's unrotated pose.
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(SoulStealerBowEntity entity) {
        return texture;
    }
}
