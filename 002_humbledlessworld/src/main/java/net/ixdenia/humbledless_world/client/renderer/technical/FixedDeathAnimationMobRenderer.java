package net.ixdenia.humbledless_world.client.renderer.technical;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.world.entity.Mob;

/**
 * A mob renderer that does not tip the mob onto its side when it dies, so the model's own death
 * animation is what shows while the death timer runs.
 */
public abstract class FixedDeathAnimationMobRenderer<T extends Mob, M extends EntityModel<T>> extends MobRenderer<T, M> {
    /**
     * Passes everything to MobRenderer. Subclasses supply the model and shadow radius.
     */
    public FixedDeathAnimationMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * The vanilla renderer turns a dying mob by up to this many degrees about Z; 0 keeps it
     * upright.
     */
    @Override
    protected float getFlipDegrees(T entity) {
        return 0.0F;
    }
}
