/*
 * Builds the surface rule tree for a custom dimension. Biome keys and constant block-state rules
 * are defined once, then combined by humbledless_worldLike into one nested SurfaceRules sequence.
 * The world generator evaluates that sequence for each block and takes the first block state any
 * rule returns. The result tries three layers in order: a ragged humice floor between y -48 and
 * -44, the biome-specific main rules (optionally limited to above the preliminary surface), and a
 * humice gradient between y 0 and 8. Surface-noise thresholds pass through surfaceNoiseAbove,
 * which divides them by 8.5.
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
 * Holds only static data and a factory; the rule constants are built once when the class loads and
 * are shared by every tree the factory returns.
 */
public class HumbledlessWorldSurfaceRuleData {
	
	//biome keys here
	private static final ResourceKey<Biome> TERRAQUARTZ_FOREST = ResourceKey.create(Registries.BIOME, new ResourceLocation("humbledless_world", "terraquartz_forest"));
	/**
	 * isBiome conditions compare against these keys, so a biome registered under any other id in
	 * the humbledless_world namespace never matches a branch below.
	 */
	private static final ResourceKey<Biome> TERRAQUARTZ_STEPPE = ResourceKey.create(Registries.BIOME, new ResourceLocation("humbledless_world", "terraquartz_steppe"));
	private static final ResourceKey<Biome> WHISPERSAND_PEAKS = ResourceKey.create(Registries.BIOME, new ResourceLocation("humbledless_world", "whispersand_peaks"));
	private static final ResourceKey<Biome> WHISPERSAND_PLATEAU = ResourceKey.create(Registries.BIOME, new ResourceLocation("humbledless_world", "whispersand_plateau"));
	private static final ResourceKey<Biome> RADIANT_ISLES = ResourceKey.create(Registries.BIOME, new ResourceLocation("humbledless_world", "radiant_isles"));
	private static final ResourceKey<Biome> RADIANT_ZENTEREAU = ResourceKey.create(Registries.BIOME, new ResourceLocation("humbledless_world", "radiant_zentereau"));
	//surface rules sources
	private static final SurfaceRules.RuleSource AIR = makeStateRule(Blocks.AIR);
	private static final SurfaceRules.RuleSource WHITE_TERRACOTTA = makeStateRule(Blocks.WHITE_TERRACOTTA);
	private static final SurfaceRules.RuleSource PINK_TERRACOTTA = makeStateRule(Blocks.PINK_TERRACOTTA);
	private static final SurfaceRules.RuleSource ORANGE_TERRACOTTA = makeStateRule(Blocks.ORANGE_TERRACOTTA);
	private static final SurfaceRules.RuleSource TERRACOTTA = makeStateRule(Blocks.TERRACOTTA);
	private static final SurfaceRules.RuleSource MUD = makeStateRule(Blocks.MUD);
	private static final SurfaceRules.RuleSource DIRT = makeStateRule(Blocks.DIRT);
	private static final SurfaceRules.RuleSource COARSE_DIRT = makeStateRule(Blocks.COARSE_DIRT);
	private static final SurfaceRules.RuleSource GRASS_BLOCK = makeStateRule(Blocks.GRASS_BLOCK);
	private static final SurfaceRules.RuleSource MOSS = makeStateRule(Blocks.MOSS_BLOCK);
	private static final SurfaceRules.RuleSource MAGENTA_TERRACOTTA = makeStateRule(Blocks.MAGENTA_TERRACOTTA);
	private static final SurfaceRules.RuleSource WATER = makeStateRule(Blocks.WATER);
	private static final SurfaceRules.RuleSource BASALT = makeStateRule(Blocks.BUBBLE_CORAL);
	private static final SurfaceRules.RuleSource MYCENAE = makeStateRule(Blocks.MYCELIUM);
	
	/**
	 * The get calls run during static initialisation, so both custom blocks must already be
	 * resolvable when this class is first touched.
	 */
	private static final SurfaceRules.RuleSource HUMICE = makeStateRule(HumbledlessWorldBlocks.HUMICE.get());
	private static final SurfaceRules.RuleSource TERRAQUARTZ = makeStateRule(HumbledlessWorldBlocks.TERRAQUARTZ.get());

	/**
	 * Uses the block's default state, so no rule here ever sets block properties such as
	 * orientation.
	 */
	private static SurfaceRules.RuleSource makeStateRule(Block block) {
		return SurfaceRules.state(block.defaultBlockState());
	}

	public static SurfaceRules.RuleSource humbledless_worldLike(boolean abovePreliminarySurface) {
		// Passes when block y plus twice the surface depth reaches 97; for example, depth 3 at y
		// 91 gives 91 + 6 = 97 and passes, so deeper soil lowers the effective cut-off.
		SurfaceRules.ConditionSource above97 = SurfaceRules.yBlockCheck(VerticalAnchor.absolute(97), 2);
		SurfaceRules.ConditionSource above319 = SurfaceRules.yBlockCheck(VerticalAnchor.absolute(319), 0);
		SurfaceRules.ConditionSource startAbove74 = SurfaceRules.yStartCheck(VerticalAnchor.absolute(74), 1);
		SurfaceRules.ConditionSource above182 = SurfaceRules.yBlockCheck(VerticalAnchor.absolute(182), 0);
		SurfaceRules.ConditionSource above62 = SurfaceRules.yBlockCheck(VerticalAnchor.absolute(62), 0);
		SurfaceRules.ConditionSource above194 = SurfaceRules.yBlockCheck(VerticalAnchor.absolute(194), 182);
		// Passes where no fluid lies above, or where block y minus 1 is at or above the water
		// surface; multiplier 0 keeps surface depth out of it.
		SurfaceRules.ConditionSource waterCheckFromMinusOne = SurfaceRules.waterBlockCheck(-1, 0);
		SurfaceRules.ConditionSource waterCheckFromZero = SurfaceRules.waterBlockCheck(0, 0);
		// Tested from the column's start height: passes without fluid above, or when start y minus
		// 32 minus one surface depth still reaches the water level.
		SurfaceRules.ConditionSource waterCheckFromMinus32 = SurfaceRules.waterStartCheck(-32, -1);
		SurfaceRules.ConditionSource isHole = SurfaceRules.hole();
		SurfaceRules.ConditionSource isSteep = SurfaceRules.steep();
		// Grass where the block is not below water, else dirt; DIRT is unconditional, so this rule
		// always yields a state.
		SurfaceRules.RuleSource grassOrDirt = SurfaceRules.sequence(SurfaceRules.ifTrue(waterCheckFromZero, GRASS_BLOCK), DIRT);
		SurfaceRules.RuleSource humiceOrTerracotta = SurfaceRules.sequence(SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, HUMICE), TERRACOTTA);
		SurfaceRules.RuleSource humiceOrTerraquartz = SurfaceRules.sequence(SurfaceRules.ifTrue(SurfaceRules.ON_CEILING, HUMICE), TERRAQUARTZ);
		// Powder snow noise between 0.35 and 0.75 gives humice; any other value gives magenta
		// terracotta.
		SurfaceRules.RuleSource radiantIslesFeatures = SurfaceRules.sequence(
				SurfaceRules.sequence(SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.POWDER_SNOW, 0.35, 0.75), HUMICE), MAGENTA_TERRACOTTA),
				SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.CONTINENTALNESS, -0.15, 0.35), WHITE_TERRACOTTA));
		SurfaceRules.ConditionSource radiantBiomes = SurfaceRules.isBiome(RADIANT_ZENTEREAU, RADIANT_ISLES);
		SurfaceRules.ConditionSource whispersandBiomes = SurfaceRules.isBiome(WHISPERSAND_PLATEAU, WHISPERSAND_PEAKS);
		SurfaceRules.ConditionSource terraquartzBiomes = SurfaceRules.isBiome(TERRAQUARTZ_STEPPE, TERRAQUARTZ_FOREST);
		// Within radiant biomes the first branch returns magenta terracotta on the thin calcite
		// band from -0.025 to 0.025 and humice otherwise.
		SurfaceRules.RuleSource radiantSurface = SurfaceRules.sequence(SurfaceRules.ifTrue(radiantBiomes, SurfaceRules.sequence(SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.CALCITE, -0.025, 0.025), MAGENTA_TERRACOTTA), HUMICE)),
				SurfaceRules.ifTrue(radiantBiomes, SurfaceRules.sequence(SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.GRAVEL, -0.025, 0.025), PINK_TERRACOTTA), HUMICE)),
				SurfaceRules.ifTrue(radiantBiomes, SurfaceRules.ifTrue(surfaceNoiseAbove(1.0), HUMICE)));
		// Returns null unless the powder snow noise is in 0.45..0.58 and the block is not below
		// water, letting the enclosing sequence move on; secondMud uses the wider 0.35..0.60 band.
		SurfaceRules.RuleSource firstMud = SurfaceRules.ifTrue(
				SurfaceRules.noiseCondition(Noises.POWDER_SNOW, 0.45, 0.58), SurfaceRules.ifTrue(waterCheckFromZero, MUD));
		SurfaceRules.RuleSource secondMud = SurfaceRules.ifTrue(
				SurfaceRules.noiseCondition(Noises.POWDER_SNOW, 0.35, 0.60), SurfaceRules.ifTrue(waterCheckFromZero, MUD));
		SurfaceRules.RuleSource pinkTerracottaPatch = SurfaceRules.ifTrue(
				SurfaceRules.noiseCondition(Noises.POWDER_SNOW, 0.35, 0.6), SurfaceRules.ifTrue(waterCheckFromZero, PINK_TERRACOTTA));
		// Soil rules for blocks just under the floor. Radiant biomes get humice on steep slopes,
		// pink terracotta above water, then the isle features. Terraquartz biomes get the mud
		// patches over plain dirt.
		SurfaceRules.RuleSource underFloorRules = SurfaceRules.sequence(
				SurfaceRules.ifTrue(
						radiantBiomes,SurfaceRules.sequence(SurfaceRules.ifTrue(isSteep, HUMICE), SurfaceRules.ifTrue(waterCheckFromZero, PINK_TERRACOTTA), radiantIslesFeatures))
				,SurfaceRules.ifTrue(terraquartzBiomes, SurfaceRules.sequence(firstMud,DIRT)),
				SurfaceRules.ifTrue(radiantBiomes, SurfaceRules.sequence(SurfaceRules.ifTrue(SurfaceRules.isBiome(RADIANT_ISLES), radiantIslesFeatures), radiantSurface, SurfaceRules.ifTrue(surfaceNoiseAbove(2.0), humiceOrTerraquartz),SurfaceRules.ifTrue(surfaceNoiseAbove(0.75), HUMICE),SurfaceRules.ifTrue(surfaceNoiseAbove(-1), MAGENTA_TERRACOTTA), humiceOrTerraquartz))

				);
		// Top-block rules, reached only when the floor sits above water by the check from -1.
		// Branches run in order. For the steppe, steep slopes become mud before the moss patch
		// (packed ice noise 0..0.20) and mud patch (ice noise 0..0.025) are tried, and open ground
		// above water becomes grass. Later fallbacks give radiant biomes humice and the forest
		// grass.
		SurfaceRules.RuleSource floorRules = SurfaceRules.sequence(SurfaceRules.ifTrue(SurfaceRules.isBiome(TERRAQUARTZ_STEPPE),SurfaceRules.sequence(
				SurfaceRules.ifTrue(isSteep, MUD),
				SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.PACKED_ICE, 0.0, 0.20), MOSS),
				SurfaceRules.ifTrue(SurfaceRules.noiseCondition(Noises.ICE, 0, 0.025), MUD),
				SurfaceRules.ifTrue(waterCheckFromZero, GRASS_BLOCK)
				
				
		) ), SurfaceRules.ifTrue(
				radiantBiomes,SurfaceRules.sequence(SurfaceRules.ifTrue(isSteep, HUMICE),pinkTerracottaPatch,SurfaceRules.ifTrue(waterCheckFromZero, HUMICE))),
				SurfaceRules.ifTrue(
						whispersandBiomes,
						SurfaceRules.bandlands()), SurfaceRules.ifTrue(SurfaceRules.isBiome(TERRAQUARTZ_STEPPE),SurfaceRules.sequence(secondMud, SurfaceRules.ifTrue(waterCheckFromZero, MOSS))),
				SurfaceRules.ifTrue(radiantBiomes, SurfaceRules.sequence(SurfaceRules.ifTrue(surfaceNoiseAbove(1.75), HUMICE),SurfaceRules.ifTrue(surfaceNoiseAbove(-0.25), PINK_TERRACOTTA))),
				SurfaceRules.ifTrue(SurfaceRules.isBiome(TERRAQUARTZ_STEPPE),SurfaceRules.sequence(SurfaceRules.ifTrue(surfaceNoiseAbove(1.75), COARSE_DIRT),SurfaceRules.ifTrue(surfaceNoiseAbove(-0.95), MOSS))), SurfaceRules.ifTrue(radiantBiomes,HUMICE),SurfaceRules.ifTrue(SurfaceRules.isBiome(TERRAQUARTZ_FOREST), GRASS_BLOCK));
		// The three SURFACE bands leave gaps; a value of 0.3 falls in none, so the floor branches
		// below drop to their last entry (grassOrDirt or HUMICE).
		SurfaceRules.ConditionSource surfaceNoiseLow = SurfaceRules.noiseCondition(Noises.SURFACE, -0.91, -0.55);
		SurfaceRules.ConditionSource surfaceNoiseMid = SurfaceRules.noiseCondition(Noises.SURFACE, -0.182, 0.182);
		SurfaceRules.ConditionSource surfaceNoiseHigh = SurfaceRules.noiseCondition(Noises.SURFACE, 0.55, 0.91); 
		// Order matters because sequence stops at the first state. Peaks bandlands come first,
		// then floor blocks above y 97, then whispersand bands, the under-floor fill, floor rules
		// near water, and the deeper layers last.
		SurfaceRules.RuleSource mainRules = SurfaceRules.sequence(
			SurfaceRules.ifTrue(
					SurfaceRules.isBiome(WHISPERSAND_PEAKS),
					SurfaceRules.bandlands()
			),
			
			SurfaceRules.ifTrue(
				SurfaceRules.ON_FLOOR,
				SurfaceRules.sequence(
					SurfaceRules.ifTrue(terraquartzBiomes,SurfaceRules.ifTrue(
							above97,
							SurfaceRules.sequence(
									SurfaceRules.ifTrue(
											surfaceNoiseLow,
											COARSE_DIRT
									),
									SurfaceRules.ifTrue(
											surfaceNoiseMid,
											SurfaceRules.sequence(
													SurfaceRules.ifTrue(SurfaceRules.isBiome(TERRAQUARTZ_FOREST), COARSE_DIRT),
													SurfaceRules.ifTrue(SurfaceRules.isBiome(TERRAQUARTZ_STEPPE), MOSS)
											)
									),
									SurfaceRules.ifTrue(
											surfaceNoiseHigh,
											COARSE_DIRT
									), grassOrDirt
							)
			)),SurfaceRules.ifTrue(radiantBiomes, SurfaceRules.ifTrue(
							above97,
							SurfaceRules.sequence(
									SurfaceRules.ifTrue(
											surfaceNoiseLow,
											PINK_TERRACOTTA
									),
									SurfaceRules.ifTrue(
											surfaceNoiseMid,
											SurfaceRules.sequence(SurfaceRules.ifTrue(SurfaceRules.isBiome(RADIANT_ISLES),WHITE_TERRACOTTA),
											SurfaceRules.ifTrue(SurfaceRules.isBiome(RADIANT_ZENTEREAU),MAGENTA_TERRACOTTA)
											)),
									SurfaceRules.ifTrue(
											surfaceNoiseHigh,
											MAGENTA_TERRACOTTA
									),HUMICE
							)
					))
			)),
			SurfaceRules.ifTrue(whispersandBiomes, SurfaceRules.sequence(SurfaceRules.ifTrue(surfaceNoiseHigh, WHITE_TERRACOTTA),
							
							SurfaceRules.bandlands()))
					,
					SurfaceRules.ifTrue(
				SurfaceRules.UNDER_FLOOR,
				SurfaceRules.ifTrue(
					waterCheckFromMinus32,
					SurfaceRules.sequence(SurfaceRules.ifTrue(radiantBiomes,HUMICE),SurfaceRules.ifTrue(whispersandBiomes, TERRACOTTA),
					SurfaceRules.ifTrue(terraquartzBiomes, DIRT))
				)
			)
					,SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR,
							SurfaceRules.ifTrue(
									waterCheckFromMinusOne,
									floorRules
							)),
					SurfaceRules.ifTrue(
							waterCheckFromMinus32,
							SurfaceRules.sequence(
								SurfaceRules.ifTrue(SurfaceRules.ON_FLOOR, SurfaceRules.ifTrue(radiantBiomes, (SurfaceRules.sequence(SurfaceRules.ifTrue(isHole,WATER),SurfaceRules.ifTrue(surfaceNoiseMid, WHITE_TERRACOTTA),HUMICE)))

									),

									SurfaceRules.ifTrue(
										SurfaceRules.UNDER_FLOOR,
										underFloorRules
									),

								SurfaceRules.ifTrue(radiantBiomes, SurfaceRules.sequence(SurfaceRules.ifTrue(SurfaceRules.DEEP_UNDER_FLOOR, MAGENTA_TERRACOTTA), SurfaceRules.ifTrue(SurfaceRules.VERY_DEEP_UNDER_FLOOR, TERRAQUARTZ))),
								SurfaceRules.ifTrue(whispersandBiomes, SurfaceRules.ifTrue(SurfaceRules.VERY_DEEP_UNDER_FLOOR, ORANGE_TERRACOTTA))
							)
					
			)
					);
		// Collects the top-level layers; their order is the priority in which the final sequence
		// tries them.
		ImmutableList.Builder<SurfaceRules.RuleSource> builder = ImmutableList.builder();

		// The gradient is always true at or below y -48 and always false at or above -44, with a
		// random blend between; the name string seeds that randomness.
		builder.add(
			SurfaceRules.ifTrue(SurfaceRules.verticalGradient("humbledless_world:dimension_floor", VerticalAnchor.absolute(-48), VerticalAnchor.absolute(-44)), HUMICE)
		);

		// abovePreliminarySurface limits the main rules to blocks above the generator's
		// preliminary surface estimate.
		SurfaceRules.RuleSource abovePreliminaryRules = SurfaceRules.ifTrue(SurfaceRules.abovePreliminarySurface(), mainRules);
		// With the flag set, blocks below that estimate skip the main rules and fall through to
		// the humice gradient.
		builder.add(abovePreliminarySurface ? abovePreliminaryRules : mainRules);
		// Last in the sequence, so it only fills blocks no earlier layer claimed: solid humice at
		// or below y 0, thinning out by y 8.
		builder.add(SurfaceRules.ifTrue(SurfaceRules.verticalGradient("humbledless_world:humice", VerticalAnchor.absolute(0), VerticalAnchor.absolute(8)), HUMICE));

		// The builder list is turned into an array because sequence takes varargs; the returned
		// rule yields null when no layer matches.
		return SurfaceRules.sequence(builder.build().toArray(SurfaceRules.RuleSource[]::new));
	}

	private static SurfaceRules.ConditionSource surfaceNoiseAbove(double value) {
		// Compares SURFACE noise against value / 8.5 with no upper bound; for example 2.0 gives
		// about 0.235, 1.75 about 0.206, and -1 about -0.118.
		return SurfaceRules.noiseCondition(Noises.SURFACE, value / 8.5D, Double.MAX_VALUE);
	}
}
