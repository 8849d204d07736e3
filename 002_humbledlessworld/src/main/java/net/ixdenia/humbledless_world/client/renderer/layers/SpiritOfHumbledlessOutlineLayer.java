/*
 * Draws an extra outline model over the Spirit of Humbledless, with the texture supplied by the
 * entity itself rather than fixed in the layer. The outline appears only while the entity's update
 * value is positive, an outline texture is set and its health is above 25. When it does appear, it
 * mirrors the parent model's properties, preparation and animation and renders translucently.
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
import net.ixdenia.humbledless_world.client.model.SpiritOfHumbledlessModel;
import net.ixdenia.humbledless_world.entities.alive.SpiritOfHumbledlessEntity;

public class SpiritOfHumbledlessOutlineLayer extends RenderLayer<SpiritOfHumbledlessEntity, SpiritOfHumbledlessModel<SpiritOfHumbledlessEntity>> {
    private final SpiritOfHumbledlessModel<SpiritOfHumbledlessEntity> model;

    public SpiritOfHumbledlessOutlineLayer(RenderLayerParent<SpiritOfHumbledlessEntity, SpiritOfHumbledlessModel<SpiritOfHumbledlessEntity>> renderLayerParent, EntityModelSet modelPart) {
        super(renderLayerParent);
        this.model = new SpiritOfHumbledlessModel<>(modelPart.bakeLayer(SpiritOfHumbledlessModel.OUTLINE_LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, SpiritOfHumbledlessEntity spiritOfHumbledless, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Stays null when the entity has no outline texture, which the check below treats as
        // nothing to draw.
        ResourceLocation location = null;
        if (spiritOfHumbledless.getOutlineTexture() != null) location = spiritOfHumbledless.getOutlineTexture();
        // Health must be strictly above 25, so at exactly 25 the outline is hidden; the null check
        // also keeps a null location from reaching the render type.
        if (spiritOfHumbledless.getUpdate() > 0 && location != null && spiritOfHumbledless.getHealth() > 25){
            this.getParentModel().copyPropertiesTo(this.model);
            this.model.prepareMobModel(spiritOfHumbledless, limbSwing, limbSwingAmount, partialTick);
            this.model.setupAnim(spiritOfHumbledless, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // A translucent type lets the outline texture's alpha blend over the body beneath.
            VertexConsumer vertexConsumer = buffer.getBuffer(RenderType.entityTranslucent(location));
            this.model.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 1f, 1f, 1f, 1.0F);
        }
    }
}
