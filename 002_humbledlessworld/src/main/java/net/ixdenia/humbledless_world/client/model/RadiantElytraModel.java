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

/**
 * Armour-style elytra model whose head, arms, chestplate, wings and cloak are posed each frame
 * from the wearer's motion and arm poses.
 */
public class RadiantElytraModel<T extends LivingEntity> extends AgeableListModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "radiantelytra"), "main");
	public HumanoidModel.ArmPose leftArmPose = HumanoidModel.ArmPose.EMPTY;
	public HumanoidModel.ArmPose rightArmPose = HumanoidModel.ArmPose.EMPTY;
	public final ModelPart head;
	public final ModelPart rightArm;
	public final ModelPart leftArm;
	public final ModelPart chestplate;
	private final ModelPart cloak;
	private final ModelPart rightWing;
	private final ModelPart leftWing;

	public RadiantElytraModel(ModelPart root) {
		this.head = root.m_171324_("Head");
		this.rightArm = root.m_171324_("RightArm");
		this.leftArm = root.m_171324_("LeftArm");
		this.chestplate = root.m_171324_("chestplate");
		this.cloak = this.chestplate.m_171324_("cloak");
		this.leftWing = this.chestplate.m_171324_("leftWing");
		this.rightWing = this.chestplate.m_171324_("rightWing");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		partdefinition.m_171599_("Head", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171480_().m_171488_(-4.0F, -4.0F, -5.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.5F)).m_171555_(false), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		partdefinition.m_171599_("RightArm", CubeListBuilder.m_171558_().m_171514_(39, 32).m_171480_().m_171488_(-3.25F, -2.0F, -3.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.26F)).m_171555_(false), PartPose.m_171419_(-6.0F, 2.0F, -1.0F));
		partdefinition.m_171599_("LeftArm", CubeListBuilder.m_171558_().m_171514_(39, 32).m_171488_(-0.75F, -2.0F, -3.0F, 4.0F, 7.0F, 4.0F, new CubeDeformation(0.26F)), PartPose.m_171419_(6.0F, 2.0F, -1.0F));
		PartDefinition chestplate = partdefinition.m_171599_("chestplate", CubeListBuilder.m_171558_().m_171514_(15, 32).m_171488_(-4.0F, 0.0F, -4.0F, 8.0F, 13.0F, 4.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 0.0F, -0.75F));
		chestplate.m_171599_("BodyLayer_r1", CubeListBuilder.m_171558_().m_171514_(15, 32).m_171488_(-4.0F, 3.0F, -2.35F, 8.0F, 5.0F, 4.0F, new CubeDeformation(0.35F)), PartPose.m_171423_(0.0F, 8.0F, -2.0F, 0.1745F, 0.0F, 0.0F));
		PartDefinition leftWing = chestplate.m_171599_("leftWing", CubeListBuilder.m_171558_().m_171514_(3, 16).m_171488_(6.4128F, -3.0F, -0.9962F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)).m_171514_(102, 0).m_171480_().m_171488_(7.9128F, -6.0F, 0.0038F, 13.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 3.0F, 1.5F, 0.0F, -0.0873F, 0.2618F));
		leftWing.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(102, 0).m_171480_().m_171488_(2.9849F, -13.9142F, 0.0038F, 13.0F, 11.0F, 0.0F, new CubeDeformation(0.002F)).m_171555_(false), PartPose.m_171423_(-1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.3963F));
		leftWing.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(94, 0).m_171480_().m_171488_(-3.0F, 0.4128F, -9.9962F, 3.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(3, 16).m_171480_().m_171488_(0.0F, -0.5872F, -10.9962F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 10.0F, 0.0F, 0.0F, -1.5708F));
		PartDefinition rightWing = chestplate.m_171599_("rightWing", CubeListBuilder.m_171558_().m_171514_(3, 16).m_171480_().m_171488_(-8.9128F, -3.0F, -0.9962F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false).m_171514_(102, 0).m_171488_(-21.4128F, -6.0F, 0.0038F, 13.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.0F, 1.5F, 0.0F, 0.0873F, -0.2618F));
		rightWing.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(102, 0).m_171488_(-15.9849F, -13.9142F, 0.0038F, 13.0F, 11.0F, 0.0F, new CubeDeformation(0.002F)), PartPose.m_171423_(0.5F, 0.0F, 0.0F, 0.0F, 0.0F, -1.3963F));
		rightWing.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(94, 0).m_171488_(-3.0F, -6.9128F, -9.9962F, 3.0F, 6.0F, 0.0F, new CubeDeformation(-0.0002F)).m_171514_(3, 16).m_171480_().m_171488_(0.0F, -6.9128F, -10.9962F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 10.0F, 0.0F, 0.0F, -1.5708F));
		chestplate.m_171599_("cloak", CubeListBuilder.m_171558_().m_171514_(16, 12).m_171488_(0.0F, -2.0F, 1.0F, 5.0F, 16.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(16, 12).m_171480_().m_171488_(-5.0F, -2.0F, 1.0F, 5.0F, 16.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 2.0F, 0.0F, 0.0873F, 0.0F, 0.0F));
		// The texture sheet is 128×64. UV offsets above must stay within it.
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}

	@Override
	protected Iterable<ModelPart> m_5607_() {
		// Only the head is treated as the head part. Everything else is body, including the cloak
		// and wings, which are also children of the chestplate.
		return ImmutableList.of(this.head);
	}

	@Override
	protected Iterable<ModelPart> m_5608_() {
		return ImmutableList.of(this.cloak, this.leftWing, this.rightWing, this.chestplate, this.rightArm, this.leftArm);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering the chestplate also draws its children: the wings, the cloak and the angled
		// layer.
		this.head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		this.chestplate.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Draws the cloak alone, without tint arguments.
	 */
	public void renderCloak(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay) {
		this.cloak.m_104301_(poseStack, vertexConsumer, packedLight, packedOverlay);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Converts degrees to radians (57.2958 per radian) and keeps 55% of the yaw. For example,
		// 90° becomes about 0.864 rad.
		this.head.f_104204_ = netHeadYaw / 57.295776F * 0.55F;
		this.head.f_104203_ = headPitch / 57.295776F;
		float f = 0.2617994F;
		float f1 = -0.2617994F;
		float f2 = 0.0F;
		float f3 = 0.0F;
		if (entity.m_21255_()) {
			float f4 = 1.0F;
			Vec3 vec3 = entity.m_20184_();
			if (vec3.f_82480_ < 0.0D) {
				Vec3 vec31 = vec3.m_82541_();
				// Blend factor from how steeply the entity falls. Level or rising motion keeps 1,
				// straight down gives 0. For example, a normalized y of -0.5 gives 1 - 0.5^1.5 ≈
				// 0.646.
				f4 = 1.0F - (float) Math.pow(-vec31.f_82480_, 1.5D);
			}
			// Blends the wings toward -20° pitch and 90° roll as the dive flattens, and toward the
			// resting 15° / -15° as it steepens.
			f = f4 * -0.34906584F + (1.0F - f4) * f;
			f1 = -f4 * -1.5707964F + (1.0F - f4) * f1;
		} else if (entity.m_6047_()) {
			// Crouching folds the wings (40° pitch, -45° roll), drops them 3 units, and tips the
			// chest and arms forward by 0.35 rad.
			f = 0.6981317F;
			f1 = -0.7853982F;
			f2 = 3.0F;
			f3 = 0.08726646F;
			this.head.f_104201_ = 3.0F;
			this.chestplate.f_104203_ = 0.35F;
			this.leftArm.f_104203_ = 0.35F;
			this.leftArm.f_104201_ = 3.0F;
			this.rightArm.f_104203_ = 0.35F;
			this.rightArm.f_104201_ = 3.0F;
		} else {
			// Arm heights are reset only when no attack swing is in progress.
			if (this.f_102608_ <= 0.0F) {
				this.leftArm.f_104201_ = 0.0F;
				this.rightArm.f_104201_ = 0.0F;
			}
			this.head.f_104201_ = 0.0F;
			this.chestplate.f_104203_ = 0.0F;
		}
		// The divisor only grows past 1 after more than 4 ticks of the flag, so short bursts never
		// slow the arm swing.
		boolean flag = entity.m_21256_() > 4;
		float f8 = 1.0F;
		if (flag) {
			f8 = (float) entity.m_20184_().m_82556_();
			f8 /= 0.2F;
			// Cubes the scaled speed value. For example, 0.4 / 0.2 = 2 gives 8, so the swing is
			// cut to an eighth.
			f8 = f8 * f8 * f8;
		}

		// Clamped to at least 1, so the arm swing is only ever damped, never amplified.
		if (f8 < 1.0F) {
			f8 = 1.0F;
		}

		// When motion is zero, the arm pitch from the previous frame is kept rather than
		// recomputed.
		if (entity.m_20184_().m_82556_() > 0.0D) {
			this.rightArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount * 0.5F / f8;
			this.leftArm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F / f8;
		}
		this.leftWing.f_104201_ = f2;
		if (entity instanceof AbstractClientPlayer abstractclientplayer) {
			// Each call moves the stored wing angles 10% of the way toward the target, so the
			// wings ease into place over frames rather than snapping. The state lives on the
			// player, so it persists between frames.
			abstractclientplayer.f_108542_ += (f - abstractclientplayer.f_108542_) * 0.1F;
			abstractclientplayer.f_108543_ += (f3 - abstractclientplayer.f_108543_) * 0.1F;
			abstractclientplayer.f_108544_ += (f1 - abstractclientplayer.f_108544_) * 0.1F;
			this.leftWing.f_104203_ = abstractclientplayer.f_108542_;
			this.leftWing.f_104204_ = abstractclientplayer.f_108543_;
			this.leftWing.f_104205_ = abstractclientplayer.f_108544_;
			// Riding tilts both arms forward 36°, added on top of the swing.
			if (entity.m_20159_()) {
				this.rightArm.f_104203_ += -0.62831855F;
				this.leftArm.f_104203_ += -0.62831855F;
			}
			this.rightArm.f_104204_ = 0.0F;
			this.leftArm.f_104204_ = 0.0F;
			boolean flag2 = entity.m_5737_() == HumanoidArm.RIGHT;
			if (entity.m_6117_()) {
				boolean flag3 = entity.m_7655_() == InteractionHand.MAIN_HAND;
				if (flag3 == flag2) {
					this.poseRightArm(entity);
				} else {
					this.poseLeftArm(entity);
				}
			} else {
				// The order matters because two-handed poses (bow, crossbow) write both arms.
				// Whichever side is posed second wins.
				boolean flag4 = flag2 ? this.leftArmPose.m_102897_() : this.rightArmPose.m_102897_();
				if (flag2 != flag4) {
					this.poseLeftArm(entity);
					this.poseRightArm(entity);
				} else {
					this.poseRightArm(entity);
					this.poseLeftArm(entity);
				}
			}

			this.setupAttackAnimation(entity, ageInTicks);
		} else {
			this.leftWing.f_104203_ = f;
			this.leftWing.f_104205_ = f1;
			this.leftWing.f_104204_ = f3;
		}
		// The right wing mirrors the left: pitch and height are copied, while yaw and roll are
		// negated.
		this.rightWing.f_104204_ = -this.leftWing.f_104204_;
		this.rightWing.f_104201_ = this.leftWing.f_104201_;
		this.rightWing.f_104203_ = this.leftWing.f_104203_;
		this.rightWing.f_104205_ = -this.leftWing.f_104205_;
		// In the gliding branch, f already holds the blended dive pitch. In the other branch, it
		// is recomputed from the same fall blend before driving the cloak.
		if (entity.m_21255_()) {
			this.cloak.f_104203_ = f + 0.3F;
		} else {
			float f4 = 1.0F;
			Vec3 vec3 = entity.m_20184_();
			if (vec3.f_82480_ < 0.0D) {
				Vec3 vec31 = vec3.m_82541_();
				f4 = 1.0F - (float) Math.pow(-vec31.f_82480_, 1.5D);
			}
			f = f4 * -0.34906584F + (1.0F - f4) * f;
			// The cloak swings with a triangle wave of limbSwing over period 10, scaled by the
			// blended pitch and offset by 0.5 rad.
			this.cloak.f_104203_ = Mth.m_14156_(limbSwing, 10.0F) * -f * 1.5F + 0.5F;
		}
	}
	/**
	 * Chooses which arm plays the attack animation.
	 */
	private HumanoidArm getAttackArm(T entity) {
		HumanoidArm humanoidarm = entity.m_5737_();
		// If the swing came from the other hand, the opposite of the main arm animates.
		return entity.f_20912_ == InteractionHand.MAIN_HAND ? humanoidarm : humanoidarm.m_20828_();
	}

	/**
	 * Returns the model part for the given arm.
	 */
	protected ModelPart getArm(HumanoidArm arm) {
		return arm == HumanoidArm.LEFT ? this.leftArm : this.rightArm;
	}
	protected void setupAttackAnimation(T entity, float ageInTicks) {
		if (!(this.f_102608_ <= 0.0F)) {
			HumanoidArm humanoidarm = this.getAttackArm(entity);
			ModelPart modelpart = this.getArm(humanoidarm);
			float f = this.f_102608_;
			// Chest yaw follows sin(2π·√progress)·0.2, a single out-and-back twist. It is negated
			// for a left-arm swing.
			this.chestplate.f_104204_ = Mth.m_14031_(Mth.m_14116_(f) * 6.2831855F) * 0.2F;
			if (humanoidarm == HumanoidArm.LEFT) {
				this.chestplate.f_104204_ *= -1.0F;
			}

			// Both arms are placed on a 5-unit circle around the chest so they follow its twist.
			this.rightArm.f_104202_ = Mth.m_14031_(this.chestplate.f_104204_) * 5.0F;
			this.rightArm.f_104200_ = -Mth.m_14089_(this.chestplate.f_104204_) * 5.0F;
			this.leftArm.f_104202_ = -Mth.m_14031_(this.chestplate.f_104204_) * 5.0F;
			this.leftArm.f_104200_ = Mth.m_14089_(this.chestplate.f_104204_) * 5.0F;
			// Eases progress as 1-(1-p)^4. For example, p = 0.5 gives 1 - 0.0625 = 0.9375, so the
			// arm drops fast early and settles late.
			f = 1.0F - this.f_102608_;
			f = f * f;
			f = f * f;
			f = 1.0F - f;
			float f1 = Mth.m_14031_(f * 3.1415927F);
			// Raises the swing more when the head looks up. At a head pitch of 0.7 rad this term
			// is zero.
			float f2 = Mth.m_14031_(this.f_102608_ * 3.1415927F) * -(this.head.f_104203_ - 0.7F) * 0.75F;
			modelpart.f_104203_ -= f1 * 1.2F + f2;
			modelpart.f_104203_ += Mth.m_14031_(this.f_102608_ * 3.1415927F) * -0.4F;
		} else {
			// Arms are reset only when the entity is still and not crouching, so walking and
			// crouch poses are not overwritten.
			if (entity.m_20184_().m_82556_() == 0.0D && !entity.m_6047_()) {
				this.rightArm.m_233569_();
				this.leftArm.m_233569_();
			}
		}
	}
	/**
	 * Sets the right arm's angles for its current pose. Some poses also move the left arm or
	 * depend on head angles set earlier this frame.
	 */
	private void poseRightArm(T entity) {
		switch (this.rightArmPose) {
			case EMPTY:
				this.rightArm.f_104204_ = 0.0F;
				break;
			case BLOCK:
				this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.9424779F;
				this.rightArm.f_104204_ = -0.5235988F;
				break;
			case ITEM:
				this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.31415927F;
				this.rightArm.f_104204_ = 0.0F;
				break;
			case THROW_SPEAR:
				this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 3.1415927F;
				this.rightArm.f_104204_ = 0.0F;
				break;
			case BOW_AND_ARROW:
				this.rightArm.f_104204_ = -0.1F + this.head.f_104204_;
				// The arm not holding the bow is turned a further 0.4 rad inward.
				this.leftArm.f_104204_ = 0.1F + this.head.f_104204_ + 0.4F;
				this.rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
				this.leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
				break;
			case CROSSBOW_CHARGE:
				AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, true);
				break;
			case CROSSBOW_HOLD:
				AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, true);
				break;
			case BRUSH:
				this.rightArm.f_104203_ = this.rightArm.f_104203_ * 0.5F - 0.62831855F;
				this.rightArm.f_104204_ = 0.0F;
				break;
			case SPYGLASS:
				// Clamped to -2.4..3.3 rad. Crouching lowers the arm a further 15°.
				this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
				this.rightArm.f_104204_ = this.head.f_104204_ - 0.2617994F;
				break;
			case TOOT_HORN:
				// Head pitch is clamped to ±1.2 rad before the 85° raise, so the horn stays near
				// the mouth.
				this.rightArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
				this.rightArm.f_104204_ = this.head.f_104204_ - 0.5235988F;
		}
	}

	private void poseLeftArm(T entity) {
		switch (this.leftArmPose) {
			case EMPTY:
				this.leftArm.f_104204_ = 0.0F;
				break;
			case BLOCK:
				this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.9424779F;
				this.leftArm.f_104204_ = 0.5235988F;
				break;
			case ITEM:
				this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.31415927F;
				this.leftArm.f_104204_ = 0.0F;
				break;
			case THROW_SPEAR:
				this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 3.1415927F;
				this.leftArm.f_104204_ = 0.0F;
				break;
			case BOW_AND_ARROW:
				this.rightArm.f_104204_ = -0.1F + this.head.f_104204_ - 0.4F;
				this.leftArm.f_104204_ = 0.1F + this.head.f_104204_;
				this.rightArm.f_104203_ = -1.5707964F + this.head.f_104203_;
				this.leftArm.f_104203_ = -1.5707964F + this.head.f_104203_;
				break;
			case CROSSBOW_CHARGE:
				AnimationUtils.m_102086_(this.rightArm, this.leftArm, entity, false);
				break;
			case CROSSBOW_HOLD:
				AnimationUtils.m_102097_(this.rightArm, this.leftArm, this.head, false);
				break;
			case BRUSH:
				this.leftArm.f_104203_ = this.leftArm.f_104203_ * 0.5F - 0.62831855F;
				this.leftArm.f_104204_ = 0.0F;
				break;
			case SPYGLASS:
				this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_ - 1.9198622F - (entity.m_6047_() ? 0.2617994F : 0.0F), -2.4F, 3.3F);
				this.leftArm.f_104204_ = this.head.f_104204_ + 0.2617994F;
				break;
			case TOOT_HORN:
				this.leftArm.f_104203_ = Mth.m_14036_(this.head.f_104203_, -1.2F, 1.2F) - 1.4835298F;
				this.leftArm.f_104204_ = this.head.f_104204_ + 0.5235988F;
		}
	}


}
