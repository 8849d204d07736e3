/*
 * Opens a TOML file under the config folder, fills in any of the nine keys it lacks with defaults,
 * and then reopens it with autoreload and autosave so that edits to the file on disk reach the
 * game. Every accessor reads its value by dotted path from the shared static config, so loadConfig
 * must run before any of them; until then config is null.
 */
package net.ixdenia.humbledless_world;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.nio.file.Path;
import java.nio.file.Paths;

public class Config {
    public static FileConfig config;

    public static void loadConfig() {
        Path configPath = Paths.get("config/humbledless_world-config.toml");
        // The defaults are filled in before the file is watched: a reload running while they are
        // added would drop the keys added since the last save.
        config = CommentedFileConfig.builder(configPath).sync().build();
        // Loading first keeps values a user already set, since add only writes a path that has no
        // value yet.
        config.load();
        config.add("Optimization.turn_optimization_mode", false);
        config.add("Shader.use_shader_in_dimension", true);
        config.add("GUI.x_coordinate", -8);
        config.add("GUI.y_coordinate", -54);
        config.add("GUI.x_greenness_overlay_coordinate", -208);
        config.add("GUI.y_greenness_overlay_coordinate", 30);
        config.add("BOSS_Attributes.spirit_of_humbledless_hp", 500);
        config.add("BOSS_Attributes.spirit_of_humbledless_strength", 10);
        config.add("BOSS_Attributes.spirit_of_humbledless_armor", 10);
        // Saving here puts the filled-in defaults on disk, so the reopened config at the next step
        // loads them from the file.
        config.save();
        config = CommentedFileConfig.builder(configPath).autoreload().autosave().sync().build();
        config.load();
    }

    public static boolean OPTIMIZATION_MODE() {
        // The generic get result is unboxed to boolean, so the stored value must be a Boolean.
        return config.get("Optimization.turn_optimization_mode");
    }

    public static boolean SHADER_IN_DIMENSION() {
        return config.get("Shader.use_shader_in_dimension");
    }

    public static int X_COORDINATE_OF_OVERLAY() {
        return config.getInt("GUI.x_coordinate");
    }

    public static int Y_COORDINATE_OF_OVERLAY() {
        return config.getInt("GUI.y_coordinate");
    }

    public static int X_COORDINATE_OF_GREENNESS_OVERLAY() {
        return config.getInt("GUI.x_greenness_overlay_coordinate");
    }

    public static int Y_COORDINATE_OF_GREENNESS_OVERLAY() {
        return config.getInt("GUI.y_greenness_overlay_coordinate");
    }

    public static int SPIRIT_OF_HUMBLEDLESS_HEALTH() {
        return config.getInt("BOSS_Attributes.spirit_of_humbledless_hp");
    }

    public static int SPIRIT_OF_HUMBLEDLESS_STRENGTH() {
        return config.getInt("BOSS_Attributes.spirit_of_humbledless_strength");
    }

    public static int SPIRIT_OF_HUMBLEDLESS_ARMOR() {
        return config.getInt("BOSS_Attributes.spirit_of_humbledless_armor");
    }
}
