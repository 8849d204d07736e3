package net.ixdenia.humbledless_world.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AnimationState;
import net.ixdenia.humbledless_world.entities.alive.CoraloomSerpentEntity;

/**
 * Serpent built from a head and a chain of body segments ending in a finned tail. Each segment
 * hangs from the one before it, so a sway set on one segment carries down the rest of the chain.
 * The same mesh is baked a second time under SADDLE_LAYER_LOCATION for the saddle layer.
 */
public class CoraloomSerpentModel<T extends CoraloomSerpentEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "coraloom_serpent_model"), "main");
    /**
     * The saddle layer is the same mesh baked under a second layer name, so both must be
     * registered.
     */
    public static final ModelLayerLocation SADDLE_LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "coraloom_serpent_model"), "saddle");
    private final ModelPart root;
    /**
     * body is the root of the chain. The head, body1, body2 and tail all hang from it.
     */
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart body1;
    private final ModelPart body2;
    private final ModelPart tail;

    public CoraloomSerpentModel(ModelPart root) {
        this.root = root;
        this.body = root.getChild("body");
        // The head hangs off body, so the death roll turns it too.
        this.head = this.body.getChild("head");
        this.body1 = this.body.getChild("body1");
        this.body2 = this.body1.getChild("body2");
        this.tail = this.body2.getChild("tail");
    }

    /**
     * Every segment's box rests its lowest face on y 24, the ground line of an entity model; only
     * the tail fin, a flat upright plane, reaches 2.5 below it. The texture is 64x64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // Offset 21 plus half the box height, 3, puts the bottom face at 24.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0).addBox(-3.0F, -3.0F, -5.0F, 6.0F, 6.0F, 10.0F), PartPose.offset(0.0F, 21.0F, -6.0F));
        body.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 16).addBox(-3.5F, -3.0F, -8.0F, 7.0F, 5.0F, 8.0F)
                .texOffs(30, 16).addBox(-2.5F, -5.0F, -6.0F, 5.0F, 2.0F, 4.0F), PartPose.offset(0.0F, 0.0F, -5.0F));
        // The pivot sits at 21.5, and half of 5 is 2.5, so the bottom is at 24. It starts at the
        // back face of body.
        PartDefinition body1 = body.addOrReplaceChild("body1", CubeListBuilder.create().texOffs(32, 0).addBox(-2.5F, -2.5F, 0.0F, 5.0F, 5.0F, 10.0F), PartPose.offset(0.0F, 0.5F, 5.0F));
        // The pivot sits at 22, and half of 4 is 2, so the bottom is at 24. It starts 10 back, at
        // the end of body1's box.
        PartDefinition body2 = body1.addOrReplaceChild("body2", CubeListBuilder.create().texOffs(0, 30).addBox(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 10.0F), PartPose.offset(0.0F, 0.5F, 10.0F));
        // The pivot sits at 22.5, and half of 3 is 1.5, so the bottom is at 24. The fin spans -4
        // to 4, reaching 26.5.
        body2.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(28, 30).addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 8.0F)
                .texOffs(28, 41).addBox(0.0F, -4.0F, 2.0F, 0.0F, 8.0F, 8.0F), PartPose.offset(0.0F, 0.5F, 10.0F));
        // These texture sizes must match the texture, or the UV offsets above land in the wrong
        // place.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part starts each frame from its rest pose, so the additions below never pile up.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // The renderer passes degrees, but model rotations are in radians.
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;
        // On land the chain winds with the distance walked, in water with time.
        if (entity.walkAnimationState.isStarted())
            this.sway(limbSwing * 0.6F, 0.35F * Math.min(limbSwingAmount * 2.0F, 1.0F));
        if (entity.swimAnimationState.isStarted())
            this.sway(ageInTicks * 0.3F, 0.3F);
        // The idles play for two seconds after they start: a look around, a raised head, and in
        // water a slow drift of the tail.
        float idle = AnimationTime.seconds(entity.idleAnimationState, ageInTicks);
        if (idle >= 0.0F && idle < 2.0F)
            this.head.yRot += Mth.sin(idle * Mth.PI) * 0.5F;
        float idle1 = AnimationTime.seconds(entity.idle1AnimationState, ageInTicks);
        if (idle1 >= 0.0F && idle1 < 2.0F)
            this.head.xRot -= Mth.sin(idle1 * Mth.HALF_PI) * 0.4F;
        float idleWater = AnimationTime.seconds(entity.idleWaterAnimationState, ageInTicks);
        if (idleWater >= 0.0F && idleWater < 2.0F)
            this.sway(idleWater * Mth.PI, 0.12F);
        // Death rolls the whole chain onto its side within half a second and keeps it there.
        float death = AnimationTime.seconds(entity.deathAnimationState, ageInTicks);
        if (death >= 0.0F)
            this.body.zRot = Math.min(death / 0.5F, 1.0F) * Mth.HALF_PI;
    }

    /**
     * Turns each segment about Y, each one lagging the one before it by one radian, so a wave runs
     * from the head down to the tail.
     */
    private void sway(float phase, float amount) {
        // The front segment turns only half the amount. The rest add the full amount on top of
        // their parent's turn.
        this.body.yRot += Mth.cos(phase) * amount * 0.5F;
        this.body1.yRot += Mth.cos(phase - 1.0F) * amount;
        this.body2.yRot += Mth.cos(phase - 2.0F) * amount;
        this.tail.yRot += Mth.cos(phase - 3.0F) * amount;
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
