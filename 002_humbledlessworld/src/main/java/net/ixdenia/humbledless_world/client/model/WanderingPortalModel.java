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
import net.ixdenia.humbledless_world.entities.animations.WanderingPortalAnimations;
import net.ixdenia.humbledless_world.entities.technical.WanderingPortalEntity;

/**
 * An upright portal: a flat "portal" plane framed by "portal_frames" (two posts and a top bar),
 * the two bones WanderingPortalAnimations grows, shrinks and spins on spawn and despawn.
 */
public class WanderingPortalModel<T extends WanderingPortalEntity> extends HierarchicalModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "wandering_portal_model"), "main");
    private final ModelPart root;

    public WanderingPortalModel(ModelPart root) {
        // No parts are looked up here. animate finds bones under this root by name, so "portal"
        // and "portal_frames" must match the bone names in WanderingPortalAnimations.
        this.root = root;
    }

    /**
     * Both parts pivot at the portal's centre, 9 units above the origin, so the animations scale
     * and spin them in place. The plane stands on the ground line at y 24. The texture is 64x64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // The plane's y -15 to 15 around pivot 9 gives -6 to 24. The frames run from -17 to 15,
        // that is -8 to 24, so the top bar (-8 to -6) sits just above the plane and the posts
        // flank it from x ±7 to ±9.
        partdefinition.addOrReplaceChild("portal", CubeListBuilder.create().texOffs(0, 0).addBox(-7.0F, -15.0F, 0.0F, 14.0F, 30.0F, 0.0F), PartPose.offset(0.0F, 9.0F, 0.0F));
        partdefinition.addOrReplaceChild("portal_frames", CubeListBuilder.create().texOffs(28, 0).addBox(-9.0F, -17.0F, -1.0F, 2.0F, 32.0F, 2.0F)
                .texOffs(36, 0).addBox(7.0F, -17.0F, -1.0F, 2.0F, 32.0F, 2.0F)
                .texOffs(0, 34).addBox(-7.0F, -17.0F, -1.0F, 14.0F, 2.0F, 2.0F), PartPose.offset(0.0F, 9.0F, 0.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part starts each frame from its rest pose before the animations apply.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // Despawn is applied after spawn in the same frame if both states are running.
        this.animate(entity.spawn, WanderingPortalAnimations.SPAWN, ageInTicks);
        this.animate(entity.despawn, WanderingPortalAnimations.DESPAWN, ageInTicks);
    }

    @Override
    public ModelPart root() {
        return this.root;
    }
}
