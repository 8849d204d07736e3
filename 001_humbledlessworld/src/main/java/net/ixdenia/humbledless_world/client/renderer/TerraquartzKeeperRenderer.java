/*
 * Draws the Terraquartz Keeper mob with a model built from what context.m_174023_ returns for
 * TerraquartzKeeperModel.LAYER_LOCATION, adds an ItemInHandLayer on top, and hands back one fixed
 * texture for every entity.
 */
package net.ixdenia.humbledless_world.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.TerraquartzKeeperModel;
import net.ixdenia.humbledless_world.entities.TerraquartzKeeperEntity;

public class TerraquartzKeeperRenderer<T extends TerraquartzKeeperEntity> extends MobRenderer<T, TerraquartzKeeperModel<T>> {
/**
 * Created once and shared by every renderer instance and every keeper drawn.
 */
private static final ResourceLocation texture = new ResourceLocation("humbledless_world:textures/entity/terraquartz_keeper.png");

public TerraquartzKeeperRenderer(EntityRendererProvider.Context context) {
// The 0.5F is MobRenderer's shadow radius argument.
super(context, new TerraquartzKeeperModel<>(context.m_174023_(TerraquartzKeeperModel.LAYER_LOCATION)), 0.5F);
this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
}

@Override
public ResourceLocation m_5478_(TerraquartzKeeperEntity pEntity) {
// pEntity is ignored, so each keeper gets the same texture.
return texture;
}
}
