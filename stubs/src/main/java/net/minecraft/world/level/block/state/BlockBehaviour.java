// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The overridable block behaviour; each method's default is the plain vanilla outcome. */
public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final boolean hasCollision;
    protected final float explosionResistance;
    protected final boolean isRandomlyTicking;
    protected final SoundType soundType;

    /** Keeps a copy of the settings as they are now: later changes to a shared Properties object do not reach this block. */
    protected BlockBehaviour(Properties properties) {
        this.properties = properties.copy();
        this.hasCollision = properties.hasCollision;
        this.explosionResistance = properties.explosionResistance;
        this.isRandomlyTicking = properties.isRandomlyTicking;
        this.soundType = properties.soundType;
    }

    protected abstract MapCodec<? extends Block> codec();
    /** Codecs are not used by the stand-in; the factory is kept for anyone who wants it. */
    public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return null; }
    public Properties properties() { return properties; }
    public ResourceLocation getLootTable() {
        if (properties.drops != null) return properties.drops;
        if (properties.lootFrom != null) return properties.lootFrom.get().getLootTable();
        ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey((Block) this);
        return new ResourceLocation(id.getNamespace(), "blocks/" + id.getPath());
    }

    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return hasCollision ? state.getShape(level, pos) : Shapes.empty();
    }
    public RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void attack(BlockState state, Level level, BlockPos pos, Player player) { }
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) { }
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) { }
    public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { }
    public boolean isRandomlyTicking(BlockState state) { return isRandomlyTicking; }
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public boolean isPathfindable(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return switch (type) {
            case LAND -> !state.isCollisionShapeFullBlock(level, pos);
            case WATER -> state.getFluidState().is(net.minecraft.tags.FluidTags.WATER);
            case AIR -> !state.isCollisionShapeFullBlock(level, pos);
        };
    }
    public FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) { }
    public void onProjectileHit(Level level, BlockState state, BlockHitResult hit, Projectile projectile) { }
    public boolean skipRendering(BlockState state, BlockState adjacentState, Direction side) { return false; }

    public enum OffsetType { NONE, XZ, XYZ }

    @FunctionalInterface
    public interface StatePredicate { boolean test(BlockState state, BlockGetter level, BlockPos pos); }

    /** Block settings; the setters change and return this same object. */
    public static class Properties {
        MapColor mapColor = MapColor.NONE;
        boolean hasCollision = true;
        SoundType soundType = SoundType.STONE;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        boolean canOcclude = true;
        boolean isAir;
        boolean ignitedByLava;
        boolean liquid;
        boolean forceSolidOff;
        boolean forceSolidOn;
        boolean replaceable;
        boolean dynamicShape;
        PushReaction pushReaction = PushReaction.NORMAL;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        ResourceLocation drops;
        Supplier<? extends Block> lootFrom;
        /**
         * The default here checks only blocksMotion. Minecraft's default also requires a
         * full-block collision shape, and its view-blocking default is the same test. So a block
         * that has collision but only a partial shape counts as suffocating and view-blocking here
         * but not in Minecraft.
         */
        StatePredicate isSuffocating = (s, l, p) -> s.blocksMotion();
        StatePredicate isViewBlocking = (s, l, p) -> s.blocksMotion();
        OffsetType offsetType = OffsetType.NONE;
        FeatureFlag[] requiredFeatures = new FeatureFlag[0];
        float friction = 0.6F, speedFactor = 1.0F, jumpFactor = 1.0F;

        private Properties() { }
        public static Properties of() { return new Properties(); }
        public static Properties ofFullCopy(BlockBehaviour block) { return block.properties.copy(); }
        private Properties copy() {
            Properties p = new Properties();
            p.mapColor = mapColor; p.hasCollision = hasCollision; p.soundType = soundType; p.lightEmission = lightEmission;
            p.explosionResistance = explosionResistance; p.destroyTime = destroyTime; p.requiresCorrectToolForDrops = requiresCorrectToolForDrops;
            p.isRandomlyTicking = isRandomlyTicking; p.canOcclude = canOcclude; p.isAir = isAir; p.ignitedByLava = ignitedByLava;
            p.liquid = liquid; p.forceSolidOff = forceSolidOff; p.forceSolidOn = forceSolidOn; p.replaceable = replaceable;
            p.dynamicShape = dynamicShape; p.pushReaction = pushReaction; p.instrument = instrument; p.isSuffocating = isSuffocating;
            p.isViewBlocking = isViewBlocking; p.offsetType = offsetType; p.requiredFeatures = requiredFeatures;
            p.friction = friction; p.speedFactor = speedFactor; p.jumpFactor = jumpFactor;
            p.drops = drops; p.lootFrom = lootFrom;
            return p;
        }
        public Properties mapColor(MapColor color) { mapColor = color; return this; }
        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties sound(SoundType sound) { soundType = sound; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        public Properties strength(float destroy, float resistance) { destroyTime = destroy; explosionResistance = Math.max(0, resistance); return this; }
        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties instabreak() { return strength(0); }
        public Properties destroyTime(float time) { destroyTime = time; return this; }
        public Properties explosionResistance(float resistance) { explosionResistance = Math.max(0, resistance); return this; }
        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
        public Properties randomTicks() { isRandomlyTicking = true; return this; }
        public Properties air() { isAir = true; return this; }
        public Properties liquid() { liquid = true; return this; }
        public Properties ignitedByLava() { ignitedByLava = true; return this; }
        public Properties forceSolidOff() { forceSolidOff = true; return this; }
        public Properties forceSolidOn() { forceSolidOn = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties dynamicShape() { dynamicShape = true; return this; }
        public Properties pushReaction(PushReaction reaction) { pushReaction = reaction; return this; }
        public Properties instrument(NoteBlockInstrument i) { instrument = i; return this; }
        public Properties noLootTable() { drops = new ResourceLocation("minecraft", "empty"); return this; }
        public Properties lootFrom(Supplier<? extends Block> block) { lootFrom = block; return this; }
        public Properties isSuffocating(StatePredicate p) { isSuffocating = p; return this; }
        public Properties isViewBlocking(StatePredicate p) { isViewBlocking = p; return this; }
        public Properties offsetType(OffsetType type) { offsetType = type; return this; }
        public Properties requiredFeatures(FeatureFlag... flags) { requiredFeatures = flags; return this; }
        public Properties friction(float f) { friction = f; return this; }
        public Properties speedFactor(float f) { speedFactor = f; return this; }
        public Properties jumpFactor(float f) { jumpFactor = f; return this; }
    }
}
