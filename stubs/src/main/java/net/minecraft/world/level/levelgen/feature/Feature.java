// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelWriter;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.HugeMushroomFeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    /**
     * Built with a null codec and never registered here, while Minecraft registers each of these
     * features by name with its configuration's codec.
     */
    public static final Feature<TreeConfiguration> TREE = new TreeFeature(null);
    public static final Feature<HugeMushroomFeatureConfiguration> HUGE_RED_MUSHROOM = new HugeRedMushroomFeature(null);
    public static final Feature<OreConfiguration> ORE = new OreFeature(null);
    public static final Feature<RandomPatchConfiguration> RANDOM_PATCH = new RandomPatchFeature(null);
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = new SimpleBlockFeature(null);

    private final Codec<FC> configurationCodec;

    public Feature(Codec<FC> codec) { this.configurationCodec = codec; }

    public abstract boolean place(FeaturePlaceContext<FC> context);

    /**
     * Skips Minecraft's check that the level can write at the origin, so this always builds a
     * context and places.
     */
    public boolean place(FC config, WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin) {
        return place(new FeaturePlaceContext<>(level, chunkGenerator, random, origin, config));
    }

    protected void setBlock(LevelWriter level, BlockPos pos, BlockState state) { level.setBlock(pos, state, 3); }
}
