// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

/** Which criteria of an advancement are done; it is done when every requirement has a done criterion. */
public class AdvancementProgress {
    private final Advancement advancement;
    private final Set<String> done = new LinkedHashSet<>();

    public AdvancementProgress(Advancement advancement) { this.advancement = advancement; }
    /**
     * Empty requirements give true here; Minecraft gives false.
     */
    public boolean isDone() { return advancement.requirements().stream().allMatch(any -> any.stream().anyMatch(done::contains)); }
    public boolean grantProgress(String criterion) { return advancement.criteria().contains(criterion) && done.add(criterion); }
    public Iterable<String> getRemainingCriteria() { return advancement.criteria().stream().filter(c -> !done.contains(c)).toList(); }
}
