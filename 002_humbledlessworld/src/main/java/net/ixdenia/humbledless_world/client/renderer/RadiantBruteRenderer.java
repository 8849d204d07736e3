/*
 * Renders the radiant brute mob with its baked model and a 0.25 shadow radius, adding no layers
 * and overriding only the texture lookup.
 */
package net.ixdenia.humbledless_world.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.RadiantBruteModel;
import net.ixdenia.humbledless_world.entities.alive.RadiantBruteEntity;

public class RadiantBruteRenderer<T extends RadiantBruteEntity> extends MobRenderer<T, RadiantBruteModel<T>> {

    private static final ResourceLocation texture = new ResourceLocation("humbledless_world", "textures/entity/radiant_brute.png");

    public RadiantBruteRenderer(EntityRendererProvider.Context context) {
        // 0.25 is the shadow radius given to MobRenderer; nothing here changes it afterwards.
        super(context, new RadiantBruteModel<>(context.bakeLayer(RadiantBruteModel.LAYER_LOCATION)), 0.25f);
        // The base texture is the same for every entity.
    }

    @Override
    public ResourceLocation getTextureLocation(RadiantBruteEntity entity) {
        return texture;
    }
}
