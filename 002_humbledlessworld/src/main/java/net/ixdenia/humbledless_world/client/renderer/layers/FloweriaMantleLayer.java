/*
 * Renders a mantle on any living entity whose chest slot holds the Floweria mantle item. When that
 * check passes, the layer offsets the pose and lines its own model up with the wearer through the
 * ModelFollowingRenderer helpers. It then copies the parent model's properties, animates the
 * model, and draws it through the armor cutout buffer, adding enchantment glint when the stack has
 * foil. The pose changes are pushed and popped around the draw, so later layers see the parent's
 * pose unchanged.
 */
package net.ixdenia.humbledless_world.client.renderer.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.ixdenia.humbledless_world.client.model.FloweriaMantleModel;
import net.ixdenia.humbledless_world.client.renderer.technical.ModelFollowingRenderer;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

public class FloweriaMantleLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation MANTLE_LOCATION = new ResourceLocation("humbledless_world:textures/entity/floweria_armor.png");
    private final FloweriaMantleModel<T> mantleModel;

    public FloweriaMantleLayer(RenderLayerParent<T, M> renderLayerParent, EntityModelSet modelSet) {
        super(renderLayerParent);
        this.mantleModel = new FloweriaMantleModel<>(modelSet.bakeLayer(FloweriaMantleModel.LAYER_LOCATION));
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T living, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack itemStack = living.getItemBySlot(EquipmentSlot.CHEST);
        if (this.shouldRender(itemStack, living)) {
            ResourceLocation resourceLocation = this.getElytraTexture(itemStack, living);
            poseStack.pushPose();
            // Nudges the mantle by -0.02 on y and 0.0765 on z relative to the parent pose; popPose
            // below undoes this.
            poseStack.translate(0.0f, -0.02f, 0.0765f);
            // Runs before copyPropertiesTo and setupAnim, so the animation works on the model
            // after these helpers have set its parts.
            ModelFollowingRenderer.followBodyRotations(living, this.mantleModel);
            ModelFollowingRenderer.followHeadRotations(living, this.mantleModel.Head);
            this.getParentModel().copyPropertiesTo(this.mantleModel);
            this.mantleModel.setupAnim(living, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The last argument turns on the glint only when the worn stack has foil.
            VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(bufferSource, RenderType.armorCutoutNoCull(resourceLocation), false, itemStack.hasFoil());
            this.mantleModel.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 1.0f, 1.0f, 1.0f, 1.0f);
            poseStack.popPose();
        }
    }

    /**
     * Only the chest item decides, so any living entity wearing it qualifies, not just players.
     */
    public boolean shouldRender(ItemStack itemStack, T livingEntity) {
        return itemStack.getItem() == HumbledlessWorldItems.FLOWERIA_MANTLE.get();
    }

    /**
     * Returns the same texture whatever the stack or wearer.
     */
    public ResourceLocation getElytraTexture(ItemStack itemStack, T livingEntity) {
        return MANTLE_LOCATION;
    }
}
