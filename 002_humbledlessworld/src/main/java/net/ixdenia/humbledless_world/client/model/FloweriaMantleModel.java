/*
 * Defines a wearable mantle model that is drawn over a living entity: a head piece, a chestplate
 * with two tilted sub-layers, and two arms. createBodyLayer builds the mesh on a 128x64 texture,
 * and the constructor looks up the four root parts by the names that mesh uses. On each frame a
 * caller sets leftArmPose and rightArmPose, then setupAnim writes rotations, offsets and scales
 * into the shared ModelPart fields. setupAttackAnimation runs last, and renderToBuffer then draws
 * the four roots with whatever pose was left in them.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class FloweriaMantleModel<T extends LivingEntity> extends AgeableListModel<T> {
	/**
	 * Read only by poseLeftArm, and by poseRightArm's two-handed check; it stays EMPTY unless a
	 * caller assigns it before setupAnim.
	 */
	public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;
	/**
	 * The right-arm twin of leftArmPose, read by poseRightArm and by the two-handed check in
	 * setupAnim.
	 */
	public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "floweria_mantle_model"), "main");
	public final ModelPart Head;
	private final ModelPart chestplate;
	private final ModelPart rightArm;
	private final ModelPart leftArm;
	public float swimAmount;

	/**
	 * The child names must match those given in createBodyLayer, or the lookups fail.
	 */
	public FloweriaMantleModel(ModelPart root) {
		this.Head = root.getChild("Head");
		this.chestplate = root.getChild("chestplate");
		this.rightArm = root.getChild("rightArm");
		this.leftArm = root.getChild("leftArm");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		partdefinition.addOrReplaceChild("Head", CubeListBuilder.create().texOffs(32, 0).mirror().addBox(-4.0F, -4.0F, -4.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.545F)).mirror(false), PartPose.offset(0.0F, 0.0F, -1.0F));
		PartDefinition chestplate = partdefinition.addOrReplaceChild("chestplate", CubeListBuilder.create().texOffs(15, 32).addBox(-4.0F, 0.0F, -4.0F, 8.0F, 13.0F, 4.0F, new CubeDeformation(0.325F)), PartPose.offset(0.0F, 0.0F, 1.0F));
		chestplate.addOrReplaceChild("BodyLayer_r1", CubeListBuilder.create().texOffs(15, 32).addBox(-4.0F, 3.0F, -2.35F, 8.0F, 5.0F, 4.0F, new CubeDeformation(0.4F)), PartPose.offsetAndRotation(0.0F, 8.0F, -2.0F, 0.1484F, 0.0F, 0.0F));
		chestplate.addOrReplaceChild("BodyLayer_r2", CubeListBuilder.create().texOffs(15, 32).addBox(-4.0F, -2.75F, -2.0F, 8.0F, 9.0F, 4.0F, new CubeDeformation(0.275F)), PartPose.offsetAndRotation(0.0F, 4.0F, -2.0F, 0.2618F, 0.0F, 0.0F));
		// Each arm root has no cubes of its own; its two children carry the geometry, tilted
		// outward by 15 and 5 degrees (0.2618 and 0.0873 rad) around z.
		PartDefinition RightArm = partdefinition.addOrReplaceChild("rightArm", CubeListBuilder.create(), PartPose.offset(-5.0F, 0.0F, 0.0F));
		RightArm.addOrReplaceChild("RightArmLayer_r1", CubeListBuilder.create().texOffs(39, 32).addBox(-3.5F, 4.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.28F)), PartPose.offsetAndRotation(1.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.2618F));
		RightArm.addOrReplaceChild("RightArmLayer_r2", CubeListBuilder.create().texOffs(39, 32).mirror().addBox(-4.25F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.3F)).mirror(false), PartPose.offsetAndRotation(1.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.0873F));
		PartDefinition LeftArm = partdefinition.addOrReplaceChild("leftArm", CubeListBuilder.create(), PartPose.offset(5.0F, 0.0F, 0.0F));
		// Mirrors the right arm: the x offset is -1 instead of 1, the z tilts are negated, and the
		// mirror flags are swapped.
		LeftArm.addOrReplaceChild("LeftArmLayer_r1", CubeListBuilder.create().texOffs(39, 32).mirror().addBox(-0.5F, 4.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.28F)).mirror(false), PartPose.offsetAndRotation(-1.0F, 0.0F, -1.0F, 0.0F, 0.0F, -0.2618F));
		LeftArm.addOrReplaceChild("LeftArmLayer_r2", CubeListBuilder.create().texOffs(39, 32).addBox(0.25F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.3F)), PartPose.offsetAndRotation(-1.0F, 0.0F, -1.0F, 0.0F, 0.0F, -0.0873F));
		return LayerDefinition.create(meshdefinition, 128, 64);
	}

	// Interpolates from one angle towards another along the shorter way around the circle.
	protected float rotlerpRad(float amount, float start, float end) {
		// Normalizes the difference into [-pi, pi) so the turn takes the short way; e.g. start
		// 3.0, end -3.0 gives delta = -6.0, then +2pi = 0.283, a small step forward rather than almost
		// a full turn back.
		float delta = (end - start) % Mth.TWO_PI;
		if (delta < -Mth.PI) {
			delta += Mth.TWO_PI;
		}
		if (delta >= Mth.PI) {
			delta -= Mth.TWO_PI;
		}
		return start + amount * delta;
	}

	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts degrees to radians and keeps 75% of the yaw, so a 40 degree look turns the head
		// about 0.52 rad, not 0.70.
		this.Head.yRot = netHeadYaw / Mth.RAD_TO_DEG * 0.75F;
		this.Head.xRot = headPitch / Mth.RAD_TO_DEG;
		this.swimAmount = entity.getSwimAmount(ageInTicks);
		// Only when the counter passes 4 does speed damp the arm swing; below that swingDivisor stays 1 and
		// the swing is not scaled.
		boolean longFlight = entity.getFallFlyingTicks() > 4;
		float swingDivisor = 1.0F;
		if (longFlight) {
			// Example: squared speed 0.4 gives 0.4/0.2 = 2, cubed to 8, so the swing is cut to an
			// eighth; 0.1 gives 0.125, which the clamp below raises back to 1.
			swingDivisor = (float) entity.getDeltaMovement().lengthSqr();
			swingDivisor /= 0.2F;
			swingDivisor *= swingDivisor * swingDivisor;
		}
		if (swingDivisor < 1.0F) {
			swingDivisor = 1.0F;
		}
		// Adding PI negates the cosine, so the arms swing in opposite phase. The factors 2 and 0.5
		// cancel, so the peak angle equals limbSwingAmount in radians.
		this.rightArm.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * 2.0F * limbSwingAmount * 0.5F / swingDivisor;
		this.leftArm.xRot = Mth.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / swingDivisor;
		if (this.swimAmount > 0.0F) {
			if (entity.isVisuallySwimming()) {
				// Pulls head pitch toward -pi/4 in proportion to swimAmount.
				this.Head.xRot = this.rotlerpRad(this.swimAmount, this.Head.xRot, -0.7853982F);
				// Scale persists in the parts between frames, so the arms are shrunk here and
				// restored to 1 in the other branch.
				this.rightArm.xScale = 0.1F;
				this.rightArm.yScale = 0.1F;
				this.rightArm.zScale = 0.1F;
				this.leftArm.xScale = 0.1F;
				this.leftArm.yScale = 0.1F;
				this.leftArm.zScale = 0.1F;
			} else {
				this.Head.xRot = this.rotlerpRad(this.swimAmount, this.Head.xRot, headPitch * Mth.DEG_TO_RAD);
				this.rightArm.xScale = 1.0F;
				this.rightArm.yScale = 1.0F;
				this.rightArm.zScale = 1.0F;
				this.leftArm.xScale = 1.0F;
				this.leftArm.yScale = 1.0F;
				this.leftArm.zScale = 1.0F;
			}
			if (entity.isCrouching()) {
				// Crouching lowers the head and arms by 3 and tilts the chestplate. It overwrites
				// the arm xRot, dropping the walk swing computed above.
				this.Head.y = 3.0F;
				this.chestplate.xRot = 0.3F;
				this.leftArm.xRot = 0.35F;
				this.leftArm.z = 0.25F;
				this.leftArm.y = 3.0F;
				this.rightArm.xRot = 0.35F;
				this.rightArm.y = 3.0F;
				this.rightArm.z = 0.25F;
			} else {
				// Offsets and tilt also persist between frames, so leaving a crouch must zero
				// them.
				this.leftArm.y = 0.0F;
				this.leftArm.z = 0.0F;
				this.rightArm.y = 0.0F;
				this.rightArm.z = 0.0F;
				this.Head.y = 0.0F;
				this.chestplate.xRot = 0.0F;
				if (entity.isPassenger()) {
					// Adds -pi/5 to each arm while riding, on top of the walk swing.
					this.rightArm.xRot += -0.62831855F;
					this.leftArm.xRot += -0.62831855F;
				}
				this.rightArm.yRot = 0.0F;
				this.leftArm.yRot = 0.0F;
				boolean rightHanded = entity.getMainArm() == HumanoidArm.RIGHT;
				if (entity.isUsingItem()) {
					boolean usingMainHand = entity.getUsedItemHand() == InteractionHand.MAIN_HAND;
					// Poses only the arm holding the used item. Right-handed with the main hand
					// gives true == true, so the right arm is posed; left-handed with the main
					// hand gives false != true, so the left arm is posed.
					if (usingMainHand == rightHanded) {
						this.poseRightArm(entity);
					} else {
						this.poseLeftArm(entity);
					}
				} else {
					// The pose method called second wins any field both methods write, as
					// BOW_AND_ARROW does. A right-handed entity with a one-handed off hand runs
					// left then right, so the main arm wins. A two-handed off-hand pose instead
					// runs last and wins.
					boolean offHandTwoHanded = rightHanded ? this.leftArmPose.isTwoHanded() : this.rightArmPose.isTwoHanded();
					if (rightHanded != offHandTwoHanded) {
						this.poseLeftArm(entity);
						this.poseRightArm(entity);
					} else {
						this.poseRightArm(entity);
						this.poseLeftArm(entity);
					}
				}
			}
		}
		this.setupAttackAnimation(entity, ageInTicks);
	}

	private HumanoidArm getAttackArm(T entity) {
		HumanoidArm humanoidarm = entity.getMainArm();
		// Maps the hand that is swinging onto a body side, so an off-hand swing uses the arm
		// opposite the main one.
		return entity.swingingArm == InteractionHand.MAIN_HAND ? humanoidarm : humanoidarm.getOpposite();
	}

	protected ModelPart getArm(HumanoidArm arm) {
		return arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
	}

	protected void setupAttackAnimation(T entity, float ageInTicks) {
		// attackTime is the inherited swing progress, from 0 to 1; zero or less means no swing is
		// running.
		if (!(this.attackTime <= 0.0F)) {
			HumanoidArm humanoidarm = this.getAttackArm(entity);
			ModelPart modelpart = this.getArm(humanoidarm);
			float progress = this.attackTime;
			// sqrt front-loads the twist: one sine period over progress 0 to 1 twists the body up
			// to 0.2 rad and back, and the sign is flipped for a left-arm swing.
			this.chestplate.yRot = Mth.sin(Mth.sqrt(progress) * Mth.TWO_PI) * 0.2F;
			if (humanoidarm == HumanoidArm.LEFT) {
				this.chestplate.yRot *= -1.0F;
			}
			// Places the arm pivots on a radius-5 circle about the body axis so they follow the
			// twist; at zero twist they sit at x = -5 and 5, as in createBodyLayer.
			this.rightArm.z = Mth.sin(this.chestplate.yRot) * 5.0F;
			this.rightArm.x = -Mth.cos(this.chestplate.yRot) * 5.0F;
			this.leftArm.z = -Mth.sin(this.chestplate.yRot) * 5.0F;
			this.leftArm.x = Mth.cos(this.chestplate.yRot) * 5.0F;
			// Computes 1 - (1 - t)^4, an ease-out. For example, t = 0.5 gives 1 - 0.0625 = 0.9375
			// and swing = sin(0.9375 pi), about 0.195.
			progress = 1.0F - this.attackTime;
			progress *= progress;
			progress *= progress;
			progress = 1.0F - progress;
			float swing = Mth.sin(progress * Mth.PI);
			// Scales extra lift by how far head pitch is from 0.7 rad, peaking mid-swing.
			float headLift = Mth.sin(this.attackTime * Mth.PI) * -(this.Head.xRot - 0.7F) * 0.75F;
			modelpart.xRot -= swing * 1.2F + headLift;
			modelpart.zRot += Mth.sin(this.attackTime * Mth.PI) * -0.4F;
		} else if (entity.getDeltaMovement().lengthSqr() == 0.0 && !entity.isCrouching() && !entity.isVisuallySwimming()) {
			// When idle, still, upright and out of water, both arms are restored to their layer
			// pose, discarding the swing and any item pose set earlier this frame.
			this.rightArm.resetPose();
			this.leftArm.resetPose();
		}
	}

	private void poseRightArm(T entity) {
		// BLOCK, ITEM, THROW_SPEAR and BRUSH halve the walk swing, then raise the arm by a fixed
		// angle.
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
				// Both arms follow the head. The non-drawing left arm turns a further 0.4 rad, and
				// poseLeftArm mirrors this by turning the right arm.
				this.rightArm.yRot = -0.1F + this.Head.yRot;
				this.leftArm.yRot = 0.1F + this.Head.yRot + 0.4F;
				this.rightArm.xRot = -Mth.HALF_PI + this.Head.xRot;
				this.leftArm.xRot = -Mth.HALF_PI + this.Head.xRot;
				break;
			case CROSSBOW_CHARGE:
				// The right-arm path passes true and the left-arm path passes false, so the
				// vanilla helper knows which side holds the crossbow.
				AnimationUtils.animateCrossbowCharge(this.rightArm, this.leftArm, entity, true);
				break;
			case CROSSBOW_HOLD:
				AnimationUtils.animateCrossbowHold(this.rightArm, this.leftArm, this.Head, true);
				break;
			case BRUSH:
				this.rightArm.xRot = this.rightArm.xRot * 0.5F - 0.62831855F;
				this.rightArm.yRot = 0.0F;
				break;
			case SPYGLASS:
				// Raises the arm 110 degrees above the head pitch, plus 15 degrees more while
				// crouching, then clamps the result to [-2.4, 3.3].
				this.rightArm.xRot = Mth.clamp(this.Head.xRot - 1.9198622F - (entity.isCrouching() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
				this.rightArm.yRot = this.Head.yRot - 0.2617994F;
				break;
			case TOOT_HORN:
				// Clamps head pitch to plus or minus 1.2 before offsetting by 85 degrees, so the
				// arm cannot follow extreme looks.
				this.rightArm.xRot = Mth.clamp(this.Head.xRot, -1.2F, 1.2F) - 1.4835298F;
				this.rightArm.yRot = this.Head.yRot - 0.5235988F;
		}
	}

	private void poseLeftArm(T entity) {
		switch (this.leftArmPose) {
			case EMPTY:
				this.leftArm.yRot = 0.0F;
				break;
			case BLOCK:
				this.leftArm.xRot = this.leftArm.xRot * 0.5F - 0.9424779F;
				// Yaw signs are the mirror of poseRightArm, so a blocking left arm turns inward by
				// +pi/6.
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
				this.rightArm.yRot = -0.1F + this.Head.yRot - 0.4F;
				this.leftArm.yRot = 0.1F + this.Head.yRot;
				this.rightArm.xRot = -Mth.HALF_PI + this.Head.xRot;
				this.leftArm.xRot = -Mth.HALF_PI + this.Head.xRot;
				break;
			case CROSSBOW_CHARGE:
				AnimationUtils.animateCrossbowCharge(this.rightArm, this.leftArm, entity, false);
				break;
			case CROSSBOW_HOLD:
				AnimationUtils.animateCrossbowHold(this.rightArm, this.leftArm, this.Head, false);
				break;
			case BRUSH:
				this.leftArm.xRot = this.leftArm.xRot * 0.5F - 0.62831855F;
				this.leftArm.yRot = 0.0F;
				break;
			case SPYGLASS:
				this.leftArm.xRot = Mth.clamp(this.Head.xRot - 1.9198622F - (entity.isCrouching() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
				this.leftArm.yRot = this.Head.yRot + 0.2617994F;
				break;
			case TOOT_HORN:
				this.leftArm.xRot = Mth.clamp(this.Head.xRot, -1.2F, 1.2F) - 1.4835298F;
				this.leftArm.yRot = this.Head.yRot + 0.5235988F;
		}
	}

	@Override
	public void renderToBuffer(PoseStack stack, VertexConsumer consumer, int packed, int overlay, float red, float green, float blue, float alpha) {
		// Child layers are drawn through their parents, so these four calls cover every cube.
		this.Head.render(stack, consumer, packed, overlay, red, green, blue, alpha);
		this.chestplate.render(stack, consumer, packed, overlay, red, green, blue, alpha);
		this.rightArm.render(stack, consumer, packed, overlay, red, green, blue, alpha);
		this.leftArm.render(stack, consumer, packed, overlay, red, green, blue, alpha);
	}

	@Override
	protected Iterable<ModelPart> headParts() {
		// Supplies the head group for AgeableListModel's head and body split.
		return ImmutableList.of(this.Head);
	}

	@Override
	protected Iterable<ModelPart> bodyParts() {
		return ImmutableList.of(this.chestplate, this.rightArm, this.leftArm);
	}
}
