package net.ixdenia.humbledless_world.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.ArmedModel;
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
import net.minecraft.world.entity.HumanoidArm;
import net.ixdenia.humbledless_world.entities.WhispersandNomadEntity;
import net.ixdenia.humbledless_world.entities.animations.WhispersandNomadAnimations;

public class WhispersandNomadModel<T extends WhispersandNomadEntity> extends HierarchicalModel<T> implements ArmedModel {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "whispersand_nomad_model"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart right_arm;
	private final ModelPart left_arm;
	private final ModelPart right_leg;
	private final ModelPart left_leg;

	/**
	 * Each lookup string must match a name given in createBodyLayer, or the model cannot be built
	 * from that layer.
	 */
	public WhispersandNomadModel(ModelPart root) {
		this.root = root;
		this.head = root.m_171324_("head");
		this.body = root.m_171324_("body");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg = root.m_171324_("left_leg");
	}

	/**
	 * The cubes with a size of 0 on one axis are flat planes. These are the side panels under the
	 * head's wide top cube and the flat pieces on the feet.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				.m_171514_(64, 1).m_171488_(-8.0F, -14.0F, -8.0F, 16.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 0).m_171488_(-8.0F, -8.0F, -7.0F, 16.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
				.m_171514_(36, 0).m_171480_().m_171488_(-8.0F, -8.0F, 7.0F, 16.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(36, -14).m_171488_(-7.0F, -8.0F, -7.0F, 0.0F, 6.0F, 14.0F, new CubeDeformation(0.0F))
				.m_171514_(36, -16).m_171488_(7.0F, -8.0F, -8.0F, 0.0F, 6.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 0.0F));
		// cube_r1 is a child of head, so it follows the head's pose. Its own pose adds a 1.5708
		// rotation, about a quarter turn, on its first axis.
		head.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(92, 59)
				.m_171488_(8.0F, 0.0F, -1.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(92, 59).m_171480_().m_171488_(-4.0F, 0.0F, -1.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171555_(false), PartPose.m_171423_(-4.0F, -3.0F, 0.0F, 1.5708F, 0.0F, 0.0F));
		// Each body cube has its own deformation, from 0.075 to 0.3, so layers that share a face
		// grow by different amounts.
		partdefinition.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 29).m_171488_(-5.0F, -11.0F, -3.5F, 10.0F, 13.0F, 7.0F, new CubeDeformation(0.25F))
				.m_171514_(1, 30).m_171488_(-5.0F, -9.0F, -4.5F, 10.0F, 9.0F, 6.0F, new CubeDeformation(0.2F))
				.m_171514_(0, 50).m_171488_(-5.0F, -2.0F, -3.5F, 10.0F, 7.0F, 7.0F, new CubeDeformation(0.3F))
				.m_171514_(3, 54).m_171488_(-5.0F, -11.0F, 3.5F, 10.0F, 6.0F, 4.0F, new CubeDeformation(0.3F))
				.m_171514_(3, 53).m_171488_(-5.0F, -8.0F, 2.5F, 10.0F, 7.0F, 4.0F, new CubeDeformation(0.15F))
				.m_171514_(4, 54).m_171488_(-5.0F, -5.0F, 2.5F, 10.0F, 7.0F, 3.0F, new CubeDeformation(0.075F)), PartPose.m_171419_(0.0F, 10.0F, 0.0F));
		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(36, 31).m_171488_(-3.0F, -1.0F, -2.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.001F))
				.m_171514_(54, 31).m_171480_().m_171488_(-4.0F, 0.0F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(54, 31).m_171480_().m_171488_(-4.1F, 5.0F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.2F)).m_171555_(false), PartPose.m_171419_(-6.0F, 0.0F, 0.0F));
		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(36, 31).m_171480_().m_171488_(-1.0F, -1.0F, -2.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.001F)).m_171555_(false)
				.m_171514_(54, 31).m_171488_(-1.0F, 0.0F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(54, 31).m_171488_(-0.9F, 5.0F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(6.0F, 0.0F, 0.0F));
		// Each leg is pivoted at y 15. Its foot is a child placed 4 units below it, so the foot
		// moves with the leg.
		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(108, 40).m_171480_().m_171488_(-2.0F, 0.0F, -3.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(112, 32).m_171488_(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-3.0F, 15.0F, 0.0F));
		right_leg.m_171599_("right_feet", CubeListBuilder.m_171558_().m_171514_(108, 53).m_171480_().m_171488_(-2.0F, 0.0F, -3.0F, 4.0F, 5.0F, 6.0F, new CubeDeformation(0.1F)).m_171555_(false)
				.m_171514_(2, 51).m_171480_().m_171488_(-2.0F, 1.0F, -3.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.25F)).m_171555_(false)
				.m_171514_(92, 59).m_171480_().m_171488_(-6.0F, 2.0F, -2.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
				.m_171514_(92, 59).m_171480_().m_171488_(-4.0F, 5.0F, -2.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(108, 40).m_171488_(-2.0F, 0.0F, -3.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.m_171514_(112, 32).m_171488_(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(3.0F, 15.0F, 0.0F));
		left_leg.m_171599_("left_feet", CubeListBuilder.m_171558_().m_171514_(108, 53).m_171488_(-2.0F, 0.0F, -3.0F, 4.0F, 5.0F, 6.0F, new CubeDeformation(0.1F))
				.m_171514_(2, 51).m_171488_(-2.0F, 1.0F, -3.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.25F))
				.m_171514_(92, 59).m_171488_(2.0F, 2.0F, -2.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(92, 59).m_171488_(0.0F, 5.0F, -2.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 4.0F, 0.0F));
		// The texture is 128 by 64. Every UV offset above must fit inside that sheet.
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part under the root goes through m_233569_ before any pose is set, so each call
		// starts from the same state rather than building on the last frame's pose.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The motion value is scaled by 100 and capped at 8. For example, 0.02 gives 2, so the
		// walk and swim speed is 1, and any value of 0.08 or more gives the cap of 8, so that
		// speed is 4.
		float speed = Math.min((float) entity.m_20184_().m_82556_() * 100.0F, 8.0F);
		// These fixed arm angles are set before the animations run, so any animation below that
		// moves the arms can write over them.
		if (entity.m_6117_()) {
			this.right_arm.f_104203_ = -0.75F;
			this.right_arm.f_104204_ = -0.45F;
			this.right_arm.f_104205_ = -0.45F;
			this.left_arm.f_104203_ = -0.75F;
			this.left_arm.f_104204_ = 0.25F;
			this.left_arm.f_104205_ = 0.25F;
		}
		// The attack speed is fixed at 0.5 and does not depend on movement. Walk and swim below
		// scale with the capped motion speed instead.
		this.m_233385_(entity.attackAnimationState, WhispersandNomadAnimations.ATTACK, ageInTicks, 0.5F);
		this.m_233381_(entity.hurtAnimationState, WhispersandNomadAnimations.HURT, ageInTicks);
		this.m_233385_(entity.walkAnimationState, WhispersandNomadAnimations.WALK, ageInTicks, speed / 2.0F);
		this.m_233385_(entity.swimAnimationState, WhispersandNomadAnimations.SWIM, ageInTicks, speed / 2.0F);
		// Death runs last of the five, so where it drives the same parts as the others, its pose
		// is the one left in place.
		this.m_233381_(entity.deathAnimationState, WhispersandNomadAnimations.DEATH, ageInTicks);
	}

	/**
	 * Only these six top-level parts are drawn here. Children such as cube_r1 and the feet are
	 * reached through their parents, and any other part added to the root would not be drawn.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * This returns the same root that was passed to the constructor. It is used both for the reset
	 * in m_6973_ and by callers of the model.
	 */
	public ModelPart m_142109_() {
		return this.root;
	}

	@Override
	public void m_6002_(HumanoidArm arm, PoseStack poseStack) {
		this.getArm(arm).m_104299_(poseStack);
		poseStack.m_252880_(0.0F, 0.4F, 0.0F);
	}

	/**
	 * Any value that is not RIGHT, including null, picks the left arm.
	 */
	protected ModelPart getArm(HumanoidArm arm) {
		return arm == HumanoidArm.RIGHT ? this.right_arm : this.left_arm;
	}
}
