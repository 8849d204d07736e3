/*
 * Renders the Lushybara mob with a 0.5 shadow radius, picking one of three textures for each
 * entity.
 */
package net.ixdenia.humbledless_world.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.LushybaraModel;
import net.ixdenia.humbledless_world.entities.alive.LushybaraEntity;

public class LushybaraRenderer<T extends LushybaraEntity> extends MobRenderer<T, LushybaraModel<T>> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world", "textures/entity/lushybara.png");
    private static final ResourceLocation mossybaraTexture = new ResourceLocation("humbledless_world", "textures/entity/mossybara.png");
    private static final ResourceLocation shornTexture = new ResourceLocation("humbledless_world", "textures/entity/lushybara_shearsed.png");

    public LushybaraRenderer(EntityRendererProvider.Context context) {
        super(context, new LushybaraModel<>(context.bakeLayer(LushybaraModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(LushybaraEntity entity) {
        // The shorn check comes first, so a shorn entity gets the shorn texture whatever
        // entityTexture() returns.
        if (entity.isEntityShorn())
            return shornTexture;
        // Only 0 maps to the base texture; any other value, negative ones included, gets the
        // mossybara texture.
        if (entity.entityTexture() == 0)
            return texture;
        return mossybaraTexture;
    }
}
