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
import net.ixdenia.humbledless_world.entities.PlanteraEntity;
import net.ixdenia.humbledless_world.entities.animations.PlanteraAnimations;

/**
 * Entity model for PlanteraEntity built from a single "general" part tree. Each transform is
 * inherited by every child part below it.
 */
public class PlanteraModel<T extends PlanteraEntity> extends HierarchicalModel<T> {
	/**
	 * The layer location and createBodyLayer must be registered together under this id. Otherwise
	 * the root passed to the constructor will not contain "general".
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "plantera_model"), "main");
	private final ModelPart general;
	private final ModelPart root;

	public PlanteraModel(ModelPart root) {
		// The part is looked up by name, so this string must match the child name used in
		// createBodyLayer. A rename on only one side breaks the lookup.
		this.general = root.m_171324_("general");
		this.root = root;
	}

	/**
	 * Builds the static mesh. All rotations are in radians: 1.5708 is 90 degrees, 0.7854 is 45,
	 * 0.3927 is 22.5, 0.1745 is 10 and 0.0873 is 5. Part names are matched against the animation
	 * definitions, so renaming a part detaches its animation.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Y of 24 puts the model's ground level at the bottom of the render space. The 1.5708 yaw
		// turns the whole plant a quarter turn, so every branch and petal below is authored in
		// that rotated frame.
		PartDefinition general = partdefinition.m_171599_("general", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 24.0F, 0.0F, 0.0F, 1.5708F, 0.0F));
		PartDefinition branches = general.m_171599_("branches", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, -7.0F, 0.0F, 0.0F, 0.0F, -0.0873F));
		PartDefinition rearBranch = branches.m_171599_("rearBranch", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, -6.0F, 0.0F, -0.1309F, 0.8727F, -0.1309F));
		// The "cube_r" children only carry a rotation for their geometry. Animations move the
		// named parent parts, and the tilted cube follows them.
		rearBranch.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(76, 6).m_171488_(-8.0F, -2.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition rightBranchLap4 = rearBranch.m_171599_("rightBranchLap4", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -3.0F, -6.0F, 0.0F, 0.0F, -1.1345F));
		// A width, height or depth of 0 makes a flat plane. This is why leaves, petals and feet
		// are single quads rather than boxes.
		rightBranchLap4.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(49, 14).m_171488_(-19.0F, -15.0F, -1.0F, 14.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 3.0F, 6.0F, 0.5672F, -0.7854F, 0.4363F));
		rightBranchLap4.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(76, 6).m_171488_(-16.0F, -1.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 3.0F, 6.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition rightFoot4 = rightBranchLap4.m_171599_("rightFoot4", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -1.0F, -5.0F));
		rightFoot4.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(-4.5138F, 0.4626F, -4.3992F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, -1.0F, -5.0F, 2.3562F, -0.1745F, -0.1745F));
		rightFoot4.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(-12.0F, -1.75F, -2.5F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(76, 6).m_171488_(-7.0F, -2.75F, -1.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.7854F, -0.1745F, -0.1745F));
		PartDefinition rightBranch = branches.m_171599_("rightBranch", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -6.0F, 0.0F));
		rightBranch.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(76, 6).m_171488_(-8.0F, -2.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition rightBranchLap = rightBranch.m_171599_("rightBranchLap", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -3.0F, -6.0F, 0.0F, 0.0F, -1.1345F));
		rightBranchLap.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(49, 14).m_171488_(-19.0F, -15.0F, -1.0F, 14.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(76, 6).m_171488_(-16.0F, -1.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 3.0F, 6.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition rightFoot = rightBranchLap.m_171599_("rightFoot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -1.0F, -5.0F));
		rightFoot.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(-4.5138F, 0.4626F, -4.3992F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, -1.0F, -5.0F, 2.3562F, -0.1745F, -0.1745F));
		rightFoot.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(-12.0F, -1.75F, -2.5F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(76, 6).m_171488_(-7.0F, -2.75F, -1.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.7854F, -0.1745F, -0.1745F));
		PartDefinition rightBranch1 = branches.m_171599_("rightBranch1", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, -6.0F, 0.0F, 0.0873F, -1.1345F, 0.0F));
		rightBranch1.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(76, 6).m_171488_(-8.0F, -2.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition rightBranchLap2 = rightBranch1.m_171599_("rightBranchLap2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -3.0F, -6.0F, 0.0F, 0.0F, -1.1345F));
		rightBranchLap2.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(76, 6).m_171488_(-16.0F, -1.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 3.0F, 6.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition rightFoot2 = rightBranchLap2.m_171599_("rightFoot2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -1.0F, -5.0F));
		rightFoot2.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(-4.5138F, 0.4626F, -4.3992F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, -1.0F, -5.0F, 2.3562F, -0.1745F, -0.1745F));
		rightFoot2.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(-12.0F, -1.75F, -2.5F, 5.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(76, 6).m_171488_(-7.0F, -2.75F, -1.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.7854F, -0.1745F, -0.1745F));
		// rightBranch2 hangs under rightBranch1 rather than under branches. Its yaw of -1.1345
		// therefore adds to its parent's, turning it about 130 degrees in total.
		PartDefinition rightBranch2 = rightBranch1.m_171599_("rightBranch2", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0873F, -1.1345F, 0.0F));
		rightBranch2.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(76, 6).m_171488_(-8.0F, -2.0F, -2.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.2182F, -0.7854F, 0.4363F));
		PartDefinition leftBranch = branches.m_171599_("leftBranch", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, -6.0F, 0.0F));
		leftBranch.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(76, 6).m_171488_(-8.0F, -2.0F, 0.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2182F, 0.762F, 0.4363F));
		PartDefinition leftBranchLap = leftBranch.m_171599_("leftBranchLap", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -3.0F, 6.0F, 0.0F, 0.0F, -1.1345F));
		leftBranchLap.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(49, 13).m_171488_(-19.0F, -15.0F, 1.0F, 14.0F, 14.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(76, 6).m_171488_(-16.0F, -1.0F, 0.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 3.0F, -6.0F, 0.2182F, 0.762F, 0.4363F));
		PartDefinition leftFoot = leftBranchLap.m_171599_("leftFoot", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -1.0F, 5.0F));
		leftFoot.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(-4.8638F, -1.3442F, 0.3132F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 0.0F, 2.0F, 0.7854F, 0.1745F, -0.1745F));
		leftFoot.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(-12.0F, -3.75F, 0.5F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(76, 6).m_171488_(-7.0F, -2.75F, -0.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.7854F, 0.1745F, -0.1745F));
		PartDefinition leftBranch1 = branches.m_171599_("leftBranch1", CubeListBuilder.m_171558_(), PartPose.m_171423_(-1.0F, -6.0F, 0.0F, -0.0873F, 1.1345F, 0.0F));
		leftBranch1.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(76, 6).m_171488_(-8.0F, -2.0F, 0.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.2182F, 0.762F, 0.4363F));
		PartDefinition leftBranchLap2 = leftBranch1.m_171599_("leftBranchLap2", CubeListBuilder.m_171558_(), PartPose.m_171423_(-5.0F, -3.0F, 6.0F, 0.0F, 0.0F, -1.1345F));
		leftBranchLap2.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(76, 6).m_171488_(-16.0F, -1.0F, 0.0F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(5.0F, 3.0F, -6.0F, 0.2182F, 0.762F, 0.4363F));
		PartDefinition leftFoot2 = leftBranchLap2.m_171599_("leftFoot2", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, -1.0F, 5.0F));
		leftFoot2.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(-4.8638F, -1.3442F, 0.3132F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.0F, 0.0F, 2.0F, 0.7854F, 0.1745F, -0.1745F));
		leftFoot2.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(34, 14).m_171488_(-12.0F, -3.75F, 0.5F, 5.0F, 4.0F, 0.0F, new CubeDeformation(0.0F)).m_171514_(76, 6).m_171488_(-7.0F, -2.75F, -0.5F, 8.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.7854F, 0.1745F, -0.1745F));
		PartDefinition general_stem = general.m_171599_("general_stem", CubeListBuilder.m_171558_(), PartPose.m_171419_(-0.5F, 0.0F, 0.5F));
		// A growth of 0.001 slightly enlarges this cube. It then does not share faces exactly with
		// the red_body cubes above it, which would flicker.
		general_stem.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171488_(-2.6F, -9.25F, -2.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.1745F));
		PartDefinition red_body = general_stem.m_171599_("red_body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.817F, -9.0F, 0.25F));
		red_body.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171488_(-3.25F, -15.75F, -2.0F, 1.5F, 2.0F, 2.5F, new CubeDeformation(-0.001F)), PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.0F, 0.0F, 0.0873F));
		// The -0.5 deformation shrinks the 5x7x5 box by half a unit on each side. Its visible size
		// is about 4x6x4 while the texture still maps the full 5x7x5 layout.
		red_body.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(39, 14).m_171488_(-1.0F, -15.75F, -3.25F, 5.0F, 7.0F, 5.0F, new CubeDeformation(-0.5F)).m_171514_(0, 0).m_171488_(0.25F, -14.75F, -2.0F, 2.5F, 6.0F, 2.5F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 9.0F, 0.0F, 0.0F, 0.0F, -0.1745F));
		PartDefinition red_head = red_body.m_171599_("red_head", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.5F, -5.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		red_head.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(100, 0).m_171488_(-2.5F, -5.25F, -2.25F, 3.0F, 6.0F, 3.0F, new CubeDeformation(-0.25F)), PartPose.m_171423_(0.183F, -1.0F, 0.0F, 0.0F, 0.0F, 0.1745F));
		PartDefinition flower = red_head.m_171599_("flower", CubeListBuilder.m_171558_(), PartPose.m_171423_(-0.817F, -5.0F, -0.75F, 0.0F, 0.0F, 0.5672F));
		// Overlapping petal planes alternate small positive and negative growth, for example
		// 0.0011 against -0.0013. This keeps stacked quads at distinct depths.
		flower.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(-18, 46).m_171488_(-8.0F, 0.0F, -18.0F, 16.0F, 0.0F, 18.0F, new CubeDeformation(0.0011F)).m_171514_(-6, 46).m_171488_(-8.0F, 0.0F, -9.0F, 16.0F, 0.0F, 6.0F, new CubeDeformation(-0.0013F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, -0.3927F, 0.0F, 0.0F));
		flower.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(12, 32).m_171488_(-18.0F, 0.0F, -8.0F, 18.0F, 0.0F, 16.0F, new CubeDeformation(0.001F)).m_171514_(41, 31).m_171488_(-9.0F, 0.0F, -8.0F, 6.0F, 0.0F, 16.0F, new CubeDeformation(-0.001F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3927F));
		flower.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(12, 32).m_171480_().m_171488_(0.0F, 0.0F, -8.0F, 18.0F, 0.0F, 16.0F, new CubeDeformation(0.001F)).m_171555_(false).m_171514_(41, 31).m_171488_(3.0F, 0.0F, -8.0F, 6.0F, 0.0F, 16.0F, new CubeDeformation(-0.001F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3927F));
		flower.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(14, 14).m_171488_(-8.0F, 0.0F, 0.0F, 16.0F, 0.0F, 18.0F, new CubeDeformation(0.0011F)).m_171514_(26, 26).m_171488_(-8.0F, 0.0F, 3.0F, 16.0F, 0.0F, 6.0F, new CubeDeformation(-0.001F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.3927F, 0.0F, 0.0F));
		// The center quad sits 11.5 units above the flower pivot. Moving the pivot also moves the
		// center.
		flower.m_171599_("center", CubeListBuilder.m_171558_().m_171514_(34, 0).m_171488_(-5.0F, -11.5F, -5.0F, 10.0F, 0.0F, 10.0F, new CubeDeformation(0.001F)), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
		// Each petal pivot is offset from the flower center, and its cube is offset back by the
		// same amount. Here -8 on the pivot is undone by +8 on cube_r31, so the petal hinges at
		// its edge while its geometry stays put.
		PartDefinition upPetal = flower.m_171599_("upPetal", CubeListBuilder.m_171558_(), PartPose.m_171419_(-8.0F, -2.0F, 0.0F));
		upPetal.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(0, -16).m_171488_(-9.0F, -14.0F, -8.0F, 0.0F, 14.0F, 16.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(8.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.3927F));
		PartDefinition bottomPetal = flower.m_171599_("bottomPetal", CubeListBuilder.m_171558_(), PartPose.m_171419_(8.0F, -2.0F, 0.0F));
		bottomPetal.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(0, -16).m_171488_(9.0F, -14.0F, -8.0F, 0.0F, 14.0F, 16.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(-8.0F, 2.0F, 0.0F, 0.0F, 0.0F, -0.3927F));
		PartDefinition leftPetal = flower.m_171599_("leftPetal", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.0F, 7.0F));
		leftPetal.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-8.0F, -14.0F, 9.0F, 16.0F, 14.0F, 0.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(0.0F, 2.0F, -7.0F, 0.3927F, 0.0F, 0.0F));
		PartDefinition rightPetal = flower.m_171599_("rightPetal", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -2.0F, -9.0F));
		rightPetal.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-8.0F, -14.0F, -9.0F, 16.0F, 14.0F, 0.0F, new CubeDeformation(0.001F)), PartPose.m_171423_(0.0F, 2.0F, 9.0F, -0.3927F, 0.0F, 0.0F));
		PartDefinition leaves = general.m_171599_("leaves", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, -3.0F, 0.0F));
		leaves.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(51, 11).m_171488_(-6.0F, -6.0F, 0.0F, 11.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		leaves.m_171599_("cube_r36", CubeListBuilder.m_171558_().m_171514_(51, 11).m_171488_(-6.0F, -6.0F, 0.0F, 11.0F, 6.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
		leaves.m_171599_("cube_r37", CubeListBuilder.m_171558_().m_171514_(23, 22).m_171488_(0.0F, -8.0F, -3.0F, 8.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		leaves.m_171599_("cube_r38", CubeListBuilder.m_171558_().m_171514_(23, 22).m_171488_(-8.0F, -8.0F, -3.0F, 8.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		leaves.m_171599_("cube_r39", CubeListBuilder.m_171558_().m_171514_(18, 34).m_171488_(-8.0F, 0.0F, -2.0F, 6.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.2689F));
		leaves.m_171599_("cube_r40", CubeListBuilder.m_171558_().m_171514_(18, 34).m_171488_(-8.0F, 0.0F, -2.0F, 6.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.8727F));
		// A -90 degree yaw copy of the first leaf set. Together the two sets fill all four sides
		// around the stem.
		PartDefinition leaves1 = leaves.m_171599_("leaves1", CubeListBuilder.m_171558_(), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, -1.5708F, 0.0F));
		leaves1.m_171599_("cube_r41", CubeListBuilder.m_171558_().m_171514_(23, 22).m_171480_().m_171488_(0.0F, -8.0F, -3.0F, 8.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6981F));
		leaves1.m_171599_("cube_r42", CubeListBuilder.m_171558_().m_171514_(23, 22).m_171488_(-8.0F, -8.0F, -3.0F, 8.0F, 0.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.6981F));
		leaves1.m_171599_("cube_r43", CubeListBuilder.m_171558_().m_171514_(18, 34).m_171488_(-8.0F, 0.0F, -2.0F, 6.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.2689F));
		leaves1.m_171599_("cube_r44", CubeListBuilder.m_171558_().m_171514_(18, 34).m_171488_(-8.0F, 0.0F, -2.0F, 6.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.8727F));
		// The texture is 128 by 64 pixels. All texture offsets above must fit inside this size, or
		// the sampled UVs fall outside the image.
		return LayerDefinition.m_171565_(meshdefinition, 128, 64);
	}
	
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resets every part before any animation is applied. Without this, offsets from last frame
		// would accumulate, and parts would drift once an animation stops.
		this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
		// The animations are applied in this order. Where two are active on the same parts, the
		// later call is applied on top of the earlier result.
		this.m_233381_(entity.walkAnimation, PlanteraAnimations.WALK, ageInTicks);
		this.m_233381_(entity.deathAnimation, PlanteraAnimations.DEATH, ageInTicks);
		// attackAnimation is read from the class, not from the entity. Every Plantera shares this
		// one state, so an attack on one animates all of them.
		this.m_233381_(PlanteraEntity.attackAnimation, PlanteraAnimations.ATTACK, ageInTicks);
		this.m_233381_(entity.spawnAnimation, PlanteraAnimations.SPAWN, ageInTicks);
	}
	
	/**
	 * Only "general" is drawn. The root holds no geometry of its own, so every visible part must
	 * sit somewhere under "general".
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		general.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Returns the root that the animation system searches for named parts. It must be the same
	 * root the constructor received, or the reset and animations would miss the rendered parts.
	 */
	public ModelPart m_142109_() {
		return this.root;
	}
}
