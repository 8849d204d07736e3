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
import net.ixdenia.humbledless_world.client.model.RadiantElytraModel;
import net.ixdenia.humbledless_world.client.renderer.technical.ModelFollowingRenderer;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldItems;

/**
 * Draws the radiant elytra (armour and wings) on any living entity that wears it in the chest
 * slot. Its cloak is left to RadiantCapeLayer.
 */
public class RadiantElytraLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation ELYTRA_LOCATION = new ResourceLocation("humbledless_world:textures/entity/radiant_elytra.png");
    /**
     * Cloak hidden in the constructor, so this instance draws only the armour and wings.
     */
    private final RadiantElytraModel<T> elytraModel;

    public RadiantElytraLayer(RenderLayerParent<T, M> renderLayerParent, EntityModelSet modelSet) {
        super(renderLayerParent);
        this.elytraModel = new RadiantElytraModel<>(modelSet.bakeLayer(RadiantElytraModel.LAYER_LOCATION));
        // The cloak hangs from the chestplate, so it would be drawn with it; the cape layer draws
        // it instead.
        this.elytraModel.chestplate.getChild("cloak").visible = false;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T living, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack itemStack = living.getItemBySlot(EquipmentSlot.CHEST);
        if (this.shouldRender(itemStack, living)) {
            // Rotations are set from the helpers first, then parent properties are copied, then
            // setupAnim runs, so setupAnim has the last word on any part pose more than one step
            // sets.
            ModelFollowingRenderer.followBodyRotations(living, this.elytraModel);
            ModelFollowingRenderer.followHeadRotations(living, this.elytraModel.head);
            this.getParentModel().copyPropertiesTo(this.elytraModel);
            this.elytraModel.setupAnim(living, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // The enchantment glint is added only when the chest stack has foil.
            VertexConsumer vertexConsumer = ItemRenderer.getArmorFoilBuffer(bufferSource, RenderType.armorCutoutNoCull(ELYTRA_LOCATION), false, itemStack.hasFoil());
            // Drawn at full colour and alpha with no hurt or white overlay.
            this.elytraModel.renderToBuffer(poseStack, vertexConsumer, packedLight, OverlayTexture.NO_OVERLAY, 1.0f, 1.0f, 1.0f, 1.0f);
        }
    }

    /**
     * Only the item type is compared; livingEntity does not affect the result.
     */
    public boolean shouldRender(ItemStack itemStack, T livingEntity) {
        return itemStack.getItem() == HumbledlessWorldItems.RADIANT_ELYTRA.get();
    }
}
