/*
 * Renders mossy wanderers through the standard mob renderer, which poses the baked model each
 * frame through its setupAnim; every entity maps to one shared texture location.
 */
package net.ixdenia.humbledless_world.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.MossyWandererModel;
import net.ixdenia.humbledless_world.entities.alive.MossyWanderer;

/**
 * Every wanderer uses the same texture. Sitting is drawn by the model, which lowers the figure.
 */
public class MossyWandererRenderer extends MobRenderer<MossyWanderer, MossyWandererModel<MossyWanderer>> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world", "textures/entity/mossy_wanderer.png");

    public MossyWandererRenderer(EntityRendererProvider.Context context) {
        // The final 0.5F is the shadow radius in blocks, and the layer location must have a layer
        // definition registered before this constructor bakes it.
        super(context, new MossyWandererModel<>(context.bakeLayer(MossyWandererModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation getTextureLocation(MossyWanderer entity) {
        return texture;
    }
}
