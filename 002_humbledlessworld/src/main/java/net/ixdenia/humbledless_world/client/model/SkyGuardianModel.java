/*
 * Builds the sky guardian's geometry as layer definitions and poses it each frame from the
 * entity's animation states. Three factories give the flagellum alone, the head alone, or both
 * together. They share addFlagellum and addHead, so each part's geometry is identical in every
 * layer, and all of them use a 64x32 texture. setupAnim clears every part's pose and then stacks
 * the flight, idle and attack clips on it, with the flight speed driven by how fast the entity
 * moves.
 */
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
import net.ixdenia.humbledless_world.entities.alive.SkyGuardianEntity;
import net.ixdenia.humbledless_world.entities.animations.SkyGuardianAnimations;

/**
 * Draws the sky guardian from one layer definition holding the flagellum and the head (the inner
 * flagellum layer and the outer head layer can still be built on their own), and animates them
 * from the entity's flight, idle and attack states.
 */
public class SkyGuardianModel<T extends SkyGuardianEntity> extends HierarchicalModel<T> {
    /**
     * Both locations use the same resource id and differ only in the layer name, "main" or
     * "outer".
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "sky_guardian"), "main");
    public static final ModelLayerLocation OUTER_LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "sky_guardian"), "outer");
    public final ModelPart root;

    public SkyGuardianModel(ModelPart root) {
        this.root = root;
        // The lookups run only when the root has both head and flagellum, as createBodyLayer's
        // mesh does. Roots from createInnerLayer or createOuterBodyLayer lack one of the two and
        // skip the block.
        if(root.hasChild("head")&&root.hasChild("flagellum")){
            root.getChild("head");
            ModelPart flagellum = root().getChild("flagellum");
            flagellum.getChild("flagellum_corner");
            flagellum.getChild("flagellum_corner1");
            flagellum.getChild("flagellum_corner2");
            flagellum.getChild("flagellum_corner3");
        }
    }

    public static LayerDefinition createInnerLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        addFlagellum(meshdefinition.getRoot());

        // The texture is 64x32, so every UV offset and box size in addFlagellum must fit inside it.
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    /**
     * Builds the head and the flagellum into one mesh, so a single baked root holds both parts
     * and the constructor looks them up. Both halves share the 64x32 texture.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        addFlagellum(partdefinition);
        addHead(partdefinition);
        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    private static void addFlagellum(PartDefinition partdefinition) {
        // The flagellum is an empty pivot 11 units down. The four corners sit at zero offset under
        // it, so moving or rotating it carries all of them.
        PartDefinition flagellum = partdefinition.addOrReplaceChild("flagellum", CubeListBuilder.create(), PartPose.offset(0.0F, 11.0F, 0.0F));

        // A box with a size of 0 on one axis is a single flat quad. Each corner holds a 9-high
        // strip (y 0 to 9) and a 6-high fin above it.
        PartDefinition flagellum_corner2 = flagellum.addOrReplaceChild("flagellum_corner2", CubeListBuilder.create().texOffs(26, 12).addBox(-1.0F, -4.0F, -6.0F, 0.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(28, 21).addBox(-1.0F, 0.0F, -3.0F, 0.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        // -1.5708 rad is -90 degrees about Y, which turns this child's quads from the YZ plane
        // into the XY plane. Each corner therefore shows two crossed fins, pivoting 9 units down
        // at the bottom of the strips.
        flagellum_corner2.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(23, 12).addBox(3.0F, -13.0F, 2.0F, 0.0F, 6.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(26, 21).mirror().addBox(3.0F, -9.0F, 0.0F, 0.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offsetAndRotation(-1.0F, 9.0F, -4.0F, 0.0F, -1.5708F, 0.0F));

        PartDefinition flagellum_corner = flagellum.addOrReplaceChild("flagellum_corner", CubeListBuilder.create().texOffs(26, 21).addBox(-1.0F, 0.0F, 1.0F, 0.0F, 9.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(23, 12).addBox(-1.0F, -4.0F, 3.0F, 0.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        flagellum_corner.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(23, 12).mirror().addBox(0.0F, -13.0F, 2.0F, 0.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false)
                .texOffs(26, 21).addBox(0.0F, -9.0F, 0.0F, 0.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.0F, 9.0F, 1.0F, 0.0F, -1.5708F, 0.0F));

        PartDefinition flagellum_corner1 = flagellum.addOrReplaceChild("flagellum_corner1", CubeListBuilder.create().texOffs(28, 21).addBox(1.0F, 0.0F, -3.0F, 0.0F, 9.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(26, 12).addBox(1.0F, -4.0F, -6.0F, 0.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        flagellum_corner1.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(26, 12).addBox(0.0F, -13.0F, -5.0F, 0.0F, 5.0F, 3.0F, new CubeDeformation(0.0F))
                .texOffs(28, 21).addBox(0.0F, -9.0F, -2.0F, 0.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, 9.0F, -1.0F, 0.0F, -1.5708F, 0.0F));

        PartDefinition flagellum_corner3 = flagellum.addOrReplaceChild("flagellum_corner3", CubeListBuilder.create().texOffs(26, 21).addBox(1.0F, 0.0F, 1.0F, 0.0F, 9.0F, 2.0F, new CubeDeformation(0.0F))
                .texOffs(23, 12).addBox(1.0F, -4.0F, 3.0F, 0.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

        flagellum_corner3.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(26, 11).mirror().addBox(-3.0F, -14.0F, -5.0F, 0.0F, 6.0F, 3.0F, new CubeDeformation(0.0F)).mirror(false)
                .texOffs(28, 21).addBox(-3.0F, -9.0F, -2.0F, 0.0F, 9.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, 9.0F, 4.0F, 0.0F, -1.5708F, 0.0F));
    }

    public static LayerDefinition createOuterBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        addHead(meshdefinition.getRoot());

        return LayerDefinition.create(meshdefinition, 64, 32);
    }

    private static void addHead(PartDefinition partdefinition) {
        // The head sits 5 units down. An 8x5x8 block spans y -2 to 3 with an 8x2x8 slab under it,
        // and two 6-wide blocks sit inside. The 6x4x6 box at texOffs (0,22) takes 24x10 texels,
        // ending exactly at row 32 of the texture.
        partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0F, -4.0F, 8.0F, 5.0F, 8.0F, new CubeDeformation(0.0F))
                .texOffs(32, 0).addBox(-4.0F, 3.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.0F))
                .texOffs(0, 22).addBox(-3.0F, -3.0F, -3.0F, 6.0F, 4.0F, 6.0F, new CubeDeformation(0.0F))
                .texOffs(0, 23).addBox(-3.0F, 1.0F, -3.0F, 6.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 5.0F, 0.0F));
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Every part goes back to its baked pose before animating, so keyframe offsets from the
        // previous frame don't pile up.
        this.root().getAllParts().forEach(ModelPart::resetPose);
        // The squared velocity is scaled so faster flight plays the clip faster. At 0.2 blocks per
        // tick, lengthSqr is 0.04, giving a speed of 4. At 0.3 it is 0.09, giving 9, which is
        // capped to 8.
        float speed = Math.min((float) entity.getDeltaMovement().lengthSqr()*100F, 8f);
        this.animate(entity.flight, SkyGuardianAnimations.FLIGHT, ageInTicks, speed);
        // The idle state reuses the FLIGHT clip at the default speed.
        this.animate(entity.idle, SkyGuardianAnimations.FLIGHT, ageInTicks);
        // Attack is applied last, so its keyframes land on top of any flight or idle motion in the
        // same frame.
        this.animate(entity.attack, SkyGuardianAnimations.ATTACK, ageInTicks);
    }

    @Override
    public ModelPart root() {
        return root;
    }
}
