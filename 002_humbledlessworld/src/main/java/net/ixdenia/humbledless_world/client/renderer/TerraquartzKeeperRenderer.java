/*
 * Draws the Terraquartz Keeper mob with its model, a 0.5 shadow and a held-item layer. The texture
 * is the Christmas variant when the renderer is built between December 20 and 26, and the normal
 * texture at any other time.
 */
package net.ixdenia.humbledless_world.client.renderer;

import java.util.Calendar;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.TerraquartzKeeperModel;
import net.ixdenia.humbledless_world.entities.alive.TerraquartzKeeperEntity;

public class TerraquartzKeeperRenderer<T extends TerraquartzKeeperEntity> extends MobRenderer<T, TerraquartzKeeperModel<T>> {
    private final static ResourceLocation texture = new ResourceLocation("humbledless_world", "textures/entity/terraquartz_keeper.png");
    private final static ResourceLocation christmas_texture = new ResourceLocation("humbledless_world", "textures/entity/terraquartz_keeper_christmas.png");
    /**
     * Set once in the constructor from the local calendar and never checked again, so the skin
     * does not change while the renderer exists.
     */
    private boolean xmasTexture = false;

    public TerraquartzKeeperRenderer(EntityRendererProvider.Context context) {
        super(context, new TerraquartzKeeperModel<>(context.bakeLayer(TerraquartzKeeperModel.LAYER_LOCATION)), 0.5F);
        // Calendar.MONTH starts at zero, so +1 turns December into 12.
        Calendar calendar = Calendar.getInstance();
        // Christmas skin from December 20 to 26
        if ((calendar.get(Calendar.MONTH) + 1) == 12 && calendar.get(Calendar.DATE) >= 20 && calendar.get(Calendar.DATE) <= 26)
            xmasTexture = true;
        // Draws whatever item the mob holds on top of the model.
        this.addLayer(new ItemInHandLayer<>(this, context.getItemInHandRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(TerraquartzKeeperEntity entity) {
        // Every keeper drawn by this renderer shares the same texture choice.
        return xmasTexture ? christmas_texture : texture;
    }
}
