// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block.grower;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** Names the configured tree features a sapling grows into; only the plain (non-mega) tree is grown here. */
public final class TreeGrower {
    private final String name;
    private final float secondaryChance;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, secondaryMegaTree, tree, secondaryTree, flowers, secondaryFlowers;

    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        this(name, 0, megaTree, Optional.empty(), tree, Optional.empty(), flowers, Optional.empty());
    }
    public TreeGrower(String name, float secondaryChance, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryMegaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryFlowers) {
        this.name = name; this.secondaryChance = secondaryChance; this.megaTree = megaTree; this.secondaryMegaTree = secondaryMegaTree;
        this.tree = tree; this.secondaryTree = secondaryTree; this.flowers = flowers; this.secondaryFlowers = secondaryFlowers;
    }
    public String name() { return name; }

    public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        // The flowers keys are never consulted in this stub; Minecraft picks the flowers variant
        // when flowers grow near the sapling.
        Optional<ResourceKey<ConfiguredFeature<?, ?>>> key = secondaryTree.isPresent() && random.nextFloat() < secondaryChance ? secondaryTree : tree;
        if (key.isEmpty()) return false;
        var holder = level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE).getHolder(key.get());
        if (holder.isEmpty()) return false;
        // This stub clears the spot to plain air, whereas Minecraft places the position's fluid
        // block, so a waterlogged sapling leaves water behind.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 4);
        if (holder.get().value().place(level, generator, random, pos)) return true;
        level.setBlock(pos, state, 4);
        return false;
    }
}
