/*
 * Renders the sky guardian with its own body rotations and a size-based scale. The x and z body
 * angles are interpolated between their previous and current fields for the partial tick. The
 * model is scaled to three quarters of guardianSize on every axis.
 */
package net.ixdenia.humbledless_world.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.ixdenia.humbledless_world.client.model.SkyGuardianModel;
import net.ixdenia.humbledless_world.entities.alive.SkyGuardianEntity;

public class SkyGuardianRenderer<T extends SkyGuardianEntity> extends MobRenderer<T, SkyGuardianModel<T>> {
    private static final ResourceLocation texture = new ResourceLocation("humbledless_world", "textures/entity/sky_guardian.png");

    public SkyGuardianRenderer(EntityRendererProvider.Context context) {
        super(context, new SkyGuardianModel<>(context.bakeLayer(SkyGuardianModel.LAYER_LOCATION)), 0.25f);
    }

    @Override
    protected void setupRotations(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw,
                                  float partialTick) {
        // super is not called, so LivingEntityRenderer's own rotations for this step are replaced
        // by the ones below.
        float xRot = Mth.lerp(partialTick, entity.xBodyRotO, entity.xBodyRot);
        float zRot = Mth.lerp(partialTick, entity.zBodyRotO, entity.zBodyRot);
        // The turns pivot 0.5 above the origin; the -1.5 move at 403 is made in the turned frame,
        // so it follows the body's tilt.
        poseStack.translate(0, 0.5f, 0);
        // At a yaw of 90 this turns the model by 180 - 90 = 90 degrees.
        poseStack.mulPose(Axis.YP.rotationDegrees(180 - rotationYaw));
        poseStack.mulPose(Axis.XP.rotationDegrees(xRot));
        // The interpolated zBodyRot value is applied as a turn about YP, after the X turn.
        poseStack.mulPose(Axis.YP.rotationDegrees(zRot));
        poseStack.translate(0, -1.5f, 0);
    }

    @Override
    protected void scale(SkyGuardianEntity entity, PoseStack poseStack, float partialTickTime) {
        // A guardianSize of 2 gives a scale of 1.5 on each axis.
        poseStack.scale(entity.guardianSize * 0.75f, entity.guardianSize * 0.75f, entity.guardianSize * 0.75f);
    }

    @Override
    public ResourceLocation getTextureLocation(SkyGuardianEntity entity) {
        return texture;
    }
}
