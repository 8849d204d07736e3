package net.ixdenia.humbledless_world.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The altar: a base slab, a pedestal on top of it and a ring of floating shards above. The
 * renderers draw it upside down (turned 180 degrees about X) from the block's corner, so a part
 * at (x, y, z) lands at (x, -y, -z): the base pivot (16, 0, -16) is the far corner of the block
 * and the top and shards pivots sit over the block's centre. The renderers move and spin the
 * public parts and put them back at these rest positions.
 */
public class TerraquartzAltarModel extends Model {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "terraquartz_altar_model"), "main");
    public final ModelPart base;
    public final ModelPart top;
    public final ModelPart shards;

    public TerraquartzAltarModel(ModelPart root) {
        // Every part is drawn with the entity cutout render type, which skips back-face culling.
        super(RenderType::entityCutoutNoCull);
        this.base = root.getChild("base");
        this.top = root.getChild("top");
        this.shards = root.getChild("shards");
    }

    /**
     * Heights below are for the drawn (flipped) altar: the base covers the block from 0 to 4
     * pixels, the pedestal rises to 11 and the shards float from 14.5 to 18.5. The texture is
     * 64x64.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        // Around the pivot (16, 0, -16), the box spans x 0 to 16, y -4 to 0 and z -16 to 0.
        // Flipped, that is the block's full footprint from 0 to 4 pixels high.
        partdefinition.addOrReplaceChild("base", CubeListBuilder.create().texOffs(0, 0).addBox(-16.0F, -4.0F, 0.0F, 16.0F, 4.0F, 16.0F), PartPose.offset(16.0F, 0.0F, -16.0F));
        // The pivot (8, -8, -8) flips to (8, 8, 8), the block's centre. Drawn height is 8 - y, so
        // the pillar's y -2 to 4 lands at 4 to 10, on the base, and the slab's y -3 to -2 lands at
        // 10 to 11.
        partdefinition.addOrReplaceChild("top", CubeListBuilder.create().texOffs(0, 20).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 6.0F, 4.0F)
                .texOffs(16, 20).addBox(-4.0F, -3.0F, -4.0F, 8.0F, 1.0F, 8.0F), PartPose.offset(8.0F, -8.0F, -8.0F));
        // Four crystals around the centre, each 2 by 4 by 2, so the ring turns when the renderer
        // spins the part about Y.
        partdefinition.addOrReplaceChild("shards", CubeListBuilder.create().texOffs(0, 30).addBox(-4.0F, -8.0F, -1.0F, 2.0F, 4.0F, 2.0F)
                .texOffs(0, 30).addBox(2.0F, -8.0F, -1.0F, 2.0F, 4.0F, 2.0F)
                .texOffs(0, 30).addBox(-1.0F, -8.0F, -4.0F, 2.0F, 4.0F, 2.0F)
                .texOffs(0, 30).addBox(-1.0F, -8.0F, 2.0F, 2.0F, 4.0F, 2.0F), PartPose.offset(8.0F, -10.5F, -8.0F));
        return LayerDefinition.create(meshdefinition, 64, 64);
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Each part is drawn from its own pose with no parent between them, so moving one part
        // never moves the others.
        this.base.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.top.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        this.shards.render(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
