/*
 * Swaps the sun, moon and cloud textures that LevelRenderer reads from its static fields. It picks
 * the custom textures while the camera's entity is in the Humbledless World dimension type and the
 * vanilla ones elsewhere, and in that dimension it can also tint the shader colour from the sky
 * colour. The work runs after each renderSky call returns, so the swapped fields reach later reads
 * of them, not the sky just drawn.
 */
package net.ixdenia.humbledless_world.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.ixdenia.humbledless_world.Config;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {
    @Unique
    private static final ResourceLocation CUSTOM_SUN_LOCATION = new ResourceLocation("humbledless_world:textures/environment/humbledless_world_sun.png");
    @Unique
    private static final ResourceLocation CUSTOM_CLOUDS_LOCATION = new ResourceLocation("humbledless_world:textures/environment/humbledless_world_clouds.png");
    @Unique
    private static final ResourceLocation CUSTOM_MOON_LOCATION = new ResourceLocation("humbledless_world:textures/environment/humbledless_world_planet_phases.png");
    @Unique
    private static final ResourceLocation CUSTOM_SKY_LOCATION = new ResourceLocation("humbledless_world:textures/environment/humbledless_sky.png");

    @Final
    @Mutable
    @Shadow
    private static ResourceLocation SUN_LOCATION;
    @Final
    @Mutable
    @Shadow
    private static ResourceLocation MOON_LOCATION;
    @Final
    @Mutable
    @Shadow
    private static ResourceLocation CLOUDS_LOCATION;

    @Inject(method = "renderSky", at = @At("RETURN"))
    public void renderSky(PoseStack poseStack, Matrix4f matrix4f, float partialTick, Camera camera, boolean isFoggy, Runnable runnable, CallbackInfo ci) {
        if (camera.getEntity().level().dimensionTypeId() == HumbledlessWorldDimension.HUMBLEDLESS_WORLD) {
            SUN_LOCATION = CUSTOM_SUN_LOCATION;
            MOON_LOCATION = CUSTOM_MOON_LOCATION;
            CLOUDS_LOCATION = CUSTOM_CLOUDS_LOCATION;
            final Minecraft minecraft = Minecraft.getInstance();
            float red, green, blue;
            // Despite its name this is the partial tick, the fraction of a tick since the last
            // one, which getSkyColor uses to interpolate.
            float dayTicks = minecraft.getPartialTick();
            assert minecraft.level != null;
            Vec3 skyColor = minecraft.level.getSkyColor(camera.getPosition(), dayTicks);
            // The sky colour's x, y and z hold red, green and blue.
            red = (float) skyColor.x;
            green = (float) skyColor.y;
            blue = (float) skyColor.z;
            // The shader colour set here is not reset in this method, so it stays in effect for
            // the rendering that follows until other code changes it.
            if (Config.SHADER_IN_DIMENSION()) {
                // Past 12500 ticks into the day the red channel is scaled to 1% and green and blue
                // forced to full, tinting the night sky.
                if (camera.getEntity().level().dayTime() % 24000L > 12500L)
                    RenderSystem.setShaderColor(red * 0.01F, 1.0F, 1.0F, 1.0F);
                else
                    RenderSystem.setShaderColor(red, green, blue, 1.0F);
            }
        } else {
            // Outside the dimension the vanilla texture paths are put back on each call, undoing
            // an earlier swap.
            SUN_LOCATION = new ResourceLocation("textures/environment/sun.png");
            MOON_LOCATION = new ResourceLocation("textures/environment/moon_phases.png");
            CLOUDS_LOCATION = new ResourceLocation("textures/environment/clouds.png");
        }
        if (SUN_LOCATION == null) {
            SUN_LOCATION = new ResourceLocation("textures/environment/sun.png");
            MOON_LOCATION = new ResourceLocation("textures/environment/moon_phases.png");
            CLOUDS_LOCATION = new ResourceLocation("textures/environment/clouds.png");
        }
    }
}
