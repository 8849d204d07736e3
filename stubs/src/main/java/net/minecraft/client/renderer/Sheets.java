// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.properties.WoodType;

/** The sign and hanging sign materials by wood type (the sign atlas). */
public class Sheets {
    public static final ResourceLocation SIGN_SHEET = new ResourceLocation("textures/atlas/signs.png");
    /**
     * Empty until addWoodType runs. The game fills both maps from every wood type when the class
     * loads, so an unadded type gives null here.
     */
    public static final Map<WoodType, Material> SIGN_MATERIALS = new HashMap<>();
    public static final Map<WoodType, Material> HANGING_SIGN_MATERIALS = new HashMap<>();

    public static void addWoodType(WoodType woodType) {
        SIGN_MATERIALS.put(woodType, createSignMaterial(woodType));
        HANGING_SIGN_MATERIALS.put(woodType, createHangingSignMaterial(woodType));
    }

    private static Material createSignMaterial(WoodType woodType) {
        ResourceLocation id = new ResourceLocation(woodType.name());
        return new Material(SIGN_SHEET, new ResourceLocation(id.getNamespace(), "entity/signs/" + id.getPath()));
    }
    private static Material createHangingSignMaterial(WoodType woodType) {
        ResourceLocation id = new ResourceLocation(woodType.name());
        return new Material(SIGN_SHEET, new ResourceLocation(id.getNamespace(), "entity/signs/hanging/" + id.getPath()));
    }

    public static Material getSignMaterial(WoodType woodType) { return SIGN_MATERIALS.get(woodType); }
    public static Material getHangingSignMaterial(WoodType woodType) { return HANGING_SIGN_MATERIALS.get(woodType); }
}
