/*
 * Renders the Hapharadillo mob with a 0.5 shadow radius, choosing between a normal and a shorn
 * texture from the entity's shorn flag.
 */
package net.ixdenia.humbledless_world.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.HapharadilloModel;
import net.ixdenia.humbledless_world.entities.alive.HapharadilloEntity;

public class HapharadilloRenderer<T extends HapharadilloEntity> extends MobRenderer<T, HapharadilloModel<T>> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world", "textures/entity/hapharadillo.png");
    private static final ResourceLocation shornTexture = new ResourceLocation("humbledless_world", "textures/entity/hapharadillo_shearsed.png");

    public HapharadilloRenderer(EntityRendererProvider.Context context) {
        super(context, new HapharadilloModel<>(context.bakeLayer(HapharadilloModel.LAYER_LOCATION)), 0.5f);
    }

    @Override
    public ResourceLocation getTextureLocation(HapharadilloEntity entity) {
        // Checked on every texture lookup, so the texture follows the flag as soon as it changes;
        // nothing is cached here.
        if (entity.isEntityShorn())
            return shornTexture;
        return texture;
    }
}
