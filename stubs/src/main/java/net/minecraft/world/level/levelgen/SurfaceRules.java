// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen;

import java.util.Arrays;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/** Surface rules kept as a tree of records; the stand-in builds no surface of its own. */
public class SurfaceRules {
    public static final ConditionSource ON_FLOOR = new Condition("stone_depth", List.of(0, false, "floor"));
    public static final ConditionSource UNDER_FLOOR = new Condition("stone_depth", List.of(0, true, "floor"));
    public static final ConditionSource DEEP_UNDER_FLOOR = new Condition("stone_depth", List.of(0, true, 6, "floor"));
    public static final ConditionSource VERY_DEEP_UNDER_FLOOR = new Condition("stone_depth", List.of(0, true, 30, "floor"));
    public static final ConditionSource ON_CEILING = new Condition("stone_depth", List.of(0, false, "ceiling"));

    /**
     * Both are empty marker interfaces here, so a rule tree can be built but not evaluated, while
     * Minecraft's versions turn a rule or condition into a check against a surface context.
     */
    public interface RuleSource {}
    public interface ConditionSource {}

    public record StateRule(BlockState resultState) implements RuleSource {}
    public record SequenceRuleSource(List<RuleSource> sequence) implements RuleSource {}
    public record TestRuleSource(ConditionSource ifTrue, RuleSource thenRun) implements RuleSource {}
    public enum Bandlands implements RuleSource { INSTANCE }
    /** A condition by its type and arguments, as in the rule JSON. */
    public record Condition(String type, List<Object> arguments) implements ConditionSource {}

    public static RuleSource state(BlockState state) { return new StateRule(state); }
    public static RuleSource sequence(RuleSource... rules) { return new SequenceRuleSource(List.of(rules)); }
    public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) { return new TestRuleSource(condition, rule); }
    public static RuleSource bandlands() { return Bandlands.INSTANCE; }

    public static ConditionSource yBlockCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) { return new Condition("y_above", List.of(anchor, surfaceDepthMultiplier, false)); }
    public static ConditionSource yStartCheck(VerticalAnchor anchor, int surfaceDepthMultiplier) { return new Condition("y_above", List.of(anchor, surfaceDepthMultiplier, true)); }
    public static ConditionSource waterBlockCheck(int offset, int surfaceDepthMultiplier) { return new Condition("water", List.of(offset, surfaceDepthMultiplier, false)); }
    public static ConditionSource waterStartCheck(int offset, int surfaceDepthMultiplier) { return new Condition("water", List.of(offset, surfaceDepthMultiplier, true)); }
    public static ConditionSource hole() { return new Condition("hole", List.of()); }
    public static ConditionSource steep() { return new Condition("steep", List.of()); }
    public static ConditionSource abovePreliminarySurface() { return new Condition("above_preliminary_surface", List.of()); }
    public static ConditionSource noiseCondition(ResourceKey<NormalNoise.NoiseParameters> noise, double minThreshold, double maxThreshold) { return new Condition("noise_threshold", List.of(noise, minThreshold, maxThreshold)); }
    public static ConditionSource verticalGradient(String randomName, VerticalAnchor trueAtAndBelow, VerticalAnchor falseAtAndAbove) { return new Condition("vertical_gradient", List.of(randomName, trueAtAndBelow, falseAtAndAbove)); }
    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) { return new Condition("biome", Arrays.asList((Object[]) biomes)); }
}
