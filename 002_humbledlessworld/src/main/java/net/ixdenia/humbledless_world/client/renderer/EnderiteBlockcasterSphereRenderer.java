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
import net.ixdenia.humbledless_world.entities.EnderiteBlockcasterSphereEntity;

/**
 * Draws the model twice: once with the model's own render type at full alpha, then 1.5 times
 * larger with RENDER_TYPE at 0.15 alpha.
 */
public class EnderiteBlockcasterSphereRenderer extends EntityRenderer<EnderiteBlockcasterSphereEntity> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world","textures/entity/enderite_blockcaster_sphere.png");
    private static final RenderType RENDER_TYPE = RenderType.m_110473_(texture);

    private final EnderiteBlockcasterSphereModel model;

    public EnderiteBlockcasterSphereRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new EnderiteBlockcasterSphereModel(context.m_174023_(EnderiteBlockcasterSphereModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(EnderiteBlockcasterSphereEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // Matched by the pop before super, so the spin and scale do not carry into super's
        // drawing.
        poseStack.m_85836_();
        float yaw = Mth.m_14189_(partialTicks, entity.f_19859_, entity.m_146908_());
        float pitch = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());
        // Adding partialTicks keeps the spin smooth between ticks.
        float age = entity.f_19797_ + partialTicks;

        poseStack.m_252880_(0, 0.15f, 0);
        // Three rotations, each cycling with age. The third cycles 1.5 times faster than the first
        // two and swings twice as wide (360 against 180).
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14031_(age * 0.1f) * 180f));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(Mth.m_14089_(age * 0.1f) * 180f));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14031_(age * 0.15f) * 360f));
        // Mirroring two axes equals a 180-degree turn, so face winding is not inverted. The model
        // is also halved.
        poseStack.m_85841_(-0.5f, -0.5f, 0.5f);

        model.m_6973_(entity, 0, 0, 0, yaw, pitch);
        VertexConsumer vertexConsumer = buffer.m_6299_(model.m_103119_(texture));
        model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_,
                1f, 1f, 1f, 1f);
        // Scales multiply: 0.5 times 1.5 makes the second pass 0.75 of model size.
        poseStack.m_85841_(1.5f, 1.5f, 1.5f);
        vertexConsumer = buffer.m_6299_(RENDER_TYPE);
        model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_,
                1f, 1f, 1f, 0.15f);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(EnderiteBlockcasterSphereEntity entity) {
        return texture;
    }
}
