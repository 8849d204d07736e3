// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

/** The vanilla blocks the program names, registered in the block registry under their ids. */
public class Blocks {
    /**
     * A plain Block with an empty shape, where Minecraft uses its own air block class.
     */
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().replaceable().noCollission().noLootTable().air()) {
        @Override public VoxelShape getShape(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.empty(); }
        @Override public RenderShape getRenderShape(BlockState s) { return RenderShape.INVISIBLE; }
    });
    /**
     * These are plain Block instances without Minecraft's own classes, so grass does not spread
     * and cactus neither grows nor hurts, and only the grass block sets a sound type.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.6F).sound(SoundType.GRASS)));
    public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block MUD = register("mud", new Block(BlockBehaviour.Properties.of().strength(0.5F)));
    public static final Block CLAY = register("clay", new Block(BlockBehaviour.Properties.of().strength(0.6F)));
    public static final Block MYCELIUM = register("mycelium", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.6F)));
    public static final Block MOSS_BLOCK = register("moss_block", new Block(BlockBehaviour.Properties.of().strength(0.1F)));
    public static final Block CACTUS = register("cactus", new Block(BlockBehaviour.Properties.of().randomTicks().strength(0.4F)));
    public static final Block BUBBLE_CORAL = register("bubble_coral", new Block(BlockBehaviour.Properties.of().noCollission().instabreak()));
    public static final Block BUBBLE_CORAL_BLOCK = register("bubble_coral_block", new Block(BlockBehaviour.Properties.of().strength(1.5F, 6.0F)));
    public static final Block GLOWSTONE = register("glowstone", new Block(BlockBehaviour.Properties.of().strength(0.3F).lightLevel(state -> 15)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, BlockBehaviour.Properties.of().replaceable().noCollission().strength(100.0F).liquid()));
    public static final Block TERRACOTTA = register("terracotta", terracotta());
    public static final Block WHITE_TERRACOTTA = register("white_terracotta", terracotta());
    public static final Block ORANGE_TERRACOTTA = register("orange_terracotta", terracotta());
    public static final Block MAGENTA_TERRACOTTA = register("magenta_terracotta", terracotta());
    public static final Block YELLOW_TERRACOTTA = register("yellow_terracotta", terracotta());
    public static final Block PINK_TERRACOTTA = register("pink_terracotta", terracotta());
    public static final Block GRAY_TERRACOTTA = register("gray_terracotta", terracotta());
    public static final Block RED_TERRACOTTA = register("red_terracotta", terracotta());
    public static final Block VINE = register("vine", new VineBlock(BlockBehaviour.Properties.of().replaceable().noCollission().strength(0.2F)));
    public static final Block IRON_TRAPDOOR = register("iron_trapdoor", new TrapDoorBlock(net.minecraft.world.level.block.state.properties.BlockSetType.IRON, BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(5.0F)));

    private static Block terracotta() { return new Block(BlockBehaviour.Properties.of().requiresCorrectToolForDrops().strength(1.25F, 4.2F)); }
    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, new ResourceLocation(id), block); }
}
