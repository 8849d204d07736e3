/*
 * Declares the mod's blocks as entries in one Forge DeferredRegister for the humbledless_world
 * namespace. Each entry is a RegistryObject whose supplier builds the block only when the register
 * processes its entries, not when this class loads. Most suppliers build a plain Block, a vanilla
 * shape class or one of the mod's block classes from a chain of BlockBehaviour.Properties calls.
 * Four entries are anonymous subclasses that change the outline, spawn mobs or limit where the
 * block can stay. Some suppliers call get() on entries declared above them, so the order of
 * declaration is a requirement.
 */
package net.ixdenia.humbledless_world.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ixdenia.humbledless_world.blocks.GuardianFlowerBlock;
import net.ixdenia.humbledless_world.blocks.GuardianPlantBlock;
import net.ixdenia.humbledless_world.blocks.HumbledlessWorldHangingSignBlock;
import net.ixdenia.humbledless_world.blocks.HumbledlessWorldStandingSignBlock;
import net.ixdenia.humbledless_world.blocks.HumbledlessWorldWallSignBlock;
import net.ixdenia.humbledless_world.blocks.ModBricksBlock;
import net.ixdenia.humbledless_world.blocks.ModRotatedPillarBlock;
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
import net.ixdenia.humbledless_world.blocks.types.HumbledlessWorldBlockSetType;
import net.ixdenia.humbledless_world.blocks.types.HumbledlessWorldWoodType;
import net.ixdenia.humbledless_world.client.player_managers.AdvancementsManager;
import net.ixdenia.humbledless_world.entities.HapharadilloEntity;
import net.ixdenia.humbledless_world.entities.PlanteraEntity;
import net.ixdenia.humbledless_world.world.worldgen.features.HumbledlessWorldFeatures;
import net.ixdenia.humbledless_world.world.worldgen.features.trees.terraquartz.TerraquartzTreeGrower;

/**
 * Has only static fields and three private helpers and is never instantiated. The fields are set
 * when the class loads, but each Block inside them exists only after the register has run that
 * entry's supplier.
 */
public class HumbledlessWorldBlocks {
    /**
     * Every field below adds to this one register. get() on any of the RegistryObjects only works
     * after the register has processed its entries, because that is when the suppliers run.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "humbledless_world");
    /**
     * Declared before GUARDIAN_FLOWER because that supplier calls get() on this entry and casts
     * the result to GuardianPlantBlock. If this supplier returned any other type, the cast would
     * throw ClassCastException.
     */
    public static final RegistryObject<Block> GUARDIAN_PLANT = BLOCKS.register("guardian_plant"
            , () -> new GuardianPlantBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283772_).m_280574_()
            .m_60977_().m_60978_(0.4F).m_60918_(SoundType.f_56754_).m_60955_().m_278166_(PushReaction.DESTROY)));
    /**
     * Uses exactly the same property chain as the plant and also receives the plant instance. This
     * ties every flower built here to that single GuardianPlantBlock.
     */
    public static final RegistryObject<Block> GUARDIAN_FLOWER = BLOCKS.register("guardian_flower"
            , () -> new GuardianFlowerBlock((GuardianPlantBlock) GUARDIAN_PLANT.get(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283772_).m_280574_()
            .m_60977_().m_60978_(0.4F).m_60918_(SoundType.f_56754_).m_60955_().m_278166_(PushReaction.DESTROY)));
    /**
     * The plant and the flower below share one property chain; only the block class they construct
     * differs.
     */
    public static final RegistryObject<Block> ZENTEREARIA_PLANT = BLOCKS.register("zenterearia_plant",
            () -> new ZentereariaPlant(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283931_)
                    .m_60977_().m_60966_().m_60918_(SoundType.f_154666_).m_60955_().m_278166_(PushReaction.DESTROY).m_60910_()));
    public static final RegistryObject<Block> ZENTEREARIA_FLOWER = BLOCKS.register("zenterearia_flower",
            () -> new ZentereariaFlower(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283931_)
                    .m_60977_().m_60966_().m_60918_(SoundType.f_154666_).m_60955_().m_278166_(PushReaction.DESTROY).m_60910_()));
    /**
     * In code this field is TERRAQUARTZ_ROOTS, but the registry name is terraquartz_roots_flower.
     * Anything that looks the block up by id must use the registry string. The plant entry below
     * repeats the same property calls on one line.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_ROOTS = BLOCKS.register("terraquartz_roots_flower",
            () -> new TerraquartzRootsFlower(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154674_)
                    .m_60966_().m_60955_().m_60977_().m_60910_()));
    public static final RegistryObject<Block> TERRAQUARTZ_ROOTS_PLANT = BLOCKS.register("terraquartz_roots_plant"
            , () -> new TerraquartzRootsPlant(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_154674_).m_60966_().m_60955_().m_60977_().m_60910_()));
    /**
     * An anonymous BushBlock subclass that overrides only the shape method, so the bush's other
     * behaviour is unchanged.
     */
    public static final RegistryObject<Block> MOSSY_TERRAGOLD = BLOCKS.register("mossy_terragold",
            () -> new BushBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60966_()
                    .m_60918_(SoundType.f_154674_).m_60955_().m_278183_().m_278166_(PushReaction.DESTROY).m_60910_()) {
                // Static, so the box from corner (5, 0, 5) to (11, 10, 11) is built once and
                // shared by every state: 6 wide on x and z and 10 tall. The flower entry below
                // declares an identical box of its own.
                private static final VoxelShape SHAPE = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 10.0, 11.0);

                @Override
                public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
                    // The shape depends on position: the Vec3 the state gives for this level and
                    // position is asked for on every call.
                    Vec3 vec3 = pState.m_60824_(pLevel, pPos);
                    // SHAPE is moved by that vector's x, y and z. A zero vector leaves the box
                    // where it is, so two bushes in different columns can have differently placed
                    // outlines.
                    return SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
                }
            });
    /**
     * Has the same bush properties and offset shape as MOSSY_TERRAGOLD, plus an entity hook that
     * turns the flower into a summon.
     */
    public static final RegistryObject<Block> PLANTERA_FLOWER = BLOCKS.register("plantera_flower",
            () -> new BushBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60966_()
                    .m_60918_(SoundType.f_154674_).m_60955_().m_278183_().m_278166_(PushReaction.DESTROY).m_60910_()) {
                private static final VoxelShape SHAPE = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 10.0, 11.0);

                @Override
                public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
                    Vec3 vec3 = pState.m_60824_(pLevel, pPos);
                    return SHAPE.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
                }
                // The overridden base method is deprecated, and this annotation keeps the override
                // from raising that warning.
                @SuppressWarnings("deprecation")
                @Override
                public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
                    // Acts only when the entity is a Player and the level is a ServerLevel. Any
                    // other entity, and every client-side call, falls through with no effect.
                    if (pEntity instanceof Player player && pLevel instanceof ServerLevel serverLevel) {
                        // Runs on every qualifying call, so a player who triggers several flowers
                        // asks AdvancementsManager for the same advancement each time.
                        AdvancementsManager.addAdvancement(player, AdvancementsManager.PLANTERA_ADV);
                        serverLevel.m_46961_(pPos, true);
                        // A new PlanteraEntity is built for each trigger. The registry value is
                        // cast to raw EntityType to fit the constructor's parameter.
                        Entity plantera = new PlanteraEntity((EntityType) HumbledlessWorldEntities.PLANTERA.get(), serverLevel);
                        // Placed at the flower's own position with a random first angle and a
                        // second angle of 0. The draw from the level's random source is scaled by
                        // 360, so a draw of 0.25 gives 90.0F.
                        plantera.m_20035_(pPos, serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F);
                        // plantera is declared as Entity, so this pattern is needed to reach the
                        // Mob-only initialiser. It is called with MOB_SUMMONED and two null
                        // arguments, after the position is set so that the lookup at m_20183_ uses
                        // the final spot.
                        if (plantera instanceof Mob mobPlantera)
                            mobPlantera.m_6518_(serverLevel, serverLevel.m_6436_(plantera.m_20183_()), MobSpawnType.MOB_SUMMONED,
                                    null, null);
                        // The entity goes to the level only after it has been positioned and
                        // initialised, so it never enters the world half set up.
                        serverLevel.m_7967_(plantera);
                    }
                }
            });
    /**
     * The lambda receives a state but ignores it. It makes a new RandomSource on every call and
     * draws with bounds 1 and 10, so the same state can give different values each time it is
     * asked.
     */
    public static final RegistryObject<Block> HAPHARAROOM_BLOCK = BLOCKS.register("haphararoom_block",
            () -> new HugeMushroomBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_).m_60977_().m_60978_(0.3F)
                    .m_60918_(SoundType.f_56719_).m_60953_(state -> RandomSource.m_216327_().m_216339_(1, 10))) {
                // Overrides the hook with this signature so that, before the normal behaviour, it
                // can sometimes spawn a HapharadilloEntity on top of the block.
                @Override
                public void m_6786_(LevelAccessor pLevel, BlockPos pPos, BlockState pState) {
                    // All three tests must pass: the state at pPos.m_7494_() must satisfy
                    // m_60795_, the level must be a ServerLevel (which also binds serverLevel),
                    // and Math.random(), which lies in [0, 1), must exceed 0.5, so about half the
                    // calls succeed. The coin flip is evaluated last, so it is not drawn when the
                    // earlier tests fail.
                    if (pLevel.m_8055_(pPos.m_7494_()).m_60795_() && pLevel instanceof ServerLevel serverLevel && Math.random() > 0.5D) {
                        HapharadilloEntity hap = new HapharadilloEntity((EntityType) HumbledlessWorldEntities.HAPHARADILLO.get(), serverLevel);
                        // Integer block coordinates become a Vec3 one higher in y. For pos (10,
                        // 64, -3) the mob is placed at (10.0, 65.0, -3.0), the block corner rather
                        // than its centre.
                        hap.m_20219_(new Vec3(pPos.m_123341_(), pPos.m_123342_() + 1, pPos.m_123343_()));
                        serverLevel.m_7967_(hap);
                    }
                    // Runs whether or not a mob was spawned, so the base mushroom behaviour is
                    // never skipped.
                    super.m_6786_(pLevel, pPos, pState);
                }
            });
    /**
     * Same material, colour, sound and value as the cap block, but with no light lambda and no
     * spawn override.
     */
    public static final RegistryObject<Block> HAPHARAROOM_STEM = BLOCKS.register("haphararoom_stem",
            () -> new HugeMushroomBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_).m_60977_().m_60978_(0.3F)
                    .m_60918_(SoundType.f_56719_)));
    /**
     * A MushroomBlock that is given HumbledlessWorldFeatures.HAPHARAROOM_MUSHROOM as its feature.
     * It overrides only the survival check.
     */
    public static final RegistryObject<Block> HAPHARAROOM_FUNGUS = BLOCKS.register("haphararoom_fungus",
            () -> new MushroomBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283743_)
                    .m_60977_().m_60966_().m_60910_().m_60918_(SoundType.f_56719_).m_60955_(),
                    HumbledlessWorldFeatures.HAPHARAROOM_MUSHROOM) {
                // Decides whether the fungus may stay at pPos. Only the block at pPos.m_7495_()
                // and the value m_45524_ reports for pPos decide the result.
                @Override
                public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
                    BlockPos blockpos = pPos.m_7495_();
                    BlockState blockstate = pLevel.m_8055_(blockpos);
                    // A block tagged HAPHARAROOM_CAN_STAY_ON is accepted straight away, with no
                    // light check.
                    if (blockstate.m_204336_(HumbledlessWorldTags.Blocks.HAPHARAROOM_CAN_STAY_ON)) {
                        return true;
                    } else {
                        // Any other block needs both a value below 15 from m_45524_(pPos, 0) and
                        // Forge's canSustainPlant test facing up. A value of 14 passes, and 15
                        // fails even on ground that could sustain the plant.
                        return pLevel.m_45524_(pPos, 0) < 15 && blockstate.canSustainPlant(pLevel, blockpos, Direction.UP, this);
                    }
                }
            });
    /**
     * The terraquartz log and wood come in pairs. Unstripped ones use SoundType.f_56736_, 2.0F and
     * MapColor.f_283927_; stripped ones use f_244244_, 1.75F and f_283818_.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_LOG = BLOCKS.register("terraquartz_log",
            () -> new ModRotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_155956_(2.0F).m_60978_(2.0F).m_284180_(MapColor.f_283927_)));
    public static final RegistryObject<Block> STRIPPED_TERRAQUARTZ_LOG = BLOCKS.register("stripped_terraquartz_log",
            () -> new ModRotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_244244_).m_155956_(1.75F).m_60978_(2.0F).m_284180_(MapColor.f_283818_)));
    public static final RegistryObject<Block> TERRAQUARTZ_WOOD = BLOCKS.register("terraquartz_wood",
            () -> new ModRotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_155956_(2.0F).m_60978_(2.0F).m_284180_(MapColor.f_283927_)));
    public static final RegistryObject<Block> STRIPPED_TERRAQUARTZ_WOOD = BLOCKS.register("stripped_terraquartz_wood",
            () -> new ModRotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_244244_).m_155956_(1.75F).m_60978_(2.0F).m_284180_(MapColor.f_283818_)));
    /**
     * HumbledlessWorldBlocks::never fits the (BlockState, BlockGetter, BlockPos) predicate shape.
     * Both m_60960_ and m_60971_ therefore get a test that is false at every position.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_KERNEL = BLOCKS.register("terraquartz_kernel",
            () -> new TerraquartzKernelBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283856_).m_280658_(NoteBlockInstrument.XYLOPHONE)
                    .m_60978_(0.65F).m_60977_().m_60918_(SoundType.f_56711_).m_60955_().m_60960_(HumbledlessWorldBlocks::never).m_60971_(HumbledlessWorldBlocks::never).m_60955_().m_278183_()));
    public static final RegistryObject<Block> TERRAQUARTZ_LEAVES = BLOCKS.register("terraquartz_leaves",
            () -> new TerraquartzLeavesBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60966_().m_60977_().m_60918_(SoundType.f_56740_).m_60955_().m_278183_()));
    public static final RegistryObject<Block> TERRAQUARTZ_LEAVES_PROPAGULE = BLOCKS.register("terraquartz_leaves_propagule",
            () -> new TerraquartzPropaguleBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60966_().m_60977_().m_60910_().m_60918_(SoundType.f_56740_).m_60955_().m_278183_()));
    /**
     * TERRAQUARTZ_STAIRS takes its base state from this block, so it must stay declared above the
     * stairs.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_PLANKS = BLOCKS.register("terraquartz_planks",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56736_).m_155956_(2.0F).m_60978_(2.0F).m_284180_(MapColor.f_283916_)
            ));
    public static final RegistryObject<Block> TERRAQUARTZ_DOOR = BLOCKS.register("terraquartz_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283784_).m_280658_(NoteBlockInstrument.BASS).m_60978_(3.0F).m_60955_().m_278166_(PushReaction.DESTROY)
                    , HumbledlessWorldBlockSetType.TERRAQUARTZ
            ));
    /**
     * Unlike the other terraquartz entries, the properties start from Blocks.f_50216_ via m_60926_
     * rather than from m_284310_. Only the map colour and m_60978_ are then set on top.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_TRAPDOOR = BLOCKS.register("terraquartz_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50216_).m_284180_(MapColor.f_283784_).m_60978_(2.0F)
                    , HumbledlessWorldBlockSetType.TERRAQUARTZ
            ));
    public static final RegistryObject<Block> TERRAQUARTZ_FENCE = BLOCKS.register("terraquartz_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_280606_().m_60910_().m_60918_(SoundType.f_56736_)
                    .m_60978_(2.0F)
            ));
    /**
     * Takes the vanilla WoodType.f_223002_, while the zentereau gate below takes
     * HumbledlessWorldWoodType.ZENTEREAU.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_FENCE_GATE = BLOCKS.register("terraquartz_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_280606_().m_60910_().m_60918_(SoundType.f_56736_).m_60978_(2.0F), WoodType.f_223002_
            ));
    /**
     * Calls TERRAQUARTZ_PLANKS.get() inside the supplier. This works because the planks entry is
     * declared, and so registered, earlier in this class.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_STAIRS = BLOCKS.register("terraquartz_stairs",
            () -> new StairBlock(TERRAQUARTZ_PLANKS.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_155956_(2.0F).m_60978_(2.0F)
                            .m_284180_(MapColor.f_283784_)));
    public static final RegistryObject<Block> TERRAQUARTZ_SLAB = BLOCKS.register("terraquartz_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_155956_(2.0F).m_60978_(2.0F)
                    .m_284180_(MapColor.f_283784_)));
    /**
     * Built through woodenButton with the vanilla BlockSetType.f_271383_ and no feature flags, so
     * the helper's flag branch is skipped.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_BUTTON = BLOCKS.register("terraquartz_button",
            () -> woodenButton(BlockSetType.f_271383_));
    /**
     * Sensitivity.EVERYTHING makes this plate react to any entity, while the zentereau plate below
     * uses MOBS.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_PRESSURE_PLATE = BLOCKS.register("terraquartz_pressure_plate",
            () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.EVERYTHING, BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283915_).m_280606_().m_60910_().m_60918_(SoundType.f_56736_).m_60978_(2.0F)
                    , HumbledlessWorldBlockSetType.TERRAQUARTZ));
    public static final RegistryObject<Block> TERRAQUARTZ_SIGN = BLOCKS.register("terraquartz_sign",
            () -> new HumbledlessWorldStandingSignBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_280606_().m_60910_().m_60918_(SoundType.f_56736_).m_278166_(PushReaction.DESTROY).m_60978_(2.0F)
                    , HumbledlessWorldWoodType.TERRAQUARTZ));
    /**
     * Calls TERRAQUARTZ_SIGN.get() in its supplier, so the standing sign must be registered first.
     * Both signs and the hanging sign use HumbledlessWorldWoodType.TERRAQUARTZ.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_WALL_SIGN = BLOCKS.register("terraquartz_wall_sign",
            () -> new HumbledlessWorldWallSignBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_280606_().m_60910_().m_60918_(SoundType.f_56736_).m_278166_(PushReaction.DESTROY).m_60978_(2.0F)
                    .m_60916_(TERRAQUARTZ_SIGN.get()), HumbledlessWorldWoodType.TERRAQUARTZ));
    public static final RegistryObject<Block> TERRAQUARTZ_HANGING_SIGN = BLOCKS.register("terraquartz_hanging_sign",
            () -> new HumbledlessWorldHangingSignBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_280606_().m_60910_().m_60918_(SoundType.f_56736_).m_278166_(PushReaction.DESTROY).m_60978_(2.0F)
                    , HumbledlessWorldWoodType.TERRAQUARTZ));
    /**
     * Each run of this supplier makes a new TerraquartzTreeGrower and passes it to the vanilla
     * SaplingBlock.
     */
    public static final RegistryObject<Block> SAPLING_TERRAQUARTZ_TREE = BLOCKS.register("sapling_terraquartz_tree",
            () -> new SaplingBlock(new TerraquartzTreeGrower(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283915_).m_60910_().m_60977_().m_60966_().m_60918_(SoundType.f_56740_).m_278166_(PushReaction.DESTROY)));
    /**
     * Every zentereau entry passes HumbledlessWorldSoundEvents.ZENTEREAU where a SoundType is
     * expected. That class must be loadable whenever these suppliers run.
     */
    public static final RegistryObject<Block> ZENTEREAU_LEAVES = BLOCKS.register("zentereau_leaves",
            () -> new ZentereauLeavesBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_).m_60966_().m_60977_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_60955_().m_278183_()));
    public static final RegistryObject<Block> ZENTEREAU_LOG = BLOCKS.register("zentereau_log",
            () -> new ModRotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F).m_284180_(MapColor.f_283772_)));
    public static final RegistryObject<Block> STRIPPED_ZENTEREAU_LOG = BLOCKS.register("stripped_zentereau_log",
            () -> new ModRotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F).m_284180_(MapColor.f_283889_)));
    public static final RegistryObject<Block> STRIPPED_ZENTEREAU_WOOD = BLOCKS.register("stripped_zentereau_wood",
            () -> new ModRotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(2.5F).m_60978_(2.0F).m_284180_(MapColor.f_283889_)));
    public static final RegistryObject<Block> ZENTEREAU_WOOD = BLOCKS.register("zentereau_wood",
            () -> new ModRotatedPillarBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(2.5F).m_60978_(2.0F).m_284180_(MapColor.f_283772_)));
    public static final RegistryObject<Block> ZENTEREAU_PLANKS = BLOCKS.register("zentereau_planks",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F).m_284180_(MapColor.f_283772_)
            ));
    public static final RegistryObject<Block> ZENTEREAU_DOOR = BLOCKS.register("zentereau_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F).m_284180_(MapColor.f_283772_)
                    , HumbledlessWorldBlockSetType.ZENTEREAU));
    public static final RegistryObject<Block> ZENTEREAU_TRAPDOOR = BLOCKS.register("zentereau_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F).m_284180_(MapColor.f_283772_)
                    , HumbledlessWorldBlockSetType.ZENTEREAU));
    public static final RegistryObject<Block> ZENTEREAU_FENCE = BLOCKS.register("zentereau_fence",
            () -> new FenceBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F)
                    .m_284180_(MapColor.f_283772_)
            ));
    public static final RegistryObject<Block> ZENTEREAU_FENCE_GATE = BLOCKS.register("zentereau_fence_gate",
            () -> new FenceGateBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F)
                    .m_284180_(MapColor.f_283772_)
                    , HumbledlessWorldWoodType.ZENTEREAU));
    /**
     * Depends on ZENTEREAU_PLANKS being registered above, in the same way the terraquartz stairs
     * depend on their planks.
     */
    public static final RegistryObject<Block> ZENTEREAU_STAIRS = BLOCKS.register("zentereau_stairs",
            () -> new StairBlock(ZENTEREAU_PLANKS.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F)
                            .m_284180_(MapColor.f_283772_)));
    public static final RegistryObject<Block> ZENTEREAU_SLAB = BLOCKS.register("zentereau_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F)
                    .m_284180_(MapColor.f_283772_)));
    /**
     * Built directly instead of through woodenButton. It passes 60 where the helper passes 30, and
     * the mod's ZENTEREAU block set type instead of a vanilla one.
     */
    public static final RegistryObject<Block> ZENTEREAU_BUTTON = BLOCKS.register("zentereau_button",
            () -> new ButtonBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F)
                    .m_284180_(MapColor.f_283772_), HumbledlessWorldBlockSetType.ZENTEREAU, 60, true));
    /**
     * Sensitivity.MOBS limits which entities press this plate, unlike the terraquartz plate's
     * EVERYTHING.
     */
    public static final RegistryObject<Block> ZENTEREAU_PRESSURE_PLATE = BLOCKS.register("zentereau_pressure_plate",
            () -> new PressurePlateBlock(PressurePlateBlock.Sensitivity.MOBS, BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F)
                    .m_60978_(2.0F).m_284180_(MapColor.f_283772_)
                    , HumbledlessWorldBlockSetType.ZENTEREAU));
    public static final RegistryObject<Block> ZENTEREAU_SIGN = BLOCKS.register("zentereau_sign",
            () -> new HumbledlessWorldStandingSignBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F)
                    .m_60978_(2.0F).m_284180_(MapColor.f_283772_)
                    , HumbledlessWorldWoodType.ZENTEREAU));
    /**
     * Calls ZENTEREAU_SIGN.get(), so the standing sign declared just above must already be
     * registered.
     */
    public static final RegistryObject<Block> ZENTEREAU_WALL_SIGN = BLOCKS.register("zentereau_wall_sign",
            () -> new HumbledlessWorldWallSignBlock(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F)
                    .m_60978_(2.0F).m_284180_(MapColor.f_283772_)
                    .m_60916_(ZENTEREAU_SIGN.get()), HumbledlessWorldWoodType.ZENTEREAU));
    public static final RegistryObject<Block> ZENTEREAU_HANGING_SIGN = BLOCKS.register("zentereau_hanging_sign",
            () -> new HumbledlessWorldHangingSignBlock(
                    BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.ZENTEREAU).m_155956_(1.5F).m_60978_(2.0F)
                            .m_284180_(MapColor.f_283772_)
                    , HumbledlessWorldWoodType.ZENTEREAU));
    /**
     * PushReaction.BLOCK is set explicitly here, where many plant entries above use DESTROY.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_PORTAL_BLOCK = BLOCKS.register("terraquartz_portal_block",
            () -> new TerraquartzPortalBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283784_).m_278166_(PushReaction.BLOCK).m_60977_().m_60978_(-1.0F)));
    public static final RegistryObject<Block> TERRAQUARTZ = BLOCKS.register("terraquartz",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283784_).m_60999_().m_60978_(3.0F).m_155956_(2.0F)));
    /**
     * The only user of the brick helper; the map colour is the one thing this entry chooses.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_BRICK = BLOCKS.register("terraquartz_brick",
            () -> brick(MapColor.f_283916_)
    );
    public static final RegistryObject<Block> TERRAQUARTZ_ALTAR = BLOCKS.register("terraquartz_altar",
            () -> new TerraquartzAltarBlock(BlockBehaviour.Properties.m_284310_().m_155956_(10.0F).m_60978_(7.5F).m_60955_().m_284180_(MapColor.f_283916_)));
    public static final RegistryObject<Block> TERRAQUARTZ_ABSORBER = BLOCKS.register("terraquartz_absorber",
            () -> new TerraquartzAbsorberBlock(BlockBehaviour.Properties.m_284310_().m_60913_(10.0F, 10.0F).m_284180_(MapColor.f_283856_)));
    /**
     * The brick stairs take their base state from TERRAQUARTZ, the plain stone, not from
     * TERRAQUARTZ_BRICK. Both terraquartz entries are declared above.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_BRICK_STAIRS =
            BLOCKS.register("terraquartz_brick_stairs", () -> new StairBlock(
                    TERRAQUARTZ.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_155956_(2.0F).m_60999_().m_60978_(2.5F).m_284180_(MapColor.f_283784_)
            ));
    public static final RegistryObject<Block> TERRAQUARTZ_BRICK_SLAB =
            BLOCKS.register("terraquartz_brick_slab", () -> new SlabBlock(
                    BlockBehaviour.Properties.m_284310_().m_155956_(2.0F).m_60978_(2.5F).m_60999_().m_284180_(MapColor.f_283784_)
            ));

    public static final RegistryObject<Block> TERRAQUARTZ_BRICK_WALL =
            BLOCKS.register("terraquartz_brick_wall", () -> new WallBlock(
                    BlockBehaviour.Properties.m_284310_().m_155956_(2.0F).m_60978_(2.5F).m_60999_().m_284180_(MapColor.f_283784_)
            ));
    /**
     * A plain Block with the same property values as the brick slab and wall; it has no special
     * class of its own.
     */
    public static final RegistryObject<Block> TERRAQUARTZ_CHISELED_BRICKS =
            BLOCKS.register("terraquartz_chiseled_bricks",
                    () -> new Block(BlockBehaviour.Properties.m_284310_().m_155956_(2.0F).m_60978_(2.5F).m_60999_().m_284180_(MapColor.f_283784_)
                    )
            );
    public static final RegistryObject<Block> HUMICE = BLOCKS.register("humice", () ->
            new Block(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.HUMICE).m_284180_(MapColor.f_283772_)
                    .m_60999_().m_60978_(4.0F).m_155956_(3.0F)));
    public static final RegistryObject<Block> HUMICE_BRICKS = BLOCKS.register("humice_bricks",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.HUMICE).m_284180_(MapColor.f_283772_)
                    .m_60999_().m_60978_(4.0F).m_155956_(3.0F)
            ));
    /**
     * Takes HUMICE's default state as its base, so HUMICE must be registered above this entry.
     */
    public static final RegistryObject<Block> HUMICE_BRICK_STAIRS =
            BLOCKS.register("humice_brick_stairs", () -> new StairBlock(
                    HUMICE.get().m_49966_(),
                    BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283772_).m_60999_().m_60978_(4.0F)
                            .m_155956_(3.0F)
            ));
    public static final RegistryObject<Block> HUMICE_BRICK_SLAB =
            BLOCKS.register("humice_brick_slab", () -> new SlabBlock(
                    BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.HUMICE).m_284180_(MapColor.f_283772_)
                            .m_60999_().m_60978_(4.0F).m_155956_(3.0F)
            ));
    public static final RegistryObject<Block> HUMICE_BRICK_WALL =
            BLOCKS.register("humice_brick_wall", () -> new WallBlock(
                    BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.HUMICE).m_284180_(MapColor.f_283772_)
                            .m_60999_().m_60978_(4.0F).m_155956_(3.0F)
            ));
    /**
     * Matches the humice chain but calls m_60978_ with 5.0F instead of 4.0F. The terraquartz
     * variant below uses the same numbers without the humice sound.
     */
    public static final RegistryObject<Block> ENDERITE_IN_HUMICE = BLOCKS.register("enderite_in_humice",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(HumbledlessWorldSoundEvents.HUMICE).m_284180_(MapColor.f_283772_)
                    .m_60999_().m_60978_(5.0F).m_155956_(3.0F)
            ));
    public static final RegistryObject<Block> ENDERITE_IN_TERRAQUARTZ = BLOCKS.register("enderite_in_terraquartz",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283772_)
                    .m_60999_().m_60978_(5.0F).m_155956_(3.0F)
            ));

    /**
     * Builds a ButtonBlock for the given set type. Optional feature flags are added to the
     * properties, and 30 and true are passed to the constructor.
     */
    private static ButtonBlock woodenButton(BlockSetType setType, FeatureFlag... flags) {
        BlockBehaviour.Properties blockbehaviour$properties = BlockBehaviour.Properties.m_284310_()
                .m_60910_().m_60978_(0.5F).m_278166_(PushReaction.DESTROY);
        // With no flags given, m_246843_ is never called, so a call with no flags, like the one
        // above, gets exactly the base chain.
        if (flags.length > 0) {
            blockbehaviour$properties = blockbehaviour$properties.m_246843_(flags);
        }
        return new ButtonBlock(blockbehaviour$properties, setType, 30, true);
    }

    /**
     * Wraps a fixed ModBricksBlock property chain so that callers only choose the MapColor:
     * XYLOPHONE instrument, 4.0F for both numeric settings and SoundType.f_154677_.
     */
    private static Block brick(MapColor mapColor) {
        return new ModBricksBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(mapColor).m_280658_(NoteBlockInstrument.XYLOPHONE).m_60978_(4.0F).m_60999_()
                .m_60918_(SoundType.f_154677_).m_155956_(4.0F));
    }

    /**
     * Matches the three-argument predicate shape the kernel's properties expect and ignores all of
     * its arguments. It returns false for every state, level and position.
     */
    private static boolean never(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return false;
    }
}
