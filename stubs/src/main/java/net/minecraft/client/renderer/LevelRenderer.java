// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;

/** Binds the sky textures when asked to render the sky; nothing is drawn. */
public class LevelRenderer {
    private static ResourceLocation SUN_LOCATION = new ResourceLocation("textures/environment/sun.png");
    private static ResourceLocation MOON_LOCATION = new ResourceLocation("textures/environment/moon_phases.png");
    private static ResourceLocation CLOUDS_LOCATION = new ResourceLocation("textures/environment/clouds.png");
    private final Minecraft minecraft;

    public LevelRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public void renderSky(PoseStack poseStack, Matrix4f projection, float partialTick, Camera camera, boolean isFoggy, Runnable setupFog) {
        setupFog.run();
        RenderSystem.setShaderTexture(0, SUN_LOCATION);
        RenderSystem.setShaderTexture(0, MOON_LOCATION);
    }
}
