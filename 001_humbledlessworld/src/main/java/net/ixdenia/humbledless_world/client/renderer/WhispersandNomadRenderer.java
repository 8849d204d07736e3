/*
 * Draws the Whispersand Nomad mob and tilts it by body angles the entity tracks itself. The
 * rotation override combines the previous (xBodyRotO, zBodyRotO) and current (xBodyRot, zBodyRot)
 * values with partialTick. It applies them after the yaw turn, around a pivot half a unit above
 * the entity origin. An ItemInHandLayer is added, and one fixed texture is returned for every
 * nomad.
 */
package net.ixdenia.humbledless_world.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.ixdenia.humbledless_world.client.model.WhispersandNomadModel;
import net.ixdenia.humbledless_world.entities.WhispersandNomadEntity;

public class WhispersandNomadRenderer<T extends WhispersandNomadEntity> extends MobRenderer<T, WhispersandNomadModel<T>> {
private static final ResourceLocation texture = new ResourceLocation("humbledless_world:textures/entity/whispersand_nomad.png");

public WhispersandNomadRenderer(EntityRendererProvider.Context context) {
super(context, new WhispersandNomadModel<>(context.m_174023_(WhispersandNomadModel.LAYER_LOCATION)), 0.5f);
this.m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
}

@Override
protected void m_7523_(T livingEntity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
float xBodyRotation = Mth.m_14179_(partialTick, livingEntity.xBodyRotO, livingEntity.xBodyRot);
float zBodyRotation = Mth.m_14179_(partialTick, livingEntity.zBodyRotO, livingEntity.zBodyRot);
// Raising by 0.5 before rotating and lowering by the same 0.5 afterwards makes every turn pivot
// half a unit up rather than at the feet.
poseStack.m_252880_(0, 0.5f, 0);
// The 180 minus yaw turn comes first, so the two tilts that follow act in the entity's own facing
// frame.
poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - rotationYaw));
poseStack.m_252781_(Axis.f_252529_.m_252977_(xBodyRotation));
poseStack.m_252781_(Axis.f_252436_.m_252977_(zBodyRotation));
// Undoes the earlier 0.5 raise, so the only net change to the pose is rotation about the raised
// pivot.
poseStack.m_252880_(0, -0.5f, 0);
}

@Override
public ResourceLocation m_5478_(WhispersandNomadEntity pEntity) {
// The entity argument is not consulted.
return texture;
}
}
