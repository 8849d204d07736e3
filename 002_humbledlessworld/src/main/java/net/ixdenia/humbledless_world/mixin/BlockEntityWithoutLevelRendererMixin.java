/*
 * Extends item rendering for the terraquartz altar. After vanilla renderByItem returns, a matching
 * stack is drawn with TerraquartzAltarModel, and its shards are turned by an angle taken from the
 * level's game time. The model lives in the added terraquartzAltar field, which is only built in
 * onResourceManagerReload from the shadowed model set, so a reload must have run before an altar
 * stack is rendered.
 */
package net.ixdenia.humbledless_world.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.ixdenia.humbledless_world.client.model.TerraquartzAltarModel;
import net.ixdenia.humbledless_world.client.renderer.TerraquartzAltarRenderer;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockEntityWithoutLevelRenderer.class)
public class BlockEntityWithoutLevelRendererMixin {
    @Unique
    public TerraquartzAltarModel terraquartzAltar;
    @Shadow
    private final EntityModelSet entityModelSet;


    /**
     * Assigns the shadowed final field; the context argument is unused.
     */
    public BlockEntityWithoutLevelRendererMixin(EntityModelSet entityModelSet, BlockEntityRendererProvider.Context context) {
        this.entityModelSet = entityModelSet;
    }

    /**
     * <p>Renders the Terraquartz altar item with its model and rotating shards</p>
     */
    @Inject(method = "renderByItem", at = @At(value = "RETURN"))
    public void renderByItemHumbledlessWorld(ItemStack itemStack, ItemDisplayContext itemDisplayContext, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay, CallbackInfo ci) {
        if (itemStack.is(HumbledlessWorldBlocks.TERRAQUARTZ_ALTAR.get().asItem())) {
            long gameTime = Minecraft.getInstance().level.getGameTime();
            // For example, game time 725 gives 725 % 360 = 5; times 0.5 is 2.5, plus 1 is 3.5, and
            // divided by 36 is about 0.097. The largest result is 180.5 / 36, about 5.01.
            float test = (float) (gameTime % 360L) * 0.5F;
            float modifiedFloat = (test += 1.0F) / 36.0F;
            // Push and pop bracket the scale, the offset and the 180-degree X flip so they do not
            // leak into the rest of the item render.
            poseStack.pushPose();
            poseStack.scale(1.1F, 1.1F, 1.1F);
            poseStack.translate(1.0, 1.2, 0.0);
            poseStack.mulPose(Axis.XP.rotationDegrees(-180.0F));
            // The foil buffer adds the glint layer when the stack has foil, and it draws with the
            // altar renderer's texture.
            VertexConsumer vertexConsumer2 = ItemRenderer.getFoilBufferDirect(multiBufferSource, RenderType.entityCutoutNoCull(TerraquartzAltarRenderer.TEXTURE), false, itemStack.hasFoil());
            this.terraquartzAltar.renderToBuffer(poseStack, vertexConsumer2, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
            // The rotation is set after drawing, so it shows on the next render of the item.
            this.terraquartzAltar.shards.setRotation(0.0F, modifiedFloat % 360.0F, 0.0F);
            poseStack.popPose();
        }
    }

    @Inject(method = "onResourceManagerReload", at = @At(value = "RETURN"))
    public void onResourceManagerReloadHumbledlessWorld(ResourceManager resourceManager, CallbackInfo ci) {
        this.terraquartzAltar = new TerraquartzAltarModel(this.entityModelSet.bakeLayer(TerraquartzAltarModel.LAYER_LOCATION));
    }
}
