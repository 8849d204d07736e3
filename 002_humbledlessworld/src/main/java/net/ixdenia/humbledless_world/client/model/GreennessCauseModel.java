package net.ixdenia.humbledless_world.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * A player-shaped moss overlay, slightly larger than the player so it covers the skin. It is drawn
 * with a translucent render type, so the alpha the layer passes (the greenness level) shows.
 */
public class GreennessCauseModel<T extends LivingEntity> extends HumanoidModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("humbledless_world", "greenness_cause_model"), "main");

    public GreennessCauseModel(ModelPart root) {
        // entityTranslucent blends the alpha passed to renderToBuffer, so a partial greenness
        // level shows through.
        super(root, RenderType::entityTranslucent);
    }

    public static LayerDefinition createBodyLayer() {
        // Each box of the standard humanoid mesh grows by 0.3 on every side so it sits over the
        // skin. 64 by 64 matches the player skin layout.
        return LayerDefinition.create(HumanoidModel.createMesh(new CubeDeformation(0.3F), 0.0F), 64, 64);
    }
}
