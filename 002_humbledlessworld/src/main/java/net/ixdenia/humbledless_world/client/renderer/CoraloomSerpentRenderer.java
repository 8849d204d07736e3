/*
 * Renders the serpent mob sized by its getMobSize value. Each render sets the shadow radius to
 * half that size, and the scale hook multiplies the model by the same value on all three axes. A
 * saddle layer is added over the base model, and the texture is one fixed file.
 */
package net.ixdenia.humbledless_world.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.CoraloomSerpentModel;
import net.ixdenia.humbledless_world.client.renderer.layers.CoraloomSerpentSaddleLayer;
import net.ixdenia.humbledless_world.entities.alive.CoraloomSerpentEntity;

public class CoraloomSerpentRenderer<T extends CoraloomSerpentEntity> extends MobRenderer<CoraloomSerpentEntity, CoraloomSerpentModel<CoraloomSerpentEntity>> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world","textures/entity/coraloom_serpent.png");

    /**
     * The 0.25f given here only holds until the first render call, which recomputes shadowRadius for
     * each entity.
     */
    public CoraloomSerpentRenderer(EntityRendererProvider.Context context) {
        super(context, new CoraloomSerpentModel<>(context.bakeLayer(CoraloomSerpentModel.LAYER_LOCATION)), 0.25f);
        this.addLayer(new CoraloomSerpentSaddleLayer(this, context.getModelSet()));
    }

    @Override
    public void render(CoraloomSerpentEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // A mob size of 2 gives a radius of 1.0; as a field of the shared renderer, the value is
        // rewritten for each serpent drawn.
        this.shadowRadius = 0.5F * entityIn.getMobSize();
        super.render(entityIn, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    protected void scale(CoraloomSerpentEntity entity, PoseStack matrixStackIn, float partialTickTime) {
        // Scales all three axes by the same getMobSize value used for shadowRadius, so both follow
        // one size.
        matrixStackIn.scale(entity.getMobSize(), entity.getMobSize(), entity.getMobSize());
    }

    @Override
    public ResourceLocation getTextureLocation(CoraloomSerpentEntity entity) {
        return texture;
    }
}
