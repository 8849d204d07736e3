package net.ixdenia.humbledless_world.client.model;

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
import net.minecraft.world.entity.AnimationState;
import net.ixdenia.humbledless_world.entities.alive.RadiantBruteEntity;

/**
 * A heavy, broad-shouldered brute with two flat wings on its back, drawn from one layer
 * definition.
 */
public class RadiantBruteModel<T extends RadiantBruteEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "radiant_brute"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart right_wing;
    private final ModelPart left_wing;
    private final ModelPart right_arm;
    private final ModelPart left_arm;
    private final ModelPart right_leg;
    private final ModelPart left_leg;

    /**
     * Every name must match createBodyLayer, because getChild throws on a missing child. The wings
     * are children of the body, so they follow its tilt.
     */
    public RadiantBruteModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        this.right_wing = this.body.getChild("right_wing");
        this.left_wing = this.body.getChild("left_wing");
        this.right_arm = root.getChild("right_arm");
        this.left_arm = root.getChild("left_arm");
        this.right_leg = root.getChild("right_leg");
        this.left_leg = root.getChild("left_leg");
    }

    /**
     * The legs are pivoted at y 16 and reach the ground at y 24. The wings are zero-depth planes
     * hanging from the body's back. The texture is 64x64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, 2.0F, -1.0F));
        // Spans y 2 to 16 (offset 2 plus height 14), so the body ends where the leg pivots begin.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16).addBox(-6.0F, 0.0F, -4.0F, 12.0F, 14.0F, 7.0F), PartPose.offset(0.0F, 2.0F, 0.0F));
        // The wing pivots sit at z 3, the back face of the body box (-4 + 7). The 0.4363 rad yaw
        // is negated on the left wing to mirror it.
        body.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(38, 16).addBox(-12.0F, -2.0F, 0.0F, 12.0F, 14.0F, 0.0F), PartPose.offsetAndRotation(-2.0F, 2.0F, 3.0F, 0.0F, 0.4363F, 0.0F));
        body.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(38, 16).mirror().addBox(0.0F, -2.0F, 0.0F, 12.0F, 14.0F, 0.0F).mirror(false), PartPose.offsetAndRotation(2.0F, 2.0F, 3.0F, 0.0F, -0.4363F, 0.0F));
        partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(0, 37).addBox(-5.0F, -2.0F, -2.5F, 5.0F, 16.0F, 5.0F), PartPose.offset(-6.0F, 4.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(0, 37).mirror().addBox(0.0F, -2.0F, -2.5F, 5.0F, 16.0F, 5.0F).mirror(false), PartPose.offset(6.0F, 4.0F, 0.0F));
        partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(20, 37).addBox(-2.5F, 0.0F, -2.5F, 5.0F, 8.0F, 5.0F), PartPose.offset(-3.0F, 16.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(20, 37).mirror().addBox(-2.5F, 0.0F, -2.5F, 5.0F, 8.0F, 5.0F).mirror(false), PartPose.offset(3.0F, 16.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part starts each frame from its rest pose, so the additions below never pile up.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;
        // A heavy walk: short leg steps and a wide arm swing.
        if (entity.walkAnimationState.isStarted()) {
            this.right_leg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.2F * limbSwingAmount;
            // Adding PI puts the legs in opposite phase, and each arm swings with the opposite
            // leg.
            this.left_leg.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * 1.2F * limbSwingAmount;
            this.right_arm.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * 0.8F * limbSwingAmount;
            this.left_arm.xRot = Mth.cos(limbSwing * 0.6662F) * 0.8F * limbSwingAmount;
        }
        // In flight the wings beat about twice a second and the legs trail behind.
        if (entity.flyAnimationState.isStarted()) {
            // At 0.6 rad per tick and 20 ticks a second this is 12 rad/s, about 1.9 beats a
            // second.
            float beat = Mth.cos(ageInTicks * 0.6F) * 0.6F;
            // This is added to the rest yaw that resetPose restored, so the beat swings ±0.6 rad
            // about the 0.4363 rad spread.
            this.right_wing.yRot += beat;
            this.left_wing.yRot -= beat;
            this.right_leg.xRot = 0.5F;
            this.left_leg.xRot = 0.5F;
            this.body.xRot = 0.2F;
        }
        // The two idles play for two seconds: a slow breath that lifts the shoulders, or a
        // stretch of both wings.
        float idle = AnimationTime.seconds(entity.idleAnimationState, ageInTicks);
        if (idle >= 0.0F && idle < 2.0F) {
            // Over the two seconds the sine runs a full period. The arms tilt out to 0.15 rad at
            // 0.5 s, return to rest at 1 s, then tilt the other way to -0.15 rad at 1.5 s.
            float breath = Mth.sin(idle * Mth.PI);
            this.right_arm.zRot = 0.15F * breath;
            this.left_arm.zRot = -0.15F * breath;
            this.head.xRot -= 0.1F * breath;
        }
        float idle1 = AnimationTime.seconds(entity.idle1AnimationState, ageInTicks);
        if (idle1 >= 0.0F && idle1 < 2.0F) {
            // This sine covers half a period over 0..2 s and never goes negative, so the wings
            // only ever open further than rest.
            float stretch = Mth.sin(idle1 * Mth.HALF_PI);
            this.right_wing.yRot += 0.7F * stretch;
            this.left_wing.yRot -= 0.7F * stretch;
        }
        // The attack raises both fists over the head and brings them down within three quarters
        // of a second.
        float attack = AnimationTime.seconds(entity.attackAnimationState, ageInTicks);
        // At 0.375 s the swing peaks at 1, putting both arms at -2.8 rad. These angles are
        // assigned, so they replace the walk swing and the flight tilt.
        if (attack >= 0.0F && attack < 0.75F) {
            float swing = Mth.sin(attack / 0.75F * Mth.PI);
            this.right_arm.xRot = -2.8F * swing;
            this.left_arm.xRot = -2.8F * swing;
            this.body.xRot = 0.3F * swing;
        }
        // Death drops the brute to its knees within a second and tips it forward.
        float death = AnimationTime.seconds(entity.deathAnimationState, ageInTicks);
        // The death time has no upper bound, so once started the pose holds at fall = 1. This
        // block runs last and assigns rather than adds, so it overrides the walk, flight, idle and
        // attack poses.
        if (death >= 0.0F) {
            float fall = Math.min(death, 1.0F);
            // Lowering the root moves every part with it. For example, 0.5 s into death the root
            // drops 3 units.
            this.root.y = 6.0F * fall;
            this.body.xRot = 0.6F * fall;
            this.head.xRot = 0.6F * fall;
            this.right_leg.xRot = -1.2F * fall;
            this.left_leg.xRot = -1.2F * fall;
            this.right_wing.yRot = 0.1F;
            this.left_wing.yRot = -0.1F;
        }
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
