/*
 * Renders the spirit entity with its model plus an outline layer, choosing the base texture from
 * the phase string the entity reports. Three named phases each have their own texture, and every
 * other value uses the default one.
 */
package net.ixdenia.humbledless_world.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.client.model.SpiritOfHumbledlessModel;
import net.ixdenia.humbledless_world.client.renderer.layers.SpiritOfHumbledlessOutlineLayer;
import net.ixdenia.humbledless_world.entities.alive.SpiritOfHumbledlessEntity;

public class SpiritOfHumbledlessRenderer<T extends SpiritOfHumbledlessEntity> extends MobRenderer<SpiritOfHumbledlessEntity, SpiritOfHumbledlessModel<SpiritOfHumbledlessEntity>> {
    private static final ResourceLocation defaultTexture = new ResourceLocation("humbledless_world", "textures/entity/spirit_of_humbledless/spirit_of_humbledless.png");
    private static final ResourceLocation planteraTexture = new ResourceLocation("humbledless_world", "textures/entity/spirit_of_humbledless/spirit_of_humbledless_plantera.png");
    private static final ResourceLocation bruteTexture = new ResourceLocation("humbledless_world", "textures/entity/spirit_of_humbledless/spirit_of_humbledless_brute.png");
    private static final ResourceLocation haphararoomTexture = new ResourceLocation("humbledless_world", "textures/entity/spirit_of_humbledless/spirit_of_humbledless_haphararoom.png");

    public SpiritOfHumbledlessRenderer(EntityRendererProvider.Context context) {
        super(context, new SpiritOfHumbledlessModel<>(context.bakeLayer(SpiritOfHumbledlessModel.LAYER_LOCATION)), 0.5f);
        // The damage-stage outline is drawn over the body by its own layer.
        this.addLayer(new SpiritOfHumbledlessOutlineLayer(this, context.getModelSet()));
    }

    @Override
    public ResourceLocation getTextureLocation(SpiritOfHumbledlessEntity entity) {
        // A String switch compares with equals, so matching is exact and case-sensitive
        // ("Plantera" gets the default texture), and a null phase throws NullPointerException
        // instead of reaching default.
        return switch (entity.getPhase()) {
            case "plantera" -> planteraTexture;
            case "brute" -> bruteTexture;
            case "haphararoom" -> haphararoomTexture;
            default -> defaultTexture;
        };
    }
}
