/*
 * Draws a spinning sphere entity in two passes of the same model. The first pass is at half size
 * with the model's own render type and full alpha. The second is half again as large with a
 * translucent render type at alpha 0.15. The spin angles come from the entity's age, so they
 * change smoothly between ticks.
 */
package net.ixdenia.humbledless_world.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.ixdenia.humbledless_world.client.model.EnderiteBlockcasterSphereModel;
import net.ixdenia.humbledless_world.entities.technical.EnderiteBlockcasterSphereEntity;

public class EnderiteBlockcasterSphereRenderer extends EntityRenderer<EnderiteBlockcasterSphereEntity> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world","textures/entity/enderite_blockcaster_sphere.png");
    /**
     * Built once from texture and used only for the second pass; the first pass asks the model for
     * its render type.
     */
    private static final RenderType RENDER_TYPE = RenderType.entityTranslucent(texture);

    private final EnderiteBlockcasterSphereModel model;

    public EnderiteBlockcasterSphereRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new EnderiteBlockcasterSphereModel(context.bakeLayer(EnderiteBlockcasterSphereModel.LAYER_LOCATION));
    }

    @Override
    public void render(EnderiteBlockcasterSphereEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        float yaw = Mth.rotLerp(partialTicks, entity.yRotO, entity.getYRot());
        float pitch = Mth.lerp(partialTicks, entity.xRotO, entity.getXRot());
        // Ticks lived plus the fraction of the current tick, so the angles below advance between
        // ticks instead of jumping.
        float age = entity.tickCount + partialTicks;

        poseStack.translate(0, 0.15f, 0);
        // Sine and cosine swing the Y and X turns between -180 and 180 degrees and the Z turn
        // between -360 and 360; at age 0 the Y turn is 0 and the X turn is 180.
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.sin(age * 0.1f) * 180f));
        poseStack.mulPose(Axis.XP.rotationDegrees(Mth.cos(age * 0.1f) * 180f));
        poseStack.mulPose(Axis.ZP.rotationDegrees(Mth.sin(age * 0.15f) * 360f));
        // Negating X and Y together equals a 180-degree turn about Z, so the model is halved in
        // size and turned, not mirrored.
        poseStack.scale(-0.5f, -0.5f, 0.5f);

        // rotLerp wraps across ±180, so a yaw going from 179 to -179 is interpolated over 2
        // degrees, not 358.
        model.setupAnim(entity, 0, 0, 0, yaw, pitch);
        VertexConsumer vertexConsumer = buffer.getBuffer(model.renderType(texture));
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY,
                1f, 1f, 1f, 1f);
        // Multiplies into the -0.5 above, so the second pass is drawn at 0.75 of model size (0.5 ×
        // 1.5).
        poseStack.scale(1.5f, 1.5f, 1.5f);
        vertexConsumer = buffer.getBuffer(RENDER_TYPE);
        model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY,
                1f, 1f, 1f, 0.15f);
        // Popped before super.render, so the base renderer gets the caller's pose without the spin
        // and scale.
        poseStack.popPose();
        super.render(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(EnderiteBlockcasterSphereEntity entity) {
        return texture;
    }
}
