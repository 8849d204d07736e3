/*
 * Renders the Plantera mob with its baked model, one fixed texture and a 0.5 shadow radius,
 * keeping MobRenderer's default pose, scale and rotations.
 */
package net.ixdenia.humbledless_world.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.PlanteraModel;
import net.ixdenia.humbledless_world.entities.alive.PlanteraEntity;

public class PlanteraRenderer<T extends PlanteraEntity> extends MobRenderer<T, PlanteraModel<T>> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world", "textures/entity/plantera.png");

    public PlanteraRenderer(EntityRendererProvider.Context context) {
        super(context, new PlanteraModel<>(context.bakeLayer(PlanteraModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(PlanteraEntity entity) {
        // Same texture for every entity, whatever its state.
        return texture;
    }
}
