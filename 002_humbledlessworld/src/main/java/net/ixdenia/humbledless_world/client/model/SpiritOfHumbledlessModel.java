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
import net.minecraft.world.entity.AnimationState;
import net.ixdenia.humbledless_world.entities.alive.SpiritOfHumbledlessEntity;

/**
 * The boss: a tall spirit with a crowned head, long arms and a pair of wings that only show in the
 * brute phase, when it flies. The same mesh is baked a second time under OUTLINE_LAYER_LOCATION
 * for the damage-stage outline layer.
 */
public class SpiritOfHumbledlessModel<T extends SpiritOfHumbledlessEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "spirit_of_humbledless_model"), "main");
    /**
     * This has the same path as LAYER_LOCATION but its own layer name, so it needs its own
     * registered layer definition even though the mesh is the same.
     */
    public static final ModelLayerLocation OUTLINE_LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "spirit_of_humbledless_model"), "outline");
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart right_wing;
    private final ModelPart left_wing;
    private final ModelPart right_arm;
    private final ModelPart left_arm;
    private final ModelPart right_leg;
    private final ModelPart left_leg;

    public SpiritOfHumbledlessModel(ModelPart root) {
        this.root = root;
        this.head = root.getChild("head");
        this.body = root.getChild("body");
        // The wings are children of body, not of root, so they follow every turn and tilt given to
        // the body: the brute punch's yRot, the hurt recoil and the death bow.
        this.right_wing = this.body.getChild("right_wing");
        this.left_wing = this.body.getChild("left_wing");
        this.right_arm = root.getChild("right_arm");
        this.left_arm = root.getChild("left_arm");
        this.right_leg = root.getChild("right_leg");
        this.left_leg = root.getChild("left_leg");
    }

    /**
     * The figure stands 40 units tall: legs pivoted at y 8 reach the ground at y 24 and the crown
     * tops out at y -16. The texture is 128x64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F)
                .texOffs(32, 0).addBox(-4.0F, -12.0F, -4.0F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.5F)), PartPose.offset(0.0F, -4.0F, 0.0F));
        PartDefinition body = partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 16).addBox(-5.0F, 0.0F, -3.0F, 10.0F, 12.0F, 6.0F), PartPose.offset(0.0F, -4.0F, 0.0F));
        // The wings pivot on the body's back face (z 3) and splay 0.5236 rad, 30 degrees, outward
        // at rest. The flight beat adds to and subtracts from this yRot.
        body.addOrReplaceChild("right_wing", CubeListBuilder.create().texOffs(64, 0).addBox(-16.0F, -4.0F, 0.0F, 16.0F, 20.0F, 0.0F), PartPose.offsetAndRotation(-2.0F, 2.0F, 3.0F, 0.0F, 0.5236F, 0.0F));
        body.addOrReplaceChild("left_wing", CubeListBuilder.create().texOffs(64, 0).mirror().addBox(0.0F, -4.0F, 0.0F, 16.0F, 20.0F, 0.0F).mirror(false), PartPose.offsetAndRotation(2.0F, 2.0F, 3.0F, 0.0F, -0.5236F, 0.0F));
        partdefinition.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(32, 16).addBox(-4.0F, -2.0F, -2.0F, 4.0F, 18.0F, 4.0F), PartPose.offset(-5.0F, -2.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(32, 16).mirror().addBox(0.0F, -2.0F, -2.0F, 4.0F, 18.0F, 4.0F).mirror(false), PartPose.offset(5.0F, -2.0F, 0.0F));
        partdefinition.addOrReplaceChild("right_leg", CubeListBuilder.create().texOffs(0, 34).addBox(-2.0F, 0.0F, -2.0F, 4.0F, 16.0F, 4.0F), PartPose.offset(-2.5F, 8.0F, 0.0F));
        partdefinition.addOrReplaceChild("left_leg", CubeListBuilder.create().texOffs(0, 34).mirror().addBox(-2.0F, 0.0F, -2.0F, 4.0F, 16.0F, 4.0F).mirror(false), PartPose.offset(2.5F, 8.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 128, 64);
    }

    /**
     * Where a step below sets a field with "=", it replaces what earlier steps wrote, while "+="
     * and "-=" add on top. Death runs last, so its values win for every part it sets.
     */
    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part starts each frame from its rest pose, so the additions below never pile up.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // The wings belong to the brute phase only.
        boolean brute = "brute".equals(entity.getPhase());
        this.right_wing.visible = brute;
        this.left_wing.visible = brute;
        // These are set before the other steps. Roar and death replace this head pitch, while hurt
        // and the long attacks subtract from it.
        this.head.yRot = netHeadYaw * Mth.DEG_TO_RAD;
        this.head.xRot = headPitch * Mth.DEG_TO_RAD;
        // The two walks differ in stride: long strides in the plantera phase, short quick steps in
        // the whispersand (haphararoom) phase.
        if (entity.walkPlanteraAnimationState.isStarted())
            this.walk(limbSwing * 0.6662F, 1.2F * limbSwingAmount);
        // Both checks run each frame. If both walk states are started, this second call replaces
        // the first walk's leg and arm angles.
        if (entity.walkWhispersandAnimationState.isStarted())
            this.walk(limbSwing * 0.9F, 0.7F * limbSwingAmount);
        // In flight the wings beat and the legs hang back.
        if (entity.flyBruteAnimationState.isStarted()) {
            float beat = Mth.cos(ageInTicks * 0.5F) * 0.7F;
            this.right_wing.yRot += beat;
            this.left_wing.yRot -= beat;
            // The legs are set outright here, replacing any walk swing.
            this.right_leg.xRot = 0.4F;
            this.left_leg.xRot = 0.6F;
        }
        // While idling the spirit breathes: a slow rise and fall of the arms, once every four
        // seconds.
        if (entity.idlingBruteAnimationState.isStarted() || entity.idlingPlanteraAnimationState.isStarted()) {
            float breath = Mth.sin(ageInTicks * Mth.PI / 40.0F);
            this.right_arm.zRot += 0.08F * breath;
            this.left_arm.zRot -= 0.08F * breath;
        }
        // The plain attacks swing one arm within half a second: a claw from the side (plantera),
        // a punch (brute) or a sweep (whispersand).
        float attackPlantera = AnimationTime.seconds(entity.attackPlanteraAnimationState, ageInTicks);
        if (attackPlantera >= 0.0F && attackPlantera < 0.5F) {
            // This is sin over half a turn: 0 at the start, 1 at 0.25 s, back to 0 at 0.5 s, so
            // the arm ends at rest.
            float swing = Mth.sin(attackPlantera / 0.5F * Mth.PI);
            this.right_arm.xRot = -1.6F * swing;
            this.right_arm.zRot = 0.6F * swing;
        }
        // This runs after the plantera attack, so if both are in their windows, this
        // right_arm.xRot is the one kept.
        float attackBrute = AnimationTime.seconds(entity.attackBruteAnimationState, ageInTicks);
        if (attackBrute >= 0.0F && attackBrute < 0.5F) {
            float swing = Mth.sin(attackBrute / 0.5F * Mth.PI);
            this.right_arm.xRot = -1.8F * swing;
            this.body.yRot = 0.4F * swing;
        }
        float attackWhispersand = AnimationTime.seconds(entity.attackWhispersandAnimationState, ageInTicks);
        if (attackWhispersand >= 0.0F && attackWhispersand < 0.5F) {
            float swing = Mth.sin(attackWhispersand / 0.5F * Mth.PI);
            this.left_arm.xRot = -1.4F * swing;
            this.left_arm.yRot = -0.8F * swing;
        }
        // The roar throws the head back and spreads the arms for one and a half seconds.
        float roar = AnimationTime.seconds(entity.roarPlanteraAnimationState, ageInTicks);
        // The roar replaces the head pitch and the arms' zRot, so it also drops the breathing sway
        // and the plantera claw's zRot.
        if (roar >= 0.0F && roar < 1.5F) {
            float spread = Mth.sin(roar / 1.5F * Mth.PI);
            this.head.xRot = -0.7F * spread;
            this.right_arm.zRot = 1.2F * spread;
            this.left_arm.zRot = -1.2F * spread;
        }
        // The long attacks raise both arms high and bring them down once, over one and a half
        // seconds.
        this.longAttack(AnimationTime.seconds(entity.longPlanteraAttackAnimationState, ageInTicks));
        this.longAttack(AnimationTime.seconds(entity.longBruteAttackAnimationState, ageInTicks));
        this.longAttack(AnimationTime.seconds(entity.longWhispersandAttackAnimationState, ageInTicks));
        // A hit makes the spirit recoil for a third of a second.
        float hurt = AnimationTime.seconds(entity.hurtAnimationState, ageInTicks);
        if (hurt >= 0.0F && hurt < 0.3F) {
            float recoil = Mth.sin(hurt / 0.3F * Mth.PI);
            this.body.xRot = -0.25F * recoil;
            this.head.xRot -= 0.3F * recoil;
        }
        // On spawn the spirit rises out of the ground over two seconds.
        float spawn = AnimationTime.seconds(entity.spawnAnimationState, ageInTicks);
        // y grows downward, so the root starts 40 units below rest: 40 at 0 s, 20 at 1 s, near 0
        // at 2 s. Death below also writes root.y and wins if both run.
        if (spawn >= 0.0F && spawn < 2.0F)
            this.root.y = 40.0F * (1.0F - spawn / 2.0F);
        // On death it sinks to its knees and bows over one and a half seconds, then stays so.
        float death = AnimationTime.seconds(entity.deathAnimationState, ageInTicks);
        if (death >= 0.0F) {
            // Death has no upper bound. Fall is capped at 1, so from 1.5 s on the final pose
            // holds. At 0.75 s fall is 0.5 and the root is 4 units down.
            float fall = Math.min(death / 1.5F, 1.0F);
            this.root.y = 8.0F * fall;
            this.right_leg.xRot = -1.4F * fall;
            this.left_leg.xRot = -1.4F * fall;
            this.body.xRot = 0.5F * fall;
            this.head.xRot = 0.8F * fall;
            this.right_arm.xRot = -0.3F * fall;
            this.left_arm.xRot = -0.3F * fall;
        }
    }

    /**
     * Each leg is half a turn out of phase with the other. Each arm swings with the opposite leg
     * at 60% of the leg's amplitude.
     */
    private void walk(float phase, float amount) {
        this.right_leg.xRot = Mth.cos(phase) * amount;
        this.left_leg.xRot = Mth.cos(phase + Mth.PI) * amount;
        this.right_arm.xRot = Mth.cos(phase + Mth.PI) * amount * 0.6F;
        this.left_arm.xRot = Mth.cos(phase) * amount * 0.6F;
    }

    private void longAttack(float seconds) {
        if (seconds >= 0.0F && seconds < 1.5F) {
            // The arms go up in the first second and come down in the last half second.
            float raise = seconds < 1.0F ? seconds : 1.0F - (seconds - 1.0F) / 0.5F;
            this.right_arm.xRot = -2.9F * raise;
            this.left_arm.xRot = -2.9F * raise;
            this.head.xRot -= 0.3F * raise;
        }
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
