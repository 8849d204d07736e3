/*
 * Renders the Zenterearia Brutie mob with its model, a held-item layer and an extra colour layer
 * built from the context's model set. Babies are drawn at half size before the base class applies
 * its own scaling. One fixed texture is used for every entity.
 */
package net.ixdenia.humbledless_world.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.ZentereariaBrutieModel;
import net.ixdenia.humbledless_world.client.renderer.layers.ZentereariaBrutieColorLayer;
import net.ixdenia.humbledless_world.client.renderer.technical.FixedDeathAnimationMobRenderer;
import net.ixdenia.humbledless_world.entities.alive.ZentereariaBrutieEntity;

public class ZentereariaBrutieRenderer<T extends ZentereariaBrutieEntity> extends FixedDeathAnimationMobRenderer<ZentereariaBrutieEntity, ZentereariaBrutieModel<ZentereariaBrutieEntity>> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world", "textures/entity/zenterearia_brutie.png");

    public ZentereariaBrutieRenderer(EntityRendererProvider.Context context) {
        super(context, new ZentereariaBrutieModel<>(context.bakeLayer(ZentereariaBrutieModel.LAYER_LOCATION)), 0.5F);
        this.addLayer(new ItemInHandLayer<>(this, context.getItemInHandRenderer()));
        // The colour layer is added after the item layer, so it is drawn on top of it.
        this.addLayer(new ZentereariaBrutieColorLayer(this, context.getModelSet()));
    }

    @Override
    protected void scale(ZentereariaBrutieEntity brutieEntity, PoseStack poseStack, float tickDelta) {
        // A baby is halved on all three axes; for an adult the scale of 1 leaves the pose
        // unchanged.
        if (brutieEntity.isBaby())
            poseStack.scale(0.5f, 0.5f, 0.5f);
        else poseStack.scale(1, 1, 1);
        // The base class scaling is applied on top of the size chosen above.
        super.scale(brutieEntity, poseStack, tickDelta);
    }


    @Override
    public ResourceLocation getTextureLocation(ZentereariaBrutieEntity entity) {
        // Babies and adults share this texture.
        return texture;
    }
}
