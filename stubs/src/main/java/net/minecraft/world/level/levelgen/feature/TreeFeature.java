// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

/** Hands the trunk to the trunk placer and each foliage attachment to the foliage placer and then the trunk's and the foliage's positions to each decorator. */
public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature(Codec<TreeConfiguration> codec) { super(codec); }

    /**
     * Minecraft first measures the free space above the origin against the trunk and the minimum
     * size and places nothing if it falls short, then updates leaf distances; this stub places the
     * full sampled height unchecked and skips that update.
     */
    @Override
    public boolean place(FeaturePlaceContext<TreeConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        TreeConfiguration config = context.config();
        int height = config.trunkPlacer.getTreeHeight(random);
        int foliageHeight = config.foliagePlacer.foliageHeight(random, height, config);
        int foliageRadius = config.foliagePlacer.foliageRadius(random, height - foliageHeight);
        List<BlockPos> logs = new ArrayList<>();
        List<FoliagePlacer.FoliageAttachment> attachments = config.trunkPlacer.placeTrunk(level, (pos, state) -> { logs.add(pos.immutable()); level.setBlock(pos, state, 19); }, random, height, context.origin(), config);
        Set<BlockPos> leaves = new HashSet<>();
        FoliagePlacer.FoliageSetter setter = new FoliagePlacer.FoliageSetter() {
            @Override public void set(BlockPos pos, BlockState state) { leaves.add(pos.immutable()); level.setBlock(pos, state, 19); }
            @Override public boolean isSet(BlockPos pos) { return leaves.contains(pos); }
        };
        for (FoliagePlacer.FoliageAttachment attachment : attachments) config.foliagePlacer.createFoliage(level, setter, random, config, height, attachment, foliageHeight, foliageRadius);
        if (attachments.isEmpty()) return false;
        TreeDecorator.Context decorating = new TreeDecorator.Context(level, (pos, state) -> level.setBlock(pos, state, 19), random, logs, new ArrayList<>(leaves));
        for (TreeDecorator decorator : config.decorators) decorator.place(decorating);
        return true;
    }
}
