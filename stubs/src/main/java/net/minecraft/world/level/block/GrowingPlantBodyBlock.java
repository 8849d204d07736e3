// Part of the stand-in host (stubs/): a plain stand-in for Minecraft 1.20.4 / NeoForge 20.4, written from the program's callers.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock implements BonemealableBlock {
    protected GrowingPlantBodyBlock(Properties properties, Direction growthDirection, VoxelShape shape, boolean scheduleFluidTicks) {
        super(properties, growthDirection, shape, scheduleFluidTicks);
    }
    @Override protected abstract MapCodec<? extends GrowingPlantBodyBlock> codec();
    @Override protected Block getBodyBlock() { return this; }
    protected BlockState updateHeadAfterConvertedFromBody(BlockState body, BlockState head) { return head; }

    /**
     * scheduleFluidTicks is never read here; Minecraft schedules a water tick when it is set.
     */
    @Override public BlockState updateShape(BlockState state, Direction dir, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (dir == growthDirection.getOpposite() && !state.canSurvive(level, pos)) level.scheduleTick(pos, this, 1);
        GrowingPlantHeadBlock head = getHeadBlock();
        if (dir == growthDirection && !neighbor.is(this) && !neighbor.is(head)) return updateHeadAfterConvertedFromBody(state, head.getStateForPlacement(level));
        return super.updateShape(state, dir, neighbor, level, pos, neighborPos);
    }


    @Override public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        BlockPos p = pos;
        while (level.getBlockState(p).is(this)) p = p.relative(growthDirection);
        return level.getBlockState(p).is(getHeadBlock()) && getHeadBlock().isValidBonemealTarget(level, p, level.getBlockState(p));
    }
    @Override public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos p = pos;
        while (level.getBlockState(p).is(this)) p = p.relative(growthDirection);
        BlockState head = level.getBlockState(p);
        if (head.getBlock() instanceof GrowingPlantHeadBlock h) h.performBonemeal(level, random, p, head);
    }
}
