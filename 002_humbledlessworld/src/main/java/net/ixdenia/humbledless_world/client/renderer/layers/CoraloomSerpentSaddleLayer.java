/*
 * Draws a saddle over the Coraloom serpent whenever the entity reports it is saddled. It uses a
 * second model baked from the saddle layer location, along with its own saddle texture. Each frame
 * that model takes the parent model's shared properties, then runs the same mob preparation and
 * animation as the body, so the saddle moves with it.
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
import net.ixdenia.humbledless_world.entities.alive.CoraloomSerpentEntity;

public class CoraloomSerpentSaddleLayer extends RenderLayer<CoraloomSerpentEntity, CoraloomSerpentModel<CoraloomSerpentEntity>> {
    private static final ResourceLocation saddle_location = new ResourceLocation("humbledless_world:textures/entity/coraloom_serpent_saddle.png");
    private final CoraloomSerpentModel<CoraloomSerpentEntity> model;

    public CoraloomSerpentSaddleLayer(RenderLayerParent<CoraloomSerpentEntity, CoraloomSerpentModel<CoraloomSerpentEntity>> renderer, EntityModelSet modelSet) {
        super(renderer);
        // Baked once at construction; this one model instance is reposed and reused for every
        // serpent this layer draws.
        this.model = new CoraloomSerpentModel<>(modelSet.bakeLayer(CoraloomSerpentModel.SADDLE_LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, CoraloomSerpentEntity coraloomSerpent, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Nothing is drawn for an unsaddled serpent, and no buffer is requested in that case.
        if (coraloomSerpent.isSaddled()) {
            // Must run before prepareMobModel and setupAnim so the animation sees the parent's
            // shared flags.
            this.getParentModel().copyPropertiesTo(this.model);
            this.model.prepareMobModel(coraloomSerpent, limbSwing, limbSwingAmount, partialTick);
            this.model.setupAnim(coraloomSerpent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // Cutout without culling keeps back faces; the saddle is drawn untinted and fully
            // opaque.
            VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(saddle_location));
            this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 1f, 1f, 1f, 1.0F);
        }
    }
}
