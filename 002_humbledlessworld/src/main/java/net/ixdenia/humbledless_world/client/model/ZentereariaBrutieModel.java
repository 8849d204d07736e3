package net.ixdenia.humbledless_world.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.ixdenia.humbledless_world.entities.alive.ZentereariaBrutieEntity;

/**
 * A small snouted brutie with two leaf wings on its back that beat while it is off the ground. It
 * holds the bartered ingot in its hand, so it is an ArmedModel for the item-in-hand layer. The
 * colour layer bakes the same mesh and tints it.
 */
public class ZentereariaBrutieModel<T extends ZentereariaBrutieEntity> extends HierarchicalModel<T> implements ArmedModel {
    /**
     * This key ties the baked mesh to createBodyLayer. The colour layer bakes from the same mesh,
     * so both must use one key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "zenterearia_brutie_model"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart right_wing;
    private final ModelPart left_wing;
    private final ModelPart right_arm;
    private final ModelPart left_arm;
    private final ModelPart right_leg;
    private final ModelPart left_leg;

    public ZentereariaBrutieModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        // The wings are children of body, so they follow any body rotation. Each name must match
        // one in createBodyLayer, or getChild throws.
        this.right_wing = this.body.getChild("right_wing");
        this.left_wing = this.body.getChild("left_wing");
        this.right_arm = root.getChild("right_arm");
        this.left_arm = root.getChild("left_arm");
        this.right_leg = root.getChild("right_leg");
        this.left_leg = root.getChild("left_leg");
    }

    /**
     * The legs are pivoted at y 18 and reach the ground at y 24. The texture is 64x64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The head pivots at y 8 and rises 7 units to y 1. The 4x3x2 snout sits in front of the
        // face, from z -6 to -4.
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -7.0F, -4.0F, 8.0F, 7.0F, 8.0F)
                .texOffs(32, 0).addBox(-2.0F, -4.0F, -6.0F, 4.0F, 3.0F, 2.0F), PartPose.offset(0.0F, 8.0F, 0.0F));
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 15).addBox(-4.0F, 0.0F, -2.5F, 8.0F, 10.0F, 5.0F), PartPose.offset(0.0F, 8.0F, 0.0F));
        // The wings are flat planes with zero depth, pivoted on the back face of the body (z 2.5
        // is half its depth). Each is turned 0.3491 rad outward. The left wing mirrors the same
        // texture.
        body.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(26, 15).addBox(-8.0F, -1.0F, 0.0F, 8.0F, 8.0F, 0.0F), PartPose.offsetAndRotation(-1.0F, 1.0F, 2.5F, 0.0F, 0.3491F, 0.0F));
        body.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(26, 15).mirror().addBox(0.0F, -1.0F, 0.0F, 8.0F, 8.0F, 0.0F).mirror(false), PartPose.offsetAndRotation(1.0F, 1.0F, 2.5F, 0.0F, -0.3491F, 0.0F));
        // The arm pivots at y 9 and its box runs from -1 to 8, so it ends 8 units below the pivot.
        // translateToHand relies on that length.
        partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 30).addBox(-3.0F, -1.0F, -1.5F, 3.0F, 9.0F, 3.0F), PartPose.offset(-4.0F, 9.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(0, 30).mirror().addBox(0.0F, -1.0F, -1.5F, 3.0F, 9.0F, 3.0F).mirror(false), PartPose.offset(4.0F, 9.0F, 0.0F));
        partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(12, 30).addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F), PartPose.offset(-2.0F, 18.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(12, 30).mirror().addBox(-1.5F, 0.0F, -1.5F, 3.0F, 6.0F, 3.0F).mirror(false), PartPose.offset(2.0F, 18.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Later steps overwrite earlier ones. The denying shake replaces the head yaw taken from
     * netHeadYaw, and the death pose goes on the root last.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part starts each frame from its rest pose, so the additions below never pile up.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;
        if (entity.walk.isStarted()) {
            // The legs swing half a turn apart, and each arm swings against the leg on its side.
            // At full limbSwingAmount a leg reaches 1.4 rad.
            this.right_leg.xRot = Mth.cos(limbSwing * 0.8F) * 1.4F * limbSwingAmount;
            this.left_leg.xRot = Mth.cos(limbSwing * 0.8F + Mth.PI) * 1.4F * limbSwingAmount;
            this.right_arm.xRot = Mth.cos(limbSwing * 0.8F + Mth.PI) * limbSwingAmount;
            this.left_arm.xRot = Mth.cos(limbSwing * 0.8F) * limbSwingAmount;
        }
        // Off the ground the wings beat fast and the arms spread.
        if (entity.flying.isStarted()) {
            float beat = Mth.cos(ageInTicks * 1.3F) * 0.8F;
            // This adds to the rest yaw, which resetPose restored to ±0.3491, so the beat swings
            // around the resting angle. With beat 0.8 the right wing reaches about 1.149.
            this.right_wing.yRot += beat;
            this.left_wing.yRot -= beat;
            // Walking sets xRot and flying sets zRot, so both can apply in the same frame.
            this.right_arm.zRot = 0.6F;
            this.left_arm.zRot = -0.6F;
        }
        // The idle plays for two seconds: a tilt of the head to one side and back.
        float idling = AnimationTime.seconds(entity.idling, ageInTicks);
        // A negative time skips the tilt. The tilt is 0.3 rad at 0.5 s, back to 0 at 1 s and -0.3
        // at 1.5 s.
        if (idling >= 0.0F && idling < 2.0F)
            this.head.zRot = 0.3F * Mth.sin(idling * Mth.PI);
        // Refusing an offer: the head shakes twice within a second.
        float denying = AnimationTime.seconds(entity.denying, ageInTicks);
        // Two full sine cycles fit into the second. At 0.125 s the yaw is 0.6 rad.
        if (denying >= 0.0F && denying < 1.0F)
            this.head.yRot = 0.6F * Mth.sin(denying * 4.0F * Mth.PI);
        // Death tips the brutie over within a second, so it lies along the ground centred on its
        // feet.
        float death = AnimationTime.seconds(entity.death, ageInTicks);
        if (death >= 0.0F) {
            // The clamp holds the lying pose once the first second has passed.
            float fall = Math.min(death, 1.0F);
            // All parts hang from root, so this turn and shift carry the whole model. At 0.5 s,
            // xRot is about -0.785, y is 10 and z is 6.
            this.root.xRot = -Mth.HALF_PI * fall;
            this.root.y = 20.0F * fall;
            this.root.z = 12.0F * fall;
        }
    }

    @Override
    public ModelPart root() {
        return this.root;
    }

    @Override
    public void translateToHand(HumanoidArm arm, PoseStack poseStack) {
        // The arm reaches 8 units below its pivot, 2 fewer than the humanoid arm the item-in-hand
        // layer is laid out for, so the item is moved 2 units back up.
        (arm == HumanoidArm.RIGHT ? this.right_arm : this.left_arm).translateAndRotate(poseStack);
        // 2 units out of 16 per block gives 0.125.
        poseStack.translate(0.0F, -0.125F, 0.0F);
    }
}
