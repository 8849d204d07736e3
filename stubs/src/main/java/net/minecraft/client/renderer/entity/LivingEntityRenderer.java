// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

/** Poses the model from the entity, hands it the buffer of its render type, then runs the layers in order. */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }

    @Override
    public M getModel() { return model; }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        poseStack.pushPose();
        model.attackTime = entity.swinging ? Math.min(1.0F, (entity.swingTime + partialTick) / 6.0F) : 0.0F;
        model.riding = entity.isPassenger();
        model.young = entity.isBaby();
        float bodyRot = rotLerp(partialTick, entity.yBodyRotO, entity.yBodyRot);
        float headRot = rotLerp(partialTick, entity.yHeadRotO, entity.yHeadRot);
        float pitch = entity.xRotO + partialTick * (entity.getXRot() - entity.xRotO);
        float ageInTicks = entity.tickCount + partialTick;
        setupRotations(entity, poseStack, ageInTicks, bodyRot, partialTick);
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        scale(entity, poseStack, partialTick);
        poseStack.translate(0.0F, -1.501F, 0.0F);
        // The game's renderer triples limb swing for babies and caps limb speed at 1; both pass
        // through unchanged here.
        float limbSwingAmount = entity.walkAnimation.speed(partialTick);
        float limbSwing = entity.walkAnimation.position(partialTick);
        model.prepareMobModel(entity, limbSwing, limbSwingAmount, partialTick);
        model.setupAnim(entity, limbSwing, limbSwingAmount, ageInTicks, headRot - bodyRot, pitch);
        RenderType type = getRenderType(entity, !entity.isInvisible(), false, false);
        if (type != null)
            model.renderToBuffer(poseStack, buffer.getBuffer(type), packedLight, getOverlayCoords(entity, getWhiteOverlayProgress(entity, partialTick)), 1.0F, 1.0F, 1.0F, 1.0F);
        if (!entity.isSpectator())
            for (RenderLayer<T, M> layer : layers) layer.render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, partialTick, ageInTicks, headRot - bodyRot, pitch);
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Translucent and glowing are ignored here, so a hidden body always gives null; the game picks
     * a translucent or outline type for them.
     */
    protected RenderType getRenderType(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        return bodyVisible ? model.renderType(getTextureLocation(entity)) : null;
    }

    public static int getOverlayCoords(LivingEntity entity, float whiteOverlay) {
        return OverlayTexture.pack(OverlayTexture.u(whiteOverlay), OverlayTexture.v(entity.hurtTime > 0 || entity.deathTime > 0));
    }

    /** Turns the body to its yaw and, while dying, tips it over by up to getFlipDegrees. */
    protected void setupRotations(T entity, PoseStack poseStack, float ageInTicks, float rotationYaw, float partialTick) {
        // Only yaw and the death tilt are applied; the game also shakes frozen entities and turns
        // sleeping, spin-attacking and upside-down ones.
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - rotationYaw));
        if (entity.deathTime > 0) {
            float f = (float) Math.sqrt((entity.deathTime + partialTick - 1.0F) / 20.0F * 1.6F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(Math.min(f, 1.0F) * getFlipDegrees(entity)));
        }
    }

    protected float getFlipDegrees(T entity) { return 90.0F; }
    protected float getWhiteOverlayProgress(T entity, float partialTick) { return 0.0F; }
    protected void scale(T entity, PoseStack poseStack, float partialTick) {}

    private static float rotLerp(float t, float from, float to) {
        float d = to - from;
        while (d < -180.0F) d += 360.0F;
        while (d >= 180.0F) d -= 360.0F;
        return from + t * d;
    }
}
