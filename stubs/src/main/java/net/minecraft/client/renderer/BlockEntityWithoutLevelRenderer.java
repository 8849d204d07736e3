// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/** Draws items whose model is built in (drawn in code); the stand-in draws none of its own. */
public class BlockEntityWithoutLevelRenderer {
    private final EntityModelSet entityModelSet;

    public BlockEntityWithoutLevelRenderer(EntityModelSet modelSet) { this.entityModelSet = modelSet; }

    public void onResourceManagerReload(ResourceManager resourceManager) {}

    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {}
}
