// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.neoforged.neoforge.fluids;

/** What kind of fluid a fluid is (water, lava): one instance per kind, named by its description id. */
public class FluidType {
    private final String descriptionId;

    public FluidType(String descriptionId) { this.descriptionId = descriptionId; }
    public String getDescriptionId() { return descriptionId; }
    @Override public String toString() { return "FluidType[" + descriptionId + "]"; }
}
