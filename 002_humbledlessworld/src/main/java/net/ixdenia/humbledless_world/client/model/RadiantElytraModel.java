/*
 * Builds and animates a worn model made of a head piece, two arm pieces and a chestplate that
 * carries a cloak and two wings as children. createBodyLayer describes the mesh, and the
 * constructor looks up the baked parts by the same child names, so a renamed child must change in
 * both places. Each frame, setupAnim poses the head, arms, wings and cloak from the entity's
 * gliding, crouching, movement, item use and swing state. renderToBuffer then draws the four root
 * parts. setupAnim copies the left wing's pose onto the right wing on every call, with yaw and
 * roll negated.
 */
package net.ixdenia.humbledless_world.client.model;

import com.google.common.collect.ImmutableList;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.AgeableListModel;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class RadiantElytraModel<T extends LivingEntity> extends AgeableListModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "radiantelytra"), "main");
	/**
	 * Read only by poseLeftArm and poseRightArm. This class never changes them from EMPTY, so a
	 * caller must assign them before setupAnim for a held-item pose to show.
	 */
	public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;
	public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
	public final ModelPart head;
	public final ModelPart rightArm;
	public final ModelPart leftArm;
	public final ModelPart chestplate;
	/**
	 * The cloak and wings are children of chestplate, so they take on its transform, such as the
	 * 0.35 rad tilt set while crouching.
	 */
	private final ModelPart cloak;
	private final ModelPart rightWing;
	private final ModelPart leftWing;

	/**
	 * root must hold Head, RightArm, LeftArm and chestplate, and chestplate must hold cloak,
	 * leftWing and rightWing, matching the names that createBodyLayer registers.
	 */
	public RadiantElytraModel(ModelPart root) {
		this.head = root.getChild("Head");
		this.rightArm = root.getChild("RightArm");
		this.leftArm = root.getChild("LeftArm");
		this.chestplate = root.getChild("chestplate");
		this.cloak = this.chestplate.getChild("cloak");
		this.leftWing = this.chestplate.getChild("leftWing");
		this.rightWing = this.chestplate.getChild("rightWing");
	}

	/**
	 * Rotations are in radians: 0.1745 is 10°, 0.2618 is 15°, 0.0873 is 5° and 1.5708 is 90°.
	 * BodyLayer_r1 and cube_r1 to cube_r4 are never fetched. They draw only as children, keeping
	 * the fixed poses given here. mirror() flips the texture on one side's copy so the two sides
	 * match.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(32, 0).mirror().addBox(-4.0F, -4.0F, -5.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.5F)).mirror(false), PartPose.offset(0.0F, 0.0F, 0.0F));
		partdefinition.addOrReplaceChild("RightArm", CubeListBuilder.create().texOffs(39, 32).mirror().addBox(-3.25F, -2.0F, -3.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.26F)).mirror(false), PartPose.offset(-6.0F, 2.0F, -1.0F));
		partdefinition.addOrReplaceChild("LeftArm", CubeListBuilder.create().texOffs(39, 32).addBox(-0.75F, -2.0F, -3.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.26F)), PartPose.offset(6.0F, 2.0F, -1.0F));
		PartDefinition chestplate = partdefinition.addOrReplaceChild("chestplate", CubeListBuilder.create().texOffs(15, 32).addBox(-4.0F, 0.0F, -4.0F, 8.0F, 13.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.offset(0.0F, 0.0F, -0.75F));
		chestplate.addOrReplaceChild("BodyLayer_r1", CubeListBuilder.create().texOffs(15, 32).addBox(-4.0F, 3.0F, -2.35F, 8.0F, 5.0F, 4.0F, new CubeDeformation(0.35F)), PartPose.offsetAndRotation(0.0F, 8.0F, -2.0F, 0.1745F, 0.0F, 0.0F));
		// The wings' rotations here hold only until the first setupAnim, which overwrites the
		// xRot, yRot and zRot of both wings on every call.
		PartDefinition leftWing = chestplate.addOrReplaceChild("leftWing", CubeListBuilder.create().texOffs(3, 16).addBox(6.4128F, -3.0F, -0.9962F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(102, 0).mirror().addBox(7.9128F, -6.0F, 0.0038F, 13.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(0.0F, 3.0F, 1.5F, 0.0F, -0.0873F, 0.2618F));
		leftWing.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(102, 0).mirror().addBox(2.9849F, -13.9142F, 0.0038F, 13.0F, 11.0F, 0.0F, new CubeDeformation(0.002F)).mirror(false), PartPose.offsetAndRotation(-1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.3963F));
		leftWing.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(94, 0).mirror().addBox(-3.0F, 0.4128F, -9.9962F, 3.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).mirror(false).texOffs(3, 16).mirror().addBox(0.0F, -0.5872F, -10.9962F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(0.0F, 0.0F, 10.0F, 0.0F, 0.0F, -1.5708F));
		PartDefinition rightWing = chestplate.addOrReplaceChild("rightWing", CubeListBuilder.create().texOffs(3, 16).mirror().addBox(-8.9128F, -3.0F, -0.9962F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false).texOffs(102, 0).addBox(-21.4128F, -6.0F, 0.0038F, 13.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 3.0F, 1.5F, 0.0F, 0.0873F, -0.2618F));
		rightWing.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(102, 0).addBox(-15.9849F, -13.9142F, 0.0038F, 13.0F, 11.0F, 0.0F, new CubeDeformation(0.002F)), PartPose.offsetAndRotation(0.5F, 0.0F, 0.0F, 0.0F, 0.0F, -1.3963F));
		rightWing.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(94, 0).addBox(-3.0F, -6.9128F, -9.9962F, 3.0F, 6.0F, 0.0F, new CubeDeformation(-0.0002F)).texOffs(3, 16).mirror().addBox(0.0F, -6.9128F, -10.9962F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(0.0F, 0.0F, 10.0F, 0.0F, 0.0F, -1.5708F));
		chestplate.addOrReplaceChild("cloak", CubeListBuilder.create().texOffs(16, 12).addBox(0.0F, -2.0F, 1.0F, 5.0F, 16.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(16, 12).mirror().addBox(-5.0F, -2.0F, 1.0F, 5.0F, 16.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(0.0F, 2.0F, 0.0F, 0.0873F, 0.0F, 0.0F));
		// The 128×64 size must match the texture, because every texOffs above is measured against
		// it.
		return LayerDefinition.create(meshdefinition, 128, 64);
	}

	@Override
	protected Iterable<ModelPart> headParts() {
		return ImmutableList.of(this.head);
	}

	@Override
	protected Iterable<ModelPart> bodyParts() {
		// renderToBuffer below draws parts directly and doesn't read this list.
		return ImmutableList.of(this.cloak, this.leftWing, this.rightWing, this.chestplate, this.rightArm, this.leftArm);
	}

	/**
	 * Draws only the root parts. The cloak and wings come along inside chestplate's render with
	 * its pose applied, and the colour and alpha pass through unchanged.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.chestplate.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Draws the cloak on its own with the default colour. Only the cloak's own pose is applied,
	 * relative to whatever the caller's pose stack already holds, not through chestplate's
	 * transform.
	 */
	public void renderCloak(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay) {
		this.cloak.render(poseStack, vertexConsumer, packedLight, packedOverlay);
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Head yaw is turned from degrees to radians and damped to 55%, so a 90° turn gives about
		// 0.86 rad.
		this.head.yRot = netHeadYaw / Mth.RAD_TO_DEG * 0.55F;
		this.head.xRot = headPitch / Mth.RAD_TO_DEG;
		// The resting wing targets are 15° pitch and -15° roll. The branches below replace them.
		float pitch = 0.2617994F;
		float roll = -0.2617994F;
		float yOffset = 0.0F;
		float yaw = 0.0F;
		if (entity.isFallFlying()) {
			float fallBlend = 1.0F;
			Vec3 motion = entity.getDeltaMovement();
			// fallBlend stays 1 when level or rising. For a descent with direction.y = -0.5,
			// 0.5^1.5 ≈ 0.354, so fallBlend ≈ 0.646 and pitch ≈ 0.646 × -0.349 + 0.354 × 0.262 ≈
			// -0.133. A straight drop gives 0 and keeps the resting targets.
			if (motion.y < 0.0D) {
				Vec3 direction = motion.normalize();
				fallBlend = 1.0F - (float) Math.pow(-direction.y, 1.5D);
			}
			// Blends the wings toward -20° pitch and -90° roll as the dive flattens, and toward the
			// resting 15° / -15° as it steepens.
			pitch = fallBlend * -0.34906584F + (1.0F - fallBlend) * pitch;
			roll = fallBlend * -Mth.HALF_PI + (1.0F - fallBlend) * roll;
		} else if (entity.isCrouching()) {
			pitch = 0.6981317F;
			roll = -0.7853982F;
			yOffset = 3.0F;
			yaw = 0.08726646F;
			this.head.y = 3.0F;
			this.chestplate.xRot = 0.35F;
			this.leftArm.xRot = 0.35F;
			this.leftArm.y = 3.0F;
			this.rightArm.xRot = 0.35F;
			this.rightArm.y = 3.0F;
		} else {
			if (this.attackTime <= 0.0F) {
				this.leftArm.y = 0.0F;
				this.rightArm.y = 0.0F;
			}
			this.head.y = 0.0F;
			this.chestplate.xRot = 0.0F;
		}
		// After 4 gliding ticks, swingDivisor = (speed² / 0.2)³, floored at 1. At speed² 0.4 it is
		// 2³ = 8, so the arm swing shrinks eightfold. At 0.1 it is 0.125 and is raised to 1.
		boolean longFlight = entity.getFallFlyingTicks() > 4;
		float swingDivisor = 1.0F;
		if (longFlight) {
			swingDivisor = (float) entity.getDeltaMovement().lengthSqr();
			swingDivisor /= 0.2F;
			swingDivisor = swingDivisor * swingDivisor * swingDivisor;
		}

		if (swingDivisor < 1.0F) {
			swingDivisor = 1.0F;
		}

		if (entity.getDeltaMovement().lengthSqr() > 0.0D) {
			// The π offset puts the arms in opposite phase, and 2 × 0.5 cancels, so the amplitude
			// is limbSwingAmount / swingDivisor. When the entity is still, xRot keeps its earlier
			// value.
			this.rightArm.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * 2.0F * limbSwingAmount * 0.5F / swingDivisor;
			this.leftArm.xRot = Mth.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / swingDivisor;
		}
		this.leftWing.y = yOffset;
		if (entity instanceof AbstractClientPlayer abstractclientplayer) {
			// The wing angles live on the player and persist between frames. Each call moves them
			// 10% of the way to the target, so from 0 toward 0.2618 the first step gives about
			// 0.026.
			abstractclientplayer.elytraRotX += (pitch - abstractclientplayer.elytraRotX) * 0.1F;
			abstractclientplayer.elytraRotY += (yaw - abstractclientplayer.elytraRotY) * 0.1F;
			abstractclientplayer.elytraRotZ += (roll - abstractclientplayer.elytraRotZ) * 0.1F;
			this.leftWing.xRot = abstractclientplayer.elytraRotX;
			this.leftWing.yRot = abstractclientplayer.elytraRotY;
			this.leftWing.zRot = abstractclientplayer.elytraRotZ;
			if (entity.isPassenger()) {
				// Riding raises both arms by a further 36°.
				this.rightArm.xRot += -0.62831855F;
				this.leftArm.xRot += -0.62831855F;
			}
			this.rightArm.yRot = 0.0F;
			this.leftArm.yRot = 0.0F;
			boolean rightHanded = entity.getMainArm() == HumanoidArm.RIGHT;
			// While an item is in use, only the arm on the used hand's side is posed. For a
			// right-handed player, the main hand maps to the right arm and the off hand to the
			// left.
			if (entity.isUsingItem()) {
				boolean usingMainHand = entity.getUsedItemHand() == InteractionHand.MAIN_HAND;
				if (usingMainHand == rightHanded) {
					this.poseRightArm(entity);
				} else {
					this.poseLeftArm(entity);
				}
			} else {
				// Both arms are posed, and the later call wins wherever both write the same arm.
				// The main arm goes last, unless the off-hand pose is two-handed, in which case
				// the off arm goes last.
				boolean offHandTwoHanded = rightHanded ? this.leftArmPose.isTwoHanded() : this.rightArmPose.isTwoHanded();
				if (rightHanded != offHandTwoHanded) {
					this.poseLeftArm(entity);
					this.poseRightArm(entity);
				} else {
					this.poseRightArm(entity);
					this.poseLeftArm(entity);
				}
			}

			// Runs after the hand poses, so the swing is added on top of them.
			this.setupAttackAnimation(entity, ageInTicks);
		} else {
			this.leftWing.xRot = pitch;
			this.leftWing.zRot = roll;
			this.leftWing.yRot = yaw;
		}
		this.rightWing.yRot = -this.leftWing.yRot;
		this.rightWing.y = this.leftWing.y;
		this.rightWing.xRot = this.leftWing.xRot;
		this.rightWing.zRot = -this.leftWing.zRot;
		// In the gliding branch, pitch already holds the blended dive pitch. In the other branch, it
		// is recomputed from the same fall blend before driving the cloak.
		if (entity.isFallFlying()) {
			// The cloak trails the wing pitch by 0.3 rad.
			this.cloak.xRot = pitch + 0.3F;
		} else {
			float fallBlend = 1.0F;
			Vec3 motion = entity.getDeltaMovement();
			if (motion.y < 0.0D) {
				Vec3 direction = motion.normalize();
				fallBlend = 1.0F - (float) Math.pow(-direction.y, 1.5D);
			}
			// An entity standing still has motion.y 0, so fallBlend is 1 and pitch becomes -0.349.
			// The cloak then sways by the triangle wave times 0.524 around 0.5.
			pitch = fallBlend * -0.34906584F + (1.0F - fallBlend) * pitch;
			this.cloak.xRot = Mth.triangleWave(limbSwing, 10.0F) * -pitch * 1.5F + 0.5F;
		}
	}
	/**
	 * Maps the swinging hand to a side: the main hand gives the main arm, and the off hand gives
	 * the opposite arm.
	 */
	private HumanoidArm getAttackArm(T entity) {
		HumanoidArm humanoidarm = entity.getMainArm();
		return entity.swingingArm == InteractionHand.MAIN_HAND ? humanoidarm : humanoidarm.getOpposite();
	}

	/**
	 * Returns the model part for the given arm.
	 */
	protected ModelPart getArm(HumanoidArm arm) {
		return arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
	}
	/**
	 * attackTime runs upward from 0 while a swing is in progress.
	 */
	protected void setupAttackAnimation(T entity, float ageInTicks) {
		if (!(this.attackTime <= 0.0F)) {
			HumanoidArm humanoidarm = this.getAttackArm(entity);
			ModelPart modelpart = this.getArm(humanoidarm);
			float progress = this.attackTime;
			// The torso twist follows sin(√t · 2π) × 0.2 and is negated for a left-arm swing.
			this.chestplate.yRot = Mth.sin(Mth.sqrt(progress) * Mth.TWO_PI) * 0.2F;
			if (humanoidarm == HumanoidArm.LEFT) {
				this.chestplate.yRot *= -1.0F;
			}

			// Both arm pivots ride a circle of radius 5 that turns with the twist. At zero twist,
			// the right arm sits at x = -5 and the left at x = 5, with z = 0.
			this.rightArm.z = Mth.sin(this.chestplate.yRot) * 5.0F;
			this.rightArm.x = -Mth.cos(this.chestplate.yRot) * 5.0F;
			this.leftArm.z = -Mth.sin(this.chestplate.yRot) * 5.0F;
			this.leftArm.x = Mth.cos(this.chestplate.yRot) * 5.0F;
			// The eased progress is 1 − (1 − t)⁴. At t = 0.5 it is 0.9375, so swing = sin(0.9375π)
			// ≈ 0.195.
			progress = 1.0F - this.attackTime;
			progress = progress * progress;
			progress = progress * progress;
			progress = 1.0F - progress;
			float swing = Mth.sin(progress * Mth.PI);
			// The lift grows as the head looks up. With head.xRot 0 and t = 0.5 it is 0.7 × 0.75 =
			// 0.525, so xRot drops by 0.234 + 0.525 ≈ 0.76.
			float headLift = Mth.sin(this.attackTime * Mth.PI) * -(this.head.xRot - 0.7F) * 0.75F;
			modelpart.xRot -= swing * 1.2F + headLift;
			modelpart.zRot += Mth.sin(this.attackTime * Mth.PI) * -0.4F;
		} else {
			// resetPose restores the baked pose, undoing the x and z moves made by a swing, but
			// only while the entity is still and standing.
			if (entity.getDeltaMovement().lengthSqr() == 0.0D && !entity.isCrouching()) {
				this.rightArm.resetPose();
				this.leftArm.resetPose();
			}
		}
	}
	/**
	 * BLOCK, ITEM, THROW_SPEAR and BRUSH halve the current pitch and then subtract 54°, 18°, 180°
	 * or 36°. The bow and crossbow cases write both arms. A pose without a case leaves the arm as
	 * it is.
	 */
	private void poseRightArm(T entity) {
		switch (this.rightArmPose) {
			case EMPTY:
				this.rightArm.yRot = 0.0F;
				break;
			case BLOCK:
				this.rightArm.xRot = this.rightArm.xRot * 0.5F - 0.9424779F;
				this.rightArm.yRot = -0.5235988F;
				break;
			case ITEM:
				this.rightArm.xRot = this.rightArm.xRot * 0.5F - 0.31415927F;
				this.rightArm.yRot = 0.0F;
				break;
			case THROW_SPEAR:
				this.rightArm.xRot = this.rightArm.xRot * 0.5F - Mth.PI;
				this.rightArm.yRot = 0.0F;
				break;
			case BOW_AND_ARROW:
				this.rightArm.yRot = -0.1F + this.head.yRot;
				this.leftArm.yRot = 0.1F + this.head.yRot + 0.4F;
				this.rightArm.xRot = -Mth.HALF_PI + this.head.xRot;
				this.leftArm.xRot = -Mth.HALF_PI + this.head.xRot;
				break;
			case CROSSBOW_CHARGE:
				AnimationUtils.animateCrossbowCharge(this.rightArm, this.leftArm, entity, true);
				break;
			case CROSSBOW_HOLD:
				AnimationUtils.animateCrossbowHold(this.rightArm, this.leftArm, this.head, true);
				break;
			case BRUSH:
				this.rightArm.xRot = this.rightArm.xRot * 0.5F - 0.62831855F;
				this.rightArm.yRot = 0.0F;
				break;
			case SPYGLASS:
				// Spyglass aims 110° above head pitch, plus 15° when crouching. The result is
				// clamped to [-2.4, 3.3] rad.
				this.rightArm.xRot = Mth.clamp(this.head.xRot - 1.9198622F - (entity.isCrouching() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
				this.rightArm.yRot = this.head.yRot - 0.2617994F;
				break;
			case TOOT_HORN:
				// The horn clamps head pitch to ±1.2 rad, lifts it by a further 85°, and turns the
				// arm 30° inward.
				this.rightArm.xRot = Mth.clamp(this.head.xRot, -1.2F, 1.2F) - 1.4835298F;
				this.rightArm.yRot = this.head.yRot - 0.5235988F;
		}
	}

	/**
	 * Mirrors poseRightArm with the yaw signs flipped. BOW_AND_ARROW moves the right arm's extra
	 * 0.4 rad instead of the left's, and the crossbow helpers receive false.
	 */
	private void poseLeftArm(T entity) {
		switch (this.leftArmPose) {
			case EMPTY:
				this.leftArm.yRot = 0.0F;
				break;
			case BLOCK:
				this.leftArm.xRot = this.leftArm.xRot * 0.5F - 0.9424779F;
				this.leftArm.yRot = 0.5235988F;
				break;
			case ITEM:
				this.leftArm.xRot = this.leftArm.xRot * 0.5F - 0.31415927F;
				this.leftArm.yRot = 0.0F;
				break;
			case THROW_SPEAR:
				this.leftArm.xRot = this.leftArm.xRot * 0.5F - Mth.PI;
				this.leftArm.yRot = 0.0F;
				break;
			case BOW_AND_ARROW:
				this.rightArm.yRot = -0.1F + this.head.yRot - 0.4F;
				this.leftArm.yRot = 0.1F + this.head.yRot;
				this.rightArm.xRot = -Mth.HALF_PI + this.head.xRot;
				this.leftArm.xRot = -Mth.HALF_PI + this.head.xRot;
				break;
			case CROSSBOW_CHARGE:
				AnimationUtils.animateCrossbowCharge(this.rightArm, this.leftArm, entity, false);
				break;
			case CROSSBOW_HOLD:
				AnimationUtils.animateCrossbowHold(this.rightArm, this.leftArm, this.head, false);
				break;
			case BRUSH:
				this.leftArm.xRot = this.leftArm.xRot * 0.5F - 0.62831855F;
				this.leftArm.yRot = 0.0F;
				break;
			case SPYGLASS:
				this.leftArm.xRot = Mth.clamp(this.head.xRot - 1.9198622F - (entity.isCrouching() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
				this.leftArm.yRot = this.head.yRot + 0.2617994F;
				break;
			case TOOT_HORN:
				this.leftArm.xRot = Mth.clamp(this.head.xRot, -1.2F, 1.2F) - 1.4835298F;
				this.leftArm.yRot = this.head.yRot + 0.5235988F;
		}
	}


}
