package net.ixdenia.humbledless_world.client.model;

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
import net.minecraft.util.Mth;
import net.ixdenia.humbledless_world.entities.alive.MossyWanderer;

/**
 * A robed, villager-sized wanderer that sits down and stands up now and then, looks around while
 * idle and throws its arms up when it opens a portal to leave.
 */
public class MossyWandererModel<T extends MossyWanderer> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "mossy_wanderer_model"), "main");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart right_arm;
    private final ModelPart left_arm;
    private final ModelPart right_leg;
    private final ModelPart left_leg;

    public MossyWandererModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        this.right_arm = root.getChild("right_arm");
        this.left_arm = root.getChild("left_arm");
        this.right_leg = root.getChild("right_leg");
        this.left_leg = root.getChild("left_leg");
    }

    /**
     * Legs are pivoted at y 12 and reach the ground at y 24. The robe is a slightly inflated box
     * over the body. The texture is 64x64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F)
                .texOffs(32, 0).addBox(-1.0F, -3.0F, -6.0F, 2.0F, 4.0F, 2.0F), PartPose.offset(0.0F, 0.0F, 0.0F));
        // The robe is 18 tall, so it reaches past the leg pivot at y 12. The 0.5 growth makes it
        // render about 9x19x7.
        partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 20).addBox(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F)
                .texOffs(0, 38).addBox(-4.0F, 0.0F, -3.0F, 8.0F, 18.0F, 6.0F, new CubeDeformation(0.5F)), PartPose.offset(0.0F, 0.0F, 0.0F));
        partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(44, 22).addBox(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(-5.0F, 2.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(44, 22).mirror().addBox(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F).mirror(false), PartPose.offset(5.0F, 2.0F, 0.0F));
        partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 22).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F), PartPose.offset(-2.0F, 12.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 22).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F).mirror(false), PartPose.offset(2.0F, 12.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part starts each frame from its rest pose, so the additions below never pile up.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;
        // Walking swings arms and legs in opposite phase, as a villager does.
        this.right_leg.xRot = Mth.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
        // With limbSwingAmount at 1, each leg peaks at 0.7 radians and each arm at 0.5. The PI
        // offset keeps the left leg half a cycle behind the right.
        this.left_leg.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * 1.4F * limbSwingAmount * 0.5F;
        this.right_arm.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * limbSwingAmount * 0.5F;
        this.left_arm.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount * 0.5F;
        // How far the wanderer is seated, from 0 (standing) to 1 (seated). Sitting down and
        // standing up each take three quarters of a second.
        float sit = entity.isSitting() ? 1.0F : 0.0F;
        // A negative time counts as the animation not playing. That is why each window below is
        // checked against zero as well as against its length.
        float sitting = AnimationTime.seconds(entity.sitting, ageInTicks);
        // Sitting down ramps sit from 0 to 1, so at 0.375 seconds it is 0.5. Outside this window
        // sit keeps the 1 or 0 set just above.
        if (entity.isSitting() && sitting >= 0.0F && sitting < 0.75F)
            sit = sitting / 0.75F;
        float standUp = AnimationTime.seconds(entity.standUp, ageInTicks);
        // Standing up ramps sit back from 1 to 0, so at 0.6 seconds it is 0.2.
        if (!entity.isSitting() && standUp >= 0.0F && standUp < 0.75F)
            sit = 1.0F - standUp / 0.75F;
        // Root is reset each frame like every other part, so root.y is set outright and drops back
        // to 0 once sit is 0.
        if (sit > 0.0F) {
            // Seated, the figure drops 10 units so the legs, turned forward and slightly apart,
            // rest on the ground, and the hands lie on the knees.
            this.root.y = 10.0F * sit;
            // The legs blend from their walking swing toward a fixed pitch of about -81 degrees. A
            // walk still in progress fades out instead of snapping.
            this.right_leg.xRot = Mth.lerp(sit, this.right_leg.xRot, -1.4137F);
            this.right_leg.yRot = 0.3142F * sit;
            this.left_leg.xRot = Mth.lerp(sit, this.left_leg.xRot, -1.4137F);
            this.left_leg.yRot = -0.3142F * sit;
            this.right_arm.xRot = Mth.lerp(sit, this.right_arm.xRot, -0.6283F);
            this.left_arm.xRot = Mth.lerp(sit, this.left_arm.xRot, -0.6283F);
        }
        // The two idles play for two seconds: a slow look from side to side, or a stretch of both
        // arms.
        float idle = AnimationTime.seconds(entity.idle, ageInTicks);
        // The turn adds to the tracked yaw. It is 0.6 radians one way at 0.5 seconds and the other
        // way at 1.5, and it is centered at 1 and 2.
        if (idle >= 0.0F && idle < 2.0F)
            this.head.yRot += Mth.sin(idle * Mth.PI) * 0.6F;
        float idle1 = AnimationTime.seconds(entity.idle1, ageInTicks);
        if (idle1 >= 0.0F && idle1 < 2.0F) {
            // The stretch is full at 1 second and falls back to 0 at 2.
            float stretch = Mth.sin(idle1 * Mth.HALF_PI);
            this.right_arm.zRot = 0.5F * stretch;
            this.left_arm.zRot = -0.5F * stretch;
        }
        // When it opens its portal both arms go up over a second.
        float attack = AnimationTime.seconds(entity.attack, ageInTicks);
        if (attack >= 0.0F && attack < 1.0F) {
            float raise = Mth.sin(attack * Mth.PI);
            // These lines assign rather than add, so the raise replaces both the walking swing and
            // the seated arm pose. The arms reach their peak of -2.6 radians at half a second.
            this.right_arm.xRot = -2.6F * raise;
            this.left_arm.xRot = -2.6F * raise;
            this.head.xRot -= 0.4F * raise;
        }
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
