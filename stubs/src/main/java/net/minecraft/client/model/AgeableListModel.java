// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/** A model made of head parts and body parts, drawn smaller (head relatively bigger) when young. */
public abstract class AgeableListModel<E extends Entity> extends EntityModel<E> {
    private final boolean scaleHead;
    private final float babyYHeadOffset, babyZHeadOffset, babyHeadScale, babyBodyScale, bodyYOffset;

    protected AgeableListModel(Function<ResourceLocation, RenderType> renderType, boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset, float babyHeadScale, float babyBodyScale, float bodyYOffset) {
        super(renderType);
        this.scaleHead = scaleHead; this.babyYHeadOffset = babyYHeadOffset; this.babyZHeadOffset = babyZHeadOffset;
        this.babyHeadScale = babyHeadScale; this.babyBodyScale = babyBodyScale; this.bodyYOffset = bodyYOffset;
    }
    protected AgeableListModel(boolean scaleHead, float babyYHeadOffset, float babyZHeadOffset) {
        this(RenderType::entityCutoutNoCull, scaleHead, babyYHeadOffset, babyZHeadOffset, 2.0F, 2.0F, 24.0F);
    }
    protected AgeableListModel() { this(false, 5.0F, 2.0F); }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        if (young) {
            poseStack.pushPose();
            if (scaleHead) { float s = 1.5F / babyHeadScale; poseStack.scale(s, s, s); }
            poseStack.translate(0.0F, babyYHeadOffset / 16.0F, babyZHeadOffset / 16.0F);
            headParts().forEach(p -> p.render(poseStack, consumer, light, overlay, r, g, b, a));
            poseStack.popPose();
            poseStack.pushPose();
            float s = 1.0F / babyBodyScale;
            poseStack.scale(s, s, s);
            poseStack.translate(0.0F, bodyYOffset / 16.0F, 0.0F);
            bodyParts().forEach(p -> p.render(poseStack, consumer, light, overlay, r, g, b, a));
            poseStack.popPose();
        } else {
            headParts().forEach(p -> p.render(poseStack, consumer, light, overlay, r, g, b, a));
            bodyParts().forEach(p -> p.render(poseStack, consumer, light, overlay, r, g, b, a));
        }
    }

    protected abstract Iterable<ModelPart> headParts();
    protected abstract Iterable<ModelPart> bodyParts();
}
