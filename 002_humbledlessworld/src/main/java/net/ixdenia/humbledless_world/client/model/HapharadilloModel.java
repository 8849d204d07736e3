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
import net.ixdenia.humbledless_world.entities.HapharadilloEntity;
import net.ixdenia.humbledless_world.entities.animations.HapharadilloAnimations;

/**
 * Model for the hapharadillo, a root part whose seven direct children are named in the constructor
 * and drawn one by one in the render method.
 */
public class HapharadilloModel<T extends HapharadilloEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "hapharadillo_model"), "main");
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart leftPaw;
    private final ModelPart rightPaw;
    private final ModelPart leftBackPaw;
    private final ModelPart rightBackPaw;
    private final ModelPart tail;
    private final ModelPart root;

    /**
     * Each child name must match a name registered in createBodyLayer; a mismatch fails when the
     * model is built from the baked layer.
     */
    public HapharadilloModel(ModelPart root) {
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.leftPaw = root.m_171324_("leftPaw");
        this.rightPaw = root.m_171324_("rightPaw");
        this.leftBackPaw = root.m_171324_("leftBackPaw");
        this.rightBackPaw = root.m_171324_("rightBackPaw");
        this.tail = root.m_171324_("tail");
        this.root = root;
    }

    /**
     * Builds the mesh against a 64 by 64 texture, so every texture offset and box must fit inside
     * that sheet.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 16.0F, -8.0F));
        head.m_171599_("cube_r1",
                CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-2.0F, -2.0F, -6.0F, 4.0F, 2.0F, 7.0F,
                        new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.48F, 0.0F, 0.0F));
        // The ear pivots sit 16 units back in head space and their child boxes are moved 16 units
        // forward again, so the boxes end up near the head origin while the ears rotate about a
        // point far behind it.
        PartDefinition rightEar = head.m_171599_("rightEar", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(1.0F, -2.0F, 16.0F));
        // The mirrored ear reuses the same texture offset as the left ear, so both ears share one
        // patch of the texture.
        rightEar.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(58, 0).m_171480_()
                        .m_171488_(-0.5F, -5.25F, -2.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(0.0F, 0.0F, -16.0F, 0.48F, -0.4363F, 0.4363F));
        PartDefinition leftEar = head.m_171599_("leftEar", CubeListBuilder.m_171558_(),
                PartPose.m_171419_(-1.0F, -2.0F, 16.0F));
        leftEar.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(58, 0)
                        .m_171488_(-0.5F, -5.25F, -2.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, 0.0F, -16.0F, 0.48F, 0.4363F, -0.4363F));
        PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_()
                .m_171514_(12, 6).m_171488_(-5.0F, -10.0F, -8.0F, 10.0F, 10.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 20.0F, 0.0F));
        // These plates have zero depth, so each is a flat textured quad crossing the body;
        // rotations near pi and pi over two place them at different angles around it.
        body.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(0, 52)
                        .m_171488_(-7.0F, -11.0F, 0.0F, 14.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -10.0F, 0.0F, 3.1416F, 0.7854F, 3.1416F));
        body.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(34, 52)
                        .m_171488_(-7.0F, -12.0F, 0.0F, 15.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(-4.0F, -5.0F, 0.0F, -0.1309F, 0.0F, -1.5708F));
        body.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(34, 52).m_171480_()
                        .m_171488_(-8.0F, -12.0F, 0.0F, 15.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(-4.0F, -5.0F, 0.0F, -1.5708F, 1.4835F, -3.1416F));
        body.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(35, 35).m_171480_()
                        .m_171488_(-7.0F, -12.0F, 0.0F, 14.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(2.0F, -4.0F, 0.0F, 0.0F, 0.7854F, 1.5708F));
        body.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(35, 35).m_171480_()
                        .m_171488_(-7.0F, -11.0F, 0.0F, 14.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171423_(2.0F, -4.0F, 0.0F, 3.1416F, 0.7854F, -1.5708F));
        body.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(0, 52)
                        .m_171488_(-7.0F, -12.0F, 0.0F, 14.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.m_171423_(0.0F, -10.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
        // The left paws are mirrored copies of the right paws and share texture offset 52, 14;
        // their boxes are shifted so each mirrored pair stays symmetric about the body.
        partdefinition.m_171599_("leftPaw", CubeListBuilder.m_171558_()
                        .m_171514_(52, 14).m_171480_().m_171488_(-4.0F, 0.0F, -2.0F, 3.0F, 5.0F, 3.0F,
                                new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(5.0F, 19.0F, 6.0F));
        partdefinition.m_171599_("rightPaw", CubeListBuilder.m_171558_()
                        .m_171514_(52, 14).m_171488_(1.0F, 0.0F, -2.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-5.0F, 19.0F, 6.0F));
        partdefinition.m_171599_("leftBackPaw", CubeListBuilder.m_171558_()
                        .m_171514_(52, 14).m_171480_().m_171488_(-3.0F, 0.0F, -1.0F, 3.0F, 5.0F, 3.0F,
                                new CubeDeformation(0.0F)).m_171555_(false),
                PartPose.m_171419_(4.0F, 19.0F, -6.0F));
        partdefinition.m_171599_("rightBackPaw", CubeListBuilder.m_171558_()
                        .m_171514_(52, 14).m_171488_(0.0F, 0.0F, -1.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(-4.0F, 19.0F, -6.0F));
        partdefinition.m_171599_("tail", CubeListBuilder.m_171558_()
                        .m_171514_(48, 5).m_171488_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(0.0F, 15.0F, 9.0F));
        // 64 and 64 are the texture width and height used to map every offset above.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T hapharadilloEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset every part to its default pose before applying animations, so keyframes from the
        // last frame don't pile up.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // walk animation speed, scaled from squared movement and capped
        var walkSpeed = Math.min((float) hapharadilloEntity.m_20184_().m_82556_() * 200.0f, 8.0f);
        // Each animation runs only while its state is started, and later calls are applied on top
        // of earlier ones.
        this.m_233381_(hapharadilloEntity.idleAnimationState, HapharadilloAnimations.IDLE, ageInTicks);
        this.m_233381_(hapharadilloEntity.deathAnimationState, HapharadilloAnimations.DEATH, ageInTicks);
        this.m_233381_(hapharadilloEntity.spawnAnimationState, HapharadilloAnimations.SPAWN, ageInTicks);
        this.m_233385_(hapharadilloEntity.walkAnimationState, HapharadilloAnimations.WALK, ageInTicks, walkSpeed);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leftPaw.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        rightPaw.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leftBackPaw.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        rightBackPaw.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        tail.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
