// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/** A base with two jaws that snap open and shut as the animation progress (limbSwing) runs from 0 to 1. */
public class EvokerFangsModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root, base, upperJaw, lowerJaw;

    public EvokerFangsModel(ModelPart root) {
        this.root = root;
        this.base = root.getChild("base");
        this.upperJaw = root.getChild("upper_jaw");
        this.lowerJaw = root.getChild("lower_jaw");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("base", CubeListBuilder.create().texOffs(0, 0).addBox(0.0F, 0.0F, 0.0F, 10.0F, 12.0F, 10.0F), PartPose.offset(-5.0F, 24.0F, -5.0F));
        CubeListBuilder jaw = CubeListBuilder.create().texOffs(40, 0).addBox(0.0F, 0.0F, 0.0F, 4.0F, 14.0F, 8.0F);
        root.addOrReplaceChild("upper_jaw", jaw, PartPose.offset(1.5F, 24.0F, -4.0F));
        root.addOrReplaceChild("lower_jaw", jaw, PartPose.offsetAndRotation(-1.5F, 24.0F, 4.0F, 0.0F, (float) Math.PI, 0.0F));
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(T entity, float progress, float unused, float ageInTicks, float netHeadYaw, float headPitch) {
        float open = Math.min(progress * 2.0F, 1.0F);
        open = 1.0F - open * open * open;
        upperJaw.zRot = (float) Math.PI - open * 0.35F * (float) Math.PI;
        lowerJaw.zRot = (float) Math.PI + open * 0.35F * (float) Math.PI;
        float rise = (progress + (float) Math.sin(progress * 2.7F)) * 0.6F * 12.0F;
        upperJaw.y = 24.0F - rise;
        lowerJaw.y = upperJaw.y;
        base.y = upperJaw.y;
    }

    @Override
    public ModelPart root() { return root; }
}
