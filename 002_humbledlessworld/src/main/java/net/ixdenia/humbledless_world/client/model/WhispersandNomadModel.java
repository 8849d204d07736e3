/*
 * Defines how this mob is shaped, animated and drawn on the client. createBodyLayer builds a mesh
 * on a 128x64 texture with six top-level parts, where the head and both legs carry child parts.
 * The constructor then looks those six parts up again by the same names, so the names in both
 * places must match. On each frame, setupAnim clears the poses, may set a fixed arm pose while an
 * item is in use, and then plays keyframe animations driven by the entity's animation states.
 * renderToBuffer draws the six parts, and translateToHand places held items on the arm that was
 * asked for.
 */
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
import net.ixdenia.humbledless_world.entities.alive.WhispersandNomadEntity;
import net.ixdenia.humbledless_world.entities.animations.WhispersandNomadAnimations;

/**
 * T is bound to WhispersandNomadEntity because setupAnim reads that entity's animation state
 * fields. ArmedModel is what lets held-item rendering call translateToHand.
 */
public class WhispersandNomadModel<T extends WhispersandNomadEntity> extends HierarchicalModel<T> implements ArmedModel {
	/**
	 * Key for this model's layer, pairing the mesh built by createBodyLayer with the baked root
	 * that reaches the constructor.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "whispersand_nomad_model"), "main");
	private final ModelPart root;
	private final ModelPart head;
	private final ModelPart body;
	private final ModelPart right_arm;
	private final ModelPart left_arm;
	private final ModelPart right_leg;
	private final ModelPart left_leg;

	/**
	 * getChild looks parts up by name and fails if one is absent. cube_r1, right_feet and
	 * left_feet are not kept, because they render and move through their parents.
	 */
	public WhispersandNomadModel(ModelPart root) {
		this.root = root;
		this.head = root.getChild("head");
		this.body = root.getChild("body");
		this.right_arm = root.getChild("right_arm");
		this.left_arm = root.getChild("left_arm");
		this.right_leg = root.getChild("right_leg");
		this.left_leg = root.getChild("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Boxes are placed relative to the part's pivot, here one unit above the root origin. A
		// box with a 0.0F size on one axis is a flat plane.
		PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F))
				.texOffs(64, 1).addBox(-8.0F, -14.0F, -8.0F, 16.0F, 6.0F, 16.0F, new CubeDeformation(0.0F))
				.texOffs(36, 0).addBox(-8.0F, -8.0F, -7.0F, 16.0F, 6.0F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(36, 0).mirror().addBox(-8.0F, -8.0F, 7.0F, 16.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).mirror(false)
				.texOffs(36, -14).addBox(-7.0F, -8.0F, -7.0F, 0.0F, 6.0F, 14.0F, new CubeDeformation(0.0F))
				.texOffs(36, -16).addBox(7.0F, -8.0F, -8.0F, 0.0F, 6.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -1.0F, 0.0F));
		// The 1.5708 radian turn (about 90 degrees) around X stands these two zero-height planes
		// upright. mirror() flips the texture of the second plane only, and mirror(false) ends the
		// flip.
		head.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(92, 59)
				.addBox(8.0F, 0.0F, -1.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
				.texOffs(92, 59).mirror().addBox(-4.0F, 0.0F, -1.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
				.mirror(false), PartPose.offsetAndRotation(-4.0F, -3.0F, 0.0F, 1.5708F, 0.0F, 0.0F));
		// CubeDeformation grows a box on every side without changing its UV layout. The
		// overlapping boxes here use different amounts (0.25, 0.2, 0.3, 0.15, 0.075), so their
		// surfaces do not coincide.
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 29).addBox(-5.0F, -11.0F, -3.5F, 10.0F, 13.0F, 7.0F, new CubeDeformation(0.25F))
				.texOffs(1, 30).addBox(-5.0F, -9.0F, -4.5F, 10.0F, 9.0F, 6.0F, new CubeDeformation(0.2F))
				.texOffs(0, 50).addBox(-5.0F, -2.0F, -3.5F, 10.0F, 7.0F, 7.0F, new CubeDeformation(0.3F))
				.texOffs(3, 54).addBox(-5.0F, -11.0F, 3.5F, 10.0F, 6.0F, 4.0F, new CubeDeformation(0.3F))
				.texOffs(3, 53).addBox(-5.0F, -8.0F, 2.5F, 10.0F, 7.0F, 4.0F, new CubeDeformation(0.15F))
				.texOffs(4, 54).addBox(-5.0F, -5.0F, 2.5F, 10.0F, 7.0F, 3.0F, new CubeDeformation(0.075F)), PartPose.offset(0.0F, 10.0F, 0.0F));
		// The arm pivots at its top, six units to the side of the centre. The left arm uses the
		// same UVs with mirroring swapped, so the two textures read as reflections of each other.
		partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(36, 31).addBox(-3.0F, -1.0F, -2.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.001F))
				.texOffs(54, 31).mirror().addBox(-4.0F, 0.0F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.0F)).mirror(false)
				.texOffs(54, 31).mirror().addBox(-4.1F, 5.0F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.2F)).mirror(false), PartPose.offset(-6.0F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(36, 31).mirror().addBox(-1.0F, -1.0F, -2.0F, 4.0F, 15.0F, 4.0F, new CubeDeformation(0.001F)).mirror(false)
				.texOffs(54, 31).addBox(-1.0F, 0.0F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.0F))
				.texOffs(54, 31).addBox(-0.9F, 5.0F, -3.0F, 5.0F, 6.0F, 6.0F, new CubeDeformation(0.2F)), PartPose.offset(6.0F, 0.0F, 0.0F));
		// The legs pivot at y 15. Each foot is a child offset four units below, so at y 19 in root
		// space, and it follows its leg's rotation.
		PartDefinition right_leg = partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(108, 40).mirror().addBox(-2.0F, 0.0F, -3.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)).mirror(false)
				.texOffs(112, 32).addBox(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(-3.0F, 15.0F, 0.0F));
		right_leg.addOrReplaceChild("right_feet", CubeListBuilder.create().texOffs(108, 53).mirror().addBox(-2.0F, 0.0F, -3.0F, 4.0F, 5.0F, 6.0F, new CubeDeformation(0.1F)).mirror(false)
				.texOffs(2, 51).mirror().addBox(-2.0F, 1.0F, -3.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.25F)).mirror(false)
				.texOffs(92, 59).mirror().addBox(-6.0F, 2.0F, -2.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)).mirror(false)
				.texOffs(92, 59).mirror().addBox(-4.0F, 5.0F, -2.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(0.0F, 4.0F, 0.0F));
		PartDefinition left_leg = partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(108, 40).addBox(-2.0F, 0.0F, -3.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
				.texOffs(112, 32).addBox(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offset(3.0F, 15.0F, 0.0F));
		left_leg.addOrReplaceChild("left_feet", CubeListBuilder.create().texOffs(108, 53).addBox(-2.0F, 0.0F, -3.0F, 4.0F, 5.0F, 6.0F, new CubeDeformation(0.1F))
				.texOffs(2, 51).addBox(-2.0F, 1.0F, -3.0F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.25F))
				.texOffs(92, 59).addBox(2.0F, 2.0F, -2.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F))
				.texOffs(92, 59).addBox(0.0F, 5.0F, -2.5F, 4.0F, 0.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 4.0F, 0.0F));
		// Every texOffs above is read against this 128x64 texture size.
		return LayerDefinition.create(meshdefinition, 128, 64);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part under the root goes through resetPose before any pose is set, so each call
		// starts from the same state rather than building on the last frame's pose.
		this.root().getAllParts().forEach(ModelPart::resetPose);
		// Squared velocity times 100, capped at 8. For example, a movement length of 0.2 gives
		// 0.04 x 100 = 4. Any length of about 0.283 or more hits the cap.
		float speed = Math.min((float) entity.getDeltaMovement().lengthSqr() * 100.0F, 8.0F);
		// This pose is set before the animations run, so any channel they apply to the arms is
		// layered onto these values.
		if (entity.isUsingItem()) {
			this.right_arm.xRot = -0.75F;
			this.right_arm.yRot = -0.45F;
			this.right_arm.zRot = -0.45F;
			this.left_arm.xRot = -0.75F;
			this.left_arm.yRot = 0.25F;
			this.left_arm.zRot = 0.25F;
		}
		// HierarchicalModel.animate applies a definition only while its state is started. At 0.5,
		// the attack plays at half speed.
		this.animate(entity.attackAnimationState, WhispersandNomadAnimations.ATTACK, ageInTicks, 0.5F);
		// With no speed argument, the animation plays at speed 1.
		this.animate(entity.hurtAnimationState, WhispersandNomadAnimations.HURT, ageInTicks);
		// Walk and swim share speed/2, which ranges from 0 to 4. A speed of 4 from the example
		// above plays the walk at 2.
		this.animate(entity.walkAnimationState, WhispersandNomadAnimations.WALK, ageInTicks, speed / 2.0F);
		this.animate(entity.swimAnimationState, WhispersandNomadAnimations.SWIM, ageInTicks, speed / 2.0F);
		// Death is applied last, so on channels it shares with earlier animations it has the final
		// say.
		this.animate(entity.deathAnimationState, WhispersandNomadAnimations.DEATH, ageInTicks);
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Each top-level part renders its own children, which is why the child parts need no calls
		// of their own.
		head.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		body.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * This returns the same root that was passed to the constructor. It is used both for the reset
	 * in setupAnim and by callers of the model.
	 */
	public ModelPart root() {
		return this.root;
	}

	@Override
	public void translateToHand(HumanoidArm arm, PoseStack poseStack) {
		// Applying the arm's pivot and rotation first lets held items follow the posed arm. The
		// 0.4 shift then runs along the arm's own Y axis, which points down the arm at rest.
		this.getArm(arm).translateAndRotate(poseStack);
		poseStack.translate(0.0F, 0.4F, 0.0F);
	}

	protected ModelPart getArm(HumanoidArm arm) {
		// Any value other than RIGHT selects the left arm.
		return arm == HumanoidArm.RIGHT ? this.right_arm : this.left_arm;
	}
}
