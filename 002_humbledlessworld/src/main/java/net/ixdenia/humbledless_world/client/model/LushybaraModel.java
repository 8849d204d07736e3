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
import net.ixdenia.humbledless_world.entities.LushybaraEntity;
import net.ixdenia.humbledless_world.entities.animations.LushybaraAnimations;

/**
 * Model for the lushybara, with a head, a rotated body holding two flower clusters, and four legs.
 */
public class LushybaraModel<T extends LushybaraEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "lushybara_model"), "main");
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart leg0;
    private final ModelPart leg1;
    private final ModelPart leg2;
    private final ModelPart leg3;
    private final ModelPart root;

    /**
     * Every name looked up here must be registered in createBodyLayer or the baked model can't be
     * built.
     */
    public LushybaraModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.body = root.m_171324_("body");
        this.leg0 = root.m_171324_("leg0");
        this.leg1 = root.m_171324_("leg1");
        this.leg2 = root.m_171324_("leg2");
        this.leg3 = root.m_171324_("leg3");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        // The small boxes on the head use a deformation of 0.001 so they sit a hair outside the
        // main head box instead of sharing its faces.
        partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(30, 30).m_171488_(-3.5F, -6.0F, -10.0F, 7.0F, 8.0F, 10.0F, new CubeDeformation(0.0F))
                .m_171514_(40, 32).m_171488_(1.5F, -7.0F, -4.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.001F))
                .m_171514_(40, 32).m_171480_().m_171488_(-4.5F, -7.0F, -4.0F, 3.0F, 2.0F, 4.0F, new CubeDeformation(0.001F)).m_171555_(false)
                , PartPose.m_171419_(0.0F, 12.0F, -6.0F));
        // The body pivot is turned a quarter turn about x, so its children are modelled lying
        // along y and come out horizontal.
        PartDefinition bone = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 11.0F, 2.0F, 1.5708F, 0.0F, 0.0F));

        bone.m_171599_("body_r1", CubeListBuilder.m_171558_().m_171514_(29, 19).m_171488_(-10.0F, -3.5F, 3.0F, 12.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -3.0F, -0.1309F, -0.4363F, 0.0F));

        bone.m_171599_("body_r2", CubeListBuilder.m_171558_().m_171514_(29, 19).m_171480_().m_171488_(-2.0F, 3.5F, 3.0F, 12.0F, 0.0F, 11.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, -1.0F, -3.0F, -0.1309F, 0.4363F, 0.0F));

        // body_r3 repeats the body_r4 box size but grows it by 0.49 and tilts it slightly more,
        // giving a second shell just outside the inner body.
        bone.m_171599_("body_r3", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-5.0F, -7.5F, -5.0F, 10.0F, 16.0F, 9.0F, new CubeDeformation(0.49F)), PartPose.m_171423_(0.0F, -1.0F, -3.0F, -0.1309F, 0.0F, 0.0F));

        bone.m_171599_("body_r4", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171488_(-5.0F, -7.5F, -5.0F, 10.0F, 16.0F, 9.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -3.0F, -0.0873F, 0.0F, 0.0F));

        // The four petals around each flower share its pivot and differ only in rotation, so
        // changing the flower pose moves all of them together.
        PartDefinition flower = bone.m_171599_("flower", CubeListBuilder.m_171558_().m_171514_(43, 0).m_171488_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, -3.0F, 1.0F, -0.1745F, 0.0F, 0.0F));

        flower.m_171599_("body_r5", CubeListBuilder.m_171558_().m_171514_(49, 0).m_171488_(0.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.3927F, -0.3927F, -0.3927F));

        flower.m_171599_("body_r6", CubeListBuilder.m_171558_().m_171514_(49, 5).m_171488_(-5.0F, 0.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.3927F, 0.3927F, -0.3927F));

        flower.m_171599_("body_r7", CubeListBuilder.m_171558_().m_171514_(49, 0).m_171488_(-5.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.3927F, 0.3927F, -0.3927F));

        flower.m_171599_("body_r8", CubeListBuilder.m_171558_().m_171514_(49, 10).m_171488_(0.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.3927F, -0.3927F, 1.309F));

        // flower2 is a child of flower, so it inherits the first flower's rotation as well as its
        // own.
        PartDefinition flower2 = flower.m_171599_("flower2", CubeListBuilder.m_171558_().m_171514_(43, 0).m_171488_(-8.0F, 8.0F, 2.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-4.5F, -3.5F, 4.0F, -0.1745F, -0.5236F, -0.2618F));

        // These petals are pivoted at -7, 9, 2, the same corner as the flower2 center box, so they
        // stay grouped around it.
        flower2.m_171599_("body_r9", CubeListBuilder.m_171558_().m_171514_(49, 0).m_171488_(0.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 9.0F, 2.0F, -0.3927F, -0.3927F, -0.3927F));

        flower2.m_171599_("body_r10", CubeListBuilder.m_171558_().m_171514_(49, 5).m_171488_(-5.0F, 0.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 9.0F, 2.0F, 0.3927F, 0.3927F, -0.3927F));

        flower2.m_171599_("body_r11", CubeListBuilder.m_171558_().m_171514_(49, 0).m_171488_(-5.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 9.0F, 2.0F, -0.3927F, 0.3927F, -0.3927F));

        flower2.m_171599_("body_r12", CubeListBuilder.m_171558_().m_171514_(49, 10).m_171488_(0.0F, -5.0F, 0.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 9.0F, 2.0F, -0.3927F, -0.3927F, 1.309F));

        // The legs on the plus x side are mirrored and their boxes shifted by one unit, so the
        // four legs stay symmetric about the body.
        partdefinition.m_171599_("leg0", CubeListBuilder.m_171558_().m_171514_(48, 54).m_171488_(-2.5F, 0.0F, -1.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 18.0F, 7.0F));

        partdefinition.m_171599_("leg1", CubeListBuilder.m_171558_().m_171514_(48, 54).m_171480_().m_171488_(-1.5F, 0.0F, -1.5F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, 18.0F, 7.0F));

        partdefinition.m_171599_("leg2", CubeListBuilder.m_171558_().m_171514_(48, 54).m_171488_(-1.5F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 18.0F, -5.0F));

        partdefinition.m_171599_("leg3", CubeListBuilder.m_171558_().m_171514_(48, 54).m_171480_().m_171488_(-2.5F, 0.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(3.0F, 18.0F, -5.0F));

        // All texture offsets above must fit the 64 by 64 sheet declared here.
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(T lushybaraEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Reset all parts before animating so last frame's keyframes aren't added on top.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        // walk animation speed, scaled from squared movement and capped
        var walkSpeed = Math.min((float) lushybaraEntity.m_20184_().m_82556_() * 200.0f, 8.0f);
        // Swim, idle and walk are applied in this order, each only while its state is started, so
        // later animations layer over earlier ones.
        this.m_233381_(lushybaraEntity.swimAnimationState, LushybaraAnimations.SWIM, ageInTicks);
        this.m_233381_(lushybaraEntity.idleAnimationState, LushybaraAnimations.IDLE, ageInTicks);
        this.m_233385_(lushybaraEntity.walkAnimationState, LushybaraAnimations.WALK, ageInTicks, walkSpeed);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leg0.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leg1.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leg2.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leg3.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }
}
