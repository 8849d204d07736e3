// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** A tag file being built: its entries ("id" or "#tag") and whether it replaces the tag. */
public class TagBuilder {
    private final List<String> entries = new ArrayList<>();
    private boolean replace;

    public static TagBuilder create() { return new TagBuilder(); }
    public TagBuilder addElement(ResourceLocation id) { entries.add(id.toString()); return this; }
    public TagBuilder addTag(ResourceLocation id) { entries.add("#" + id); return this; }
    public TagBuilder replace(boolean replace) { this.replace = replace; return this; }
    public List<String> build() { return List.copyOf(entries); }
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("replace", replace);
        JsonArray values = new JsonArray();
        entries.forEach(values::add);
        json.add("values", values);
        return json;
    }
}
