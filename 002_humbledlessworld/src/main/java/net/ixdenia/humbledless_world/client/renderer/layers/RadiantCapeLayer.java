package net.ixdenia.humbledless_world.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.ixdenia.humbledless_world.client.model.RadiantElytraModel;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

/**
 * Draws the cloak of the radiant elytra, with its own texture, while the elytra is worn. The
 * elytra model's setupAnim swings the cloak with the wearer's stride and lifts it in flight.
 */
public class RadiantCapeLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation CAPE_LOCATION = new ResourceLocation("humbledless_world:textures/entity/radiant_cape.png");
    /**
     * A separate instance from the one in RadiantElytraLayer, so the cloak hidden there stays
     * visible here.
     */
    private final RadiantElytraModel<T> capeModel;

    public RadiantCapeLayer(RenderLayerParent<T, M> renderLayerParent, EntityModelSet modelSet) {
        super(renderLayerParent);
        this.capeModel = new RadiantElytraModel<>(modelSet.bakeLayer(RadiantElytraModel.LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T living, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the item is compared, so count, damage and tags do not matter. Any other chest
        // item, or an empty slot, draws nothing.
        if (living.getItemBySlot(EquipmentSlot.CHEST).getItem() == HumbledlessWorldItems.RADIANT_ELYTRA.get()) {
            // Copied before setupAnim, so attack swing, riding and young match the parent model
            // when the cloak is posed.
            this.getParentModel().copyPropertiesTo(this.capeModel);
            this.capeModel.setupAnim(living, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The cloak is a child of the chestplate, so the chestplate's pose is applied first
            // and popped afterwards.
            poseStack.pushPose();
            this.capeModel.chestplate.translateAndRotate(poseStack);
            // No culling, so both faces of the cloak show when it swings.
            VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.entityCutoutNoCull(CAPE_LOCATION));
            this.capeModel.renderCloak(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY);
            poseStack.popPose();
        }
    }
}
