/*
 * Builds a four-legged creature model and drives it from keyframe animations held on the entity.
 * `createBodyLayer` lays out a named part tree on a 64x64 texture. The constructor looks up seven
 * of those parts by the same names in the baked root, so renaming a part in one place but not the
 * other breaks construction. Each frame, `setupAnim` resets every pose and then layers the
 * entity's animation states. `renderToBuffer` then draws the seven top-level parts, and each part
 * carries its nested children with it.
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
import net.ixdenia.humbledless_world.entities.alive.HapharadilloEntity;
import net.ixdenia.humbledless_world.entities.animations.HapharadilloAnimations;

/**
 * The type bound lets `setupAnim` read the animation-state fields declared on `HapharadilloEntity`
 * without a cast.
 */
public class HapharadilloModel<T extends HapharadilloEntity> extends HierarchicalModel<T> {
    /**
     * Layer key built from namespace `humbledless_world`, path `hapharadillo_model` and layer name
     * `main`; registering and baking the layer must use this same key.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "hapharadillo_model"), "main");
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart leftPaw;
    private final ModelPart rightPaw;
    private final ModelPart leftBackPaw;
    private final ModelPart rightBackPaw;
    private final ModelPart tail;
    /**
     * The whole baked tree is kept so `root()` can hand it to the inherited animation code and to
     * `getAllParts`.
     */
    private final ModelPart root;

    /**
     * Each `getChild` name must match a top-level name given in `createBodyLayer`; a missing name
     * makes the lookup fail while constructing.
     */
    public HapharadilloModel(ModelPart root) {
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        this.leftPaw = root.getChild("leftPaw");
        this.rightPaw = root.getChild("rightPaw");
        this.leftBackPaw = root.getChild("leftBackPaw");
        this.rightBackPaw = root.getChild("rightBackPaw");
        this.tail = root.getChild("tail");
        this.root = root;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The head is an empty pivot at (0, 16, -8), and its visible box sits in a child tilted
        // 0.48 rad about x. An animation rotating `head` therefore swings the whole head, tilt
        // included.
        PartDefinition head = partdefinition.addOrReplaceChild("head", CubeListBuilder.create(),
                PartPose.offset(0.0F, 16.0F, -8.0F));
        head.addOrReplaceChild("cube_r1",
                CubeListBuilder.create().texOffs(0, 13).addBox(-2.0F, -2.0F, -6.0F, 4.0F, 2.0F, 7.0F,
                        new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.48F, 0.0F, 0.0F));
        // Each ear group is offset +16 in z and its cube child -16, so the two cancel. The ear
        // cube ends up at the head pivot in z, shifted 1 unit sideways and 2 up.
        PartDefinition rightEar = head.addOrReplaceChild("rightEar", CubeListBuilder.create(),
                PartPose.offset(1.0F, -2.0F, 16.0F));
        // `mirror()` flips this box's texture horizontally so one texture region serves both ears;
        // `mirror(false)` switches it off again for any later box.
        rightEar.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(58, 0).mirror()
                        .addBox(-0.5F, -5.25F, -2.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false),
                PartPose.offsetAndRotation(0.0F, 0.0F, -16.0F, 0.48F, -0.4363F, 0.4363F));
        PartDefinition leftEar = head.addOrReplaceChild("leftEar", CubeListBuilder.create(),
                PartPose.offset(-1.0F, -2.0F, 16.0F));
        leftEar.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(58, 0)
                        .addBox(-0.5F, -5.25F, -2.0F, 1.0F, 5.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, 0.0F, -16.0F, 0.48F, 0.4363F, -0.4363F));
        // The body box is 10x10x16 spanning y -10..0 around a pivot at y 20, so it covers model y
        // 10..20.
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(12, 6).addBox(-5.0F, -10.0F, -8.0F, 10.0F, 10.0F, 16.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 20.0F, 0.0F));
        // Boxes with one zero dimension are flat sheets; these pivots turn them by multiples of
        // pi/4 (0.7854), pi/2 (1.5708) and pi (3.1416) rad.
        body.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 52)
                        .addBox(-7.0F, -11.0F, 0.0F, 14.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, -10.0F, 0.0F, 3.1416F, 0.7854F, 3.1416F));
        body.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(34, 52)
                        .addBox(-7.0F, -12.0F, 0.0F, 15.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(-4.0F, -5.0F, 0.0F, -0.1309F, 0.0F, -1.5708F));
        body.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(34, 52).mirror()
                        .addBox(-8.0F, -12.0F, 0.0F, 15.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).mirror(false),
                PartPose.offsetAndRotation(-4.0F, -5.0F, 0.0F, -1.5708F, 1.4835F, -3.1416F));
        body.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(35, 35).mirror()
                        .addBox(-7.0F, -12.0F, 0.0F, 14.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).mirror(false),
                PartPose.offsetAndRotation(2.0F, -4.0F, 0.0F, 0.0F, 0.7854F, 1.5708F));
        body.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(35, 35).mirror()
                        .addBox(-7.0F, -11.0F, 0.0F, 14.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)).mirror(false),
                PartPose.offsetAndRotation(2.0F, -4.0F, 0.0F, 3.1416F, 0.7854F, -1.5708F));
        body.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(0, 52)
                        .addBox(-7.0F, -12.0F, 0.0F, 14.0F, 12.0F, 0.0F, new CubeDeformation(0.0F)),
                PartPose.offsetAndRotation(0.0F, -10.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
        // Each paw is 5 tall from a pivot at y 19, reaching y 24. The `+x` paws use mirrored
        // texture and boxes offset toward the centre, so each pair lines up symmetrically.
        partdefinition.addOrReplaceChild("leftPaw", CubeListBuilder.create()
                        .texOffs(52, 14).mirror().addBox(-4.0F, 0.0F, -2.0F, 3.0F, 5.0F, 3.0F,
                                new CubeDeformation(0.0F)).mirror(false),
                PartPose.offset(5.0F, 19.0F, 6.0F));
        partdefinition.addOrReplaceChild("rightPaw", CubeListBuilder.create()
                        .texOffs(52, 14).addBox(1.0F, 0.0F, -2.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.offset(-5.0F, 19.0F, 6.0F));
        partdefinition.addOrReplaceChild("leftBackPaw", CubeListBuilder.create()
                        .texOffs(52, 14).mirror().addBox(-3.0F, 0.0F, -1.0F, 3.0F, 5.0F, 3.0F,
                                new CubeDeformation(0.0F)).mirror(false),
                PartPose.offset(4.0F, 19.0F, -6.0F));
        partdefinition.addOrReplaceChild("rightBackPaw", CubeListBuilder.create()
                        .texOffs(52, 14).addBox(0.0F, 0.0F, -1.0F, 3.0F, 5.0F, 3.0F, new CubeDeformation(0.0F)),
                PartPose.offset(-4.0F, 19.0F, -6.0F));
        // The tail is a 2x2x6 box starting 1 unit behind its pivot at (0, 15, 9), so it extends
        // backward.
        partdefinition.addOrReplaceChild("tail", CubeListBuilder.create()
                        .texOffs(48, 5).addBox(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 15.0F, 9.0F));
        // The 64x64 size must match the texture; every `texOffs` above assumes it.
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    /**
     * Keyframe animation adds onto the current pose, so every part is reset first; without the
     * reset, transforms would pile up from frame to frame. Walk speed example: delta movement
     * (0.1, 0, 0) has squared length 0.01, times 200 gives 2. From (0.2, 0, 0), 0.04 * 200 = 8,
     * which already hits the cap.
     */
    @Override
    public void setupAnim(T hapharadilloEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // walk animation speed, scaled from squared movement and capped
        var walkSpeed = Math.min((float) hapharadilloEntity.getDeltaMovement().lengthSqr() * 200.0f, 8.0f);
        // Each state only contributes when the entity has started it. Active animations apply in
        // this order, each adding to the result of the previous ones.
        this.animate(hapharadilloEntity.idleAnimationState, HapharadilloAnimations.IDLE, ageInTicks);
        this.animate(hapharadilloEntity.deathAnimationState, HapharadilloAnimations.DEATH, ageInTicks);
        this.animate(hapharadilloEntity.spawnAnimationState, HapharadilloAnimations.SPAWN, ageInTicks);
        this.animate(hapharadilloEntity.walkAnimationState, HapharadilloAnimations.WALK, ageInTicks, walkSpeed);
    }

    /**
     * The seven top-level parts are drawn one by one rather than through `root`. A part added to
     * the root in `createBodyLayer` but not listed here would stay invisible.
     */
    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        head.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        body.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leftPaw.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        rightPaw.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        leftBackPaw.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        rightBackPaw.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        tail.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * The inherited `animate` calls work on the tree returned here, as does the pose reset in
     * `setupAnim`.
     */
    @Override
    public ModelPart root() {
        return root;
    }
}
