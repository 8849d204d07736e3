// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Keeps block states, block entities and entities in maps; sounds, particles and level events are recorded. */
public abstract class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_end"));

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    private final ResourceKey<DimensionType> dimensionTypeId;
    private final DimensionType dimensionType;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    public final List<String> recorded = new ArrayList<>();
    private long gameTime, dayTime;
    private Difficulty difficulty = Difficulty.NORMAL;
    private int skyDarken;

    protected Level(ResourceKey<Level> dimension, ResourceKey<DimensionType> dimensionTypeId, DimensionType dimensionType, boolean isClientSide) {
        this.dimension = dimension; this.dimensionTypeId = dimensionTypeId; this.dimensionType = dimensionType; this.isClientSide = isClientSide;
    }

    public ResourceKey<Level> dimension() { return dimension; }
    public ResourceKey<DimensionType> dimensionTypeId() { return dimensionTypeId; }
    @Override public DimensionType dimensionType() { return dimensionType; }
    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RandomSource getRandom() { return random; }
    @Override public MinecraftServer getServer() { return null; }
    private final net.minecraft.world.damagesource.DamageSources damageSources = new net.minecraft.world.damagesource.DamageSources(null);
    public net.minecraft.world.damagesource.DamageSources damageSources() { return damageSources; }
    @Override public RegistryAccess registryAccess() { return getServer() == null ? null : getServer().registryAccess(); }
    @Override public long getGameTime() { return gameTime; }
    @Override public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    @Override public Difficulty getDifficulty() { return difficulty; }
    /**
     * Inhabited time is fixed at 0 and moon brightness at 0.5 here; the game reads the chunk's
     * inhabited time and the current moon phase.
     */
    @Override public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(difficulty, dayTime, 0, 0.5F); }
    @Override public int getSeaLevel() { return 63; }
    @Override public int getSkyDarken() { return skyDarken; }

    // ---- blocks ----
    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    @Override public boolean canSeeSky(BlockPos pos) {
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY() && e.getValue().canOcclude()) return false;
        }
        return true;
    }

    /** Top of the highest block at x, z that the heightmap type counts, or the bottom of the world. */
    @Override public int getHeight(Heightmap.Types type, int x, int z) {
        int top = getMinBuildHeight();
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey(); BlockState s = e.getValue();
            boolean counts = switch (type) {
                case WORLD_SURFACE, WORLD_SURFACE_WG -> !s.isAir();
                case OCEAN_FLOOR, OCEAN_FLOOR_WG -> s.blocksMotion();
                case MOTION_BLOCKING -> s.blocksMotion() || !s.getFluidState().isEmpty();
                case MOTION_BLOCKING_NO_LEAVES -> (s.blocksMotion() || !s.getFluidState().isEmpty()) && !(s.getBlock() instanceof net.minecraft.world.level.block.LeavesBlock);
            };
            if (counts && p.getX() == x && p.getZ() == z) top = Math.max(top, p.getY() + 1);
        }
        return top;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (isOutsideBuildHeight(pos.getY())) return false;
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (!isClientSide) old.onRemove(this, pos, state, (flags & 64) != 0);
        if (state.getBlock() instanceof EntityBlock eb && !old.is(state.getBlock())) {
            BlockEntity be = eb.newBlockEntity(pos, state);
            // a block entity whose type does not list the block is not kept there
            if (be != null && be.getType().isValid(state)) setBlockEntity(be);
        } else if (blockEntities.get(pos) != null) blockEntities.get(pos).setBlockState(state);
        if (!isClientSide) state.onPlace(this, pos, old, (flags & 64) != 0);
        if ((flags & 1) != 0) for (Direction d : Direction.values()) getBlockState(pos.relative(d)).neighborChanged(this, pos.relative(d), state.getBlock(), pos, false);
        // Only the six direct neighbours get shape updates here, in Direction.values() order; the
        // game also runs indirect neighbour shape updates and uses its own side order.
        if ((flags & 16) == 0 && recursionLeft > 0) {
            for (Direction d : Direction.values()) {
                BlockPos np = pos.relative(d);
                BlockState ns = getBlockState(np);
                BlockState updated = ns.updateShape(d.getOpposite(), state, this, np, pos);
                if (!updated.equals(ns)) {
                    if (updated.isAir()) destroyBlock(np, (flags & 32) == 0, null, recursionLeft - 1);
                    else setBlock(np, updated, flags & -34, recursionLeft - 1);
                }
            }
        }
        return true;
    }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    @Override public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3 | (isMoving ? 64 : 0)); }
    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        // Event data is 0 here and fire is not skipped; the game passes the broken state's id and
        // sends no 2001 event for fire blocks.
        levelEvent(2001, pos, 0);
        if (dropBlock) Block.dropResources(state, this, pos, getBlockEntity(pos), entity, net.minecraft.world.item.ItemStack.EMPTY);
        // No BLOCK_DESTROY game event follows a successful set here, though the game sends one.
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3, recursionLeft);
    }

    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        blockEntities.put(be.getBlockPos().immutable(), be);
    }
    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { }
    /**
     * Does nothing here; the game notifies comparators beside the position so they re-read the
     * signal.
     */
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) { }
    public boolean loadedAndEntityCanStandOn(BlockPos pos, Entity entity) { return getBlockState(pos).isFaceSturdy(this, pos, Direction.UP); }

    @Override public void scheduleTick(BlockPos pos, Block block, int delay) { scheduledTicks.add(new ScheduledTick(pos.immutable(), block, gameTime + delay)); }
    /**
     * Fluid ticks are dropped here, so fluids never spread in this stub.
     */
    @Override public void scheduleTick(BlockPos pos, Fluid fluid, int delay) { }

    // ---- entities ----
    @Override public boolean addFreshEntity(Entity entity) { if (!entities.contains(entity)) { entities.add(entity); entity.onAddedToWorld(); } return true; }
    public List<Entity> getAllEntities() { return entities; }
    public Entity getEntity(int id) { for (Entity e : entities) if (e.getId() == id) return e; return null; }
    @Override public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(area) && filter.test(e)) out.add(e);
        return out;
    }
    @Override public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(area) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }
    @Override public List<? extends Player> players() { return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList(); }
    public void broadcastEntityEvent(Entity entity, byte event) { recorded.add("entityEvent " + event); }

    // ---- recorded effects ----
    @Override public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        recorded.add("sound " + (sound == null ? null : sound.getLocation()));
    }
    public void playSound(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, entity.getX(), entity.getY(), entity.getZ(), sound, source, volume, pitch);
    }
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        playSound(null, x, y, z, sound, source, volume, pitch);
    }
    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { recorded.add("particle " + particle); }
    @Override public void levelEvent(Player except, int type, BlockPos pos, int data) { recorded.add("levelEvent " + type); }
    @Override public void gameEvent(GameEvent event, Vec3 pos, GameEvent.Context context) { recorded.add("gameEvent " + event); }

    /** One tick: due block ticks (server side), block-entity tickers, then entities. */
    public void tick(BooleanSupplier hasTimeLeft) {
        // Day time advances every tick here; the game stops it when the daylight-cycle rule is
        // off.
        gameTime++; dayTime++;
        if (this instanceof ServerLevel server) {
            // Due ticks run in the order they were scheduled, not by due time and priority as in
            // the game.
            for (Iterator<ScheduledTick> it = new ArrayList<>(scheduledTicks).iterator(); it.hasNext(); ) {
                ScheduledTick t = it.next();
                if (t.due > gameTime) continue;
                scheduledTicks.remove(t);
                BlockState state = getBlockState(t.pos);
                if (state.is(t.block)) state.tick(server, t.pos, random);
            }
        }
        // Block entities tick before entities here; the game's server tick runs entities first.
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
        for (Entity e : new ArrayList<>(entities)) if (!e.isRemoved()) { e.checkDespawn(); if (!e.isRemoved()) e.tick(); }
        entities.removeIf(Entity::isRemoved);
    }
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        if (be.isRemoved() || !(be.getBlockState().getBlock() instanceof EntityBlock eb)) return;
        @SuppressWarnings("unchecked")
        BlockEntityTicker<T> ticker = eb.getTicker(this, be.getBlockState(), (net.minecraft.world.level.block.entity.BlockEntityType<T>) be.getType());
        if (ticker != null) ticker.tick(this, be.getBlockPos(), be.getBlockState(), be);
    }
    @Override public void close() { }

    private record ScheduledTick(BlockPos pos, Block block, long due) { }
}
