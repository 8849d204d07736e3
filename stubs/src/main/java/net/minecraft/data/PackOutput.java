// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.data;

import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;

/** Where generated files go: data/ and assets/ under the output folder. */
public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }
    public Path getOutputFolder() { return outputFolder; }
    public Path getOutputFolder(Target target) { return outputFolder.resolve(target.directory); }
    public PathProvider createPathProvider(Target target, String kind) { return new PathProvider(this, target, kind); }

    public enum Target {
        DATA_PACK("data"), RESOURCE_PACK("assets"), REPORTS("reports");
        final String directory;
        Target(String directory) { this.directory = directory; }
    }

    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(PackOutput output, Target target, String kind) { this.root = output.getOutputFolder(target); this.kind = kind; }
        public Path file(ResourceLocation id, String extension) { return root.resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + "." + extension); }
        public Path json(ResourceLocation id) { return file(id, "json"); }
    }
}
