/*
 * Declares the blocks of the humbledless_world namespace on a NeoForge deferred block register and
 * gives most of them a matching block item. Each entry is a supplier, so no block object is built
 * until the register fires. Suppliers that call get() on an earlier entry depend on that entry
 * being declared first in this class: the guardian flower uses the plant, stairs use their base
 * block, and wall signs copy standing signs. Blocks added through registerBlock also get a
 * BlockItem of the same name in HumbledlessWorldItems.ITEMS, while the eight sign blocks go
 * straight to BLOCKS and get no item here. Shared Properties objects give each wood set a common
 * sound, strength and colour, and anonymous subclasses add the haphararoom cap's creature spawning
 * and dust particles and the haphararoom fungus's own survival rule.
 */
package net.ixdenia.humbledless_world.utils;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.HugeMushroomBlock;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.ixdenia.humbledless_world.Config;
import net.ixdenia.humbledless_world.blocks.GuardianFlowerBlock;
import net.ixdenia.humbledless_world.blocks.GuardianPlantBlock;
import net.ixdenia.humbledless_world.blocks.ModBricksBlock;
import net.ixdenia.humbledless_world.blocks.ModRotatedPillarBlock;
import net.ixdenia.humbledless_world.blocks.MossyTerragoldBlock;
import net.ixdenia.humbledless_world.blocks.PlanteraFlowerBlock;
import net.ixdenia.humbledless_world.blocks.TerraquartzAbsorberBlock;
import net.ixdenia.humbledless_world.blocks.TerraquartzAltarBlock;
import net.ixdenia.humbledless_world.blocks.TerraquartzKernelBlock;
import net.ixdenia.humbledless_world.blocks.TerraquartzLeavesBlock;
import net.ixdenia.humbledless_world.blocks.TerraquartzPortalBlock;
import net.ixdenia.humbledless_world.blocks.TerraquartzPropaguleBlock;
import net.ixdenia.humbledless_world.blocks.TerraquartzRootsFlower;
import net.ixdenia.humbledless_world.blocks.TerraquartzRootsPlant;
import net.ixdenia.humbledless_world.blocks.ZentereariaFlower;
import net.ixdenia.humbledless_world.blocks.ZentereariaPlant;
import net.ixdenia.humbledless_world.blocks.ZentereauLeavesBlock;
import net.ixdenia.humbledless_world.blocks.signs.ModHangingSignBlock;
import net.ixdenia.humbledless_world.blocks.signs.ModHangingWallSignBlock;
import net.ixdenia.humbledless_world.blocks.signs.ModStandingSignBlock;
import net.ixdenia.humbledless_world.blocks.signs.ModWallSignBlock;
import net.ixdenia.humbledless_world.blocks.types.HumbledlessWorldBlockSetType;
import net.ixdenia.humbledless_world.blocks.types.HumbledlessWorldWoodType;
import net.ixdenia.humbledless_world.entities.alive.HapharadilloEntity;
import net.ixdenia.humbledless_world.world.worldgen.features.HumbledlessWorldFeatures;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.ModTreeGrowers;

/**
 * Holds only static DeferredBlock handles. A handle's get() returns a block only once the register
 * has fired, which is why every reference from one block to another sits inside a supplier lambda.
 */
public class HumbledlessWorldBlocks {
    /**
     * Register keyed by the mod namespace; its entries are created only when it is attached to the
     * mod event bus and the block registration event fires.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("humbledless_world");

    /**
     * Shared by the four terraquartz log and wood blocks. strength(2.0F) sets both destroy time
     * and blast resistance, so the earlier explosionResistance(2) is overwritten with the same
     * value, 2.
     */
    private static final BlockBehaviour.Properties TerraquartzLogsLikeMaterial = BlockBehaviour.Properties.of().sound(SoundType.NETHER_WOOD)
            .explosionResistance(2).strength(2.0F).mapColor(MapColor.COLOR_BLACK);
    /**
     * Base properties handed to the terraquartz planks and to the door, trapdoor, fence gate,
     * stairs, slab, pressure plate and signs built around them.
     */
    private static final BlockBehaviour.Properties TerraquartzPlanksMaterial = BlockBehaviour.Properties.of().sound(SoundType.NETHER_WOOD)
            .explosionResistance(2).strength(2.0F).mapColor(MapColor.COLOR_GREEN);
    /**
     * Shared by the four zentereau log and wood blocks; the sound comes from the mod's own
     * ZENTEREAU sound type, not a vanilla SoundType.
     */
    private static final BlockBehaviour.Properties ZentereauMaterial = BlockBehaviour.Properties.of().sound(HumbledlessWorldSoundEvents.ZENTEREAU)
            .explosionResistance(2).strength(2.0F).mapColor(MapColor.COLOR_MAGENTA);
    /**
     * Base properties for the zentereau planks and for every door, fence, stair, slab, plate and
     * sign block of that set.
     */
    private static final BlockBehaviour.Properties ZentereauPlanksMaterial = BlockBehaviour.Properties.of().sound(HumbledlessWorldSoundEvents.ZENTEREAU)
            .explosionResistance(1.5f).strength(2.0F).mapColor(MapColor.COLOR_CYAN);
    private static final BlockBehaviour.Properties TerraquartzMaterial = BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN)
            .requiresCorrectToolForDrops().strength(3.5f).explosionResistance(3.5f);
    private static final BlockBehaviour.Properties HumiceMaterial = BlockBehaviour.Properties.of().sound(HumbledlessWorldSoundEvents.HUMICE).mapColor(MapColor.COLOR_CYAN)
            .requiresCorrectToolForDrops().strength(4.0f).explosionResistance(3.0f);
    /**
     *  plants blocks
     */
    public static final DeferredBlock<GuardianPlantBlock> GUARDIAN_PLANT = registerBlock("guardian_plant", () -> new GuardianPlantBlock(
            BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_CYAN).forceSolidOff().randomTicks()
                    .strength(0.4f).sound(SoundType.BAMBOO).noOcclusion().pushReaction(PushReaction.DESTROY)));
    /**
     * The flower is given the plant block through GUARDIAN_PLANT.get(). This works because the
     * plant is declared, and so registered, before this supplier runs. The flower builds its own
     * Properties with the same values instead of sharing an object with the plant.
     */
    public static final DeferredBlock<GuardianFlowerBlock> GUARDIAN_FLOWER = registerBlock("guardian_flower", () -> new GuardianFlowerBlock(
            HumbledlessWorldBlocks.GUARDIAN_PLANT.get(),BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_CYAN).forceSolidOff().randomTicks()
            .strength(0.4f).sound(SoundType.BAMBOO).noOcclusion().pushReaction(PushReaction.DESTROY)));
    /**
     * instabreak gives zero destroy time, noCollission lets entities pass through, and
     * PushReaction.DESTROY makes a piston break the block instead of moving it.
     */
    public static final DeferredBlock<ZentereariaPlant> ZENTEREARIA_PLANT = registerBlock("zenterearia_plant", () ->
            new ZentereariaPlant(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).randomTicks()
                    .instabreak().sound(SoundType.AZALEA).noOcclusion().pushReaction(PushReaction.DESTROY).noCollission()));
    /**
     * Same settings as the plant above, built as a separate Properties object.
     */
    public static final DeferredBlock<ZentereariaFlower> ZENTEREARIA_FLOWER = registerBlock("zenterearia_flower", () ->
            new ZentereariaFlower(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_MAGENTA).randomTicks()
                    .instabreak().sound(SoundType.AZALEA).noOcclusion().pushReaction(PushReaction.DESTROY).noCollission()));
    /**
     * The registry name is terraquartz_roots_flower while the field is TERRAQUARTZ_ROOTS; lookups
     * by id, such as models, loot tables and the block item, use the registry name.
     */
    public static final DeferredBlock<TerraquartzRootsFlower> TERRAQUARTZ_ROOTS = registerBlock("terraquartz_roots_flower", () ->
            new TerraquartzRootsFlower(BlockBehaviour.Properties.of().sound(SoundType.AZALEA_LEAVES).instabreak().noOcclusion().randomTicks().noCollission()));
    /**
     * Same properties as the roots flower above; random ticks let the block's own randomTick run.
     */
    public static final DeferredBlock<TerraquartzRootsPlant> TERRAQUARTZ_ROOTS_PLANT = registerBlock("terraquartz_roots_plant", () ->
            new TerraquartzRootsPlant(BlockBehaviour.Properties.of().sound(SoundType.AZALEA_LEAVES).instabreak().noOcclusion().randomTicks().noCollission()));
    /**
     * ignitedByLava lets nearby lava set it on fire; with instabreak and noCollission it breaks at
     * once and never blocks movement.
     */
    public static final DeferredBlock<MossyTerragoldBlock> MOSSY_TERRAGOLD = registerBlock("mossy_terragold", () ->
            new MossyTerragoldBlock(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).instabreak()
                    .sound(SoundType.AZALEA_LEAVES).noOcclusion().ignitedByLava().pushReaction(PushReaction.DESTROY).noCollission()));
    /**
     * Declared as DeferredBlock<Block> although it holds a PlanteraFlowerBlock, so get() returns a
     * plain Block and callers must cast to reach the subclass's own methods.
     */
    public static final DeferredBlock<Block> PLANTERA_FLOWER = registerBlock("plantera_flower", () ->
            new PlanteraFlowerBlock(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).instabreak()
                    .sound(SoundType.AZALEA_LEAVES).noOcclusion().ignitedByLava().pushReaction(PushReaction.DESTROY).noCollission()));
    /**
     * haphararoom blocks
     */
    public static final DeferredBlock<HugeMushroomBlock> HAPHARAROOM_BLOCK = registerBlock("haphararoom_block",
            () -> new HugeMushroomBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLUE).randomTicks()
                    .strength(0.3F).sound(SoundType.WART_BLOCK).lightLevel(light -> RandomSource.create().nextInt(1,10))){
        // Runs when the cap is broken. Only when the space above is air and the level is a
        // ServerLevel does it try to spawn a HapharadilloEntity, and then about one break in four
        // (Math.random() above 0.75) succeeds. The inherited destroy logic runs afterwards in
        // every case.
        @Override
        public void destroy(LevelAccessor levelAccessor, BlockPos pos, BlockState blockState) {
            if (levelAccessor.getBlockState(pos.above()).isAir()){
                // The instanceof check keeps entity creation on the server; a client-side level
                // never reaches the spawn.
                if (levelAccessor instanceof ServerLevel serverLevel && Math.random() > 0.75){
                    HapharadilloEntity hapharadilloEntity = new HapharadilloEntity(HumbledlessWorldEntities.HAPHARADILLO.get(), serverLevel);
                    // Raw block coordinates are used, so the entity stands at the north-west
                    // corner of the air block above, not its centre. For example, pos (10, 64, -3)
                    // places it at (10.0, 65.0, -3.0).
                    hapharadilloEntity.moveTo(new Vec3(pos.getX(), pos.getY() +1, pos.getZ()));
                    // The entity only enters the world once it is added here; before this call it
                    // exists only as an object.
                    serverLevel.addFreshEntity(hapharadilloEntity);
                }
            }
            // Called after the spawn attempt so the vanilla destroy behaviour is kept for every
            // break, spawn or not.
            super.destroy(levelAccessor, pos, blockState);
        }

        // Client-side visual tick. Inherited effects run first. Then, on about one call in ten
        // (nextInt(10) is 0 for one of its ten values), dust may appear, but only while
        // Config.OPTIMIZATION_MODE() is off.
        @Override
        public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
            super.animateTick(state, level, pos, random);
            if (random.nextInt(10) == 0 && !Config.OPTIMIZATION_MODE()) {
                BlockPos belowPos = pos.below();
                BlockState belowState = level.getBlockState(belowPos);
                // Dust appears only when the top face of the block below is not a full collision
                // face. Air or a bottom slab underneath lets it through; a full stone block
                // underneath suppresses it.
                if (!isFaceFull(belowState.getCollisionShape(level, belowPos), Direction.UP)) {
                    // pos.below(1) is the same position as belowPos, so the particle is placed
                    // relative to the block under the cap, not the cap itself.
                    ParticleUtils.spawnParticleBelow(level, pos.below(1), random, HumbledlessWorldParticleTypes.HAPHARAROOM_DUST.get());
                }
            }
        }
    });
    /**
     * Unlike the cap above, the stem has no light function and no overridden methods. The cap's
     * light function draws from a fresh RandomSource on each call and returns a level from 1 to 9.
     */
    public static final DeferredBlock<HugeMushroomBlock> HAPHARAROOM_STEM = registerBlock("haphararoom_stem",
            () -> new HugeMushroomBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLUE).randomTicks()
                    .strength(0.3F).sound(SoundType.WART_BLOCK)));
    /**
     * A vanilla MushroomBlock tied to the HAPHARAROOM_MUSHROOM configured feature key, which the
     * inherited growth logic uses for the huge form.
     */
    public static final DeferredBlock<MushroomBlock> HAPHARAROOM_FUNGUS = registerBlock("haphararoom_fungus",
            () -> new MushroomBlock(HumbledlessWorldFeatures.HAPHARAROOM_MUSHROOM,
                    BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_BLUE).randomTicks().instabreak().noCollission()
                            .sound(SoundType.WART_BLOCK).noOcclusion()){
                // Blocks tagged HAPHARAROOM_CAN_STAY_ON always keep the fungus, whatever the
                // light. On any other ground it needs raw brightness below 15 at its own position
                // and a block below that accepts it as a plant. For example, grass under open sky
                // gives brightness 15 and fails, while the same grass in a room lit to 12 passes
                // the light test.
                public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
                    BlockPos belowPos = pos.below();
                    BlockState belowState = level.getBlockState(belowPos);
                    if (belowState.is(HumbledlessWorldTags.Blocks.HAPHARAROOM_CAN_STAY_ON))
                        return true;
                    else {
                        // The second argument, 0, means sky light is not reduced for time of day,
                        // so an open-sky spot counts as 15 even at night.
                        int brightness = level.getRawBrightness(pos, 0);
                        return brightness < 15 && belowState.canSustainPlant(level, belowPos, Direction.UP, this);
                    }
                }
            });
    /**
     * terraquartz and zentereau wood blocks
     */
    public static final DeferredBlock<ModRotatedPillarBlock> TERRAQUARTZ_LOG = registerBlock("terraquartz_log",
            () -> new ModRotatedPillarBlock(TerraquartzLogsLikeMaterial));
    /**
     * Stripped log and both wood blocks reuse the same shared log Properties object as the log
     * above.
     */
    public static final DeferredBlock<ModRotatedPillarBlock> STRIPPED_TERRAQUARTZ_LOG = registerBlock("stripped_terraquartz_log",
            () -> new ModRotatedPillarBlock(TerraquartzLogsLikeMaterial));
    public static final DeferredBlock<ModRotatedPillarBlock> TERRAQUARTZ_WOOD = registerBlock("terraquartz_wood",
            () -> new ModRotatedPillarBlock(TerraquartzLogsLikeMaterial));
    public static final DeferredBlock<ModRotatedPillarBlock> STRIPPED_TERRAQUARTZ_WOOD = registerBlock("stripped_terraquartz_wood",
            () -> new ModRotatedPillarBlock(TerraquartzLogsLikeMaterial));
    /**
     * The never predicate makes the kernel neither suffocate entities inside it nor block the
     * view, which fits its noOcclusion rendering. The xylophone instrument sets the sound of a
     * note block placed on it.
     */
    public static final DeferredBlock<TerraquartzKernelBlock> TERRAQUARTZ_KERNEL = registerBlock("terraquartz_kernel",
            () -> new TerraquartzKernelBlock(BlockBehaviour.Properties.of().mapColor(MapColor.TERRACOTTA_GREEN).instrument(NoteBlockInstrument.XYLOPHONE)
                    .strength(0.65f).randomTicks().sound(SoundType.FUNGUS).noOcclusion().isSuffocating(HumbledlessWorldBlocks::never)
                    .isViewBlocking(HumbledlessWorldBlocks::never).noOcclusion().ignitedByLava()));
    /**
     * Leaves break instantly and burn from lava; random ticks let the leaves class run its own
     * tick logic.
     */
    public static final DeferredBlock<TerraquartzLeavesBlock> TERRAQUARTZ_LEAVES = registerBlock("terraquartz_leaves",
            () -> new TerraquartzLeavesBlock(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).instabreak()
                    .randomTicks().sound(SoundType.GRASS).noOcclusion().ignitedByLava()));
    /**
     * Like the leaves but without collision, so entities pass through the propagule.
     */
    public static final DeferredBlock<TerraquartzPropaguleBlock> TERRAQUARTZ_LEAVES_PROPAGULE = registerBlock("terraquartz_leaves_propagule",
            () -> new TerraquartzPropaguleBlock(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).instabreak()
                    .randomTicks().noCollission().sound(SoundType.GRASS).noOcclusion().ignitedByLava()));
    /**
     * Plain Block with no added behaviour; the terraquartz stairs read its default state as their
     * base.
     */
    public static final DeferredBlock<Block> TERRAQUARTZ_PLANKS = registerBlock("terraquartz_planks",
            () -> new Block(TerraquartzPlanksMaterial));
    /**
     * The block set type supplies the door's open and close sounds and whether a hand can open it.
     */
    public static final DeferredBlock<DoorBlock> TERRAQUARTZ_DOOR = registerBlock("terraquartz_door",
            () -> new DoorBlock(HumbledlessWorldBlockSetType.TERRAQUARTZ, TerraquartzPlanksMaterial));
    public static final DeferredBlock<TrapDoorBlock> TERRAQUARTZ_TRAPDOOR = registerBlock("terraquartz_trapdoor",
            () -> new TrapDoorBlock(HumbledlessWorldBlockSetType.TERRAQUARTZ, TerraquartzPlanksMaterial));
    /**
     * The fence builds its own properties instead of using TerraquartzPlanksMaterial. It has
     * wood sound.
     */
    public static final DeferredBlock<FenceBlock> TERRAQUARTZ_FENCE = registerBlock("terraquartz_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).forceSolidOn()
                    .sound(SoundType.WOOD).strength(2)));
    /**
     * The gate takes its sounds from the vanilla mangrove wood type, not from the mod's
     * terraquartz wood type that the signs use.
     */
    public static final DeferredBlock<FenceGateBlock> TERRAQUARTZ_FENCE_GATE = registerBlock("terraquartz_fence_gate",
            () -> new FenceGateBlock(WoodType.MANGROVE, TerraquartzPlanksMaterial));
    /**
     * The base state comes from TERRAQUARTZ_PLANKS.get() inside the supplier; the planks entry is
     * declared above, so it is registered before this runs.
     */
    public static final DeferredBlock<StairBlock> TERRAQUARTZ_STAIRS = registerBlock("terraquartz_stairs",
            () -> new StairBlock(TERRAQUARTZ_PLANKS.get().defaultBlockState(), TerraquartzPlanksMaterial));
    public static final DeferredBlock<SlabBlock> TERRAQUARTZ_SLAB = registerBlock("terraquartz_slab",
            () -> new SlabBlock(TerraquartzPlanksMaterial));
    /**
     * Built through woodenButton, so it ignores the planks material: no collision, strength 0.5,
     * broken by pistons, pressed for 30 ticks, with mangrove button sounds.
     */
    public static final DeferredBlock<ButtonBlock> TERRAQUARTZ_BUTTON = registerBlock("terraquartz_button",
            () -> woodenButton(BlockSetType.MANGROVE));
    public static final DeferredBlock<PressurePlateBlock> TERRAQUARTZ_PRESSURE_PLATE = registerBlock("terraquartz_pressure_plate",
            () -> new PressurePlateBlock(HumbledlessWorldBlockSetType.TERRAQUARTZ, TerraquartzPlanksMaterial));
    /**
     * Registered with BLOCKS.register directly, so unlike registerBlock it gets no BlockItem from
     * this class.
     */
    public static final DeferredBlock<ModStandingSignBlock> TERRAQUARTZ_SIGN = BLOCKS.register(
            "terraquartz_sign", () -> new ModStandingSignBlock(TerraquartzPlanksMaterial.noCollission(), HumbledlessWorldWoodType.TERRAQUARTZ));
    /**
     * Copies every property of the standing sign, then sets piston breaking and lootFrom, so a
     * broken wall sign drops what the standing sign's loot table gives. ofFullCopy needs the
     * standing sign to exist, which it does because its entry is registered first.
     */
    public static final DeferredBlock<ModWallSignBlock> TERRAQUARTZ_WALL_SIGN = BLOCKS.register(
            "terraquartz_wall_sign", () -> new ModWallSignBlock(BlockBehaviour.Properties.ofFullCopy(TERRAQUARTZ_SIGN.get()).pushReaction(
                    PushReaction.DESTROY).lootFrom(TERRAQUARTZ_SIGN), HumbledlessWorldWoodType.TERRAQUARTZ));
    /**
     * Hanging sign on the planks material with piston pushes set to break it; like the other
     * signs, no item is registered here.
     */
    public static final DeferredBlock<ModHangingSignBlock> TERRAQUARTZ_HANGING_SIGN = BLOCKS.register(
            "terraquartz_hanging_sign",() -> new ModHangingSignBlock(
            TerraquartzPlanksMaterial.pushReaction(PushReaction.DESTROY), HumbledlessWorldWoodType.TERRAQUARTZ));
    /**
     * Full copy of the hanging sign's properties, with loot taken from the hanging sign, so both
     * variants drop the same thing.
     */
    public static final DeferredBlock<ModHangingWallSignBlock> TERRAQUARTZ_HANGING_WALL_SIGN = BLOCKS.register(
            "terraquartz_hanging_wall_sign",() -> new ModHangingWallSignBlock(
            BlockBehaviour.Properties.ofFullCopy(TERRAQUARTZ_HANGING_SIGN.get()).lootFrom(TERRAQUARTZ_HANGING_SIGN) , HumbledlessWorldWoodType.TERRAQUARTZ));
    /**
     * ModTreeGrowers.TERRAQUARTZ chooses the tree that grows; random ticks are what give the
     * sapling its chances to grow.
     */
    public static final DeferredBlock<SaplingBlock> SAPLING_TERRAQUARTZ_TREE = registerBlock("sapling_terraquartz_tree",
            () -> new SaplingBlock(ModTreeGrowers.TERRAQUARTZ,
                    BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().randomTicks().instabreak()
                            .sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY)));
    /**
     * Purple leaves with the mod's zentereau sound; they break instantly and burn from lava.
     */
    public static final DeferredBlock<ZentereauLeavesBlock> ZENTEREAU_LEAVES = registerBlock("zentereau_leaves",
            () -> new ZentereauLeavesBlock(BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_PURPLE).instabreak()
                    .randomTicks().sound(HumbledlessWorldSoundEvents.ZENTEREAU).noOcclusion().ignitedByLava()));
    /**
     * All four zentereau log and wood blocks share ZentereauMaterial.
     */
    public static final DeferredBlock<ModRotatedPillarBlock> ZENTEREAU_LOG = registerBlock("zentereau_log",
            () -> new ModRotatedPillarBlock(ZentereauMaterial));
    public static final DeferredBlock<ModRotatedPillarBlock> STRIPPED_ZENTEREAU_LOG = registerBlock("stripped_zentereau_log",
            () -> new ModRotatedPillarBlock(ZentereauMaterial));
    public static final DeferredBlock<ModRotatedPillarBlock> STRIPPED_ZENTEREAU_WOOD = registerBlock("stripped_zentereau_wood",
            () -> new ModRotatedPillarBlock(ZentereauMaterial));
    public static final DeferredBlock<ModRotatedPillarBlock> ZENTEREAU_WOOD = registerBlock("zentereau_wood",
            () -> new ModRotatedPillarBlock(ZentereauMaterial));
    /**
     * Base block for the zentereau stairs below; its default state is read when the stairs are
     * built.
     */
    public static final DeferredBlock<Block> ZENTEREAU_PLANKS = registerBlock("zentereau_planks",
            () -> new Block(ZentereauPlanksMaterial));
    public static final DeferredBlock<DoorBlock> ZENTEREAU_DOOR = registerBlock("zentereau_door",
            () -> new DoorBlock(HumbledlessWorldBlockSetType.ZENTEREAU, ZentereauPlanksMaterial));
    public static final DeferredBlock<TrapDoorBlock> ZENTEREAU_TRAPDOOR = registerBlock("zentereau_trapdoor",
            () -> new TrapDoorBlock(HumbledlessWorldBlockSetType.ZENTEREAU, ZentereauPlanksMaterial));
    /**
     * Unlike the terraquartz fence, this fence uses the shared planks material rather than its own
     * Properties.
     */
    public static final DeferredBlock<FenceBlock> ZENTEREAU_FENCE = registerBlock("zentereau_fence",
            () -> new FenceBlock(ZentereauPlanksMaterial));
    /**
     * The gate uses the mod's own zentereau wood type for its sounds, not a vanilla one.
     */
    public static final DeferredBlock<FenceGateBlock> ZENTEREAU_FENCE_GATE = registerBlock("zentereau_fence_gate",
            () -> new FenceGateBlock(HumbledlessWorldWoodType.ZENTEREAU, ZentereauPlanksMaterial));
    /**
     * Depends on ZENTEREAU_PLANKS having been registered earlier in this register.
     */
    public static final DeferredBlock<StairBlock> ZENTEREAU_STAIRS = registerBlock("zentereau_stairs",
            () -> new StairBlock(ZENTEREAU_PLANKS.get().defaultBlockState(), ZentereauPlanksMaterial));
    public static final DeferredBlock<SlabBlock> ZENTEREAU_SLAB = registerBlock("zentereau_slab",
            () -> new SlabBlock(ZentereauPlanksMaterial));
    /**
     * Built directly rather than through woodenButton: it stays pressed 60 ticks, twice the
     * terraquartz button's 30, and uses the planks material.
     */
    public static final DeferredBlock<ButtonBlock> ZENTEREAU_BUTTON = registerBlock("zentereau_button",
            () -> new ButtonBlock(HumbledlessWorldBlockSetType.ZENTEREAU,60, ZentereauPlanksMaterial));
    public static final DeferredBlock<PressurePlateBlock> ZENTEREAU_PRESSURE_PLATE = registerBlock("zentereau_pressure_plate",
            () -> new PressurePlateBlock(HumbledlessWorldBlockSetType.ZENTEREAU, ZentereauPlanksMaterial));
    /**
     * Standing sign on the shared planks material with the zentereau wood type; it gets no item
     * here.
     */
    public static final DeferredBlock<ModStandingSignBlock> ZENTEREAU_SIGN = BLOCKS.register(
            "zentereau_sign", () -> new ModStandingSignBlock(ZentereauPlanksMaterial, HumbledlessWorldWoodType.ZENTEREAU));
    /**
     * Wall variant copies the standing sign's properties and drops its loot.
     */
    public static final DeferredBlock<ModWallSignBlock> ZENTEREAU_WALL_SIGN = BLOCKS.register(
            "zentereau_wall_sign", () -> new ModWallSignBlock(BlockBehaviour.Properties.ofFullCopy(ZENTEREAU_SIGN.get()).lootFrom(
                    ZENTEREAU_SIGN), HumbledlessWorldWoodType.ZENTEREAU));
    /**
     * Hanging sign on the planks material; no item is registered for it here.
     */
    public static final DeferredBlock<ModHangingSignBlock> ZENTEREAU_HANGING_SIGN = BLOCKS.register(
            "zentereau_hanging_sign",() -> new ModHangingSignBlock(ZentereauPlanksMaterial,HumbledlessWorldWoodType.ZENTEREAU));
    /**
     * Copies the hanging sign's properties and shares its loot.
     */
    public static final DeferredBlock<ModHangingWallSignBlock> ZENTEREAU_WALL_HANGING_SIGN = BLOCKS.register(
            "zentereau_wall_hanging_sign",() -> new ModHangingWallSignBlock(BlockBehaviour.Properties.ofFullCopy(ZENTEREAU_HANGING_SIGN.get()).lootFrom(ZENTEREAU_HANGING_SIGN),HumbledlessWorldWoodType.ZENTEREAU));

    /**
     * A destroy time of -1 makes the block unbreakable by mining, and PushReaction.BLOCK stops
     * pistons from moving it.
     */
    public static final DeferredBlock<TerraquartzPortalBlock> TERRAQUARTZ_PORTAL_BLOCK = registerBlock("terraquartz_portal_block", () -> new TerraquartzPortalBlock(
            BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).pushReaction(PushReaction.BLOCK).randomTicks().strength(-1)
    ));
    /**
     * strength(3) sets both destroy time and blast resistance to 3, then explosionResistance(2)
     * lowers the resistance to 2; the later call wins.
     */
    public static final DeferredBlock<Block> TERRAQUARTZ = registerBlock("terraquartz", () -> new Block(
            BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_GREEN).requiresCorrectToolForDrops()
                    .strength(3).explosionResistance(2)
    ));
    /**
     * Built by the brick helper with a light green map colour.
     */
    public static final DeferredBlock<Block> TERRAQUARTZ_BRICK = registerBlock("terraquartz_brick", () -> brick(MapColor.COLOR_LIGHT_GREEN));
    /**
     * noOcclusion keeps neighbouring faces rendered around the altar.
     */
    public static final DeferredBlock<TerraquartzAltarBlock> TERRAQUARTZ_ALTAR = registerBlock("terraquartz_altar", () -> new TerraquartzAltarBlock(BlockBehaviour.Properties
            .of().explosionResistance(10).strength(7.5F).noOcclusion().mapColor(MapColor.COLOR_LIGHT_GREEN)));
    /**
     * The two-argument strength sets destroy time and blast resistance separately, both to 10.
     */
    public static final DeferredBlock<TerraquartzAbsorberBlock> TERRAQUARTZ_ABSORBER = registerBlock("terraquartz_absorber", () -> new TerraquartzAbsorberBlock(BlockBehaviour.Properties
            .of().strength(10,10).mapColor(MapColor.TERRACOTTA_GREEN)));
    /**
     * The stair base state is taken from TERRAQUARTZ, which is declared above and so registered
     * first.
     */
    public static final DeferredBlock<StairBlock> TERRAQUARTZ_BRICK_STAIRS = registerBlock("terraquartz_brick_stairs", () -> new StairBlock(
            TERRAQUARTZ.get().defaultBlockState(), BlockBehaviour.Properties.of().explosionResistance(2).requiresCorrectToolForDrops().strength(2.5F)
            .mapColor(MapColor.COLOR_GREEN)
    ));
    /**
     * Brick slab, wall and chiseled bricks repeat the same numbers: resistance 2, strength 2.5,
     * and the correct tool is needed for drops.
     */
    public static final DeferredBlock<SlabBlock> TERRAQUARTZ_BRICK_SLAB = registerBlock("terraquartz_brick_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.of().explosionResistance(2).strength(2.5F).requiresCorrectToolForDrops().mapColor(MapColor.COLOR_GREEN)
    ));
    public static final DeferredBlock<WallBlock> TERRAQUARTZ_BRICK_WALL = registerBlock("terraquartz_brick_wall", () -> new WallBlock(BlockBehaviour.Properties.of()
            .explosionResistance(2).strength(2.5F).requiresCorrectToolForDrops().mapColor(MapColor.COLOR_GREEN)));
    public static final DeferredBlock<Block> TERRAQUARTZ_CHISELED_BRICKS = registerBlock("terraquartz_chiseled_bricks", () -> new Block(
            BlockBehaviour.Properties.of().explosionResistance(2).strength(2.5F).requiresCorrectToolForDrops().mapColor(MapColor.COLOR_GREEN)));
    /**
     * Humice and its bricks use the mod's HUMICE sound, strength 4 and blast resistance 3.
     */
    public static final DeferredBlock<Block> HUMICE = registerBlock("humice", () -> new Block(
            BlockBehaviour.Properties.of().sound(HumbledlessWorldSoundEvents.HUMICE).mapColor(MapColor.COLOR_CYAN)
                    .requiresCorrectToolForDrops().strength(4).explosionResistance(3)));
    public static final DeferredBlock<Block> HUMICE_BRICKS = registerBlock("humice_bricks", () -> new Block(
            BlockBehaviour.Properties.of().sound(HumbledlessWorldSoundEvents.HUMICE).mapColor(MapColor.COLOR_CYAN)
                    .requiresCorrectToolForDrops().strength(4).explosionResistance(3)));
    /**
     * The stairs take HUMICE's default state as their base; HUMICE is registered first.
     */
    public static final DeferredBlock<StairBlock> HUMICE_BRICK_STAIRS = registerBlock("humice_brick_stairs", () -> new StairBlock(
            HUMICE.get().defaultBlockState(), BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_CYAN)
            .requiresCorrectToolForDrops().strength(4).explosionResistance(3)));
    public static final DeferredBlock<SlabBlock> HUMICE_BRICK_SLAB = registerBlock("humice_brick_slab", () -> new SlabBlock(
            BlockBehaviour.Properties.of().sound(HumbledlessWorldSoundEvents.HUMICE).mapColor(MapColor.COLOR_CYAN)
                    .requiresCorrectToolForDrops().strength(4).explosionResistance(3)));
    public static final DeferredBlock<WallBlock> HUMICE_BRICK_WALL = registerBlock("humice_brick_wall", () -> new WallBlock(
            BlockBehaviour.Properties.of().sound(HumbledlessWorldSoundEvents.HUMICE).mapColor(MapColor.COLOR_CYAN)
                    .requiresCorrectToolForDrops().strength(4).explosionResistance(3)
    ));
    /**
     * Both enderite ores need the correct tool to drop, and their strength of 5 is the highest
     * among the humice and terraquartz stone blocks here.
     */
    public static final DeferredBlock<Block> ENDERITE_IN_HUMICE = registerBlock("enderite_in_humice", () -> new Block(
            BlockBehaviour.Properties.of().sound(HumbledlessWorldSoundEvents.HUMICE).mapColor(MapColor.COLOR_CYAN)
                    .requiresCorrectToolForDrops().strength(5).explosionResistance(3)));
    public static final DeferredBlock<Block> ENDERITE_IN_TERRAQUARTZ = registerBlock("enderite_in_terraquartz", () -> new Block(
            BlockBehaviour.Properties.of().mapColor(MapColor.COLOR_CYAN)
                    .requiresCorrectToolForDrops().strength(5).explosionResistance(3)));

    /**
     * Builds button properties from scratch: no collision, strength 0.5, broken by pistons.
     * Feature flags are added only when at least one is passed; the single call here passes none,
     * so the button needs no feature flag. The 30 passed to ButtonBlock is how many ticks the
     * button stays pressed.
     */
    private static ButtonBlock woodenButton(BlockSetType blockSetType, FeatureFlag... featureFlags) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.of().noCollission().strength(0.5F).pushReaction(PushReaction.DESTROY);
        if (featureFlags.length > 0) {
            properties = properties.requiredFeatures(featureFlags);
        }
        return new ButtonBlock(blockSetType, 30, properties);
    }

    /**
     * Shared builder for brick-like blocks: xylophone note-block instrument, deepslate sound, and
     * strength and blast resistance both 4, with drops only for the correct tool.
     */
    private static Block brick(MapColor color) {
        return new ModBricksBlock(BlockBehaviour.Properties.of().mapColor(color)
                .instrument(NoteBlockInstrument.XYLOPHONE).strength(4).requiresCorrectToolForDrops().sound(SoundType.DEEPSLATE).explosionResistance(4));
    }

    /**
     * Matches the state predicate signature used by isSuffocating and isViewBlocking and answers
     * false for every state and position.
     */
    private static boolean never(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    /**
     * registers block
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        // The block entry is created first so its DeferredBlock handle can be passed to the item
        // supplier.
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        // The item reuses the block's name, so every registerBlock call yields a block and an item
        // with the same id.
        registerBlockItem(name, toReturn);
        return toReturn;
    }
    /**
     * registers block items
     */
    private static <T extends Block> DeferredItem<Item> registerBlockItem(String name, DeferredBlock<T> block) {
        // block.get() runs inside the item supplier, at item registration time, after blocks are
        // registered. Default Item.Properties give a plain item that stacks to 64.
        return HumbledlessWorldItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
