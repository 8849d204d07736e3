/*
 * Builds a two-cube entity model and turns it to face a direction each frame. setupAnim sets the
 * outer part's rotation from the yaw and pitch arguments, and renderToBuffer draws that part,
 * whose child core turns with it.
 */
package net.ixdenia.humbledless_world.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.ixdenia.humbledless_world.entities.technical.EnderiteBlockcasterSphereEntity;

/**
 * The sphere is a cube with a smaller cube turned 45 degrees inside it, both centred on the origin
 * the renderer spins about.
 */
public class EnderiteBlockcasterSphereModel extends EntityModel<EnderiteBlockcasterSphereEntity> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "enderite_blockcaster_sphere_model"), "main");
    private final ModelPart sphere;

    public EnderiteBlockcasterSphereModel(ModelPart root) {
        this.sphere = root.getChild("sphere");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // An 8-unit cube from -4 to 4 on each axis with no pivot offset, so it turns about its own
        // centre; its texture net is 32 by 16 pixels from the top-left corner.
        PartDefinition sphere = partdefinition.addOrReplaceChild("sphere", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.ZERO);
        // 0.7854 radians is a quarter of pi, or 45 degrees, about X and Y. The 6-unit core's net
        // is 24 by 12 pixels starting at row 16, so it ends at row 28, inside the 32-pixel sheet.
        sphere.addOrReplaceChild("core", CubeListBuilder.create().texOffs(0, 16).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.rotation(0.7854F, 0.7854F, 0.0F));
        return LayerDefinition.create(meshdefinition, 32, 32);
    }

    /**
     * The sphere faces the entity's yaw and pitch, given in degrees as the last two arguments.
     */
    @Override
    public void setupAnim(EnderiteBlockcasterSphereEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // These values are assigned rather than added, so no per-frame reset is needed, and the
        // core's own 45-degree tilt, set relative to this part, is kept.
        this.sphere.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.sphere.xRot = headPitch * Mth.DEG_TO_RAD;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Rendering the outer part also draws the core as its child.
        this.sphere.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
