/*
 * Builds and drives the client-side mesh for the PlanteraEntity: a static layer definition
 * describes a tree of pivot bones and textured boxes, and the constructor binds the baked result.
 * Everything drawable hangs under the single "general" bone, so rendering that bone draws the
 * whole plant. Each frame, setupAnim first restores every part to its baked pose, then applies the
 * entity's walk, death, attack and spawn animation states through HierarchicalModel.animate.
 * Keyframe animations find bones by name under root(), so the part names chosen in createBodyLayer
 * are what the animation definitions address.
 */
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
import net.ixdenia.humbledless_world.entities.alive.PlanteraEntity;
import net.ixdenia.humbledless_world.entities.animations.PlanteraAnimations;

/**
 * Generic over PlanteraEntity subtypes so setupAnim can read the entity's animation state fields.
 */
public class PlanteraModel<T extends PlanteraEntity> extends HierarchicalModel<T> {
	/**
	 * Layer key with namespace "humbledless_world", path "plantera_model" and layer name "main"; a
	 * root baked for this key must contain a child named "general" or the constructor's lookup
	 * fails.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "plantera_model"), "main");
	/**
	 * Top bone of all geometry; renderToBuffer draws only this part, and its children come with
	 * it.
	 */
	private final ModelPart general;
	/**
	 * Baked mesh root, kept so root() can expose it for pose resets and named-bone lookup during
	 * animation.
	 */
	private final ModelPart root;

	/**
	 * Expects the root baked from createBodyLayer, whose only direct child is "general".
	 */
	public PlanteraModel(ModelPart root) {
		this.general = root.getChild("general");
		this.root = root;
	}

	/**
	 * Parts built with an empty CubeListBuilder are pure pivots; geometry lives in child "cube_rN"
	 * parts, so a rotation set on a pivot turns the whole limb below it around that pivot's
	 * offset. Angles are radians, e.g. 0.7854 is 45°, 0.3927 is 22.5° and 1.1345 is about 65°.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// Offset y=24 puts the general pivot at the model's feet level, and the 1.5708 yaw (90°)
		// turns the entire plant a quarter turn, which every other part inherits.
		PartDefinition general = partdefinition.addOrReplaceChild("general", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, 0.0F, 1.5708F, 0.0F));
		// Shared pivot 7 units above the general pivot for all six branch chains, tilted 0.0873
		// rad (5°) on Z; each chain below it starts at (-1,-6,0) relative to this.
		PartDefinition branches = general.addOrReplaceChild("branches", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -7.0F, 0.0F, 0.0F, 0.0F, -0.0873F));
		// Each branch chain nests segment, lap (joint), then foot; moving or rotating a branch
		// bone carries its lap and foot along.
		PartDefinition rearBranch = branches.addOrReplaceChild("rearBranch", CubeListBuilder.create(), PartPose.offsetAndRotation(-1.0F, -6.0F, 0.0F, -0.1309F, 0.8727F, -0.1309F));
		// addBox coordinates are relative to this cube's pivot, so the 8x2x2 segment extends from
		// x=-8 to 0, ending at the branch joint.
		rearBranch.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(76, 6).addBox(-8.0F, -2.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.2182F, -0.7854F, 0.4363F));
		// Joint 5 left, 3 up and 6 back from the branch pivot, bent -1.1345 rad (about -65°) on Z;
		// animating this bone folds the outer limb at that point.
		PartDefinition rightBranchLap4 = rearBranch.addOrReplaceChild("rightBranchLap4", CubeListBuilder.create(), PartPose.offsetAndRotation(-5.0F, -3.0F, -6.0F, 0.0F, 0.0F, -1.1345F));
		// The child offset (5,3,6) cancels the lap offset (-5,-3,-6), so box coordinates stay in
		// the branch's space while the extra rotation still pivots at the joint. The 14x14x0 box
		// has zero depth, making it a flat textured plane.
		rightBranchLap4.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(49, 14).addBox(-19.0F, -15.0F, -1.0F, 14.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, 3.0F, 6.0F, 0.5672F, -0.7854F, 0.4363F));
		rightBranchLap4.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(76, 6).addBox(-16.0F, -1.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, 3.0F, 6.0F, -0.2182F, -0.7854F, 0.4363F));
		// Foot pivot sits at (-5,-1,-5) from the lap, so feet rotate about the limb tip.
		PartDefinition rightFoot4 = rightBranchLap4.addOrReplaceChild("rightFoot4", CubeListBuilder.create(), PartPose.offset(-5.0F, -1.0F, -5.0F));
		// 2.3562 rad is 135° on X, standing this flat 5x0x4 plane nearly upright and flipped.
		rightFoot4.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(34, 14).addBox(-4.5138F, 0.4626F, -4.3992F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, -1.0F, -5.0F, 2.3562F, -0.1745F, -0.1745F));
		// Each texOffs call sets the UV origin only for the boxes added after it, so one part
		// carries both the foot plane (34,14) and a branch segment (76,6).
		rightFoot4.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(34, 14).addBox(-12.0F, -1.75F, -2.5F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(76, 6).addBox(-7.0F, -2.75F, -1.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.7854F, -0.1745F, -0.1745F));
		// Same chain shape as rearBranch with no rotation of its own; here the lap's single child
		// combines the leaf plane and the outer segment instead of splitting them.
		PartDefinition rightBranch = branches.addOrReplaceChild("rightBranch", CubeListBuilder.create(), PartPose.offset(-1.0F, -6.0F, 0.0F));
		rightBranch.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(76, 6).addBox(-8.0F, -2.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition rightBranchLap = rightBranch.addOrReplaceChild("rightBranchLap", CubeListBuilder.create(), PartPose.offsetAndRotation(-5.0F, -3.0F, -6.0F, 0.0F, 0.0F, -1.1345F));
		rightBranchLap.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(49, 14).addBox(-19.0F, -15.0F, -1.0F, 14.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)).texOffs(76, 6).addBox(-16.0F, -1.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, 3.0F, 6.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition rightFoot = rightBranchLap.addOrReplaceChild("rightFoot", CubeListBuilder.create(), PartPose.offset(-5.0F, -1.0F, -5.0F));
		rightFoot.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(34, 14).addBox(-4.5138F, 0.4626F, -4.3992F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, -1.0F, -5.0F, 2.3562F, -0.1745F, -0.1745F));
		rightFoot.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(34, 14).addBox(-12.0F, -1.75F, -2.5F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(76, 6).addBox(-7.0F, -2.75F, -1.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.7854F, -0.1745F, -0.1745F));
		// Yawed -1.1345 rad (about -65°) from the shared branches pivot; this chain has segments
		// and feet but no leaf plane.
		PartDefinition rightBranch1 = branches.addOrReplaceChild("rightBranch1", CubeListBuilder.create(), PartPose.offsetAndRotation(-1.0F, -6.0F, 0.0F, 0.0873F, -1.1345F, 0.0F));
		rightBranch1.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(76, 6).addBox(-8.0F, -2.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition rightBranchLap2 = rightBranch1.addOrReplaceChild("rightBranchLap2", CubeListBuilder.create(), PartPose.offsetAndRotation(-5.0F, -3.0F, -6.0F, 0.0F, 0.0F, -1.1345F));
		rightBranchLap2.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(76, 6).addBox(-16.0F, -1.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, 3.0F, 6.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition rightFoot2 = rightBranchLap2.addOrReplaceChild("rightFoot2", CubeListBuilder.create(), PartPose.offset(-5.0F, -1.0F, -5.0F));
		rightFoot2.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(34, 14).addBox(-4.5138F, 0.4626F, -4.3992F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, -1.0F, -5.0F, 2.3562F, -0.1745F, -0.1745F));
		rightFoot2.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(34, 14).addBox(-12.0F, -1.75F, -2.5F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).texOffs(76, 6).addBox(-7.0F, -2.75F, -1.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.7854F, -0.1745F, -0.1745F));
		// Nested inside rightBranch1 at zero offset with the same rotation, so the rotations
		// stack: yaw about -130° and pitch about 10° relative to branches. Animating rightBranch1
		// therefore also swings this segment.
		PartDefinition rightBranch2 = rightBranch1.addOrReplaceChild("rightBranch2", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0873F, -1.1345F, 0.0F));
		rightBranch2.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(76, 6).addBox(-8.0F, -2.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.2182F, -0.7854F, 0.4363F));
		// Mirror of rightBranch across Z: the lap sits at z=+6 instead of -6 and the cube
		// rotations flip sign on X and Y (0.2182, 0.762).
		PartDefinition leftBranch = branches.addOrReplaceChild("leftBranch", CubeListBuilder.create(), PartPose.offset(-1.0F, -6.0F, 0.0F));
		leftBranch.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(76, 6).addBox(-8.0F, -2.0F, 0.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.2182F, 0.762F, 0.4363F));
		// Same -65° Z bend as the right-side laps; only the Z offset changes sides.
		PartDefinition leftBranchLap = leftBranch.addOrReplaceChild("leftBranchLap", CubeListBuilder.create(), PartPose.offsetAndRotation(-5.0F, -3.0F, 6.0F, 0.0F, 0.0F, -1.1345F));
		// Child offset (5,3,-6) cancels the lap offset (-5,-3,6), keeping box coordinates in the
		// branch's space. The leaf plane uses texOffs (49,13), one row above the right side's
		// (49,14).
		leftBranchLap.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(49, 13).addBox(-19.0F, -15.0F, 1.0F, 14.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)).texOffs(76, 6).addBox(-16.0F, -1.0F, 0.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, 3.0F, -6.0F, 0.2182F, 0.762F, 0.4363F));
		PartDefinition leftFoot = leftBranchLap.addOrReplaceChild("leftFoot", CubeListBuilder.create(), PartPose.offset(-5.0F, -1.0F, 5.0F));
		leftFoot.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(34, 14).addBox(-4.8638F, -1.3442F, 0.3132F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, 0.0F, 2.0F, 0.7854F, 0.1745F, -0.1745F));
		leftFoot.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(34, 14).addBox(-12.0F, -3.75F, 0.5F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).texOffs(76, 6).addBox(-7.0F, -2.75F, -0.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.7854F, 0.1745F, -0.1745F));
		PartDefinition leftBranch1 = branches.addOrReplaceChild("leftBranch1", CubeListBuilder.create(), PartPose.offsetAndRotation(-1.0F, -6.0F, 0.0F, -0.0873F, 1.1345F, 0.0F));
		leftBranch1.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(76, 6).addBox(-8.0F, -2.0F, 0.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.2182F, 0.762F, 0.4363F));
		PartDefinition leftBranchLap2 = leftBranch1.addOrReplaceChild("leftBranchLap2", CubeListBuilder.create(), PartPose.offsetAndRotation(-5.0F, -3.0F, 6.0F, 0.0F, 0.0F, -1.1345F));
		leftBranchLap2.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(76, 6).addBox(-16.0F, -1.0F, 0.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, 3.0F, -6.0F, 0.2182F, 0.762F, 0.4363F));
		PartDefinition leftFoot2 = leftBranchLap2.addOrReplaceChild("leftFoot2", CubeListBuilder.create(), PartPose.offset(-5.0F, -1.0F, 5.0F));
		leftFoot2.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(34, 14).addBox(-4.8638F, -1.3442F, 0.3132F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, 0.0F, 2.0F, 0.7854F, 0.1745F, -0.1745F));
		leftFoot2.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(34, 14).addBox(-12.0F, -3.75F, 0.5F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).texOffs(76, 6).addBox(-7.0F, -2.75F, -0.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.7854F, 0.1745F, -0.1745F));
		// Stem pivot half a unit off centre, carrying the body, head and flower chain.
		PartDefinition general_stem = general.addOrReplaceChild("general_stem", CubeListBuilder.create(), PartPose.offset(-0.5F, 0.0F, 0.5F));
		// Deformation 0.001 grows the 3x5x3 box by 0.001 on every side, so its faces do not sit
		// exactly on the faces of neighbouring boxes.
		general_stem.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(100, 0).addBox(-2.6F, -9.25F, -2.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1745F));
		// Body pivot 9 units up the stem; its cube children use offset y=9 to cancel that, so a
		// box top at y=-15.75 is measured in stem space.
		PartDefinition red_body = general_stem.addOrReplaceChild("red_body", CubeListBuilder.create(), PartPose.offset(0.817F, -9.0F, 0.25F));
		red_body.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(72, 0).addBox(-3.25F, -15.75F, -2.0F, 1.5F, 2.0F, 2.5F, new CubeDeformation(-0.001F)), PartPose.offsetAndRotation(0.0F, 9.0F, 0.0F, 0.0F, 0.0F, 0.0873F));
		// Deformation -0.5 shrinks the outer 5x7x5 box by 0.5 per side to 4x6x4, enclosing the
		// inner 2.5x6x2.5 box drawn from texOffs (0,0).
		red_body.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(39, 14).addBox(-1.0F, -15.75F, -3.25F, 5.0F, 7.0F, 5.0F, new CubeDeformation(-0.5F)).texOffs(0, 0).addBox(0.25F, -14.75F, -2.0F, 2.5F, 6.0F, 2.5F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 9.0F, 0.0F, 0.0F, 0.0F, -0.1745F));
		// Head pivot 5 above the body, tilted 0.6981 rad (40°) on Z; the flower and petals below
		// inherit this tilt.
		PartDefinition red_head = red_body.addOrReplaceChild("red_head", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.5F, -5.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		red_head.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(100, 0).addBox(-2.5F, -5.25F, -2.25F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(0.183F, -1.0F, 0.0F, 0.0F, 0.0F, 0.1745F));
		// Adds another 0.5672 rad (32.5°) on Z, so the flower leans about 72.5° from the body,
		// plus the body's own cube tilts.
		PartDefinition flower = red_head.addOrReplaceChild("flower", CubeListBuilder.create(), PartPose.offsetAndRotation(-0.817F, -5.0F, -0.75F, 0.0F, 0.0F, 0.5672F));
		// Negative texOffs u=-18 is valid: the bottom face of a 16x0x18 box reads from
		// u=texU+depth, giving -18+18=0 to 16 and v 46 to 64, inside the 128x64 texture. The two
		// overlapping planes use 0.0011 and -0.0013 so they end at different heights.
		flower.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(-18, 46).addBox(-8.0F, 0.0F, -18.0F, 16.0F, 0.0F, 18.0F, new CubeDeformation(0.0011F)).texOffs(-6, 46).addBox(-8.0F, 0.0F, -9.0F, 16.0F, 0.0F, 6.0F, new CubeDeformation(-0.0013F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, -0.3927F, 0.0F, 0.0F));
		// These four cube_r27–r30 parts tilt 22.5° outward in four directions (±X and ±Z) to form
		// a ring of flat planes.
		flower.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(12, 32).addBox(-18.0F, 0.0F, -8.0F, 18.0F, 0.0F, 16.0F, new CubeDeformation(0.001F)).texOffs(41, 31).addBox(-9.0F, 0.0F, -8.0F, 6.0F, 0.0F, 16.0F, new CubeDeformation(-0.001F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3927F));
		// mirror() flips the UV of the next box horizontally so it reuses the (12,32) region of
		// cube_r28 as a reflection; mirror(false) stops the flip before the second box.
		flower.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(12, 32).mirror().addBox(0.0F, 0.0F, -8.0F, 18.0F, 0.0F, 16.0F, new CubeDeformation(0.001F)).mirror(false).texOffs(41, 31).addBox(3.0F, 0.0F, -8.0F, 6.0F, 0.0F, 16.0F, new CubeDeformation(-0.001F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3927F));
		flower.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(14, 14).addBox(-8.0F, 0.0F, 0.0F, 16.0F, 0.0F, 18.0F, new CubeDeformation(0.0011F)).texOffs(26, 26).addBox(-8.0F, 0.0F, 3.0F, 16.0F, 0.0F, 6.0F, new CubeDeformation(-0.001F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.3927F, 0.0F, 0.0F));
		// Flat 10x10 disc 11.5 units above the flower pivot; it has no pivot bone of its own.
		flower.addOrReplaceChild("center", CubeListBuilder.create().texOffs(34, 0).addBox(-5.0F, -11.5F, -5.0F, 10.0F, 0.0F, 10.0F, new CubeDeformation(0.001F)), PartPose.offset(0.0F, 0.0F, 0.0F));
		// Each petal pivot is offset to its hinge edge (here x=-8), and its cube child applies the
		// opposite offset, so rotating the petal bone swings it about that edge rather than the
		// flower centre.
		PartDefinition upPetal = flower.addOrReplaceChild("upPetal", CubeListBuilder.create(), PartPose.offset(-8.0F, -2.0F, 0.0F));
		// texOffs v=-16 with depth 16 puts the side faces, which start at row texV+depth, at row
		// 0; this 0x14x16 box only has visible side faces.
		upPetal.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(0, -16).addBox(-9.0F, -14.0F, -8.0F, 0.0F, 14.0F, 16.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(8.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.3927F));
		PartDefinition bottomPetal = flower.addOrReplaceChild("bottomPetal", CubeListBuilder.create(), PartPose.offset(8.0F, -2.0F, 0.0F));
		bottomPetal.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(0, -16).addBox(9.0F, -14.0F, -8.0F, 0.0F, 14.0F, 16.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(-8.0F, 2.0F, 0.0F, 0.0F, 0.0F, -0.3927F));
		PartDefinition leftPetal = flower.addOrReplaceChild("leftPetal", CubeListBuilder.create(), PartPose.offset(0.0F, -2.0F, 7.0F));
		leftPetal.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -14.0F, 9.0F, 16.0F, 14.0F, 0.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.0F, 2.0F, -7.0F, 0.3927F, 0.0F, 0.0F));
		// Hinge at z=-9 rather than -7 as on leftPetal, so the two side petals are not exact
		// mirrors in offset.
		PartDefinition rightPetal = flower.addOrReplaceChild("rightPetal", CubeListBuilder.create(), PartPose.offset(0.0F, -2.0F, -9.0F));
		rightPetal.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -14.0F, -9.0F, 16.0F, 14.0F, 0.0F, new CubeDeformation(0.001F)), PartPose.offsetAndRotation(0.0F, 2.0F, 9.0F, -0.3927F, 0.0F, 0.0F));
		// Leaf cluster 3 above the general pivot, independent of the branch chains.
		PartDefinition leaves = general.addOrReplaceChild("leaves", CubeListBuilder.create(), PartPose.offset(0.0F, -3.0F, 0.0F));
		leaves.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(51, 11).addBox(-6.0F, -6.0F, 0.0F, 11.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		leaves.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(51, 11).addBox(-6.0F, -6.0F, 0.0F, 11.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
		leaves.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(23, 22).addBox(0.0F, -8.0F, -3.0F, 8.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		leaves.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(23, 22).addBox(-8.0F, -8.0F, -3.0F, 8.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		leaves.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(18, 34).addBox(-8.0F, 0.0F, -2.0F, 6.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.2689F));
		leaves.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(18, 34).addBox(-8.0F, 0.0F, -2.0F, 6.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.8727F));
		// Quarter-turn yaw (-90°) copy of the four blades in cube_r37 to cube_r40, filling the
		// other two sides of the base.
		PartDefinition leaves1 = leaves.addOrReplaceChild("leaves1", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));
		// Mirrored UV so this blade reads as the reflection of its twin after the quarter turn.
		leaves1.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(23, 22).mirror().addBox(0.0F, -8.0F, -3.0F, 8.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		leaves1.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(23, 22).addBox(-8.0F, -8.0F, -3.0F, 8.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		leaves1.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(18, 34).addBox(-8.0F, 0.0F, -2.0F, 6.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.2689F));
		leaves1.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(18, 34).addBox(-8.0F, 0.0F, -2.0F, 6.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.8727F));
		// 128x64 is the texture size that all texOffs values above are laid out against; an image
		// of another size would stretch every UV.
		return LayerDefinition.create(meshdefinition, 128, 64);
	}
	
	/**
	 * Runs every frame before rendering; the limb, head and age arguments other than ageInTicks do
	 * not affect the pose here.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resets all parts to the pose from createBodyLayer first; animate layers keyframe values
		// onto the current pose, so without this the previous frame's animation would carry over
		// and accumulate.
		this.root().getAllParts().forEach(ModelPart::resetPose);
		// animate advances each AnimationState to ageInTicks and only applies the animation while
		// that state is started, so stopped states leave the pose untouched.
		this.animate(entity.walkAnimation, PlanteraAnimations.WALK, ageInTicks);
		this.animate(entity.deathAnimation, PlanteraAnimations.DEATH, ageInTicks);
		// The four calls run in a fixed order and target the same named bones, so when several
		// states are started together, later animations are applied on top of earlier ones.
		this.animate(entity.attackAnimation, PlanteraAnimations.ATTACK, ageInTicks);
		this.animate(entity.spawnAnimation, PlanteraAnimations.SPAWN, ageInTicks);
	}
	
	/**
	 * The colour and light arguments pass straight through to every descendant of general.
	 */
	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws general rather than root; general is the root's only child, so the whole mesh is
		// still drawn.
		general.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * HierarchicalModel's contract: setupAnim's reset and the keyframe animation bone lookups both
	 * walk the tree from this part.
	 */
	public ModelPart root() {
		return this.root;
	}
}
