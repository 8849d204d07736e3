/*
 * Draws a static arrow projectile built from flat, zero-thickness quads held in one part, with no
 * animation. The constructor expects a root built from createBodyLayer's mesh, since it looks up
 * the soul_stealer_arrow child by name. renderToBuffer draws only that part.
 */
package net.ixdenia.humbledless_world.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class SoulStealerArrowModel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "modelsoul_stealer_arrow"), "main");
	private final ModelPart soul_stealer_arrow;

	public SoulStealerArrowModel(ModelPart root) {
		this.soul_stealer_arrow = root.getChild("soul_stealer_arrow");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Two 16-long quads, one upright and one flat, run from z -28 to -12, and a 5x5 cross quad
		// sits at z -13. All three share texOffs (0,0). The pose lifts the part 24 units and
		// rotates it -90 degrees about X and 45 degrees about Y.
		partdefinition.addOrReplaceChild("soul_stealer_arrow", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, -3.0F, -28.0F, 0.0F, 5.0F, 16.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-2.5F, -0.5F, -28.0F, 5.0F, 0.0F, 16.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-2.5F, -3.0F, -13.0F, 5.0F, 5.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 24.0F, 0.0F, -1.5708F, 0.7854F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}

	/**
	 * The body is left empty, so the part keeps its baked pose.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only this part is drawn, with the caller's light, overlay and colour passed through
		// unchanged.
		soul_stealer_arrow.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
