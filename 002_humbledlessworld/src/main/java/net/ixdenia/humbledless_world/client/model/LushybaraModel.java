/*
 * Builds a four-legged creature model with flower decorations and plays swim, idle and walk
 * keyframe animations taken from the entity. `createBodyLayer` defines the part tree on a 64x64
 * texture. The constructor picks out six top-level parts by the same names, which must stay in
 * step with that definition. Per frame, `setupAnim` resets poses and stacks the active animation
 * states. `renderToBuffer` draws the six top-level parts together with everything nested under
 * them.
 */
package net.ixdenia.humbledless_world.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.entities.alive.LushybaraEntity;
import net.ixdenia.humbledless_world.entities.animations.LushybaraAnimations;

/**
 * Bounding `T` by `LushybaraEntity` gives `setupAnim` direct access to that entity's
 * animation-state fields.
 */
public class LushybaraModel<T extends LushybaraEntity> extends HierarchicalModel<T> {
    /**
     * Layer key built from namespace `humbledless_world`, path `lushybara_model` and layer name
     * `main`; it has to be the same key used when the layer is registered and baked.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "lushybara_model"), "main");
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;
    /**
     * Held so `root()` can return the full tree for resetting and animating.
     */
    private final ModelPart root;

    /**
     * Each `getChild` call fails if `createBodyLayer` no longer defines that top-level name.
     */
    public LushybaraModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        this.leg0 = root.getChild("leg0");
        this.leg1 = root.getChild("leg1");
        this.leg2 = root.getChild("leg2");
        this.leg3 = root.getChild("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // The two small boxes are inflated by 0.001 on every side, so they are 3.002 x 2.002 x
        // 4.002. They sit either side of the head top, and the second uses the mirrored texture.
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(30, 30).addBox(-3.5F, -6.0F, -10.0F, 7.0F, 8.0F, 10.0F, new CubeDeformation(0.0F))
                .texOffs(40, 32).addBox(1.5F, -7.0F, -4.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.001F))
                .texOffs(40, 32).mirror().addBox(-4.5F, -7.0F, -4.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.001F)).mirror(false)
                , PartPose.offset(0.0F, 12.0F, -6.0F));
        // The body pivot is turned pi/2 rad about x, so inside its children the local y axis runs
        // along the model's length. Box sizes such as 10x16x9 below should be read in that rotated
        // frame.
        PartDefinition bone = partdefinition.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 11.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

        // The two zero-height plates share the same pivot and small x tilt but are yawed to
        // opposite sides (-0.4363 and +0.4363 rad), forming a left/right pair.
        bone.addOrReplaceChild("body_r1", CubeListBuilder.create().texOffs(29, 19).addBox(-10.0F, -3.5F, 3.0F, 12.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.0F, -3.0F, -0.1309F, -0.4363F, 0.0F));

        bone.addOrReplaceChild("body_r2", CubeListBuilder.create().texOffs(29, 19).mirror().addBox(-2.0F, 3.5F, 3.0F, 12.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(0.0F, -1.0F, -3.0F, -0.1309F, 0.4363F, 0.0F));

        // This box has the same 10x16x9 shape as `body_r4`, but it is grown by 0.49 per side and
        // tilted -0.1309 rad instead of -0.0873. It is drawn from texture region (0, 0) rather
        // than (0, 39), so the two boxes overlap as an outer and inner shell.
        bone.addOrReplaceChild("body_r3", CubeListBuilder.create().texOffs(0, 0).addBox(-5.0F, -7.5F, -5.0F, 10.0F, 16.0F, 9.0F, new CubeDeformation(0.49F)), PartPose.offsetAndRotation(0.0F, -1.0F, -3.0F, -0.1309F, 0.0F, 0.0F));

        bone.addOrReplaceChild("body_r4", CubeListBuilder.create().texOffs(0, 39).addBox(-5.0F, -7.5F, -5.0F, 10.0F, 16.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -1.0F, -3.0F, -0.0873F, 0.0F, 0.0F));

        // Petals are children of `flower`, so moving or rotating `flower` carries all four petals
        // and the nested `flower2` with it.
        PartDefinition flower = bone.addOrReplaceChild("flower", CubeListBuilder.create().texOffs(43, 0).addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0F, -3.0F, 1.0F, -0.1745F, 0.0F, 0.0F));

        flower.addOrReplaceChild("body_r5", CubeListBuilder.create().texOffs(49, 0).addBox(0.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.3927F, -0.3927F, -0.3927F));

        flower.addOrReplaceChild("body_r6", CubeListBuilder.create().texOffs(49, 5).addBox(-5.0F, 0.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.3927F, 0.3927F, -0.3927F));

        flower.addOrReplaceChild("body_r7", CubeListBuilder.create().texOffs(49, 0).addBox(-5.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.3927F, 0.3927F, -0.3927F));

        flower.addOrReplaceChild("body_r8", CubeListBuilder.create().texOffs(49, 10).addBox(0.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.3927F, -0.3927F, 1.309F));

        // `flower2` is nested under `flower`, so its pose stacks on top of `flower`'s. Its petals
        // use pivot (-7, 9, 2) to sit at its offset centre box.
        PartDefinition flower2 = flower.addOrReplaceChild("flower2", CubeListBuilder.create().texOffs(43, 0).addBox(-8.0F, 8.0F, 2.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.5F, -3.5F, 4.0F, -0.1745F, -0.5236F, -0.2618F));

        flower2.addOrReplaceChild("body_r9", CubeListBuilder.create().texOffs(49, 0).addBox(0.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, 9.0F, 2.0F, -0.3927F, -0.3927F, -0.3927F));

        flower2.addOrReplaceChild("body_r10", CubeListBuilder.create().texOffs(49, 5).addBox(-5.0F, 0.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, 9.0F, 2.0F, 0.3927F, 0.3927F, -0.3927F));

        flower2.addOrReplaceChild("body_r11", CubeListBuilder.create().texOffs(49, 0).addBox(-5.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, 9.0F, 2.0F, -0.3927F, 0.3927F, -0.3927F));

        flower2.addOrReplaceChild("body_r12", CubeListBuilder.create().texOffs(49, 10).addBox(0.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, 9.0F, 2.0F, -0.3927F, -0.3927F, 1.309F));

        // Each leg is 6 tall from a pivot at y 18, reaching y 24. Legs with `+x` pivots use the
        // mirrored texture, and their box x-ranges are swapped so each pair stays symmetric.
        partdefinition.addOrReplaceChild("leg0", CubeListBuilder.create().texOffs(48, 54).addBox(-2.5F, 0.0F, -1.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.0F, 18.0F, 7.0F));

        partdefinition.addOrReplaceChild("leg1", CubeListBuilder.create().texOffs(48, 54).mirror().addBox(-1.5F, 0.0F, -1.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(3.0F, 18.0F, 7.0F));

        partdefinition.addOrReplaceChild("leg2", CubeListBuilder.create().texOffs(48, 54).addBox(-1.5F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.0F, 18.0F, -5.0F));

        partdefinition.addOrReplaceChild("leg3", CubeListBuilder.create().texOffs(48, 54).mirror().addBox(-2.5F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(3.0F, 18.0F, -5.0F));

        // Texture size 64x64; each `texOffs` above is a coordinate within it.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * The reset comes first because `animate` adds to the existing pose. Walk speed example:
     * squared movement 0.005 gives 0.005 * 200 = 1.0; anything at or above 0.04 is held at 8.
     */
    @Override
    public void setupAnim(T lushybaraEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // walk animation speed, scaled from squared movement and capped
        var walkSpeed = Math.min((float) lushybaraEntity.getDeltaMovement().lengthSqr() * 200.0f, 8.0f);
        // Only started states contribute. Swim, idle and walk are applied in that order, and their
        // effects add together when more than one is running.
        this.animate(lushybaraEntity.swimAnimationState, LushybaraAnimations.SWIM, ageInTicks);
        this.animate(lushybaraEntity.idleAnimationState, LushybaraAnimations.IDLE, ageInTicks);
        this.animate(lushybaraEntity.walkAnimationState, LushybaraAnimations.WALK, ageInTicks, walkSpeed);
    }

    /**
     * The top-level parts are drawn individually rather than through `root`, so a new top-level
     * part needs its own call here to appear.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        head.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        body.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leg0.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leg1.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leg2.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leg3.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * The pose reset and the keyframe animations operate on the tree returned here.
     */
    @Override
    public ModelPart root() {
        return root;
    }
}
