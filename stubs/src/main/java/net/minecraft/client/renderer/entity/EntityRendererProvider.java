// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What renderers are built from: the baked model set and the item renderers. */
    class Context {
        private final EntityModelSet modelSet;
        private final ItemRenderer itemRenderer;
        private final ItemInHandRenderer itemInHandRenderer;

        public Context(EntityModelSet modelSet, ItemRenderer itemRenderer, ItemInHandRenderer itemInHandRenderer) {
            this.modelSet = modelSet; this.itemRenderer = itemRenderer; this.itemInHandRenderer = itemInHandRenderer;
        }
        /**
         * The game has no such constructor; one new item renderer backs both getters.
         */
        public Context(EntityModelSet modelSet) { this(modelSet, new ItemRenderer()); }
        private Context(EntityModelSet modelSet, ItemRenderer itemRenderer) { this(modelSet, itemRenderer, new ItemInHandRenderer(itemRenderer)); }

        public EntityModelSet getModelSet() { return modelSet; }
        public ModelPart bakeLayer(ModelLayerLocation location) { return modelSet.bakeLayer(location); }
        public ItemRenderer getItemRenderer() { return itemRenderer; }
        public ItemInHandRenderer getItemInHandRenderer() { return itemInHandRenderer; }
    }
}
