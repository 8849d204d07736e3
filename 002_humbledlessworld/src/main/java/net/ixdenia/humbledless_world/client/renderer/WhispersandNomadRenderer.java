/*
 * Renders the Whispersand Nomad mob using a death-animation mob renderer base, its own model, a
 * 0.5 shadow, a held-item layer and one fixed texture.
 */
package net.ixdenia.humbledless_world.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.WhispersandNomadModel;
import net.ixdenia.humbledless_world.client.renderer.technical.FixedDeathAnimationMobRenderer;
import net.ixdenia.humbledless_world.entities.alive.WhispersandNomadEntity;

public class WhispersandNomadRenderer<T extends WhispersandNomadEntity> extends FixedDeathAnimationMobRenderer<T, WhispersandNomadModel<T>> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world", "textures/entity/whispersand_nomad.png");

    public WhispersandNomadRenderer(EntityRendererProvider.Context context) {
        // The 0.5 is the radius of the mob's shadow.
        super(context, new WhispersandNomadModel<>(context.bakeLayer(WhispersandNomadModel.LAYER_LOCATION)), 0.5F);
        // Adds a layer that draws the item the nomad holds.
        this.addLayer(new ItemInHandLayer<>(this, context.getItemInHandRenderer()));
    }

    @Override
    public ResourceLocation getTextureLocation(WhispersandNomadEntity entity) {
        // The entity's state never changes the texture.
        return texture;
    }
}
