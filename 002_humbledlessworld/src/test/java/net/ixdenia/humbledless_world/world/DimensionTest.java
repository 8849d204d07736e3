/*
 * Checks that the dimension's registry keys, the JSON files shipped on the test classpath and the
 * registries of a started Host agree with one another. Each test reads the shipped dimension,
 * dimension type or biome files through shipped, then looks up every id they name in the live
 * registries, so a renamed id on either side fails here. The biome test also reflects over the
 * ResourceKey fields of the surface rule and placement holders. It ties the rule biomes to the
 * biome source and every placed-feature key to at least one biome's feature list.
 */
package net.ixdenia.humbledless_world.world;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import com.google.gson.JsonElement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.ixdenia.humbledless_world.world.dimension.settings.HumbledlessWorldSurfaceRuleData;
import net.ixdenia.humbledless_world.world.worldgen.features.HumbledlessWorldPlacements;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.ixdenia.humbledless_world.Host;
import net.ixdenia.humbledless_world.world.dimension.HumbledlessWorldDimension;
import org.junit.jupiter.api.Test;

/** The dimension's keys, the shipped dimension, dimension type and biomes, and the effects the client registers at start. */
class DimensionTest {
    private final Host host = new Host();

    /**
     * Opens a resource through the test class loader and parses it as one JSON object;
     * try-with-resources closes the stream. A path with no resource gives a null stream, which the
     * InputStreamReader constructor rejects with NullPointerException, and a top-level array or
     * primitive makes getAsJsonObject throw.
     */
    private static JsonObject shipped(String path) throws IOException {
        try (Reader reader = new InputStreamReader(DimensionTest.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    @Test
    void dimensionTypeAndEffectsShareTheModsId() throws IOException {
        // Both keys and both file names come from this one id; its path picks the files read
        // below, e.g. data/humbledless_world/dimension_type/humbledless_world.json.
        ResourceLocation id = new ResourceLocation("humbledless_world", "humbledless_world");
        assertTrue(HumbledlessWorldDimension.HUMBLEDLESS_WORLD.isFor(Registries.DIMENSION_TYPE));
        assertEquals(id, HumbledlessWorldDimension.HUMBLEDLESS_WORLD.location());
        assertTrue(HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL.isFor(Registries.DIMENSION));
        assertEquals(id, HumbledlessWorldDimension.HUMBLEDLESS_WORLD_LEVEL.location());

        JsonObject type = shipped("data/humbledless_world/dimension_type/" + id.getPath() + ".json");
        assertNotNull(DimensionSpecialEffects.forType(new ResourceLocation(type.get("effects").getAsString())));
        JsonObject dimension = shipped("data/humbledless_world/dimension/" + id.getPath() + ".json");
        // The dimension must name its type by the full string humbledless_world:humbledless_world,
        // since ResourceLocation.toString joins namespace and path with a colon.
        assertEquals(id.toString(), dimension.get("type").getAsString());
        // its generator uses the noise settings the registry provider builds
        ResourceLocation settings = new ResourceLocation(dimension.getAsJsonObject("generator").get("settings").getAsString());
        assertNotNull(host.server.registryAccess().registryOrThrow(Registries.NOISE_SETTINGS).get(settings));
    }

    @Test
    void biomesHandEveryPlacedFeatureAndSpawningCreatureToTheDimension() throws Exception {
        Set<String> ruleBiomes = new HashSet<>();
        // getDeclaredFields includes private fields, hence setAccessible; every field of exact
        // type ResourceKey is read with a null receiver, so each must be static or field.get
        // throws NullPointerException.
        for (Field field : HumbledlessWorldSurfaceRuleData.class.getDeclaredFields()) {
            if (field.getType() != ResourceKey.class) continue;
            field.setAccessible(true);
            ruleBiomes.add(((ResourceKey<?>) field.get(null)).location().toString());
        }
        // The source's biomes are compared as strings against ResourceLocation.toString, so each
        // entry must carry its namespace, and duplicates in either list collapse in the sets.
        JsonObject source = shipped("data/humbledless_world/dimension/humbledless_world.json").getAsJsonObject("generator").getAsJsonObject("biome_source");
        Set<String> sourceBiomes = new HashSet<>();
        source.getAsJsonArray("biomes").forEach(biome -> sourceBiomes.add(biome.getAsString()));
        assertEquals(6, ruleBiomes.size());
        assertEquals(ruleBiomes, sourceBiomes);

        var placed = host.server.registryAccess().registryOrThrow(Registries.PLACED_FEATURE);
        Set<ResourceLocation> used = new HashSet<>();
        for (String biome : sourceBiomes) {
            ResourceLocation id = new ResourceLocation(biome);
            JsonObject json = shipped("data/" + id.getNamespace() + "/worldgen/biome/" + id.getPath() + ".json");
            for (JsonElement step : json.getAsJsonArray("features")) for (JsonElement feature : step.getAsJsonArray()) {
                used.add(new ResourceLocation(feature.getAsString()));
                assertNotNull(placed.get(new ResourceLocation(feature.getAsString())), feature.getAsString());
            }
            for (var category : json.getAsJsonObject("spawners").entrySet()) for (JsonElement spawner : category.getValue().getAsJsonArray()) {
                EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(new ResourceLocation(spawner.getAsJsonObject().get("type").getAsString()));
                assertNotNull(type, spawner.toString());
                // a type with no spawn placement is let spawn anywhere; each registered rule refuses some of these tries
                RandomSource random = RandomSource.create(1);
                assertTrue(java.util.stream.IntStream.range(0, 50).anyMatch(i -> !SpawnPlacements.checkSpawnRules(type, host.level, MobSpawnType.NATURAL, new BlockPos(0, 200, 0), random)), spawner.toString());
            }
        }
        // getFields returns public fields only, inherited ones included; each public static
        // ResourceKey there must appear among the placed features some biome lists, and a failure
        // names the field.
        for (Field field : HumbledlessWorldPlacements.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == ResourceKey.class) {
                assertTrue(used.contains(((ResourceKey<?>) field.get(null)).location()), field.getName());
            }
        }
    }
}
