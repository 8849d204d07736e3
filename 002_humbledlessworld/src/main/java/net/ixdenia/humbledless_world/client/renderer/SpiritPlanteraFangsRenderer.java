/*
 * Draws the spirit Plantera fang entity with the vanilla evoker fang model and a custom texture,
 * driven only by the entity's animation progress for the current partial tick. The entity is
 * skipped while progress is zero; otherwise the model is posed, grown or shrunk, and rendered with
 * the level's packed light.
 */
package net.ixdenia.humbledless_world.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.model.EvokerFangsModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.entities.technical.SpiritPlanteraFangsEntity;

public class SpiritPlanteraFangsRenderer
        extends EntityRenderer<SpiritPlanteraFangsEntity> {
    private static final ResourceLocation TEXTURE_LOCATION = new ResourceLocation("humbledless_world:textures/entity/spirit_of_humbledless/plantera_fangs.png");
    private final EvokerFangsModel<SpiritPlanteraFangsEntity> model;

    public SpiritPlanteraFangsRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The vanilla evoker fang geometry is reused and only the texture differs.
        this.model = new EvokerFangsModel(pContext.bakeLayer(ModelLayers.EVOKER_FANGS));
    }

    public void render(SpiritPlanteraFangsEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        float progress = pEntity.getAnimationProgress(pPartialTicks);
        // Zero progress draws nothing at all, not even what the superclass render would add.
        if (progress != 0.0F) {
            float size = 2.0F;
            // Over the last tenth of the animation the fangs shrink linearly to nothing, e.g.
            // progress 0.95 gives size 2 × 0.05 / 0.1 = 1.0, and progress 1.0 gives 0.
            if (progress > 0.9F) {
                size *= (1.0F - progress) / 0.1F;
            }
            pMatrixStack.pushPose();
            // Turns the model to face the entity's yaw before scaling, so the flip below happens
            // in the entity's own frame.
            pMatrixStack.mulPose(Axis.YP.rotationDegrees(90.0F - pEntity.getYRot()));
            // The negative X and Y scale turns the model right side up and mirrors it; with the
            // 0.5 scale below, a full-size fang ends up at scale 1.
            pMatrixStack.scale(-size, -size, size);
            pMatrixStack.translate(0, -0.626D, 0.0D);
            pMatrixStack.scale(0.5F, 0.5F, 0.5F);
            this.model.setupAnim(pEntity, progress, 0.0F, 0.0F, pEntity.getYRot(), pEntity.getXRot());
            VertexConsumer vertexconsumer = pBuffer.getBuffer(this.model.renderType(TEXTURE_LOCATION));
            this.model.renderToBuffer(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.NO_OVERLAY, 1.0F, 1.0F, 1.0F, 1.0F);
            pMatrixStack.popPose();
            // Called only after popPose, so the superclass draws with the untouched pose stack.
            super.render(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
        }
    }

    public ResourceLocation getTextureLocation(SpiritPlanteraFangsEntity pEntity) {
        return TEXTURE_LOCATION;
    }
}
