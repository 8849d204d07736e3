// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

/** The advancements of the data packs: read from data/<ns>/advancements/<path>.json on the classpath when first asked for. */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

    @Nullable
    public AdvancementHolder get(ResourceLocation id) {
        if (!advancements.containsKey(id)) advancements.put(id, read(id));
        return advancements.get(id);
    }

    @Nullable
    private static AdvancementHolder read(ResourceLocation id) {
        String file = "data/" + id.getNamespace() + "/advancements/" + id.getPath() + ".json";
        ClassLoader loader = Thread.currentThread().getContextClassLoader() != null ? Thread.currentThread().getContextClassLoader() : ServerAdvancementManager.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(file)) {
            if (in == null) return null;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Only criterion names and requirements are read; the file's triggers, rewards,
            // display and parent are ignored, unlike Minecraft, which decodes the whole
            // advancement.
            List<String> criteria = new ArrayList<>(json.getAsJsonObject("criteria").keySet());
            List<List<String>> requirements = new ArrayList<>();
            if (json.has("requirements")) {
                for (JsonElement any : json.getAsJsonArray("requirements")) requirements.add(any.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList());
            } else {
                criteria.forEach(c -> requirements.add(List.of(c)));
            }
            return new AdvancementHolder(id, new Advancement(criteria, requirements));
        } catch (Exception e) {
            // Minecraft logs a parse error and skips that advancement, while here the failure
            // throws.
            throw new IllegalStateException("Could not read advancement " + file, e);
        }
    }
}
