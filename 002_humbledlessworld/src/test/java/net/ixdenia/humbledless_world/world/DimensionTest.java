package net.ixdenia.humbledless_world.world;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;
import org.junit.jupiter.api.Test;

/** The dimension's keys, the shipped dimension and dimension type, and the effects the client registers at start. */
class DimensionTest {
    private final Host host = new Host();

    private static JsonObject shipped(String path) throws IOException {
        try (Reader reader = new InputStreamReader(DimensionTest.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Test
    void dimensionTypeAndEffectsShareTheModsId() throws IOException {
        ResourceLocation id = new ResourceLocation("humbledless_world", "humbledless_world");
        assertTrue(HumbledlessWorldDimension.HUMBLEDLESS_WORLD.isFor(Registries.DIMENSION_TYPE));
        assertEquals(id, HumbledlessWorldDimension.HUMBLEDLESS_WORLD.location());
        assertTrue(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL.isFor(Registries.DIMENSION));
        assertEquals(id, HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL.location());

        JsonObject type = shipped("data/humbledless_world/dimension_type/" + id.getPath() + ".json");
        assertNotNull(DimensionSpecialEffects.forType(new ResourceLocation(type.get("effects").getAsString())));
        JsonObject dimension = shipped("data/humbledless_world/dimension/" + id.getPath() + ".json");
        assertEquals(id.toString(), dimension.get("type").getAsString());
        // its generator uses the noise settings the registry provider builds
        ResourceLocation settings = new ResourceLocation(dimension.getAsJsonObject("generator").get("settings").getAsString());
        assertNotNull(host.server.registryAccess().registryOrThrow(Registries.NOISE_SETTINGS).get(settings));
    }
}
