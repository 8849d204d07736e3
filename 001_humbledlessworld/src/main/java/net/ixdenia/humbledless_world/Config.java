/*
 * Declares the mod's config options on one shared ForgeConfigSpec builder and builds them into
 * SPEC. There are two switches for effects in the Humbledless World dimension and four integer
 * screen offsets for overlays, each with a default value and an allowed range.
 */
package net.ixdenia.humbledless_world;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "humbledless_world",bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    /**
     * Each define call on this builder adds an entry, so every option must be declared before SPEC
     * is built.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue OPTIMIZATION_MODE = BUILDER
            .comment("Determine if spawn particles/grow plants in Humbledless World dimension")
            .define("Turn on optimization mode", false);
    public static final ForgeConfigSpec.BooleanValue SHADER_IN_DIMENSION = BUILDER
            .comment("Determine if set custom shader in Humbledless World dimension")
            .define("Use Shader", true);
    /**
     * Accepts -108 to 54 and defaults to -54. The matching X offset below accepts -256 to 256 and
     * defaults to -8.
     */
    public static final ForgeConfigSpec.IntValue Y_COORDINATE_OF_OVERLAY = BUILDER
            .comment("Determine location of Blockcaster overlay during spell")
            .defineInRange("Y coordinate",-54,-108,54);
    public static final ForgeConfigSpec.IntValue Y_COORDINATE_OF_GREENNESS_OVERLAY = BUILDER
            .comment("Determine location of greenness effect overlay")
            .defineInRange("Y greenness effect overlay coordinate",30,-512,512);
    public static final ForgeConfigSpec.IntValue X_COORDINATE_OF_OVERLAY = BUILDER
            .comment("Determine location of Blockcaster overlay during spell")
            .defineInRange("X  coordinate",-8,-256,256);
    public static final ForgeConfigSpec.IntValue X_COORDINATE_OF_GREENNESS_OVERLAY = BUILDER
            .comment("Determine location of greenness effect overlay")
            .defineInRange("X greenness effect overlay coordinate",-208,-512,512);

    /**
     * Static fields are set up from top to bottom, so this line must stay after every option. An
     * option declared below it would not be part of the built spec.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();
}
