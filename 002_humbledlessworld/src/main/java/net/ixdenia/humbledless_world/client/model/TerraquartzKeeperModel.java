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
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.HumanoidArm;
import net.ixdenia.humbledless_world.entities.alive.TerraquartzKeeperEntity;

/**
 * A stocky crystal guardian with a shard crest on its head. It holds items in its hands, so it is
 * an ArmedModel for the item-in-hand layer.
 */
public class TerraquartzKeeperModel<T extends TerraquartzKeeperEntity> extends HierarchicalModel<T> implements ArmedModel {
    /**
     * The layer registration and the renderer must both use this exact location.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "terraquartz_keeper_model"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart right_arm;
    private final ModelPart left_arm;
    private final ModelPart right_leg;
    private final ModelPart left_leg;

    public TerraquartzKeeperModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        this.right_arm = root.getChild("right_arm");
        this.left_arm = root.getChild("left_arm");
        this.right_leg = root.getChild("right_leg");
        this.left_leg = root.getChild("left_leg");
    }

    /**
     * The legs are pivoted at y 14 and reach the ground at y 24. The texture is 64x64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The crest is a fin 2 units wide down the middle of the head, from y -8 to -13, so it
        // rises 5 units above the head's top.
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F)
                .texOffs(32, 0).addBox(-1.0F, -13.0F, -3.0F, 2.0F, 5.0F, 6.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
        // The body runs from y 0 to 14 and meets the legs' pivot at 14. The arms hang from y 2
        // with a box from -2 to 12, so they also end at y 14.
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16).addBox(-5.0F, 0.0F, -3.0F, 10.0F, 14.0F, 6.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
        partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(32, 16).addBox(-4.0F, -2.0F, -2.0F, 4.0F, 14.0F, 4.0F), PartPose.offset(-5.0F, 2.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(32, 16).mirror().addBox(0.0F, -2.0F, -2.0F, 4.0F, 14.0F, 4.0F).mirror(false), PartPose.offset(5.0F, 2.0F, 0.0F));
        partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 36).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F), PartPose.offset(-2.5F, 14.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 36).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 10.0F, 4.0F).mirror(false), PartPose.offset(2.5F, 14.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part starts each frame from its rest pose, so the additions below never pile up.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // These are set first. The ranged attack copies these angles into the arm, and hurt
        // subtracts from the pitch.
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;
        // The legs swing at 1.4 times limbSwingAmount and the arms at 1.0 times, each arm opposite
        // the leg on its own side. 0.6662 sets the stride rate.
        if (entity.walkAnimationState.isStarted()) {
            this.right_leg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
            this.left_leg.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * 1.4F * limbSwingAmount;
            this.right_arm.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * limbSwingAmount;
            this.left_arm.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
        }
        // Swimming: both arms sweep forward and back together while the legs kick.
        if (entity.swimAnimationState.isStarted()) {
            // sin(ticks * 0.3) repeats every 2π/0.3, about 21 ticks or roughly a second. The legs
            // kick at twice that rate.
            float stroke = Mth.sin(ageInTicks * 0.3F);
            // Swimming runs after walking, so if both are started, these values replace the
            // walk's.
            this.body.xRot = 0.4F;
            this.right_arm.xRot = -1.6F + stroke * 0.6F;
            this.left_arm.xRot = -1.6F + stroke * 0.6F;
            this.right_leg.xRot = Mth.cos(ageInTicks * 0.6F) * 0.4F;
            this.left_leg.xRot = -Mth.cos(ageInTicks * 0.6F) * 0.4F;
        }
        // The first melee attack swings the right arm down within half a second; the second
        // brings both arms down together over three quarters of a second.
        float attack = AnimationTime.seconds(entity.attackAnimationState, ageInTicks);
        // This runs before attack1, so if both are in their windows, attack1's right-arm angle is
        // kept. The peak here is -2.0 rad at 0.25 s.
        if (attack >= 0.0F && attack < 0.5F)
            this.right_arm.xRot = -2.0F * Mth.sin(attack / 0.5F * Mth.PI);
        float attack1 = AnimationTime.seconds(entity.attack1AnimationState, ageInTicks);
        if (attack1 >= 0.0F && attack1 < 0.75F) {
            float swing = Mth.sin(attack1 / 0.75F * Mth.PI);
            this.right_arm.xRot = -2.6F * swing;
            this.left_arm.xRot = -2.6F * swing;
        }
        // The ranged attack points the right arm at the target for a second.
        float attackRanged = AnimationTime.seconds(entity.attackRangedAnimationState, ageInTicks);
        if (attackRanged >= 0.0F && attackRanged < 1.0F) {
            // -HALF_PI raises the arm level and forward. Adding the head's pitch and copying its
            // yaw aims the arm where the head looks. For example, a head pitched 0.5 rad down
            // gives about -1.07.
            this.right_arm.xRot = -Mth.HALF_PI + this.head.xRot;
            this.right_arm.yRot = this.head.yRot;
        }
        // A hit makes the keeper recoil for a third of a second.
        float hurt = AnimationTime.seconds(entity.hurtAnimationState, ageInTicks);
        // body.xRot is set outright here, replacing the 0.4 swim lean while the recoil lasts.
        if (hurt >= 0.0F && hurt < 0.3F) {
            float recoil = Mth.sin(hurt / 0.3F * Mth.PI);
            this.body.xRot = -0.2F * recoil;
            this.head.xRot -= 0.3F * recoil;
        }
    }

    @Override
    public ModelPart root() {
        return this.root;
    }

    @Override
    public void translateToHand(HumanoidArm arm, PoseStack poseStack) {
        // The arm reaches 12 units below its pivot, 2 more than the humanoid arm the item-in-hand
        // layer is laid out for, so the item is moved 2 units further down.
        (arm == HumanoidArm.RIGHT ? this.right_arm : this.left_arm).translateAndRotate(poseStack);
        // PoseStack units are blocks of 16 model units, so 2 units is 2/16 = 0.125. The move comes
        // after the arm's own rotation, so it runs along the arm.
        poseStack.translate(0.0F, 0.125F, 0.0F);
    }
}
