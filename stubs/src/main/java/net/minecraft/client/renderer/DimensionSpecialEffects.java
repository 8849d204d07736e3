// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

/** Sky and fog settings of a dimension type, looked up by its effects id. */
public abstract class DimensionSpecialEffects {
    public static final Map<ResourceLocation, DimensionSpecialEffects> EFFECTS = new HashMap<>();
    private final float cloudLevel;
    private final boolean hasGround;
    private final SkyType skyType;
    private final boolean forceBrightLightmap;
    private final boolean constantAmbientLight;

    public DimensionSpecialEffects(float cloudLevel, boolean hasGround, SkyType skyType, boolean forceBrightLightmap, boolean constantAmbientLight) {
        this.cloudLevel = cloudLevel; this.hasGround = hasGround; this.skyType = skyType;
        this.forceBrightLightmap = forceBrightLightmap; this.constantAmbientLight = constantAmbientLight;
    }

    public static DimensionSpecialEffects forType(ResourceLocation effectsId) { return EFFECTS.get(effectsId); }

    public abstract Vec3 getBrightnessDependentFogColor(Vec3 fogColor, float brightness);
    public abstract boolean isFoggyAt(int x, int y);

    public float getCloudHeight() { return cloudLevel; }
    public boolean hasGround() { return hasGround; }
    public SkyType skyType() { return skyType; }
    public boolean forceBrightLightmap() { return forceBrightLightmap; }
    public boolean constantAmbientLight() { return constantAmbientLight; }

    public enum SkyType { NONE, NORMAL, END }
}
