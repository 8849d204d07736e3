/*
 * Draws an altar block entity using one model held in a static field, and picks one of two
 * textures from the static TerraquartzAltarBlockEntity.isUpgradeMode flag. On each call it derives
 * shard angles and an offset from a long read from the level. The motion is slower and narrower
 * when blockEntity.item.m_41619_() is true. It then draws the model and re-applies fixed part
 * values. When both block-entity checks at 58 pass, it draws the stored item at 0.35 scale.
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
    public static ResourceLocation TEXTURE = new ResourceLocation("humbledless_world","textures/entity/terraquartz_golden_altar.png");
    public static ResourceLocation TEXTURE_UPGRADE_MODE = new ResourceLocation("humbledless_world","textures/entity/terraquartz_altar.png");
    private final ItemRenderer itemRenderer;
    /**
     * Static, so every renderer instance shares one model and each constructor call replaces it;
     * part values set while drawing one altar are still there when the next altar is drawn.
     */
    private static TerraquartzAltarModel terraquartzAltar;

    public TerraquartzAltarRenderer(BlockEntityRendererProvider.Context pContext) {
        this.itemRenderer = pContext.m_234447_();
        TerraquartzAltarRenderer.terraquartzAltar = new TerraquartzAltarModel(pContext.m_173582_(TerraquartzAltarModel.LAYER_LOCATION));
    }

    @Override
    public void m_6922_(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight, int packedOverlay) {
        Level level = blockEntity.m_58904_();
        // The assert runs only when the JVM enables assertions; otherwise a null level reaches the
        // call at 34.
        assert level != null;
        long i = level.m_46467_();
        float itemEntityYRot;
        float rotation;
        if (blockEntity.item.m_41619_()) {
            // For i = 2000: 2000 % 1080 = 920, times 0.325 gives 299, plus one at 45 gives 300,
            // and f3 at 46 is 300 / 36, about 8.33.
            itemEntityYRot = i % 1080 * 0.325f;
            rotation = (float) Math.sin(i / 8f) * 0.05f;
        } else {
            itemEntityYRot = i % 360 * 0.5f;
            rotation = (float) (Math.sin(i / 8f));
            terraquartzAltar.shards.m_104227_(8, -10.5f - rotation, -8);
        }
        itemEntityYRot+=1;
        float f3 = itemEntityYRot / 36f;
        // f3 stays below 10 in both branches (at most 351.675 / 36 for the first branch, 180.5 /
        // 36 for the second), so the % 360 never changes it.
        terraquartzAltar.shards.m_171327_(0.0F, f3 % 360.0F, 0.0F);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-180));
        if (!TerraquartzAltarBlockEntity.isUpgradeMode)
            terraquartzAltar.m_7695_(poseStack, multiBufferSource.m_6299_(RenderType.m_110458_(TEXTURE)),
                    packedLight, packedOverlay, 1f, 1f, 1f, 1f);
        else
            terraquartzAltar.m_7695_(poseStack, multiBufferSource.m_6299_(RenderType.m_110458_(TEXTURE_UPGRADE_MODE)),
                    packedLight, packedOverlay, 1f, 0.75f, 0.75f, 1f);
        // These run again with fixed values, so the -rotation term passed for shards at 43 only
        // reaches the draw above.
        terraquartzAltar.top.m_104227_(8, -8, -8);
        terraquartzAltar.shards.m_104227_(8, -10.5f, -8);
        terraquartzAltar.base.m_104227_(16, 0, -16);
        if (blockEntity.m_58898_() && !blockEntity.m_7983_()) {
            poseStack.m_85836_();
            poseStack.m_85841_(0.35f, 0.35f, 0.35f);
            // rotation never exceeds 1 in magnitude, so % 90 leaves it unchanged.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation % 90));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-180));
            itemRenderer.m_269128_(blockEntity.item, ItemDisplayContext.FIXED, packedLight, OverlayTexture.f_118083_,
                    poseStack, multiBufferSource, blockEntity.m_58904_(), packedOverlay);
            poseStack.m_85849_();
        }
    }
}
