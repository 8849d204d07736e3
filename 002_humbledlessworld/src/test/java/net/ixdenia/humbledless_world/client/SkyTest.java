/*
 * Calls the mod's sky hook directly after building a client level, player and camera for a chosen
 * dimension and day time. It then checks the static sun, moon and cloud texture fields the hook
 * sets and the shader colour it leaves. In the mod's dimension with the shader setting on, the
 * colour follows the level's sky colour by day, and at night its red is cut to a hundredth. In
 * another dimension the textures go back to vanilla. The texture fields, the config entry and
 * RenderSystem's shader colour are all global, so restore runs after each test.
 */
package net.ixdenia.humbledless_world.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.lang.reflect.Field;
import net.ixdenia.humbledless_world.Config;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.mixin.LevelRendererMixin;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** LevelRendererMixin.renderSky, called as its target LevelRenderer.renderSky returns (mixins are not woven here). */
class SkyTest {
    private static final String SHADER = "Shader.use_shader_in_dimension";
    private final Host host = new Host();
    /**
     * An empty anonymous subclass lets the hook's instance method be called without any
     * LevelRenderer.
     */
    private final LevelRendererMixin mixin = new LevelRendererMixin() {};
    /**
     * Read when the instance is made, so restore puts back whatever value was set before the test
     * changed it.
     */
    private final Object shaderSetting = Config.config.get(SHADER);

    @AfterEach
    void restore() {
        Config.config.set(SHADER, shaderSetting);
        // An overworld frame sends the static texture fields back to vanilla, as the nether case
        // in the test shows. The next test then does not start with this dimension's textures.
        renderSky(Level.OVERWORLD, ResourceKey.create(Registries.DIMENSION_TYPE, new ResourceLocation("overworld")), 0L);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Renders a frame seen by a player in a client level of that dimension; returns the sky colour the level gives. */
    private Vec3 renderSky(ResourceKey<Level> dimension, ResourceKey<DimensionType> type, long dayTime) {
        Minecraft minecraft = new Minecraft();
        minecraft.level = new ClientLevel(dimension, type, new DimensionType());
        // The day time alone decides whether the hook applies the day or the night tint.
        minecraft.level.setDayTime(dayTime);
        minecraft.player = new LocalPlayer(minecraft, minecraft.level, "Alex");
        Camera camera = new Camera();
        camera.setup(minecraft.level, minecraft.player, false, false, 0.0F);
        mixin.renderSky(new PoseStack(), new Matrix4f(), 0.0F, camera, false, () -> {}, new CallbackInfo("renderSky", false));
        // Read after the hook, for the same camera position, so the shader colour is compared
        // against the sky colour the level gives there.
        return minecraft.level.getSkyColor(camera.getPosition(), 0.0F);
    }

    /**
     * The fields are private and static, so reflection is used, with null as the receiver.
     */
    private static String texture(String field) throws ReflectiveOperationException {
        Field f = LevelRendererMixin.class.getDeclaredField(field);
        f.setAccessible(true);
        return ((ResourceLocation) f.get(null)).toString();
    }

    private static void assertTextures(String sun, String moon, String clouds) throws ReflectiveOperationException {
        assertEquals(sun, texture("SUN_LOCATION"));
        assertEquals(moon, texture("MOON_LOCATION"));
        assertEquals(clouds, texture("CLOUDS_LOCATION"));
    }

    private static void assertShaderColor(float r, float g, float b) {
        // Alpha must stay 1 in every case. The 1e-6 tolerance absorbs narrowing the double sky
        // colour to float.
        assertArrayEquals(new float[] {r, g, b, 1.0F}, RenderSystem.getShaderColor(), 1e-6F);
    }

    @Test
    void swapsTheSkyTexturesInTheDimensionTintsByDayTimeAndRestoresThemOutside() throws Exception {
        Config.config.set(SHADER, true);
        Vec3 day = renderSky(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, HumbledlessWorldDimension.HUMBLEDLESS_WORLD, 1000L);
        assertTextures("humbledless_world:textures/environment/humbledless_world_sun.png",
                "humbledless_world:textures/environment/humbledless_world_planet_phases.png", "humbledless_world:textures/environment/humbledless_world_clouds.png");
        assertShaderColor((float) day.x, (float) day.y, (float) day.z);
        Vec3 night = renderSky(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, HumbledlessWorldDimension.HUMBLEDLESS_WORLD, 13000L);
        // At 13000 the red is the sky's red times 0.01, while green and blue are 1 rather than the
        // sky's values.
        assertShaderColor((float) night.x * 0.01F, 1.0F, 1.0F);
        // 25000 is one full 24000-tick day past 1000, and the tint matches the day case again.
        Vec3 nextDay = renderSky(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, HumbledlessWorldDimension.HUMBLEDLESS_WORLD, 25000L);
        assertShaderColor((float) nextDay.x, (float) nextDay.y, (float) nextDay.z);

        // Leaving the dimension must restore the vanilla texture locations.
        renderSky(Level.NETHER, ResourceKey.create(Registries.DIMENSION_TYPE, new ResourceLocation("the_nether")), 1000L);
        assertTextures("minecraft:textures/environment/sun.png", "minecraft:textures/environment/moon_phases.png", "minecraft:textures/environment/clouds.png");
    }

    @Test
    void withTheShaderSettingOffTheSkyIsNotTinted() throws Exception {
        Config.config.set(SHADER, false);
        // The colour is reset to white first, so a value left by another test cannot decide the
        // result. With the setting off, even the night time that tints when the setting is on must
        // leave white.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        renderSky(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL, HumbledlessWorldDimension.HUMBLEDLESS_WORLD, 13000L);
        assertShaderColor(1.0F, 1.0F, 1.0F);
    }
}
