package net.ixdenia.humbledless_world.utils;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;

/**
 * Item model predicates for the mod's items. The blockcaster modes need none: they are stored as
 * "CustomModelData", which the built-in custom_model_data predicate already reads.
 */
public class HumbledlessWorldItemProperties {
    /**
     * ItemProperties is client-only, so this must run only on the client.
     */
    public static void addCustomItemProperties() {
        // The bow predicates vanilla registers only for the plain bow. "pull" is how far the bow
        // is drawn, reaching 1 after 20 ticks; "pulling" is 1 while it is being drawn.
        ItemProperties.register(HumbledlessWorldItems.SOUL_STEALER_BOW.get(), new ResourceLocation("pull"), (stack, level, entity, seed) -> {
            // 0 when no entity holds it or another stack is in use, so inventory icons show an
            // undrawn bow.
            if (entity == null || entity.getUseItem() != stack)
                return 0.0F;
            // A 10-tick hold gives 0.5. The value keeps growing past 1, so the model's highest
            // pull threshold covers every longer hold.
            return (float) (stack.getUseDuration() - entity.getUseItemRemainingTicks()) / 20.0F;
        });
        ItemProperties.register(HumbledlessWorldItems.SOUL_STEALER_BOW.get(), new ResourceLocation("pulling"),
                (stack, level, entity, seed) -> entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1.0F : 0.0F);
    }
}
