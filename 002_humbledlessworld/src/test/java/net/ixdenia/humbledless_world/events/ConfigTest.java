/*
 * Checks the mod's TOML config file in the game directory against the values the mod's static
 * Config getters report. After deletion, a reload must write exactly nine default keys across
 * their sections. After a hand edit, a reload must read the edited values and write back only the
 * keys that were missing. The file on disk and Config's static values are shared by every test, so
 * the file's original bytes are saved first and restored, then reloaded, in the finally block.
 */
package net.ixdenia.humbledless_world.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import net.ixdenia.humbledless_world.Host;
import org.junit.jupiter.api.Test;

/** The config file in the game directory: written by the mod's start (Config.loadConfig in its constructor). */
class ConfigTest {
    /**
     * Relative path, so it resolves against the process working directory.
     */
    private static final Path FILE = Paths.get("config/humbledless_world-config.toml");
    /**
     * Keys are dotted "section.key" paths, as nightconfig's Config.get resolves them. The nine
     * entries are the file's complete expected contents.
     */
    private static final Map<String, Object> DEFAULTS = Map.of(
            "Optimization.turn_optimization_mode", false, "Shader.use_shader_in_dimension", true,
            "GUI.x_coordinate", -8, "GUI.y_coordinate", -54, "GUI.x_greenness_overlay_coordinate", -208, "GUI.y_greenness_overlay_coordinate", 30,
            "BOSS_Attributes.spirit_of_humbledless_hp", 500, "BOSS_Attributes.spirit_of_humbledless_strength", 10, "BOSS_Attributes.spirit_of_humbledless_armor", 10);

    /**
     * Parses the file afresh on each call, so it shows what the most recent loadConfig wrote.
     */
    private static Config file() throws IOException {
        try (Reader reader = Files.newBufferedReader(FILE)) { return new TomlParser().parse(reader); }
    }

    @Test
    void firstStartWritesTheDefaultsAndEditedKeysAreReadAndSurviveARestart() throws IOException {
        // Constructing the host runs the mod's start, which writes the file. Without it,
        // readAllBytes below would throw NoSuchFileException.
        new Host();
        byte[] before = Files.readAllBytes(FILE);
        try {
            // With no file present, loadConfig takes its first-start path.
            Files.delete(FILE);
            net.ixdenia.humbledless_world.Config.loadConfig();
            Config written = file();
            DEFAULTS.forEach((key, value) -> assertEquals(value, written.get(key), key));
            // Adds up the entry counts of each top-level table, casting every value to Config. The
            // total is 9 only if no section holds an extra key.
            assertEquals(DEFAULTS.size(), written.entrySet().stream().mapToInt(e -> ((Config) e.getValue()).size()).sum());

            // the player edits two values (and drops the rest); the next start reads them and adds back only what is missing
            Files.writeString(FILE, "[GUI]\nx_coordinate = 12\n[Shader]\nuse_shader_in_dimension = false\n");
            net.ixdenia.humbledless_world.Config.loadConfig();
            // The edited x is read back as 12 rather than the default -8.
            assertEquals(12, net.ixdenia.humbledless_world.Config.X_COORDINATE_OF_OVERLAY());
            assertEquals(false, net.ixdenia.humbledless_world.Config.SHADER_IN_DIMENSION());
            // y was dropped from the file, so the default -54 comes back.
            assertEquals(-54, net.ixdenia.humbledless_world.Config.Y_COORDINATE_OF_OVERLAY());
            Config kept = file();
            assertEquals(12, (int) kept.get("GUI.x_coordinate"));
            // A whole dropped section is written back with its default.
            assertEquals(false, kept.get("Optimization.turn_optimization_mode"));
        } finally {
            // Runs even when an assertion fails.
            Files.write(FILE, before);
            // Reloading makes the static getters match the restored file again.
            net.ixdenia.humbledless_world.Config.loadConfig();
        }
    }
}
