/*
 * Builds the block-placement rule tree for the humbledless_world biomes. Six biome keys and a set
 * of single-block rules are created once as static fields. humbledless_worldLike then combines
 * height anchors, water checks, steepness, noise ranges and biome membership into nested rules and
 * returns them as one combined rule. The top level holds three entries in fixed order: a gradient
 * band at y -48 to -44 giving HUMICE, the large mantleSurface tree, and a second HUMICE gradient
 * band at y 0 to 8. surfaceNoiseAbove turns a threshold into an open-ended range over one noise.
 */
package net.ixdenia.humbledless_world.world.dimension.settings;

import com.google.common.collect.ImmutableList;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.ixdenia.humbledless_world.utils.HumbledlessWorldBlocks;

/**
 * Holds only static members: constant biome keys and block rules, plus two static builders. HUMICE
 * and TERRAQUARTZ are read through get() when the class is initialized, so the first use of this
 * class decides when those lookups run.
 */
public class HumbledlessWorldSurfaceRuleData {
    /**
     * Each key pairs the humbledless_world namespace with a biome path. A condition built from a
     * key whose path matches no registered biome simply never passes.
     */
    private static final ResourceKey<Biome> TERRAQUARTZ_FOREST = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("humbledless_world", "terraquartz_forest"));
    private static final ResourceKey<Biome> TERRAQUARTZ_STEPPE = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("humbledless_world", "terraquartz_steppe"));
    private static final ResourceKey<Biome> WHISPERSAND_PEAKS = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("humbledless_world", "whispersand_peaks"));
    private static final ResourceKey<Biome> WHISPERSAND_PLATEAU = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("humbledless_world", "whispersand_plateau"));
    private static final ResourceKey<Biome> RADIANT_ISLES = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("humbledless_world", "radiant_isles"));
    private static final ResourceKey<Biome> RADIANT_ZENTEREAU = ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("humbledless_world", "radiant_zentereau"));
    /**
     * Block rules are built once through makeStateRule and shared by every branch that places the
     * same block.
     */
    private static final SurfaceRules.RuleSource AIR = makeStateRule(Blocks.f_50016_);
    private static final SurfaceRules.RuleSource WHITE_TERRACOTTA = makeStateRule(Blocks.f_50287_);
    private static final SurfaceRules.RuleSource PINK_TERRACOTTA = makeStateRule(Blocks.f_50293_);
    private static final SurfaceRules.RuleSource ORANGE_TERRACOTTA = makeStateRule(Blocks.f_50288_);
    private static final SurfaceRules.RuleSource TERRACOTTA = makeStateRule(Blocks.f_50352_);
    private static final SurfaceRules.RuleSource MUD = makeStateRule(Blocks.f_220864_);
    private static final SurfaceRules.RuleSource DIRT = makeStateRule(Blocks.f_50493_);
    private static final SurfaceRules.RuleSource COARSE_DIRT = makeStateRule(Blocks.f_50546_);
    private static final SurfaceRules.RuleSource GRASS_BLOCK = makeStateRule(Blocks.f_50440_);
    private static final SurfaceRules.RuleSource MOSS = makeStateRule(Blocks.f_152544_);
    private static final SurfaceRules.RuleSource MAGENTA_TERRACOTTA = makeStateRule(Blocks.f_50289_);
    private static final SurfaceRules.RuleSource WATER = makeStateRule(Blocks.f_49990_);
    private static final SurfaceRules.RuleSource BASALT = makeStateRule(Blocks.f_50596_);
    private static final SurfaceRules.RuleSource MYCENAE = makeStateRule(Blocks.f_50195_);
    /**
     * These two come from the mod's own block holders rather than Blocks.
     */
    private static final SurfaceRules.RuleSource HUMICE = makeStateRule(HumbledlessWorldBlocks.HUMICE.get());
    private static final SurfaceRules.RuleSource TERRAQUARTZ = makeStateRule(HumbledlessWorldBlocks.TERRAQUARTZ.get());

    /**
     * Wraps the block's default state (m_49966_), so every placement uses that one state with no
     * property variants.
     */
    private static SurfaceRules.RuleSource makeStateRule(Block pBlock) {
        return SurfaceRules.m_189390_(pBlock.m_49966_());
    }

    /**
     * Returns a newly built tree on each call. pIsBaseDimension only decides whether mantleSurface
     * gets one extra wrapping condition (m_189425_) at the top level. Inside every list, entries
     * are combined in the listed order, so moving an entry changes which block wins where
     * conditions overlap.
     */
    public static SurfaceRules.RuleSource humbledless_worldLike(boolean pIsBaseDimension) {
        //conditions
        SurfaceRules.ConditionSource airBlockCheck = SurfaceRules.m_189400_(VerticalAnchor.m_158922_(97), 2);
        SurfaceRules.ConditionSource bellowAirBlockCheck = SurfaceRules.m_189400_(VerticalAnchor.m_158922_(319), 0);
        SurfaceRules.ConditionSource steep = SurfaceRules.m_189381_();
        SurfaceRules.ConditionSource topDirtBlockCheck = SurfaceRules.m_189422_(VerticalAnchor.m_158922_(74), 1);
        SurfaceRules.ConditionSource bottomPieceBlock = SurfaceRules.m_189400_(VerticalAnchor.m_158922_(182), 0);
        SurfaceRules.ConditionSource bottomFloorBlock = SurfaceRules.m_189400_(VerticalAnchor.m_158922_(62), 0);
        SurfaceRules.ConditionSource bellowFloorBlockCondition = SurfaceRules.m_189400_(VerticalAnchor.m_158922_(194), 182);
        // Differs from basicWaterBlockCheck only in its first argument, -1 instead of 0. It gates
        // biomeSurfaceRules, while the basic form appears inside many individual block choices.
        SurfaceRules.ConditionSource topWaterBlockCheck = SurfaceRules.m_189382_(-1, 0);
        SurfaceRules.ConditionSource basicWaterBlockCheck = SurfaceRules.m_189382_(0, 0);
        SurfaceRules.ConditionSource deepWaterBlockCheck = SurfaceRules.m_189418_();
        // Takes the arguments -32 and -1 and gates both the under-floor biome fill and the deeper
        // branch group at the end of mantleSurface.
        SurfaceRules.ConditionSource noThirdWaterBlockCheck = SurfaceRules.m_189419_(-32, -1);
        SurfaceRules.ConditionSource internalNoiseConditionAt0_73330 = SurfaceRules.m_189412_(Noises.f_189268_, 0.35, 0.75);
        SurfaceRules.ConditionSource internalNoiseConditionAt0_15337 = SurfaceRules.m_189412_(Noises.f_189279_, -0.15, 0.35);
        // Biome groups reused throughout: condition1 is the two radiant biomes, condition2 the two
        // whispersand biomes, condition3 the two terraquartz biomes.
        SurfaceRules.ConditionSource biomeCondition1 = SurfaceRules.m_189416_(RADIANT_ZENTEREAU, RADIANT_ISLES);
        SurfaceRules.ConditionSource biomeCondition2 = SurfaceRules.m_189416_(WHISPERSAND_PLATEAU, WHISPERSAND_PEAKS);
        SurfaceRules.ConditionSource biomeCondition3 = SurfaceRules.m_189416_(TERRAQUARTZ_STEPPE, TERRAQUARTZ_FOREST);
        // Two narrow bands, each 0.05 wide around zero, on two different noises. They give the
        // thin magenta and pink streaks in decorationSurfaceRules.
        SurfaceRules.ConditionSource internalNoiseConditionAt0_050_025 = SurfaceRules.m_189412_(Noises.f_189266_, -0.025D, 0.025D);
        SurfaceRules.ConditionSource internalNoiseConditionAt0_0250_025 = SurfaceRules.m_189412_(Noises.f_189267_, -0.025D, 0.025D);
        SurfaceRules.ConditionSource internalNoiseConditionAt0_250_6 = SurfaceRules.m_189412_(Noises.f_189268_, 0.45, 0.58);
        SurfaceRules.ConditionSource internalNoiseConditionAt0_250_65 = SurfaceRules.m_189412_(Noises.f_189268_, 0.35, 0.6);
        //rules
        SurfaceRules.RuleSource grassOrDirtRule = SurfaceRules.m_198272_(SurfaceRules.m_189394_(basicWaterBlockCheck, GRASS_BLOCK), DIRT);
        // Noise-picked radiant surface: HUMICE when f_189268_ lies in 0.35 to 0.75, otherwise
        // MAGENTA_TERRACOTTA.
        SurfaceRules.RuleSource noiseRadiantIsleSurfaces = SurfaceRules.m_198272_(
                SurfaceRules.m_198272_(SurfaceRules.m_189394_(internalNoiseConditionAt0_73330, HUMICE), MAGENTA_TERRACOTTA),
                SurfaceRules.m_189394_(internalNoiseConditionAt0_15337, WHITE_TERRACOTTA)
        );
        SurfaceRules.RuleSource stoneHumiceRule = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189377_, HUMICE), TERRACOTTA);
        // HUMICE under condition f_189377_, otherwise TERRAQUARTZ. Because the last entry has no
        // condition, this rule always yields a block.
        SurfaceRules.RuleSource humiceRule = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189377_, HUMICE), TERRAQUARTZ);
        // Every entry is limited to the radiant group. The third entry uses
        // surfaceNoiseAbove(1.0), which passes for surface noise of at least 1.0 / 8.5, about
        // 0.118.
        SurfaceRules.RuleSource decorationSurfaceRules = SurfaceRules.m_198272_(
                SurfaceRules.m_189394_(
                        biomeCondition1,
                        SurfaceRules.m_198272_(SurfaceRules.m_189394_(internalNoiseConditionAt0_050_025, MAGENTA_TERRACOTTA), HUMICE)
                ),
                SurfaceRules.m_189394_(
                        biomeCondition1,
                        SurfaceRules.m_198272_(SurfaceRules.m_189394_(internalNoiseConditionAt0_0250_025, PINK_TERRACOTTA), HUMICE)
                ),
                SurfaceRules.m_189394_(biomeCondition1, SurfaceRules.m_189394_(surfaceNoiseAbove(1.0), HUMICE))
        );
        // MUD only where both hold: f_189268_ is within 0.45 to 0.58 and the water check passes.
        // Used as the wet patch before DIRT in the terraquartz floor branch.
        SurfaceRules.RuleSource mudNearWaterRule = SurfaceRules.m_189394_(internalNoiseConditionAt0_250_6, SurfaceRules.m_189394_(basicWaterBlockCheck, MUD));
        // Same as mudNearWaterRule but with the wider band 0.35 to 0.6, so mud covers more ground
        // in the steppe branch.
        SurfaceRules.RuleSource wideMudNearWaterRule = SurfaceRules.m_189394_(internalNoiseConditionAt0_250_65, SurfaceRules.m_189394_(basicWaterBlockCheck, MUD));
        // The inline noise condition has the same noise and bounds as
        // internalNoiseConditionAt0_250_65, so pink terracotta in radiant biomes follows the same
        // pattern as wide mud in the steppe.
        SurfaceRules.RuleSource pinkTerracottaNearWaterRule = SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189268_, 0.35, 0.6), SurfaceRules.m_189394_(basicWaterBlockCheck, PINK_TERRACOTTA));
        // Used for the f_189376_ case in the deeper part of mantleSurface. Radiant: steep ground
        // gives HUMICE, a passing water check gives PINK_TERRACOTTA, else the noise surfaces.
        // Terraquartz: mud near water, else DIRT. The later radiant thresholds scale as 2.0 to
        // about 0.235, 0.75 to about 0.088 and -1.0 to about -0.118.
        SurfaceRules.RuleSource radiantIslesDepthFloorSurfaceRules = SurfaceRules.m_198272_(
                SurfaceRules.m_189394_(
                        biomeCondition1,
                        SurfaceRules.m_198272_(
                                SurfaceRules.m_189394_(steep, HUMICE),
                                SurfaceRules.m_189394_(basicWaterBlockCheck, PINK_TERRACOTTA),
                                noiseRadiantIsleSurfaces
                        )
                ),
                SurfaceRules.m_189394_(
                        biomeCondition3,
                        SurfaceRules.m_198272_(mudNearWaterRule, DIRT)
                ),
                SurfaceRules.m_189394_(
                        biomeCondition1,
                        SurfaceRules.m_198272_(
                                SurfaceRules.m_189394_(SurfaceRules.m_189416_(RADIANT_ISLES), noiseRadiantIsleSurfaces),
                                decorationSurfaceRules,
                                SurfaceRules.m_189394_(surfaceNoiseAbove(2.0D), humiceRule),
                                SurfaceRules.m_189394_(surfaceNoiseAbove(0.75D), HUMICE),
                                SurfaceRules.m_189394_(surfaceNoiseAbove(-1.0D), MAGENTA_TERRACOTTA),
                                humiceRule
                        )
                )
        );
        // Reached from mantleSurface under f_189375_ and topWaterBlockCheck. A biome can appear
        // more than once: if TERRAQUARTZ_STEPPE's first entry yields nothing, its later entries
        // are tried. Thresholds scale as 1.75 to about 0.206, -0.25 to about -0.029 and -0.95 to
        // about -0.112. The whispersand group gets the argument-free m_189427_ rule. Unconditional
        // HUMICE for radiant and GRASS_BLOCK for the forest come last.
        SurfaceRules.RuleSource biomeSurfaceRules = SurfaceRules.m_198272_(
                SurfaceRules.m_189394_(SurfaceRules.m_189416_(TERRAQUARTZ_STEPPE), SurfaceRules.m_198272_(SurfaceRules.m_189394_(steep, MUD),
                        SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189270_, 0.0D, 0.2D), MOSS),
                        SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189271_, 0.0D, 0.025D), MUD),
                        SurfaceRules.m_189394_(basicWaterBlockCheck, GRASS_BLOCK))),
                SurfaceRules.m_189394_(biomeCondition1, SurfaceRules.m_198272_(SurfaceRules.m_189394_(steep, HUMICE),
                        pinkTerracottaNearWaterRule,
                        SurfaceRules.m_189394_(basicWaterBlockCheck, HUMICE))),
                SurfaceRules.m_189394_(biomeCondition2, SurfaceRules.m_189427_()),
                SurfaceRules.m_189394_(SurfaceRules.m_189416_(TERRAQUARTZ_STEPPE), SurfaceRules.m_198272_(wideMudNearWaterRule,
                        SurfaceRules.m_189394_(basicWaterBlockCheck, MOSS))),
                SurfaceRules.m_189394_(biomeCondition1, SurfaceRules.m_198272_(SurfaceRules.m_189394_(surfaceNoiseAbove(1.75D), HUMICE),
                        SurfaceRules.m_189394_(surfaceNoiseAbove(-0.25D), PINK_TERRACOTTA))),
                SurfaceRules.m_189394_(SurfaceRules.m_189416_(TERRAQUARTZ_STEPPE), SurfaceRules.m_198272_(SurfaceRules.m_189394_(surfaceNoiseAbove(1.75D), COARSE_DIRT),
                        SurfaceRules.m_189394_(surfaceNoiseAbove(-0.95D), MOSS))),
                SurfaceRules.m_189394_(biomeCondition1, HUMICE),
                SurfaceRules.m_189394_(SurfaceRules.m_189416_(TERRAQUARTZ_FOREST), GRASS_BLOCK)
        );
        // Three bands on the same surface noise (f_189256_). They are symmetric around zero with
        // gaps between them, so values such as 0.3 or -0.4 fall in none of them.
        SurfaceRules.ConditionSource surfaceNoise_091_055 = SurfaceRules.m_189412_(Noises.f_189256_, -0.91, -0.55);
        SurfaceRules.ConditionSource surfaceNoise_0182_0182 = SurfaceRules.m_189412_(Noises.f_189256_, -0.182, 0.182);
        SurfaceRules.ConditionSource surfaceNoise_055_091 = SurfaceRules.m_189412_(Noises.f_189256_, 0.55, 0.91);
        // Entries in order: WHISPERSAND_PEAKS first, then f_189375_ floor tops for terraquartz and
        // radiant under airBlockCheck, then whispersand with white terracotta at noise 0.55 to
        // 0.91, then the under-floor fill (HUMICE, TERRACOTTA, DIRT by group), then
        // biomeSurfaceRules, then the deeper group. Example: terraquartz forest ground with
        // surface noise 0.0 falls in the -0.182 to 0.182 band and gets COARSE_DIRT. Steppe ground
        // at that noise gets MOSS. At 0.3 no band matches, so grassOrDirtRule decides.
        SurfaceRules.RuleSource mantleSurface = SurfaceRules.m_198272_(
                SurfaceRules.m_189394_(SurfaceRules.m_189416_(WHISPERSAND_PEAKS), SurfaceRules.m_189427_()),
                SurfaceRules.m_189394_(
                        SurfaceRules.f_189375_,
                        SurfaceRules.m_198272_(
                                SurfaceRules.m_189394_(
                                        biomeCondition3,
                                        SurfaceRules.m_189394_(
                                                airBlockCheck,
                                                SurfaceRules.m_198272_(
                                                        SurfaceRules.m_189394_(surfaceNoise_091_055, COARSE_DIRT),
                                                        SurfaceRules.m_189394_(surfaceNoise_0182_0182, SurfaceRules.m_198272_(
                                                                SurfaceRules.m_189394_(SurfaceRules.m_189416_(TERRAQUARTZ_FOREST), COARSE_DIRT),
                                                                SurfaceRules.m_189394_(SurfaceRules.m_189416_(TERRAQUARTZ_STEPPE), MOSS)
                                                        )),
                                                        SurfaceRules.m_189394_(surfaceNoise_055_091, COARSE_DIRT),
                                                        grassOrDirtRule
                                                )
                                        )
                                ),
                                SurfaceRules.m_189394_(
                                        biomeCondition1,
                                        SurfaceRules.m_189394_(
                                                airBlockCheck,
                                                SurfaceRules.m_198272_(
                                                        SurfaceRules.m_189394_(surfaceNoise_091_055, PINK_TERRACOTTA),
                                                        SurfaceRules.m_189394_(surfaceNoise_0182_0182, SurfaceRules.m_198272_(
                                                                SurfaceRules.m_189394_(SurfaceRules.m_189416_(RADIANT_ISLES), WHITE_TERRACOTTA),
                                                                SurfaceRules.m_189394_(SurfaceRules.m_189416_(RADIANT_ZENTEREAU), MAGENTA_TERRACOTTA)
                                                        )),
                                                        SurfaceRules.m_189394_(surfaceNoise_055_091, MAGENTA_TERRACOTTA),
                                                        HUMICE
                                                )
                                        )
                                )
                        )
                ),
                SurfaceRules.m_189394_(
                        biomeCondition2,
                        SurfaceRules.m_198272_(SurfaceRules.m_189394_(surfaceNoise_055_091, WHITE_TERRACOTTA), SurfaceRules.m_189427_())
                ),
                SurfaceRules.m_189394_(
                        SurfaceRules.f_189376_,
                        SurfaceRules.m_189394_(
                                noThirdWaterBlockCheck,
                                SurfaceRules.m_198272_(
                                        SurfaceRules.m_189394_(biomeCondition1, HUMICE),
                                        SurfaceRules.m_189394_(biomeCondition2, TERRACOTTA),
                                        SurfaceRules.m_189394_(biomeCondition3, DIRT)
                                )
                        )
                ),
                SurfaceRules.m_189394_(
                        SurfaceRules.f_189375_,
                        SurfaceRules.m_189394_(topWaterBlockCheck, biomeSurfaceRules)
                ),
                SurfaceRules.m_189394_(
                        noThirdWaterBlockCheck,
                        SurfaceRules.m_198272_(
                                SurfaceRules.m_189394_(
                                        SurfaceRules.f_189375_,
                                        SurfaceRules.m_189394_(
                                                biomeCondition1,
                                                SurfaceRules.m_198272_(
                                                        SurfaceRules.m_189394_(deepWaterBlockCheck, WATER),
                                                        SurfaceRules.m_189394_(surfaceNoise_0182_0182, WHITE_TERRACOTTA),
                                                        HUMICE
                                                )
                                        )
                                ),
                                SurfaceRules.m_189394_(SurfaceRules.f_189376_, radiantIslesDepthFloorSurfaceRules),
                                SurfaceRules.m_189394_(
                                        biomeCondition1,
                                        SurfaceRules.m_198272_(
                                                SurfaceRules.m_189394_(SurfaceRules.f_202169_, MAGENTA_TERRACOTTA),
                                                SurfaceRules.m_189394_(SurfaceRules.f_202170_, TERRAQUARTZ)
                                        )
                                ),
                                SurfaceRules.m_189394_(
                                        biomeCondition2,
                                        SurfaceRules.m_189394_(SurfaceRules.f_202170_, ORANGE_TERRACOTTA)
                                )
                        )
                )
        );

        // ImmutableList keeps insertion order, so the add calls below set the top-level order of
        // the returned rule.
        ImmutableList.Builder<SurfaceRules.RuleSource> builder = ImmutableList.builder();
        // The string names this gradient, and the anchors at -48 and -44 span four blocks. Placed
        // first, ahead of mantleSurface.
        builder.add(SurfaceRules.m_189394_(
                SurfaceRules.m_189403_("humbledless_world:dimension_floor", VerticalAnchor.m_158922_(-48), VerticalAnchor.m_158922_(-44)),
                HUMICE
        ));
        // With pIsBaseDimension true, mantleSurface is used only where m_189425_ passes. With
        // false, the unwrapped tree is added directly.
        SurfaceRules.RuleSource ruleSource = SurfaceRules.m_189394_(SurfaceRules.m_189425_(), mantleSurface);
        builder.add(pIsBaseDimension ? ruleSource : mantleSurface);
        // The second gradient, named separately, runs over y 0 to 8 and comes after mantleSurface
        // in the combined order.
        builder.add(SurfaceRules.m_189394_(
                SurfaceRules.m_189403_("humbledless_world:humice", VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(8)),
                HUMICE
        ));
        // The list is turned into an array to fit the varargs combining call. The result is the
        // single rule returned to the caller.
        return SurfaceRules.m_198272_((SurfaceRules.RuleSource[]) builder.build().toArray(SurfaceRules.RuleSource[]::new));

    }

    /**
     * Divides the threshold by 8.5 and uses Double.MAX_VALUE as the upper bound, so the range has
     * no real ceiling. Example: 1.75 gives a minimum of about 0.206, and -1.0 gives about -0.118,
     * so negative thresholds pass for most noise values.
     */
    private static SurfaceRules.ConditionSource surfaceNoiseAbove(double pMinThreshold) {
        return SurfaceRules.m_189412_(Noises.f_189256_, pMinThreshold / 8.5D, Double.MAX_VALUE);
    }
}
