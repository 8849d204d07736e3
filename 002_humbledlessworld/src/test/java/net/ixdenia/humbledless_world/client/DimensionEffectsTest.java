/*
 * Reads the effects id named in the dimension type JSON on the classpath and looks up the client
 * effects registered under it. It then checks their fog tint at half brightness, that they report
 * no thick fog, and that they give a cloud height of 256.
 */
package net.ixdenia.humbledless_world.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.ixdenia.humbledless_world.Host;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** The client looks up the effects its dimension type names; they darken the fog towards blue as the sun sets. */
class DimensionEffectsTest {
    /**
     * Turns a vector into an array, so assertArrayEquals can compare all three parts with one
     * tolerance.
     */
    private static double[] xyz(Vec3 v) { return new double[] {v.x, v.y, v.z}; }

    @Test
    void theDimensionTypesEffectsTintTheFogWithNoThickFogAndCloudsAt256() throws Exception {
        // The Host is created first for its set-up; the effects lookup below depends on what is
        // registered.
        new Host();
        String effectsId;
        // try-with-resources closes the reader; a missing resource fails here before any lookup.
        try (Reader json = new InputStreamReader(getClass().getResourceAsStream("/data/humbledless_world/dimension_type/humbledless_world.json"), StandardCharsets.UTF_8)) {
            effectsId = JsonParser.parseReader(json).getAsJsonObject().get("effects").getAsString();
        }
        // A null result means no effects are registered under that id, which the next line
        // reports.
        DimensionSpecialEffects effects = DimensionSpecialEffects.forType(new ResourceLocation(effectsId));
        assertNotNull(effects, "no effects registered under " + effectsId);

        Vec3 fog = new Vec3(0.8, 0.6, 1.0);
        // At brightness 0.5, red and green are both scaled by 0.53 (0.424 / 0.8, 0.318 / 0.6),
        // while blue keeps 0.545, so the fog shifts towards blue.
        assertArrayEquals(new double[] {0.424, 0.318, 0.545}, xyz(effects.getBrightnessDependentFogColor(fog, 0.5F)), 1e-6);
        // 0, 0 is the one point checked for thick fog.
        assertFalse(effects.isFoggyAt(0, 0));
        assertEquals(256.0F, effects.getCloudHeight());
    }
}
