/*
 * Renders a tinted colour layer over the Zenterearia brutie whenever the entity has a colour
 * palette. The extra model mirrors the parent model's properties, preparation and animation. It is
 * then drawn with a fixed texture whose colour comes from the palette entries as vertex tint.
 */
package net.ixdenia.humbledless_world.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.ZentereariaBrutieModel;
import net.ixdenia.humbledless_world.entities.alive.ZentereariaBrutieEntity;

public class ZentereariaBrutieColorLayer extends RenderLayer<ZentereariaBrutieEntity, ZentereariaBrutieModel<ZentereariaBrutieEntity>> {
    private static final ResourceLocation color_layer_location = new ResourceLocation("humbledless_world:textures/entity/zenterearia_brutie_color_layer.png");
    private final ZentereariaBrutieModel<ZentereariaBrutieEntity> model;

    public ZentereariaBrutieColorLayer(RenderLayerParent<ZentereariaBrutieEntity, ZentereariaBrutieModel<ZentereariaBrutieEntity>> renderer, EntityModelSet entityModelSet) {
        super(renderer);
        // Baked once from the same layer location as the body model, so the colour pass shares its
        // shape.
        this.model = new ZentereariaBrutieModel<>(entityModelSet.bakeLayer(ZentereariaBrutieModel.LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, ZentereariaBrutieEntity coraloomSerpent, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // A null palette skips the layer entirely; a non-null palette must hold at least three
        // entries, since indices 0 to 2 are read below.
        if (coraloomSerpent.getColorPalette() != null) {
            this.getParentModel().copyPropertiesTo(this.model);
            this.model.prepareMobModel(coraloomSerpent, limbSwing, limbSwingAmount, partialTick);
            this.model.setupAnim(coraloomSerpent, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexConsumer = multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(color_layer_location));
            // Red comes from entry 0, green from entry 2 and blue from entry 1, with alpha fixed
            // at 1. For example, a palette of 1, 0.5, 0.2 draws with red 1, green 0.2 and blue
            // 0.5.
            this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, coraloomSerpent.getColorPalette().get(0), coraloomSerpent.getColorPalette().get(2), coraloomSerpent.getColorPalette().get(1), 1.0F);
        }
    }
}
