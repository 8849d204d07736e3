// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBlock extends Block {
    protected final Direction growthDirection;
    protected final boolean scheduleFluidTicks;
    protected final VoxelShape shape;

    protected GrowingPlantBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties);
        this.growthDirection = growthDirection; this.shape = shape; this.scheduleFluidTicks = scheduleFluidTicks;
    }
    @Override protected abstract MapCodec<? extends GrowingPlantBlock> codec();
    protected abstract GrowingPlantHeadBlock getHeadBlock();
    protected abstract Block getBodyBlock();
    protected boolean canAttachTo(BlockState state) { return true; }

    @Override public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState attached = context.getLevel().getBlockState(context.getClickedPos().relative(growthDirection));
        return !attached.is(getHeadBlock()) && !attached.is(getBodyBlock()) ? getStateForPlacement(context.getLevel()) : getBodyBlock().defaultBlockState();
    }
    public BlockState getStateForPlacement(LevelAccessor level) { return defaultBlockState(); }
    @Override public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos attach = pos.relative(growthDirection.getOpposite());
        BlockState s = level.getBlockState(attach);
        return canAttachTo(s) && (s.is(getHeadBlock()) || s.is(getBodyBlock()) || s.isFaceSturdy(level, attach, growthDirection));
    }
    @Override public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { if (!state.canSurvive(level, pos)) level.destroyBlock(pos, true); }
    @Override public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return shape; }
    @Override public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) { return new ItemStack(getHeadBlock()); }
}
