// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Records each item stack it is asked to draw. */
public class ItemRenderer {
    public record Drawn(ItemStack stack, ItemDisplayContext context, int light, int overlay) {}

    public final List<Drawn> drawn = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        drawn.add(new Drawn(stack, context, light, overlay));
    }
    public void renderStatic(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource buffer, Level level, int light, int overlay, int seed) {
        drawn.add(new Drawn(stack, context, light, overlay));
    }

    /** The armour buffer; with foil the glint buffer is opened too. */
    public static VertexConsumer getArmorFoilBuffer(MultiBufferSource buffer, RenderType type, boolean noEntity, boolean withGlint) {
        // noEntity is ignored and the glint buffer gets no vertices; the game writes to both.
        if (withGlint) buffer.getBuffer(RenderType.armorEntityGlint());
        return buffer.getBuffer(type);
    }
    public static VertexConsumer getFoilBufferDirect(MultiBufferSource buffer, RenderType type, boolean noEntity, boolean withGlint) {
        if (withGlint) buffer.getBuffer(RenderType.entityGlint());
        return buffer.getBuffer(type);
    }
}
