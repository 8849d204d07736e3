/*
 * Draws the wandering portal entity at twice its model size and picks between two textures by the
 * entity's isNetherMode flag. Rotation setup interpolates the entity's own x and z body angles by
 * partialTick. It applies them after the yaw turn, around a point half a unit above the origin. No
 * held-item layer is added.
 */
package net.ixdenia.humbledless_world.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.ixdenia.humbledless_world.client.model.WanderingPortalModel;
import net.ixdenia.humbledless_world.entities.technical.WanderingPortalEntity;

public class WanderingPortalRenderer<T extends WanderingPortalEntity> extends MobRenderer<T, WanderingPortalModel<T>> {
private static final ResourceLocation texture = new ResourceLocation("humbledless_world:textures/entity/wandering_portal.png");
private static final ResourceLocation textureNether = new ResourceLocation("humbledless_world:textures/entity/wandering_portal_nether.png");

public WanderingPortalRenderer(EntityRendererProvider.Context context) {
super(context, new WanderingPortalModel<>(context.bakeLayer(WanderingPortalModel.LAYER_LOCATION)), 0.5f);
}

@Override
protected void setupRotations(T livingEntity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
// Mth.lerp gives xBodyRotO + partialTick * (xBodyRot - xBodyRotO). For example, with 10 and 20 and
// partialTick 0.25 the result is 12.5 degrees, which smooths the tilt between ticks.
float xBodyRotation = Mth.lerp(partialTick, livingEntity.xBodyRotO, livingEntity.xBodyRot);
float zBodyRotation = Mth.lerp(partialTick, livingEntity.zBodyRotO, livingEntity.zBodyRot);
poseStack.translate(0, 0.5f, 0);
poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - rotationYaw));
poseStack.mulPose(Axis.XP.rotationDegrees(xBodyRotation));
poseStack.mulPose(Axis.YP.rotationDegrees(zBodyRotation));
// The downward shift is 1.5 against the earlier 0.5 raise, so the model ends one unit below the
// origin along the rotated vertical axis.
poseStack.translate(0, -1.5f, 0);
}

@Override
protected void scale(WanderingPortalEntity entity, PoseStack stack, float ticks) {
// A fixed factor of 2 on all three axes, regardless of entity or ticks, so every portal draws at
// double size.
stack.scale(2, 2, 2);
}

@Override
public ResourceLocation getTextureLocation(WanderingPortalEntity pEntity) {
// True selects the nether texture and false the default one.
return pEntity.isNetherMode() ? textureNether : texture;
}
}
