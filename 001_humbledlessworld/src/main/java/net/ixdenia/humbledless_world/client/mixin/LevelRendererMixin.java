/*
 * Swaps the sky's sun, moon-phase and cloud textures each time renderSky finishes. Inside the
 * HUMBLEDLESS_WORLD dimension, the three shadowed static fields point at the mod's textures;
 * anywhere else they are set back to the vanilla paths. Because the swap runs at the tail, a
 * change made on one frame only shows in the draws of later frames. In the dimension, when
 * Config.SHADER_IN_DIMENSION is on, it also sets the global shader colour from the level's sky
 * colour, and nothing here resets that colour afterwards.
 */
package net.ixdenia.humbledless_world.client.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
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

/**<p>Rewrites PHASES_LOCATION(Moon),SUN_LOCATION(Sun),CLOUDS_LOCATION(Clouds)</p>*/
@OnlyIn(Dist.CLIENT)
@Mixin(LevelRenderer.class)
public class LevelRendererMixin {

    @Mutable
    @Shadow
    @Final
    private static ResourceLocation f_109455_;

    @Mutable
    @Shadow
    @Final
    private static ResourceLocation f_109454_;

    @Mutable
    @Shadow
    @Final
    private static ResourceLocation f_109456_;
    @Unique
    private static final ResourceLocation CUSTOM_SUN_LOCATION = new ResourceLocation("humbledless_world:textures/environment/humbledless_world_sun.png");
    @Unique
    private static final ResourceLocation CUSTOM_CLOUDS_LOCATION = new ResourceLocation("humbledless_world:textures/environment/humbledless_world_clouds.png");
    @Unique
    private static final ResourceLocation CUSTOM_MOON_LOCATION = new ResourceLocation("humbledless_world:textures/environment/humbledless_world_planet_phases.png");


    @Inject(method = "renderSky", at = @At(value = "TAIL"))
    public void renderSky(PoseStack poseStack, Matrix4f frustrumMatrix, float partialTick, Camera camera, boolean p_202432_, Runnable p_202433_, CallbackInfo ci) {
        if (camera.m_90592_().m_9236_().m_220362_() == HumbledlessWorldDimension.HUMBLEDLESS_WORLD) {
            f_109455_ = CUSTOM_SUN_LOCATION;
            f_109454_ = CUSTOM_MOON_LOCATION;
            f_109456_ = CUSTOM_CLOUDS_LOCATION;
            Minecraft minecraft = Minecraft.m_91087_();
            float skyDarken = minecraft.getPartialTick();
            assert minecraft.f_91073_ != null;
            // The second argument holds the partial tick, not a darkening amount. The x, y and z
            // of the returned Vec3 become the red, green and blue channels below.
            Vec3 sky = minecraft.f_91073_.m_171660_(camera.m_90583_(), skyDarken);
            float rSky = (float) sky.f_82479_;
            float gSky = (float) sky.f_82480_;
            float bSky = (float) sky.f_82481_;
            if (Config.SHADER_IN_DIMENSION.get()) {
                // Past the threshold the red channel is scaled by 0.01 and green and blue are
                // forced to 1. For example, 36600 % 24000 = 12600 > 12500, so the scaled colour is
                // used; otherwise the sky colour is applied unchanged.
                if (camera.m_90592_().m_9236_().m_8044_() % 24000L > 12500L)
                    RenderSystem.setShaderColor(rSky * 0.01F, 1.0F,1.0F, 1.0F);
                else
                    RenderSystem.setShaderColor(rSky, gSky, bSky, 1);
            }
        } else {
            // Restoring the vanilla paths here is what undoes the swap once the camera is outside
            // the dimension; a new ResourceLocation is built on every call.
            f_109455_ = new ResourceLocation("textures/environment/sun.png");
            f_109454_ = new ResourceLocation("textures/environment/moon_phases.png");
            f_109456_ = new ResourceLocation("textures/environment/clouds.png");
        }
        if (f_109455_ == null) {
            f_109455_ = new ResourceLocation("textures/environment/sun.png");
            f_109454_ = new ResourceLocation("textures/environment/moon_phases.png");
            f_109456_ = new ResourceLocation("textures/environment/clouds.png");
        }
    }
}
