/*
 * Draws the altar block entity: a model whose shard part spins and bobs with the level's game
 * time, plus the held item floating above it when the altar is not empty. Part positions are set
 * before the model is drawn and reset to their rest values after it. The texture and colour tint
 * switch on the entity's upgrade mode flag.
 */
package net.ixdenia.humbledless_world.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.level.Level;
import net.ixdenia.humbledless_world.blocks.blockentities.TerraquartzAltarBlockEntity;
import net.ixdenia.humbledless_world.client.model.TerraquartzAltarModel;

public class TerraquartzAltarRenderer<T extends TerraquartzAltarBlockEntity> implements BlockEntityRenderer<T> {
    public static ResourceLocation TEXTURE = new ResourceLocation("humbledless_world", "textures/entity/terraquartz_golden_altar.png");
    public static ResourceLocation TEXTURE_UPGRADE_MODE = new ResourceLocation("humbledless_world", "textures/entity/terraquartz_altar.png");

    private final ItemRenderer itemRenderer;
    /**
     * Static, so each new renderer replaces the one model that all instances share.
     */
    private static TerraquartzAltarModel terraquartzAltar;

    public TerraquartzAltarRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
        terraquartzAltar = new TerraquartzAltarModel(context.bakeLayer(TerraquartzAltarModel.LAYER_LOCATION));
    }

    @Override
    public void render(T entity, float partialTick, PoseStack poseStack,
                       MultiBufferSource multiBufferSource, int pPackedLight, int pPackedOverlay) {
        float test;
        float height;
        Level world = entity.getLevel();
        // Assumes the block entity is already placed in a level, since getGameTime below is called
        // on it.
        assert world != null;
        long l = world.getGameTime();
        // Empty altar: slow spin with a small bob; filled altar: faster spin and the shards float higher
        if (entity.item.isEmpty()) {
            // Empty altar: at game time 1000, test = 1000 × 0.325 = 325; after the +1 and the
            // division by 36 the shard rotation is about 9.06.
            test = (float) (l % 1080) * 0.325F;
            height = (float) Math.sin(l / 8.0F) * 0.05F;
        } else {
            // The full altar wraps every 360 ticks to a value from 0 to 179.5, and it moves the
            // shards by up to one unit of sine bob.
            test = (float) ((l % 360) * 0.5F);
            height = (float) Math.sin(l / 8.0F);
            // Raises the shards only for this frame's model draw; the setPos calls after the draw
            // put them back.
            terraquartzAltar.shards.setPos(8, -10.5F - height, -8);
        }
        test = test + 1;
        // Dividing by 36 slows the spin, so the full altar's largest value is 180.5 / 36, about
        // 5.01.
        final float tick = test / 36;

        terraquartzAltar.shards.setRotation(0, tick % 360, 0);

        // Flips the model upside down about X; there is no push here, so the flip stays on the
        // stack for the item drawn below.
        poseStack.mulPose(Axis.XP.rotationDegrees(-180));
        if (!entity.isUpgradeMode) {
            terraquartzAltar.renderToBuffer(poseStack, multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(TEXTURE)),
                    pPackedLight, pPackedOverlay, 1, 1, 1, 1);
        } else {
            // Upgrade mode uses the second texture and lowers green and blue to 0.75.
            terraquartzAltar.renderToBuffer(poseStack, multiBufferSource.getBuffer(RenderType.entityCutoutNoCull(TEXTURE_UPGRADE_MODE)),
                    pPackedLight, pPackedOverlay, 1, 0.75F, 0.75F, 1);
        }

        // Returns the parts to their rest positions after drawing, so the next frame's bob starts
        // from a known place.
        terraquartzAltar.top.setPos(8F, -8, -8F);
        terraquartzAltar.shards.setPos(8F, -10.5F, -8F);
        terraquartzAltar.base.setPos(16F, 0, -16F);
        // hasLevel is checked here as well, because renderStatic is given entity.getLevel().
        if (entity.hasLevel() && !entity.isEmpty()) {
            poseStack.pushPose();
            poseStack.scale(0.35F, 0.35F, 0.35F);
            // height lies between -1 and 1 here, so this only tilts the item by at most one
            // degree.
            poseStack.mulPose(Axis.YP.rotationDegrees(height % 90));
            // This second X flip undoes the earlier model flip, so the item is drawn upright.
            poseStack.mulPose(Axis.XP.rotationDegrees(-180));
            this.itemRenderer.renderStatic(entity.item, ItemDisplayContext.FIXED,
                    pPackedLight, OverlayTexture.NO_OVERLAY, poseStack, multiBufferSource, entity.getLevel(), pPackedOverlay
            );
            poseStack.popPose();
        }
    }
}
