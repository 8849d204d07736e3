/*
 * Draws a translucent greenness overlay model on players in the Humbledless World dimension,
 * fading it in with the per-player level kept in PlayerManager.greennessCause. Non-player entities
 * are skipped before any other check. When shouldRender passes, the pose is pushed and lowered
 * slightly, and the overlay model is aligned to the body and head through ModelFollowingRenderer.
 * The model then takes the parent model's properties and is animated, drawn with its own render
 * type and the computed alpha, and the pose is popped.
 */
package net.ixdenia.humbledless_world.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.ixdenia.humbledless_world.client.model.GreennessCauseModel;
import net.ixdenia.humbledless_world.client.renderer.technical.ModelFollowingRenderer;
import net.ixdenia.humbledless_world.events.PlayerManager;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldAttributes;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;

public class GreennessCauseLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation LOCATION = new ResourceLocation("humbledless_world:textures/entity/greenness_cause.png");
    private final GreennessCauseModel<T> causeModel;

    public GreennessCauseLayer(RenderLayerParent<T, M> renderer, EntityModelSet layerSet) {
        super(renderer);
        this.causeModel = new GreennessCauseModel<>(layerSet.bakeLayer(GreennessCauseModel.LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T livingEntity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The layer is generic over LivingEntity, but the greenness map and attribute checks below
        // are player-only.
        if (livingEntity instanceof Player player) {
            if (shouldRender(player)) {
                poseStack.pushPose();
                // Lowers the overlay by 0.01 relative to the parent pose; popPose restores it.
                poseStack.translate(0.0f, -0.01f, 0.0f);
                ModelFollowingRenderer.followBodyRotations(livingEntity, this.causeModel);
                ModelFollowingRenderer.followHeadRotations(livingEntity, this.causeModel.head);
                this.getParentModel().copyPropertiesTo(this.causeModel);
                this.causeModel.setupAnim(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
                VertexConsumer vertexConsumer = bufferSource.getBuffer(this.causeModel.renderType(this.getGreennessTexture()));
                // alpha grows with the current greenness level
                this.causeModel.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 1.0f, 1.0f, 1.0f, PlayerManager.greennessCause.getOrDefault(livingEntity.getUUID(), 0) > 0 ? PlayerManager.greennessCause.get(livingEntity.getUUID()) / 10f : 0f);
                poseStack.popPose();
            }
        }
    }

    public boolean shouldRender(Player player) {
        // Requires the Humbledless World dimension, plus either a positive greennessCause or a
        // positive HUMBLEDLESS_CAUSE attribute.
        return player.level().dimension().equals(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL) && (PlayerManager.greennessCause.getOrDefault(player.getUUID(), 0) > 0 || player.getAttributeValue(HumbledlessWorldAttributes.HUMBLEDLESS_CAUSE.get()) > 0.0);
    }

    /**
     * Always the same texture; it is handed to the model's renderType, which picks the buffer used
     * for the draw.
     */
    public ResourceLocation getGreennessTexture() {
        return LOCATION;
    }
}
