/*
 * Draws a saddle over the Coraloom Serpent whenever the entity's m_6254_ check passes. The layer
 * owns a second CoraloomSerpentModel, baked from SADDLE_LAYER_LOCATION rather than the body's
 * layer. Before each draw, the parent model is handed this saddle model, and the saddle model is
 * posed with the same limb swing, tick and head inputs the body received that frame, so the saddle
 * follows the body. It is then rendered with the saddle texture.
 */
package net.ixdenia.humbledless_world.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.CoraloomSerpentModel;
import net.ixdenia.humbledless_world.entities.CoraloomSerpentEntity;

public class CoraloomSerpentSaddleLayer extends RenderLayer<CoraloomSerpentEntity, CoraloomSerpentModel<CoraloomSerpentEntity>> {
private static final ResourceLocation saddle_location = new ResourceLocation("humbledless_world:textures/entity/coraloom_serpent_saddle.png");
/**
 * Separate from the parent renderer's model and reused for every serpent and every frame, so its
 * pose is overwritten before each draw.
 */
private final CoraloomSerpentModel<CoraloomSerpentEntity> model;

public CoraloomSerpentSaddleLayer(RenderLayerParent<CoraloomSerpentEntity, CoraloomSerpentModel<CoraloomSerpentEntity>> parent, EntityModelSet modelSet) {
super(parent);
// Baked once, when the layer is constructed.
this.model = new CoraloomSerpentModel<>(modelSet.m_171103_(CoraloomSerpentModel.SADDLE_LAYER_LOCATION));
}

@Override
public void m_6494_(PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, CoraloomSerpentEntity coraloomSerpent, float pLimbSwing, float pLimbSwingAmount, float pPartialTicks, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
// When this check is false the layer draws nothing at all.
if (coraloomSerpent.m_6254_()) {
// Runs on the parent model before the saddle model is posed by the two calls that follow.
this.m_117386_().m_102624_(this.model);
this.model.m_6839_(coraloomSerpent, pLimbSwing, pLimbSwingAmount, pPartialTicks);
this.model.m_6973_(coraloomSerpent, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
// A vertex consumer is requested on each draw for a render type keyed on the saddle texture.
VertexConsumer vertexconsumer = pBuffer.m_6299_(RenderType.m_110458_(saddle_location));
// Uses the entity's packed light, the default overlay and RGBA of 1.0F each, so the texture's
// colours are drawn untinted and fully opaque.
this.model.m_7695_(pPoseStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
}
}
}
